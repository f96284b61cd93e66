package com.melrazo.ArabicKeyboard;

/**
 * Puts a lower-case suggestion into the case of the word typed so far.
 */
public class Corrector {

    /**
     * The typed letters stand as typed, and the rest follows them: upper case when the typed
     * word is all capitals (two letters or more), else as in the suggestion. "Hel" and "hello"
     * give "Hello", "HEL" gives "HELLO".
     */
    public static String correct(String typed, String candidate) {
        if (!candidate.regionMatches(true, 0, typed, 0, typed.length())) {
            return candidate;
        }
        String rest = candidate.substring(typed.length());
        if (typed.length() > 1 && typed.equals(typed.toUpperCase()) && !typed.equals(typed.toLowerCase())) {
            rest = rest.toUpperCase();
        }
        return typed + rest;
    }
}
