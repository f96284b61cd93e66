package com.melrazo.ArabicKeyboard.New_Acts;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melrazo.arabic.keyboard.english.language.easytyping.R;

/**
 * Lets the user pick the app's language. The choice is stored as the boolean under the
 * language_en key (true = Arabic, the _fa layouts), then the main screen opens.
 */
public class Language_selecter extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selecter);
        findViewById(R.id.english_btn).setOnClickListener(this);
        findViewById(R.id.arabic_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean(getResources().getString(R.string.language_en), v.getId() == R.id.arabic_btn)
                .commit();
        startActivity(new Intent(this, MainActivity_New.class));
        finish();
    }
}
