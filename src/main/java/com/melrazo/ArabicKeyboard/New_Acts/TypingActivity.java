package com.melrazo.ArabicKeyboard.New_Acts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melrazo.arabic.keyboard.english.language.easytyping.R;

/**
 * A text field to try the keyboard in.
 */
public class TypingActivity extends AppCompatActivity {

    /**
     * True while this screen is shown; the keyboard reads it.
     */
    public static boolean running;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typing);
    }

    @Override
    protected void onResume() {
        super.onResume();
        running = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        running = false;
    }
}
