// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of one node; see README.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DataSnapshot {
    private final String key;
    private final Object leaf;
    private final List<DataSnapshot> children;

    DataSnapshot(String key, Object leaf, List<DataSnapshot> children) {
        this.key = key;
        this.leaf = leaf;
        this.children = Collections.unmodifiableList(children);
    }

    /** The children, in order (none for a leaf or an absent node). */
    public Iterable<DataSnapshot> getChildren() {
        return children;
    }

    /** The value: the leaf value, a List of the children's values, or null if absent. */
    public Object getValue() {
        if (children.isEmpty()) {
            return leaf;
        }
        List<Object> values = new ArrayList<Object>();
        for (DataSnapshot child : children) {
            values.add(child.getValue());
        }
        return values;
    }

    @Override
    public String toString() {
        return "DataSnapshot{" + key + "=" + getValue() + "}";
    }
}
