// Stand-in for Firebase Realtime Database's error type (obfuscated name `b_2`): the in-process tree never fails; see README.
package com.google.firebase.database;

public final class b_2 {
    private final String message;

    b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
