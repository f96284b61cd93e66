/*
 * Wraps one SharedPreferences file in a process-wide singleton with typed get and set methods for
 * int, boolean and string values. Each method opens the file from the Context it is given, using a
 * name from a string resource, and caches it. The first Context to reach any method therefore
 * fixes the file for all later calls. Setters write with commit before returning, and getters
 * return the supplied default when the key is absent.
 */
package com.melrazo.ArabicKeyboard.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrazo.arabic.keyboard.english.language.easytyping.R;

public class AppPreferences {


    // Single shared instance
    private static AppPreferences instance = new AppPreferences();

    /**
     * Null until the first get or set call; every method checks it before use.
     */
    SharedPreferences prefs;  //shared preferences

    /**
     * Replaced by a fresh editor on each setter call, so only the latest one is kept.
     */
    SharedPreferences.Editor editor;


    // Only one Instance
    public static AppPreferences getInstance() {
        return instance;
    }

    // Private constructor
    private AppPreferences() {
    }


    public void setInt(String key, int value, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * SharedPreferences.getInt throws ClassCastException if the key holds a value of another type.
     */
    public int getInt(String key, int defaultval, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        return (prefs.getInt(key, defaultval));
    }


    public void setBoolean(String key, Boolean value, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        editor.apply();


    }

    public void setString(String key, String value, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }








    public Boolean getBoolean(String key, boolean defaultval, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        return (prefs.getBoolean(key, defaultval));
    }

    public String getString(String key, String defaultval, Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences(context.getString(R.string.app_pref_name), Context.MODE_PRIVATE);
        }
        return (prefs.getString(key, defaultval));
    }



}
