// Stand-in for the emojicon library's EmojiconGridView, for its click callback; see README.
package github.ankushsachdeva.emojicon;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

public final class EmojiconGridView {
    private EmojiconGridView() {
    }

    /** Called with the emoji that was tapped. */
    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
