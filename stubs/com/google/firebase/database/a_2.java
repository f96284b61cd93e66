// Stand-in for Firebase Realtime Database's data snapshot (obfuscated name `a_2`): an immutable copy of one node; see README.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class a_2 {
    private final String key;
    private final Object leaf;
    private final List<a_2> children;

    a_2(String key, Object leaf, List<a_2> children) {
        this.key = key;
        this.leaf = leaf;
        this.children = Collections.unmodifiableList(children);
    }

    /** The children, in order (none for a leaf or an absent node). */
    public Iterable<a_2> a() {
        return children;
    }

    /** The value: the leaf value, a List of the children's values, or null if absent. */
    public Object d() {
        if (children.isEmpty()) {
            return leaf;
        }
        List<Object> values = new ArrayList<Object>();
        for (a_2 child : children) {
            values.add(child.d());
        }
        return values;
    }

    @Override
    public String toString() {
        return "a_2{" + key + "=" + d() + "}";
    }
}
