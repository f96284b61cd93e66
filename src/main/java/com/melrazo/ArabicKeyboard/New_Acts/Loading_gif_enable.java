package com.melrazo.ArabicKeyboard.New_Acts;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.melrazo.arabic.keyboard.english.language.easytyping.R;

/**
 * Sends the user to the system's input method settings, where this keyboard is switched on.
 */
public class Loading_gif_enable extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
        finish();
    }
}
