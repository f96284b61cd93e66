/*
 * Maps keywords to transliterations in one SQLite table. insertTransliteration adds a row on every
 * call, and getTransliteration looks a keyword up by exact match. When no row matches,
 * getTransliteration hands the caller's input back, so a word with no stored pair passes through
 * as typed.
 */
package com.melrazo.ArabicKeyboard.transliteration;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DictionaryDatabase extends SQLiteOpenHelper {
    public DictionaryDatabase(Context context) {
        super(context, "DICTIONARY.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table TRANS_TABLE( " +
                "ID integer primary key autoincrement unique not null," +
                "KEYWORD  text , TRANSLITERATION  text); ");

    }

    /**
     * Runs only when the version given to the constructor is higher than the stored one; every
     * stored pair is lost and an empty table is rebuilt.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w("TaskDBAdapter", "Upgrading from version " +
                oldVersion + " to " + newVersion + ", which will destroy all old data");
        db.execSQL("DROP TABLE IF EXISTS TRANS_TABLE");
        onCreate(db);

    }


    /**
     * No check for an existing keyword, so repeated inserts leave several rows for one keyword.
     */
    public void insertTransliteration(String keyword, String translite) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("KEYWORD",keyword);
        values.put("TRANSLITERATION", translite);
        db.insert("TRANS_TABLE", null, values);
    }

    public String getTransliteration(String keyword){
        SQLiteDatabase db = this.getWritableDatabase();
        // The keyword is bound as a selection argument, so matching is an exact string comparison
        // on KEYWORD.
        Cursor cursor = db.query("TRANS_TABLE", null," KEYWORD=?", new String[]{keyword}, null, null, null);
        if (cursor.getCount() < 1) // keyword not found, return it unchanged
        {
            cursor.close();
            return keyword;
        }
        // With duplicate keywords, only the first row the query yields is read.
        cursor.moveToFirst();
        String res=cursor.getString(cursor.getColumnIndex("TRANSLITERATION"));
        cursor.close();
        return res;
    }


}
