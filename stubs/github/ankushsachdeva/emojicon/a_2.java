// Stand-in for the emojicon library's shared state flags (obfuscated name `a_2`): the keyboard only writes/reads them; see README.
package github.ankushsachdeva.emojicon;

public final class a_2 {
    /** Theme index. */
    public static int a;
    public static boolean b;
    public static boolean c;
    public static boolean d;

    private a_2() {
    }
}
