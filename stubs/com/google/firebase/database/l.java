// Stand-in for Firebase Realtime Database's value listener (obfuscated name `l`); see README.
package com.google.firebase.database;

public interface l {
    /** The node's current value. */
    void a(a_2 snapshot);

    /** The read failed (never happens in the in-process stand-in). */
    void a(b_2 error);
}
