// Stand-in for Firebase Realtime Database's ValueEventListener; see README.
package com.google.firebase.database;

public interface ValueEventListener {
    /** The node's current value. */
    void onDataChange(DataSnapshot snapshot);

    /** The read failed (never happens in the in-process stand-in). */
    void onCancelled(DatabaseError error);
}
