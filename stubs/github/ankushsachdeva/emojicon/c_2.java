// Stand-in for the emojicon library's grid callbacks holder (obfuscated name `c_2`); see README.
package github.ankushsachdeva.emojicon;

public final class c_2 {
    private c_2() {
    }

    /** Called with the emoji that was tapped. */
    public interface b_2 {
        void a(o.a_2 emojicon);
    }
}
