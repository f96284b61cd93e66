/*
 * Robolectric tests of the settings and theme screens against the default shared preferences that
 * a running keyboard also reads. Each settings switch is checked against the value stored under
 * its key. Prediction and autocompletion depend on each other. The language row reopens settings
 * in the other layout direction and makes the paused main screen recreate itself. A running
 * KeyboardHost picks up sound, vibration, key preview, autocompletion and prediction changes as
 * they are made. A theme tapped in the grid is stored and sets the keyboard background on its next
 * input start. screen holds the last opened activity, and tap, on and direction act on it.
 */
package com.melrazo.ArabicKeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melrazo.ArabicKeyboard.New_Acts.MainActivity_New;
import com.melrazo.ArabicKeyboard.utils.AppPreferences;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Settings and themes, through the real screens and a running keyboard. */
@RunWith(RobolectricTestRunner.class)
public class SettingsThemesTest {
    /** Counts key clicks, which Robolectric's AudioManager does not record. */
    @Implements(AudioManager.class)
    public static class Clicks extends ShadowAudioManager {
        /**
         * Static, so reset() sets it back to zero before each test.
         */
        static int count;

        @Implementation
        protected void playSoundEffect(int effect, float volume) {
            count++;
        }
    }

    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    /**
     * The last screen opened through open(), which the helpers below act on.
     */
    private Activity screen;

    @Before
    public void reset() throws Exception {
        // Clears the preferences object held by the AppPreferences singleton, which outlives each
        // test's application.
        java.lang.reflect.Field cached = AppPreferences.class.getDeclaredField("prefs");
        cached.setAccessible(true);
        cached.set(AppPreferences.getInstance(), null);
        Settings_Act.needsRecreate = false;
        Clicks.count = 0;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        screen = activity;
        // Runs the work the new screen posted before the test checks it.
        KeyboardHost.idle();
        return activity;
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        KeyboardHost.idle();
    }

    private boolean on(int id) {
        return ((SwitchCompat) screen.findViewById(id)).isChecked();
    }

    /** The switches shown and the values stored: vibrate, key preview, prediction, sound, autocompletion. */
    private List<Boolean> shown() {
        // Same order as stored(), so the two lists can be compared as they are.
        return Arrays.asList(on(R.id.vibrate_checkbox), on(R.id.key_preview_checkbox),
                on(R.id.prediction_checkbox), on(R.id.sound_checkbox), on(R.id.autocompletion_checkbox));
    }

    private List<Boolean> stored() {
        // These defaults must match what the settings screen shows for a missing key, since
        // prefPrediction is never written before the first comparison.
        return Arrays.asList(prefs.getBoolean("prefVibrate", false), prefs.getBoolean("prefKeyPreview", true),
                prefs.getBoolean("prefPrediction", true), prefs.getBoolean("prefSound", true),
                prefs.getBoolean("prefAutoComplate", false));
    }

    @Test
    public void settingsShowStoredSwitchesAndRowsFlipAndStoreThem() {
        // prefPrediction is left unset and is shown as on.
        prefs.edit().putBoolean("prefVibrate", true).putBoolean("prefKeyPreview", false)
                .putBoolean("prefSound", false).putBoolean("prefAutoComplate", true).commit();
        open(Settings_Act.class, null);
        assertEquals(Arrays.asList(true, false, true, false, true), shown());

        tap(R.id.vibrate_layout);
        tap(R.id.key_preview_layout);
        tap(R.id.sound_layout);
        // Each row tap flips its switch and stores the new value right away.
        assertEquals(Arrays.asList(false, true, true, true, true), shown());
        assertEquals(shown(), stored());

        // Prediction off takes autocompletion with it, which then can't come back on alone.
        tap(R.id.prediction_layout);
        tap(R.id.autocompletion_layout);
        // Autocompletion cannot be turned on while prediction is off; the tap only shows a toast.
        assertEquals(screen.getString(R.string.autocompletion_erro), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(false, true, false, true, false), shown());
        assertEquals(shown(), stored());

        tap(R.id.prediction_layout);
        tap(R.id.autocompletion_layout);
        // With prediction back on, autocompletion can be turned on again.
        assertEquals(Arrays.asList(false, true, true, true, true), stored());
    }

