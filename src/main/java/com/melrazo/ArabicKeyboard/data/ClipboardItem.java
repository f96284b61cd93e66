package com.melrazo.ArabicKeyboard.data;

/**
 * One saved clip: its row id, its text and the time it was stored.
 */
public class ClipboardItem {
    private int id;
    private String note;
    private String timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
