// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the in-process tree of FirebaseDatabase.
// setValue(Object) is the test's seeding entry (a List gives ordered children; null removes the node);
// see FirebaseDatabase and README.
package com.google.firebase.database;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The child reference at the given name (a "/"-separated path is allowed). */
    public DatabaseReference child(String child) {
        StringBuilder p = new StringBuilder(path);
        for (String part : child.split("/")) {
            if (!part.isEmpty()) {
                p.append(p.length() == 0 ? "" : "/").append(part);
            }
        }
        return new DatabaseReference(database, p.toString());
    }

    /** Adds a value listener: it gets the current value (posted to the main thread) now and after each change. */
    public void addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
    }

    /** Test seeding: replaces this node's value and notifies the affected listeners. */
    public void setValue(Object value) {
        database.setValue(path, value);
    }
}
