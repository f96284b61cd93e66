/*
 * Prefix tree for finding stored strings that start with a given prefix. add walks or creates one
 * child per character and marks the last node as a word end. wordsWithPrefix walks the query and
 * gathers every word end below it. Each node keeps its full prefix, so gathered words need no
 * rebuilding.
 */
package com.melrazo.ArabicKeyboard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Trie {

    /**
     * Kept apart from children, so "car" and "card" can both be stored.
     */
    protected boolean isWordEnd = false;
    protected String prefix;
    protected final Map<Character, Trie> children;

    protected void addChild(final char c) {
        // The root's prefix is null, so its children start fresh; child 'a' of node "ca"… of node
        // "c" gets "ca".
        final String newPrefix = this.prefix == null ? Character.toString(c) : this.prefix + c;
        children.put(c, new Trie(newPrefix));
    }

    public Trie() {
        this(null);
    }

    public void add(String entry) {
        if (entry == null) {
            throw new IllegalArgumentException("Cannot add null to a Trie");
        }

        Trie current = this;
        for (final char c : entry.toCharArray()) {
            if (!current.children.containsKey(c)) {
                current.addChild(c);
            }
            current = current.children.get(c);
        }
        // Adding a word again only sets this flag again.
        current.isWordEnd = true;
    }

    private Trie(final String prefix) {
        this.prefix = prefix;
        this.children = new HashMap<>();
    }

    /**
     * A null prefix throws from toCharArray; an empty prefix returns every stored word.
     */
    public Collection<String> wordsWithPrefix(String prefix) {
        Trie current = this;
        for (final char c : prefix.toCharArray()) {
            if (!current.children.containsKey(c)) {
                return Collections.emptyList();
            }
            current = current.children.get(c);
        }

        return current.collectWords();
    }

    /**
     * Order follows HashMap iteration, not the alphabet. Example: after adding "cat" and "car",
     * "ca" gives both in either order.
     */
    protected Collection<String> collectWords() {
        final List<String> words = new ArrayList<>();

        if (this.isWordEnd) {
            words.add(this.prefix);
        }

        for (final Map.Entry<Character, Trie> child : children.entrySet()) {
            words.addAll(child.getValue().collectWords());
        }

        return words;
    }
}
