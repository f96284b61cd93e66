/*
 * Robolectric tests that drive the keyboard service through a KeyboardHost bound to an input
 * field, pressing key codes and then checking both the field's text and which key layout the view
 * shows. shown() puts the field in a focused activity window and marks the service's window
 * visible. assertPage builds the expected layout from its XML with LatinKeyboard and compares the
 * two layouts key by key. The tests cover Arabic typing and deletion, the shift and symbol pages,
 * English shift and caps, a language choice that later hosts start with, email and number fields,
 * the enter action, and the keys and toolbar buttons that open other screens.
 */
package com.melrazo.ArabicKeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTypingTest {
    /**
     * Plain text input class, also used by PredictionTest to build its hosts.
     */
    static final int TEXT = InputType.TYPE_CLASS_TEXT;

    /**
     * A keyboard on a text field in a focused app window (where the keys it sends go), its own
     * window shown (the framework's showWindow, which throws here).
     */
    static KeyboardHost shown() {
        KeyboardHost host = new KeyboardHost(TEXT, 0);
        // Setting the field as an activity's content gives it a window and view root, which the
        // next two lines need.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(host.field);
        host.field.requestFocus();
        host.field.getViewRootImpl().windowFocusChanged(true);
        // Sets the framework's private flag by reflection, so the service treats its window as
        // shown without showWindow being called.
        ReflectionHelpers.setField(host.service, "mDecorViewVisible", true);
        return host;
    }

    /**
     * Only each key's first code is kept, in key order, so two layouts with the same codes in the
     * same order count as equal even if their labels differ.
     */
    private static List<Integer> codes(Keyboard keyboard) {
        List<Integer> codes = new ArrayList<>();
        for (Keyboard.Key key : keyboard.getKeys()) {
            codes.add(key.codes[0]);
        }
        return codes;
    }

    private static void assertPage(int xml, KeyboardHost host) {
        // The expected keyboard is inflated with the service as context and compared with the one
        // the view currently holds.
        assertEquals(codes(new LatinKeyboard(host.service, xml)), codes(host.keyboardView().getKeyboard()));
    }

    @Test
    public void typesArabicAndBackspaceDeletes() {
        KeyboardHost host = shown();
        assertPage(R.xml.qwerty_arb, host);
        host.type("\u0633\u0644\u0627\u0645 \u0628");
        assertEquals("\u0633\u0644\u0627\u0645 \u0628", host.text());
        // The text has five characters (four letters, a space, one letter), and three deletions
        // leave the first three.
        host.press(-5, -5, -5); // the word being typed, then typed text
        assertEquals("\u0633\u0644\u0627", host.text());
        host.press(-1); // the shifted Arabic page for one letter
        assertPage(R.xml.qwerty_arb_c, host);
        // Typing one letter on the shifted page returns to the plain Arabic page.
        host.press(1571);
        assertPage(R.xml.qwerty_arb, host);
        host.press(-2);
        assertPage(R.xml.symbols_arabic, host);
        // The symbol is typed first, then the same shift code moves to the second symbol page.
        host.press(1633, -1);
        assertPage(R.xml.symbols_arabic2, host);
        host.press(-100); // its letters key
        // From the second symbol page, the letters key lands on the shifted Arabic page, not the
        // plain one.
        assertPage(R.xml.qwerty_arb_c, host);
        // 1571 and 1633 are the decimal forms of the last two escapes, so each pressed code is
        // inserted as that character.
        assertEquals("\u0633\u0644\u0627\u0623\u0661", host.text());
    }

    @Test
    public void englishShiftCapsAndLanguageKeptOnRestart() {
        KeyboardHost host = shown();
        host.press(-15);
        assertPage(R.xml.qwerty_eng, host);
        assertTrue(host.keyboardView().isShifted()); // start of an empty field
        host.type("hi");
        // Shift drops after the first letter, which is why "hi" is stored as "Hi".
        assertFalse(host.keyboardView().isShifted());
        host.press(-1);
        assertPage(R.xml.qwerty_eng_c, host);
        host.press('A'); // the caps page's key, then back to small letters
        assertPage(R.xml.qwerty_eng, host);
        assertEquals("HiA", host.text());

        // A new host starts on English again because the last language choice is kept, and it is
        // shifted again for its empty field.
        KeyboardHost restarted = shown();
        assertPage(R.xml.qwerty_eng, restarted);
        assertTrue(restarted.keyboardView().isShifted());
        restarted.press(-14);
        // After switching back to Arabic, the next host also starts on Arabic.
        assertPage(R.xml.qwerty_arb, shown());
    }

    @Test
    public void numberAndEmailFields() {
        // This host has no focused window, yet the email page is still chosen from the input type.
        KeyboardHost email = new KeyboardHost(TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, 0);
        assertPage(R.xml.arabic_email, email);
        email.press(-15);
        assertPage(R.xml.eng_email, email);
        email.type("a");
        email.press(-46);
        email.type("b");
        // The key pressed between "a" and "b" inserts ".com".
        assertEquals("a.comb", email.text());

        // English, as chosen above: the words typed in a text field are not offered in a number field
        KeyboardHost host = shown();
        host.type("hel");
        assertEquals(View.VISIBLE, host.service.predictionList.getVisibility());
        host.info.inputType = InputType.TYPE_CLASS_NUMBER;
        // startInput comes before onStartInputView, the same order as a real restart, so the
        // service sees the number input type.
        host.startInput();
        host.service.onStartInputView(host.info, false);
        assertPage(R.xml.keypad_num, host);
        assertNotEquals(View.VISIBLE, host.service.predictionList.getVisibility());
    }

    @Test
    public void enterPerformsTheFieldsAction() {
        KeyboardHost host = new KeyboardHost(TEXT, EditorInfo.IME_ACTION_SEARCH);
        // A one-element array lets the lambda record the action id it receives.
        int[] action = {0};
        host.field.setOnEditorActionListener((view, id, event) -> {
            action[0] = id;
            return true;
        });
        for (Keyboard.Key key : host.keyboardView().getKeyboard().getKeys()) {
            // Every key whose code is 10 must be labelled with the field's action.
            if (key.codes[0] == 10) {
                assertEquals("Search", key.label);
            }
        }
        host.type("\u0633\u0644");
        host.press(10);
        assertEquals(EditorInfo.IME_ACTION_SEARCH, action[0]);
        // Enter runs the editor action and adds no line break to the text.
        assertEquals("\u0633\u0644", host.text());
    }

    @Test
    public void toolbarAndKeysOpenSettingsAndThemesAndSwitchLanguage() {
        KeyboardHost host = new KeyboardHost(TEXT, 0);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        host.press(-16);
        // Each getNextStartedActivity call takes the next started intent in order, so the checks
        // must follow the order of the presses.
        assertEquals(Settings_Act.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        host.press(-17);
        assertEquals(ThemeActivty.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        host.service.inputView.findViewById(R.id.btn_settings).performClick();
        assertEquals(Settings_Act.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        host.service.inputView.findViewById(R.id.btn_theme).performClick();
        assertEquals(ThemeActivty.class.getName(), app.getNextStartedActivity().getComponent().getClassName());

        // The language button toggles between the two pages on each click.
        host.service.inputView.findViewById(R.id.btn_switch_language).performClick();
        assertPage(R.xml.qwerty_eng, host);
        host.service.inputView.findViewById(R.id.btn_switch_language).performClick();
        assertPage(R.xml.qwerty_arb, host);
    }
}