    private int direction() {
        // Layout direction of the root view the activity set as its content.
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0).getLayoutDirection();
    }

    @Test
    public void languageRowReopensSettingsInTheOtherLayoutAndMainScreenRecreates() {
        String key = RuntimeEnvironment.getApplication().getString(R.string.language_en);
        ActivityController<MainActivity_New> main = Robolectric.buildActivity(MainActivity_New.class).setup();
        assertFalse(main.get().isFinishing());
        // The main screen stays paused while settings are open, as if settings were opened from
        // it.
        main.pause();
        open(Settings_Act.class, null);
        assertEquals(View.LAYOUT_DIRECTION_LTR, direction());

        tap(R.id.key_lang_layout);
        // The language row stores true under language_en and finishes the screen, with a restart
        // of settings queued.
        assertTrue(prefs.getBoolean(key, false) && screen.isFinishing());
        assertEquals(screen.getString(R.string.lang_message_change_fa), ShadowToast.getTextOfLatestToast());
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings_Act.class.getName(), again.getComponent().getClassName());
        open(Settings_Act.class, again);
        // Reopening from that intent gives right-to-left layout.
        assertEquals(View.LAYOUT_DIRECTION_RTL, direction());

        tap(R.id.key_lang_layout);
        assertFalse(prefs.getBoolean(key, true));
        assertEquals(Settings_Act.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        main.resume();
        // On resume the main screen finishes, clears needsRecreate and starts itself again.
        assertTrue(main.get().isFinishing() && !Settings_Act.needsRecreate);
        assertEquals(MainActivity_New.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = Clicks.class)
    public void runningKeyboardFollowsSettingsChanges() {
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        open(Settings_Act.class, null);
        host.press(-15);
        host.type("ab");
        assertEquals(View.VISIBLE, host.service.predictionList.getVisibility());
        // onPress with preview enabled by default; onRelease closes the press.
        host.service.onPress('a');
        assertTrue(host.keyboardView().isPreviewEnabled());
        host.service.onRelease('a');
        host.press(' ');
        assertEquals("ab ", host.text());
        // With default settings, a key press plays a click and does not vibrate.
        assertTrue(Clicks.count > 0 && !shadowOf(vibrator).isVibrating());

        tap(R.id.vibrate_layout);
        tap(R.id.sound_layout);
        tap(R.id.key_preview_layout);
        // Vibration on, sound off, preview off and autocompletion on, all while the keyboard keeps
        // running.
        tap(R.id.autocompletion_layout);
        Clicks.count = 0;
        host.type("ab ");
        // Autocompletion now replaces "ab" with "able" when space is typed.
        assertEquals("ab able ", host.text());
        assertTrue(Clicks.count == 0 && shadowOf(vibrator).isVibrating());
        host.service.onPress('a');
        assertFalse(host.keyboardView().isPreviewEnabled());

        tap(R.id.prediction_layout);
        host.type("ab");
        // With prediction off, the bar is made invisible.
        assertEquals(View.INVISIBLE, host.service.predictionList.getVisibility());
    }

    private List<Integer> checked(RecyclerView cells) {
        // Only cells that are laid out are counted, so the screen must be tall enough to hold all
        // of them.
        List<Integer> positions = new ArrayList<>();
        for (int n = 0; n < cells.getChildCount(); n++) {
            if (((CheckBox) cells.getChildAt(n).findViewById(R.id.chekboz)).isChecked()) {
                positions.add(cells.getChildAdapterPosition(cells.getChildAt(n)));
            }
        }
        return positions;
    }

    private int background(KeyboardHost host) {
        // The id of the drawable resource the keyboard's background was created from.
        return shadowOf(host.service.inputView.getBackground()).getCreatedFromResId();
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void themesShowStoredThemeAndPickedOneReachesTheKeyboard() {
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        // With no stored theme, the background is back3 and cell 2 is checked.
        assertEquals(R.drawable.back3, background(host));
        RecyclerView cells = open(ThemeActivty.class, null).findViewById(R.id.recycler_view1);
        assertEquals(16, cells.getChildCount());
        assertEquals(Arrays.asList(2), checked(cells));

        // Tapping cell 5's image stores it, and the check moves there and is still there when the
        // screen is reopened.
        cells.getChildAt(5).findViewById(R.id.iv_image).performClick();
        KeyboardHost.idle();
        assertEquals(Arrays.asList(5), checked(cells));
        cells = open(ThemeActivty.class, null).findViewById(R.id.recycler_view1);
        assertEquals(Arrays.asList(5), checked(cells));

        host.startInput();
        // The stored theme is applied on the next input start, giving back6 for cell 5.
        host.service.onStartInputView(host.info, false);
        assertEquals(R.drawable.back6, background(host));
    }
}
