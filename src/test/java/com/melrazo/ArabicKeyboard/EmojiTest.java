/*
 * Drives the keyboard through the emoji popup and the emoji key page with a shown KeyboardHost. An
 * emoji tap must append after the typed Arabic letter, and the popup's backspace must remove it.
 * Key -999 must reopen the popup, and after key -300 the first key of the new page must type its
 * label.
 */
package com.melrazo.ArabicKeyboard;

import static org.junit.Assert.*;

import android.inputmethodservice.Keyboard;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The emoji popup and the emoji key layout. */
@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

    private static TextView firstEmoji(View view) {
        // Searches depth first for the first TextView whose text begins with a surrogate, that is
        // a character outside the basic plane, as most emoji are. An empty TextView would make
        // charAt(0) throw.
        if (view instanceof TextView && Character.isSurrogate(((TextView) view).getText().charAt(0))) {
            return (TextView) view;
        }
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            TextView found = firstEmoji(((ViewGroup) view).getChildAt(n));
            if (found != null) return found;
        }
        return null;
    }

    private static void click(View view, KeyboardHost host) {
        // After the click, idle lets posted work finish, and reportSelection passes the field's
        // new cursor to the service, as happens after a key press.
        view.performClick();
        KeyboardHost.idle();
        host.reportSelection();
    }

    @Test
    public void emojiPopupCommitsAndDeletesAndEmojiKeysType() {
        VoicePopup.stopped = true; // no voice input left open by an earlier test
        KeyboardHost host = KeyboardTypingTest.shown();
        host.type("\u0633");

        host.service.inputView.findViewById(R.id.btn_insert_emoticon).performClick();
        View popup = host.service.emojiPopup.getContentView();
        assertTrue(host.service.emojiPopup.isShowing());
        TextView emoji = firstEmoji(popup);
        click(emoji, host);
        assertEquals("\u0633" + emoji.getText(), host.text());
        ArrayList<View> backspace = new ArrayList<>();
        popup.findViewsWithText(backspace, "backspace", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(backspace.get(0), host);
        assertEquals("\u0633", host.text());

        host.service.emojiPopup.dismiss();
        host.press(-999);
        assertTrue(host.service.emojiPopup.isShowing());

        host.press(-300);
        Keyboard.Key key = host.keyboardView().getKeyboard().getKeys().get(0);
        host.press(key.codes[0]);
        assertEquals("\u0633" + key.label, host.text());
    }
}
