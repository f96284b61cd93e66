package com.melrazo.ArabicKeyboard.New_Acts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melrazo.arabic.keyboard.english.language.easytyping.R;

/**
 * Asks before leaving: exit closes the app, stay reopens the main screen, which finished when
 * this one opened.
 */
public class Exit_Act extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        findViewById(R.id.exit_yes).setOnClickListener(this);
        findViewById(R.id.exit_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exit_no) {
            startActivity(new Intent(this, MainActivity_New.class));
            finish();
        } else {
            finishAffinity();
        }
    }
}
