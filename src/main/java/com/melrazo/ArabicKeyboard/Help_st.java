/*
 * Shows the help layout as a screen of its own, and its back button finishes the activity, so the
 * screen below it in the task shows again.
 */
package com.melrazo.ArabicKeyboard;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melrazo.arabic.keyboard.english.language.easytyping.R;

/**
 * The steps to enable, select and use the keyboard.
 */
public class Help_st extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        // back_btn must exist in activity_help, or findViewById returns null and this call throws.
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
