package com.melrazo.ArabicKeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import webservice.TransliterationServer;

/**
 * The README's start: the app and the keyboard started in Robolectric as Android starts them,
 * printing what each shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The launcher activity the manifest names, created and shown, then its splash delay passed.
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        System.out.println("==> launcher " + launcher.getSimpleName() + " opened "
                + shadowOf(splash).getNextStartedActivity().getComponent().getShortClassName());

        // The keyboard started on a text field; Arabic keys pressed.
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        host.type("\u0633\u0644\u0627\u0645");
        host.press(32);
        System.out.println("==> typed in Arabic: " + host.text());

        // English (-15) with transliteration on, against the local transliteration service.
        TransliterationServer server = TransliterationServer.start(0);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("prefTransliterationUrl", server.baseUrl()).commit();
        host.press(-15);
        host.service.translateSwitch.setChecked(true);
        host.type("salam ");
        for (int wait = 0; wait < 50 && host.text().endsWith("salam "); wait++) {
            Thread.sleep(100);
            KeyboardHost.idle();
        }
        server.stop();
        System.out.println("==> typed salam in English, transliterated: " + host.text());
    }
}
