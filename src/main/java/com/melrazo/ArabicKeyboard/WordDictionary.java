package com.melrazo.ArabicKeyboard;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The suggestion words: a word list (one word a line, UTF-8) held in a Trie in lower case.
 */
public class WordDictionary {
    private final Trie trie = new Trie();

    public static WordDictionary load(InputStream in) {
        WordDictionary dictionary = new WordDictionary();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String word = line.trim();
                // an empty entry would make the Trie's root a word, with a null prefix
                if (!word.isEmpty()) {
                    dictionary.trie.add(word.toLowerCase());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dictionary;
    }

    /**
     * The words that start with prefix, in alphabetical order, in a new list the caller may change.
     */
    public List<String> getSuggestions(String prefix) {
        List<String> words = new ArrayList<>(trie.wordsWithPrefix(prefix));
        Collections.sort(words);
        return words;
    }
}
