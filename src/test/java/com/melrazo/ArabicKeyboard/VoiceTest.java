/*
 * Robolectric tests of the mic key and voice input. reset clears the static PermissionFlags and
 * VoicePopup.stopped so no test sees another's values, and registers a recognition service so
 * speech recognition looks available. Without audio permission the mic key starts the Permisson
 * activity, which asks for RECORD_AUDIO. permissionScreen checks that path and builds the
 * activity. recognizer reaches the service's private SpeechRecognizer by reflection to get its
 * Robolectric shadow, which injects results and exposes the last recognizer intent, whose language
 * extra the tests check.
 */
package com.melrazo.ArabicKeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.InputType;

import com.melrazo.ArabicKeyboard.New_Acts.PermissionFlags;
import com.melrazo.ArabicKeyboard.New_Acts.Permisson;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    /**
     * Any component name works here. What matters is that reset registers it with the
     * RecognitionService intent filter, and the last test removes it to make recognition
     * unavailable.
     */
    private static final ComponentName RECOGNIZER = new ComponentName("com.example.speech", "com.example.speech.Service");
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        PermissionFlags.audioGranted = false;
        PermissionFlags.audioDenied = false;
        // Each test starts in the stopped state, and the tests check it is true again once a popup
        // has closed.
        VoicePopup.stopped = true;
        // A speech recognition service the system can bind, as on a phone with one.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(RECOGNIZER);
        shadowOf(app.getPackageManager()).addIntentFilterForService(RECOGNIZER,
                new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    /**
     * Only valid while audio permission is not granted: the mic tap must start Permisson rather
     * than the popup. setup() creates and resumes the screen with the started intent, and the
     * screen must request exactly RECORD_AUDIO.
     */
    private Permisson permissionScreen(KeyboardHost host) {
        mic(host);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Permisson.class.getName(), started.getComponent().getClassName());
        Permisson screen = Robolectric.buildActivity(Permisson.class, started).setup().get();
        assertEquals(Arrays.asList(AUDIO), Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
        return screen;
    }

    private static void mic(KeyboardHost host) {
        host.service.inputView.findViewById(R.id.mic).performClick();
        KeyboardHost.idle();
    }

    private static ShadowSpeechRecognizer recognizer(KeyboardHost host) throws Exception {
        // The name must match the private field in SoftKeyboard_st; if that field is renamed, this
        // throws NoSuchFieldException.
        Field field = SoftKeyboard_st.class.getDeclaredField("speechRecognizer");
        field.setAccessible(true);
        return shadowOf((SpeechRecognizer) field.get(host.service));
    }

    private static String language(KeyboardHost host) throws Exception {
        // This reads the extra from the last intent the recognizer was started with, so the mic
        // must have opened the popup first.
        return recognizer(host).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE);
    }

    @Test
    public void micAsksPermissionThenCommitsEnglishSpeech() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("prefPrediction", false).commit();
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        host.press(-15);
        host.type("hi"); // committed at once with prediction off
        Permisson screen = permissionScreen(host);
        assertFalse(screen.isFinishing());
        shadowOf(app).grantPermissions(AUDIO);
        // Robolectric records permission requests but never answers them. The result callback is
        // therefore called by hand, after grantPermissions has given the app the permission.
        screen.onRequestPermissionsResult(100, new String[]{AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(screen.isFinishing());
        assertTrue(PermissionFlags.audioGranted);

        // With audioGranted set, the mic opens the popup and listens in en-US, because the
        // keyboard is on English.
        mic(host);
        assertTrue(host.service.voicePopup.isShowing());
        assertEquals("en-US", language(host));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(Arrays.asList("hello world", "yellow world")));
        // Only the first candidate is committed, followed by a space and right after the earlier
        // "hi": "hi" + "hello world" + " " gives "hihello world ".
        recognizer(host).triggerOnResults(results);
        KeyboardHost.idle();
        assertEquals("hihello world ", host.text());
        // Tapping the mic while the popup is showing closes it and sets stopped again.
        mic(host);
        assertFalse(host.service.voicePopup.isShowing());
        assertTrue(VoicePopup.stopped);
    }

    @Test
    public void deniedPermissionOffersAllowAndDontAllow() {
        Permisson screen = permissionScreen(new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0));
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        String[] audio = {AUDIO};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // A first denial does not finish the screen; it shows a dialog. Its Allow button makes a
        // new request, which assertNotSame shows by comparing request objects.
        screen.onRequestPermissionsResult(100, audio, denied);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        KeyboardHost.idle();
        // Allow asks the system again.
        assertNotSame(asked, shadowOf(screen).getLastRequestedPermission());
        assertFalse(screen.isFinishing());
        // On the second denial the dialog's Don't Allow button finishes the screen, records the
        // denial and leaves audioGranted false.
        screen.onRequestPermissionsResult(100, audio, denied);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Don't Allow", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        KeyboardHost.idle();
        assertTrue(screen.isFinishing());
        assertTrue(PermissionFlags.audioDenied);
        assertFalse(PermissionFlags.audioGranted);

        // With the stored ALLOWED flag the dialog comes first, and its Allow asks the system.
        app.getSharedPreferences("camera_pref", 0).edit().putBoolean("ALLOWED", true).commit();
        screen = Robolectric.buildActivity(Permisson.class).setup().get();
        assertNull(shadowOf(screen).getLastRequestedPermission());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        KeyboardHost.idle();
        assertEquals(Arrays.asList(AUDIO), Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void arabicSpeechNeedsNetworkAndARecognizer() throws Exception {
        // Setting the flag directly makes the mic skip the permission screen.
        PermissionFlags.audioGranted = true;
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        mic(host);
        assertTrue(host.service.voicePopup.isShowing());
        // The keyboard was never switched to English here, so recognition asks for ar_SA.
        assertEquals("ar_SA", language(host));
        // This tap closes the open popup. The tap after the network is removed does not reopen it;
        // it only shows the net_required toast.
        mic(host);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        mic(host);
        assertFalse(host.service.voicePopup.isShowing());
        assertTrue(VoicePopup.stopped);
        assertEquals(app.getString(R.string.net_required), ShadowToast.getTextOfLatestToast());

        shadowOf(app.getPackageManager()).removeService(RECOGNIZER);
        // The network is still off from above, yet the latest toast below is not_supported, not
        // net_required.
        host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        mic(host);
        assertFalse(host.service.voicePopup.isShowing());
        assertEquals(app.getString(R.string.not_supported), ShadowToast.getTextOfLatestToast());
    }
}
