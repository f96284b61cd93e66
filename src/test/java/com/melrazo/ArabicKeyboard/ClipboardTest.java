/*
 * Robolectric tests of the keyboard's clipboard history. Each copy puts a clip on the system
 * clipboard and then runs the main looper so the running SoftKeyboard_st can react to it, and
 * stored reads back what ClipboardDatabase holds. One test checks which clips are kept. The other
 * drives the clip panel through inserting, deleting and clearing clips, across a service restart.
 */
package com.melrazo.ArabicKeyboard;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melrazo.ArabicKeyboard.data.ClipboardDatabase;
import com.melrazo.ArabicKeyboard.data.ClipboardItem;
import com.melrazo.arabic.keyboard.english.language.easytyping.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The keyboard keeps what is copied and offers it again in its clip panel. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);

    @Before
    public void setUp() {
        // clipBusy is static, so it is set false here for each test, whatever an earlier test left
        // in it.
        SoftKeyboard_st.clipBusy = false;
        // The running keyboard is the default input method.
        Settings.Secure.putString(app.getContentResolver(), "default_input_method",
                app.getPackageName() + "/com.melrazo.ArabicKeyboard.SoftKeyboard_st");
    }

    private void copy(ClipData clip) {
        clipboard.setPrimaryClip(clip);
        // idle runs the main looper, so the keyboard finishes handling the new clip before the
        // test reads the database.
        KeyboardHost.idle();
    }

    private List<String> stored() {
        List<String> texts = new ArrayList<>();
        // A new ClipboardDatabase on each call reads what is stored at that moment, including rows
        // written by another service instance.
        for (ClipboardItem item : new ClipboardDatabase(app).getAllClips()) texts.add(item.getText());
        return texts;
    }

    @Test
    public void storesEachCopiedTextOnceButNotHugeOrSensitiveClips() {
        // A fresh process: the keyboard runs, but its input view was never shown.
        SoftKeyboard_st.clipList = null;
        SoftKeyboard_st.noFileLabel = null;
        SoftKeyboard_st.imagesLabel = null;
        Robolectric.buildService(SoftKeyboard_st.class).create();
        copy(ClipData.newPlainText("", "hello"));
        // The second identical copy must not add a row.
        copy(ClipData.newPlainText("", "hello"));
        // A text of 500001 characters is expected to be dropped as too large.
        copy(ClipData.newPlainText("", "x".repeat(500001)));
        ClipData secret = ClipData.newPlainText("", "secret");
        PersistableBundle extras = new PersistableBundle();
        // Flags the clip as sensitive in its description extras, which the keyboard must honour by
        // not storing it.
        extras.putBoolean(ClipDescription.EXTRA_IS_SENSITIVE, true);
        secret.getDescription().setExtras(extras);
        copy(secret);
        // a clip without text or an empty one does not stop later text from being kept
        copy(ClipData.newRawUri("", Uri.parse("content://x/1")));
        copy(ClipData.newPlainText("", ""));
        copy(ClipData.newPlainText("", "world"));
        List<String> texts = stored();
        // Only the first hello and world remain, because the duplicate, huge, sensitive, URI-only
        // and empty clips add nothing.
        assertEquals(2, texts.size());
        assertTrue(texts.contains("hello") && texts.contains("world"));
    }

    @Test
    public void clipPanelInsertsDeletesAndClearsClipsKeptOverRestart() {
        // Texts copied while the clip panel is open on the screen are all listed and kept.
        View shown = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0).service.inputView;
        ((ViewGroup) shown.getParent()).removeView(shown);
        // isShown needs the view attached to a window, so it is moved from its own parent into an
        // activity.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(shown);
        shown.findViewById(R.id.btn_clip).performClick();
        assertTrue(shown.findViewById(R.id.no_file_found).isShown());
        copy(ClipData.newPlainText("", "hello"));
        copy(ClipData.newPlainText("", "world"));
        // Both clips copied while the panel is open appear in its list without reopening it.
        assertEquals(2, ((ListView) shown.findViewById(R.id.clipbord_grid)).getAdapter().getCount());

        // After a restart of the service the panel lists them from its database.
        KeyboardHost host = new KeyboardHost(InputType.TYPE_CLASS_TEXT, 0);
        // This second host builds a new service whose panel fills from the database, which shows
        // the two clips survived.
        View input = host.service.inputView;
        input.findViewById(R.id.btn_clip).performClick();
        assertEquals(View.VISIBLE, input.findViewById(R.id.clipboaerd_layout).getVisibility());
        ListView list = input.findViewById(R.id.clipbord_grid);
        assertEquals(2, list.getAdapter().getCount());
        String first = ((ClipboardItem) list.getAdapter().getItem(0)).getText();
        View row = list.getAdapter().getView(0, null, list);
        list.performItemClick(row, 0, 0);
        // Tapping the first row commits its text followed by a space.
        assertEquals(first + " ", host.text());

        // Deleting through the row removes the item from the list and its row from the database.
        row.findViewById(R.id.delete).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(1, stored().size());
        assertFalse(stored().contains(first));

        // The images button opens the action popup; clear_all must then empty both the list and
        // the database, dismiss the popup and show the empty message again.
        input.findViewById(R.id.images).performClick();
        PopupWindow actions = host.service.actionPopup;
        assertTrue(actions.isShowing());
        actions.getContentView().findViewById(R.id.clear_all).performClick();
        assertFalse(actions.isShowing());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, stored().size());
        assertEquals(View.VISIBLE, input.findViewById(R.id.no_file_found).getVisibility());
    }
}
