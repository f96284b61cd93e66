package com.melrazo.ArabicKeyboard.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps clipboard notes in a single table; every note gets an id and an insert-time timestamp.
 */
public class ClipboardDatabase extends SQLiteOpenHelper {
    public ClipboardDatabase(Context context) {
        super(context, "2131820591clipboard_db", null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite fills timestamp as UTC "YYYY-MM-DD HH:MM:SS" text, so sorting the text also sorts
        // by time.
        String q = "CREATE TABLE clipboard(id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "note TEXT," + "timestamp DATETIME DEFAULT CURRENT_TIMESTAMP" + ")";
       db.execSQL(q);

    }

    /**
     * Any version change drops the table, losing every saved note.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {
// Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS clipboard");
// Create tables again
        onCreate(db);

    }

    /*
     * Inserting a note in note table we will pass the entire values in form of
     * a ContentValue object. Sqlite will automatically auto increment the id
     * field
     */

    public long addClip(String note) {
// get writable database as we want to write data
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Only note is set; id and timestamp come from the column definitions.
        values.put("note", note);
// insert row in notes table
        long id = db.insert("clipboard", null, values);
        // id is the new row id, or -1 if the insert failed.
        db.close();
// id of the inserted note will be returned

        return id ;
    }

    /**
     * Getting all the notes, newest first
     */
    public List<ClipboardItem> getAllClips() {
        List<ClipboardItem> itemList = new ArrayList<>();
        // Rows inserted within the same second tie on timestamp, so their order among themselves
        // is not fixed.
        String selectQuery = "SELECT  * FROM clipboard ORDER BY timestamp DESC";
        SQLiteDatabase db = this.getWritableDatabase();
        // An empty table makes moveToFirst false, so an empty list is returned, never null.
        Cursor c = db.rawQuery(selectQuery, null);
// Looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                ClipboardItem item = new ClipboardItem();
                item.setId(c.getInt((c.getColumnIndex("id"))));
                item.setNote((c.getString(c.getColumnIndex("note"))));
                item.setTimestamp((c.getString(c.getColumnIndex("timestamp"))));
               itemList.add(item);
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return itemList;
    }

    /*
     * Deleting a note
     */
    public void deleteClip(ClipboardItem item) {
// get writable database as we want to write data
        SQLiteDatabase db = this.getWritableDatabase();
        // Matches on id alone; an id with no row deletes nothing.
        db.delete("clipboard", "id" + " = ?", new String[] { String.valueOf(item.getId()) });
        db.close();
    }
    /*
     * get datacount
     */
    public int getClipCount() {
        String countQuery = "SELECT  * FROM clipboard";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
                int count = cursor.getCount();
                cursor.close();
                return count;
    }

    public void deleteAll() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause removes every row; AUTOINCREMENT still does not reuse the old ids.
        db.delete("clipboard", null, null);
        db.close();
    }

}
