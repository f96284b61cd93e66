// Stand-in for the emojicon library's emoji holder (obfuscated name `o`); see README.
package github.ankushsachdeva.emojicon;

public final class o {
    private o() {
    }

    /** One emoji. */
    public static final class a_2 {
        private final String emoji;

        a_2(String emoji) {
            this.emoji = emoji;
        }

        /** The emoji's text. */
        public String a() {
            return emoji;
        }

        @Override
        public String toString() {
            return emoji;
        }
    }
}
