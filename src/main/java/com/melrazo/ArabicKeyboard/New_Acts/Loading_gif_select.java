package com.melrazo.ArabicKeyboard.New_Acts;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.melrazo.arabic.keyboard.english.language.easytyping.R;

/**
 * Shows the system's input method picker, so the user can make this keyboard the default. The
 * picker is only shown to the focused window, so it opens once this screen has focus, and the
 * screen closes when focus comes back after the picker.
 */
public class Loading_gif_select extends AppCompatActivity {

    private boolean pickerShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            return;
        }
        if (pickerShown) {
            finish();
        } else {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
            pickerShown = true;
        }
    }
}
