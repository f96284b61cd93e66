/*
 * Robolectric tests that walk the app's screens from the launcher intent. The splash screen copies
 * ad settings from the Firebase Realtime Database into shared preferences, then opens language
 * selection or the main screen. The language choice changes the main screen's texts. The main
 * screen's setup rows check whether the keyboard is enabled and selected before they let the user
 * type. The drawer, the back key and the exit screen lead to help, settings, a dialog, store
 * links, language selection or leaving the app. follow() asserts each hop and builds the next
 * activity from the intent that was actually started. reset() clears static and cached state
 * before each test, so the tests do not depend on run order.
 */
package com.melrazo.ArabicKeyboard.New_Acts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.database.FirebaseDatabase;
import com.melrazo.ArabicKeyboard.Help_st;
import com.melrazo.ArabicKeyboard.Settings_Act;
import com.melrazo.ArabicKeyboard.ThemeActivty;
import com.melrazo.ArabicKeyboard.utils.AppPreferences;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** The app's screens as a user runs them from the launcher: splash, language, main screen, help, typing, exit. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppFlowTest.PickerShadow.class)
public class AppFlowTest {

    /** Records the input method picker, which Robolectric does not. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static, so it outlives a test; reset() sets it back to zero.
         */
        static int pickers;

        @Implementation
        protected void showInputMethodPicker() {
            pickers++;
        }
    }

    /**
     * The keyboard service's class name, used both in InputMethodInfo and in the "package/class"
     * form of the default input method setting.
     */
    private static final String IME = "com.melrazo.ArabicKeyboard.SoftKeyboard_st";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        // Clears the preferences object held by the AppPreferences singleton, which outlives each
        // test's application.
        Field f = AppPreferences.class.getDeclaredField("prefs");
        f.setAccessible(true);
        f.set(AppPreferences.getInstance(), null);
        f = Splaish_Act.class.getDeclaredField("splashDelay");
        f.setAccessible(true);
        // Splash delay of 10000 ms; the first test idles 9900 ms and then 100 ms to land exactly
        // on it.
        f.set(null, 10000);
        // Clears the whole database, so only values written by a test are present.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        PickerShadow.pickers = 0;
        PermissionFlags.audioGranted = PermissionFlags.audioDenied = false;
        Settings_Act.needsRecreate = false;
        // Another input method is the default, so this keyboard starts out unselected.
        setDefaultIme("com.other.ime/.OtherIme");
    }

    private void setDefaultIme(String component) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, component);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs every task that becomes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Checks that `from` started `cls`; returns the intent. */
    private static Intent assertStarted(Activity from, Class<?> cls) {
        // Takes the earliest intent not yet consumed, so repeated checks walk the started
        // activities in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Checks that `from` started `cls` and starts that intent as Android would. */
    private static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        // setup() runs the activity through create, start, resume and becoming visible.
        return Robolectric.buildActivity(cls, assertStarted(from, cls)).setup();
    }

    private static void click(Activity a, int id) {
        // performClick returns true only when a click listener is set, so this also checks that
        // the view is wired.
        assertTrue(a.findViewById(id).performClick());
    }

    private Splaish_Act launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest's launcher entry is the splash screen.
        assertEquals(Splaish_Act.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Splaish_Act.class, launch).setup().get();
    }

    @Test
    public void firstRunSplashSeedsSettingsAndChoosesLanguageThenLaterRunOpensMain() {
        FirebaseDatabase.getInstance().getReference().child("admob_advalues").setValue(Arrays.asList("app-id", "banner-id", "inter-id", "native-id"));
        // By the assertions below, the first ads_values entry becomes the splash Facebook id;
        // "false" turns the splash flag off, and "TRUE", though in upper case, turns the
        // main-screen flag on.
        FirebaseDatabase.getInstance().getReference().child("ads_values").setValue(Arrays.asList("fb-splash", "false", "fb-main-banner", "fb-main-inter", "TRUE"));
        Splaish_Act splash = launch();
        idle(9900);
        // At 9900 ms, before the delay ends, nothing has started, but the database values are
        // already in the preferences.
        assertNull(shadowOf(splash).getNextStartedActivity());
        SharedPreferences ap = app.getSharedPreferences(app.getString(R.string.app_pref_name), 0);
        assertEquals("banner-id", ap.getString(app.getString(R.string.admob_banner_id_pref), null));
        assertEquals("fb-splash", ap.getString(app.getString(R.string.fb_ad_id_inters_splash_act_pref), null));
        assertFalse(ap.getBoolean(app.getString(R.string.show_fb_ads_in_splaish_act), true));
        assertTrue(ap.getBoolean(app.getString(R.string.show_fb_ads_in_main_act), false));
        idle(100);
        Language_selecter lang = follow(splash, Language_selecter.class).get();
        assertTrue(splash.isFinishing());

        // The Arabic button stores true under language_en, and the main screen then shows the
        // enable_keyboard_fa description.
        click(lang, R.id.arabic_btn);
        SharedPreferences dp = PreferenceManager.getDefaultSharedPreferences(app);
        assertTrue(dp.getBoolean(app.getString(R.string.language_en), false));
        MainActivity_New main = follow(lang, MainActivity_New.class).get();
        assertEquals(app.getString(R.string.enable_keyboard_fa), main.findViewById(R.id.enable_image).getContentDescription());

        // A fresh selector built without an intent, to check the other button.
        lang = Robolectric.buildActivity(Language_selecter.class).setup().get();
        click(lang, R.id.english_btn);
        assertFalse(dp.getBoolean(app.getString(R.string.language_en), true));
        main = follow(lang, MainActivity_New.class).get();
        assertEquals(app.getString(R.string.enable_keyboard), main.findViewById(R.id.enable_image).getContentDescription());

        // A later run: the database callback cleared first_time_pref, so the delay is 5 s.
        splash = launch();
        // Five seconds, the shorter delay of a later run.
        idle(5000);
        follow(splash, MainActivity_New.class);
    }

    @Test
    public void setupRowsGateEnableSelectAndTyping() {
        ActivityController<MainActivity_New> mc = Robolectric.buildActivity(MainActivity_New.class).setup();
        MainActivity_New main = mc.get();
        // With the keyboard neither enabled nor the default, the main screen starts nothing on its
        // own and hides the shimmer.
        idle(100);
        assertEquals(View.GONE, main.findViewById(R.id.shimmer_layout).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Before the keyboard is enabled, the typing and select rows only show a toast.
        click(main, R.id.typing_layout);
        assertEquals(app.getString(R.string.enable_error), ShadowToast.getTextOfLatestToast());
        click(main, R.id.set_keyboardlayout_new);
        assertEquals(app.getString(R.string.enable_mesage_farst), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.enablekeyboard_layout_new);
        ActivityController<Loading_gif_enable> ec = follow(main, Loading_gif_enable.class);
        // The enable screen opens the system input method settings and finishes.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(ec.get()).getNextStartedActivity().getAction());
        assertTrue(ec.get().isFinishing());

        // The user enables the keyboard in the system settings and comes back.
        ShadowInputMethodManager imm = shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE));
        // Registers this keyboard as enabled in the shadow manager.
        imm.setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), IME, "Arabic", null)));
        // Pause then resume, the path back from the system settings.
        mc.pause().resume();
        click(main, R.id.enablekeyboard_layout_new);
        assertEquals(app.getString(R.string.enable_mesage), ShadowToast.getTextOfLatestToast());
        click(main, R.id.typing_layout);
        // Typing stays blocked while another keyboard is the default.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.set_keyboardlayout_new);
        ActivityController<Loading_gif_select> sc = follow(main, Loading_gif_select.class);
        // The picker is not shown on create; it waits for window focus.
        assertEquals(0, PickerShadow.pickers);
        sc.windowFocusChanged(true);
        assertEquals(1, PickerShadow.pickers);
        assertFalse(sc.get().isFinishing());
        // Losing focus to the picker and getting it back makes the select screen finish.
        sc.windowFocusChanged(false).windowFocusChanged(true);
        assertTrue(sc.get().isFinishing());

        // The user picked this keyboard; focus returns to the main screen.
        setDefaultIme(app.getPackageName() + "/" + IME);
        mc.windowFocusChanged(true);
        idle(500);
        // Half a second after focus, with this keyboard now the default, the main screen opens the
        // permission screen.
        Permisson permission = follow(main, Permisson.class).get();
        permission.onRequestPermissionsResult(100, new String[]{android.Manifest.permission.RECORD_AUDIO},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Drops whatever the permission screen started, so it is not mixed into later checks.
        shadowOf(permission).clearNextStartedActivities();
        mc.windowFocusChanged(true); // "Don't Allow" is not asked again
        idle(500);
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.set_keyboardlayout_new);
        // Once the keyboard is enabled and selected, the select row only shows a toast.
        assertEquals(app.getString(R.string.set_mesage), ShadowToast.getTextOfLatestToast());
        click(main, R.id.typing_layout);
        follow(main, TypingActivity.class);
        // The static running flag shows the typing screen came up.
        assertTrue(TypingActivity.running);
    }

    @Test
    public void navigationRowsAndDrawerOpenWhatTheyName() {
        MainActivity_New main = Robolectric.buildActivity(MainActivity_New.class).setup().get();
        click(main, R.id.themes_layout_new);
        follow(main, ThemeActivty.class);
        click(main, R.id.setting_layout_new);
        // Settings opened from the main screen carry the mainAct extra set to true.
        assertTrue(follow(main, Settings_Act.class).get().getIntent().getBooleanExtra(app.getString(R.string.mainAct), false));
        idle(100);
        click(main, R.id.instruction_btn);
        Help_st help = follow(main, Help_st.class).get();
        click(help, R.id.back_btn);
        assertTrue(help.isFinishing());

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        click(main, R.id.menu_drawer_btn);
        settle(drawer);
        // With language_en unset the drawer opens at START; the back test sets it and sees END.
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Runs the menu item's handler as a tap would; for instructions, that starts help and
        // closes the drawer.
        nav.getMenu().performIdentifierAction(R.id.instructions, 0);
        assertStarted(main, Help_st.class);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        nav.getMenu().performIdentifierAction(R.id.privacy_policy, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        // The dialog closes only after the looper runs once.
        idle(1);
        assertFalse(dialog.isShowing());
        nav.getMenu().performIdentifierAction(R.id.settings_btn, 0);
        assertStarted(main, Settings_Act.class);
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        nav.getMenu().performIdentifierAction(R.id.rate_app, 0);
        // Rating opens this package's store details page.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        nav.getMenu().performIdentifierAction(R.id.more_apps, 0);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://search"));
        nav.getMenu().performIdentifierAction(R.id.switch_lng, 0);
        follow(main, Language_selecter.class);
        // Switching language opens the selector and finishes the main screen.
        assertTrue(main.isFinishing());
    }

    private static void settle(DrawerLayout drawer) {
        // Sixty 16 ms frames, about 960 ms; each moves the clock forward and then calls
        // computeScroll so the drawer's slide can move on to its end.
        for (int i = 0; i < 60; i++) {
            idle(16);
            drawer.computeScroll();
        }
    }

    @Test
    public void backClosesDrawerThenExitLeavesOrReturns() {
        // language_en set to true makes the drawer open from END.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(app.getString(R.string.language_en), true).commit();
        MainActivity_New main = Robolectric.buildActivity(MainActivity_New.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        click(main, R.id.menu_drawer_btn);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        // The first back only closes the open drawer and starts nothing.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertNull(shadowOf(main).getNextStartedActivity());

        main.onBackPressed();
        // The second back opens the exit screen and finishes the main screen.
        Exit_Act exit = follow(main, Exit_Act.class).get();
        assertTrue(main.isFinishing());
        click(exit, R.id.exit_no);
        // "No" brings the main screen back and closes the exit screen.
        follow(exit, MainActivity_New.class);
        assertTrue(exit.isFinishing());
        exit = Robolectric.buildActivity(Exit_Act.class).setup().get();
        click(exit, R.id.exit_yes);
        assertTrue(exit.isFinishing());
        // "Yes" finishes without starting any screen.
        assertNull(shadowOf(exit).getNextStartedActivity());
    }
}
