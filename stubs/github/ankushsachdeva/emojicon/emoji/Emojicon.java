// Stand-in for the emojicon library's Emojicon: one emoji; see README.
package github.ankushsachdeva.emojicon.emoji;

public final class Emojicon {
    private final String emoji;

    private Emojicon(String emoji) {
        this.emoji = emoji;
    }

    /** The emoji made of these characters. */
    public static Emojicon fromChars(String chars) {
        return new Emojicon(chars);
    }

    /** The emoji's text. */
    public String getEmoji() {
        return emoji;
    }

    @Override
    public String toString() {
        return emoji;
    }
}
