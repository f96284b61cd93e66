/*
 * Holds an on/off flag and an int count for a key; they start at false and 0 until set.
 */
package com.melrazo.ArabicKeyboard.model;

public class KeyState {
    boolean enabled;
    int count;


    public void setEnabled(boolean isEnable){
        enabled = isEnable;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
