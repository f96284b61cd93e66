/*
 * Robolectric tests of English transliteration on the keyboard. A local TransliterationServer is
 * named in the prefTransliterationUrl preference, KeyboardHost drives the input service, and
 * DictionaryDatabase is read back to see what was stored. englishHost switches the keyboard to
 * English (key code -15) and taps the translate row once. The first test expects that tap to turn
 * translation on. The last test taps again to turn it off, then removes the network and checks
 * that a further tap cannot turn it back on.
 */
package com.melrazo.ArabicKeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;

import com.melrazo.ArabicKeyboard.transliteration.DictionaryDatabase;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import webservice.TransliterationServer;

@RunWith(RobolectricTestRunner.class)
public class TransliterationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The keyboard on English, the translate row tapped once. */
    private KeyboardHost englishHost() {
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        host.press(-15);
        host.service.inputView.findViewById(R.id.translate).performClick();
        return host;
    }

    @Test
    public void spaceReplacesWordWithServiceArabic() throws Exception {
        TransliterationServer server = TransliterationServer.start(0);
        try {
            // commit() writes synchronously, so the service URL is stored before englishHost
            // creates the keyboard.
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("prefTransliterationUrl", server.baseUrl()).commit();
            KeyboardHost host = englishHost();
            assertTrue(host.service.translateSwitch.isChecked());
            host.type("salam ");
            // Polls at most 50 rounds of 100 ms and stops as soon as the text is no longer "salam
            // ". If the word is still unchanged after that, the assertions below fail.
            for (int wait = 0; wait < 50 && host.text().equals("salam "); wait++) {
                Thread.sleep(100);
                KeyboardHost.idle();
            }
            String arabic = "\u0633\u0627\u0644\u0627\u0645";
            assertEquals(arabic + " ", host.text());
            // A fresh DictionaryDatabase on the same context finds the Arabic word, so the lookup
            // also saved the pair in the dictionary.
            assertEquals(arabic, new DictionaryDatabase(app).getTransliteration("salam"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void upgradeRecreatesTheDictionary() {
        DictionaryDatabase dictionary = new DictionaryDatabase(app);
        dictionary.insertTransliteration("salam", "old");
        // After the upgrade the word comes back as itself ("salam" gives "salam"). The stored
        // "old" row is therefore gone, and an unknown word reads back unchanged. The insert that
        // follows shows the recreated table accepts new rows.
        dictionary.onUpgrade(dictionary.getWritableDatabase(), 1, 2);
        assertEquals("salam", dictionary.getTransliteration("salam"));
        dictionary.insertTransliteration("salam", "new");
        assertEquals("new", dictionary.getTransliteration("salam"));
    }

    @Test
    public void switchOffKeepsWordAndNeedsNetworkToTurnOn() {
        KeyboardHost host = englishHost();
        // A second tap turns the switch off again; the word stays.
        View row = host.service.inputView.findViewById(R.id.translate);
        row.performClick();
        assertFalse(host.service.translateSwitch.isChecked());
        host.type("salam ");
        KeyboardHost.idle();
        assertEquals("salam ", host.text());
        // With no active network, the tap below leaves the switch off and shows the net_required
        // toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        row.performClick();
        assertFalse(host.service.translateSwitch.isChecked());
        assertEquals(app.getString(R.string.net_required), ShadowToast.getTextOfLatestToast());
    }
}
