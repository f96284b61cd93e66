/*
 * Robolectric tests of word prediction: the keyboard's suggestion bar while typing, picking a
 * word, completing a word on space when autocompletion is on, and no bar when prediction is off.
 * They also test WordDictionary on its own, which reads a word list from a stream and returns the
 * words that start with a prefix, and Corrector, which gives a suggested word the case of what was
 * typed.
 */
package com.melrazo.ArabicKeyboard;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PredictionTest {

    /** The prediction bar's word views, once the bar is laid out as on screen. */
    private static List<TextView> bar(KeyboardHost host) {
        RecyclerView list = host.service.predictionList;
        assertEquals(View.VISIBLE, list.getVisibility());
        // Measuring and laying out at 5000 by 100 px makes the RecyclerView create its child
        // views; without a layout it has none.
        list.measure(View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 5000, 100);
        List<TextView> words = new ArrayList<>();
        for (int n = 0; n < list.getChildCount(); n++) {
            words.add((TextView) list.getChildAt(n));
        }
        assertFalse(words.isEmpty());
        return words;
    }

    private static TextView word(List<TextView> bar, String start) {
        TextView hello = null;
        for (TextView word : bar) {
            // Every shown word must begin with start, with the case compared exactly; the one that
            // equals hello, ignoring case, is returned, or null if there is none.
            assertTrue(word.getText().toString().startsWith(start));
            if (word.getText().toString().equalsIgnoreCase("hello")) {
                hello = word;
            }
        }
        return hello;
    }

    @Test
    public void suggestionsWhileTyping() {
        KeyboardHost host = KeyboardTypingTest.shown();
        host.press(-15);
        // The bar's words begin "Hel", matching the capital letter.
        host.type("hel"); // the first letter of the field comes capitalised
        word(bar(host), "Hel").performClick();
        KeyboardHost.idle();
        // The click's commit goes through the looper first; the selection is then reported back to
        // the service.
        host.reportSelection();
        // The picked word takes the typed case and is followed by a space.
        assertEquals("Hello ", host.text());

        host.type("hel");
        List<TextView> bar = bar(host);
        // Mid-sentence the typed text is lower case, and so is the word.
        assertEquals("hello", word(bar, "hel").getText().toString());
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("prefAutoComplate", true).commit();
        // With autocompletion on, space replaces the typed prefix with the bar's first word.
        host.press(' ');
        assertEquals("Hello " + bar.get(0).getText() + " ", host.text());
    }

    @Test
    public void noBarWithPredictionOff() {
        // The preference is written before the host is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("prefPrediction", false).commit();
        KeyboardHost host = new KeyboardHost(KeyboardTypingTest.TEXT, 0);
        host.press(-15);
        host.type("hel");
        assertEquals("hel", host.text());
        assertNotEquals(View.VISIBLE, host.service.predictionList.getVisibility());
        host.press(-3); // closing commits nothing again
        assertEquals("hel", host.text());
    }

    @Test
    public void dictionaryWords() {
        // The input holds a duplicate, a blank line and a capitalised word.
        WordDictionary dictionary = WordDictionary.load(
                new ByteArrayInputStream("help\nhel\n\nHello\nhelp\n".getBytes(UTF_8)));
        List<String> all = Arrays.asList("hel", "hello", "help");
        // By this result, words come back sorted, without duplicates and in lower case ("Hello" as
        // "hello").
        assertEquals(all, dictionary.getSuggestions("hel")); // a word and the longer words it starts
        assertEquals(all, dictionary.getSuggestions(""));    // no null from the empty line
        List<String> none = dictionary.getSuggestions("helx");
        assertTrue(none.isEmpty());
        // The returned list accepts additions even when it is empty.
        none.add("mine"); // the caller may change the list
    }

    @Test
    public void correctorKeepsTheTypedCase() {
        // An initial capital gives a capitalised word, all capitals give an upper-case word, a
        // single capital counts as an initial, Arabic text stays as the suggestion spells it, and
        // a suggestion that does not start with the typed text is returned unchanged.
        assertEquals("Hello", Corrector.correct("Hel", "hello"));
        assertEquals("HELLO", Corrector.correct("HEL", "hello"));
        assertEquals("Hello", Corrector.correct("H", "hello"));
        assertEquals("\u0633\u0644\u0627\u0645", Corrector.correct("\u0633\u0644", "\u0633\u0644\u0627\u0645"));
        assertEquals("world", Corrector.correct("Hel", "world"));
    }
}
