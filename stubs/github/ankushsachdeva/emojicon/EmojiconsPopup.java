// Stand-in for the emojicon library's EmojiconsPopup: a popup built in code with a grid of
// common emoji (each a TextView whose text is the emoji) and a backspace view (content description "backspace"); see README.
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public class EmojiconsPopup extends PopupWindow {
    private static final int[] EMOJI = {
            0x1F600, 0x1F601, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F606, 0x1F609,
            0x1F60A, 0x1F60B, 0x1F60D, 0x1F60E, 0x1F618, 0x1F617, 0x1F642, 0x1F643,
            0x1F914, 0x1F610, 0x1F611, 0x1F636, 0x1F644, 0x1F60F, 0x1F623, 0x1F625,
            0x1F62E, 0x1F62A, 0x1F62B, 0x1F634, 0x1F60C, 0x1F61B, 0x1F61C, 0x1F61D,
            0x1F612, 0x1F613, 0x1F614, 0x1F615, 0x1F622, 0x1F62D, 0x1F621, 0x1F620,
            0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F, 0x1F44B, 0x1F4AA, 0x2764, 0x1F494,
            0x1F525, 0x2B50, 0x1F389, 0x1F381, 0x1F339, 0x1F31E, 0x1F319, 0x2615,
    };
    private static final int COLUMNS = 8;

    /** Backspace callback. */
    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    /** Soft keyboard open/close callback. */
    public interface OnSoftKeyboardOpenCloseListener {
        /** The keyboard closed. */
        void onKeyboardClose();

        /** The keyboard opened with this height in pixels. */
        void onKeyboardOpen(int keyboardHeight);
    }

    private final View rootView;
    private EmojiconGridView.OnEmojiconClickedListener emojiListener;
    private OnEmojiconBackspaceClickedListener backspaceListener;
    private OnSoftKeyboardOpenCloseListener keyboardListener;

    public EmojiconsPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        setContentView(buildContent(context));
    }

    /** Sizes the popup to the keyboard view's current height and reports it (or "closed" if it has none yet). */
    public void setSizeForSoftKeyboard() {
        int height = rootView.getHeight();
        if (height > 0) {
            setSize(ViewGroup.LayoutParams.MATCH_PARENT, height);
            if (keyboardListener != null) {
                keyboardListener.onKeyboardOpen(height);
            }
        } else if (keyboardListener != null) {
            keyboardListener.onKeyboardClose();
        }
    }

    /** Sets the popup size. */
    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    /** Shows the popup at the bottom of the root view. */
    public void showAtBottom() {
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        emojiListener = listener;
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        backspaceListener = listener;
    }

    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        keyboardListener = listener;
    }

    private View buildContent(Context context) {
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int n = 0; n < EMOJI.length; n++) {
            if (n % COLUMNS == 0) {
                row = new LinearLayout(context);
                row.setOrientation(LinearLayout.HORIZONTAL);
                grid.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final String emoji = new String(Character.toChars(EMOJI[n]));
            TextView cell = cell(context, emoji);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (emojiListener != null) {
                        emojiListener.onEmojiconClicked(Emojicon.fromChars(emoji));
                    }
                }
            });
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(grid);

        TextView backspace = cell(context, "\u232B");
        backspace.setContentDescription("backspace");
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backspaceListener != null) {
                    backspaceListener.onEmojiconBackspaceClicked(v);
                }
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.rgb(236, 239, 241));
        content.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        content.addView(backspace, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return content;
    }

    private static TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        view.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                context.getResources().getDisplayMetrics());
        view.setPadding(0, pad, 0, pad);
        view.setClickable(true);
        return view;
    }
}
