// Stand-in for shared state flags that the keyboard keeps in the emojicon library's package (an unnamed class
// there): the keyboard only writes and reads them; see README.
package github.ankushsachdeva.emojicon;

public final class KeyboardFlags {
    /** The keyboard's theme index. */
    public static int themeIndex;
    /** Cleared when a clip is deleted. */
    public static boolean b;
    /** Set when all clips are cleared, until the next copied clip. */
    public static boolean clipsCleared;
    /** Set when the input view is made or a clip is copied; cleared when the keyboard is destroyed. */
    public static boolean keyboardActive;

    private KeyboardFlags() {
    }
}
