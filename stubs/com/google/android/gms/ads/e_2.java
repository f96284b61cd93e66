// Stand-in for the Google Mobile Ads SDK's request type used by interstitial `l` (obfuscated name); see README.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class e_2 {
    private final List<String> keywords;

    private e_2(List<String> keywords) {
        this.keywords = Collections.unmodifiableList(new ArrayList<String>(keywords));
    }

    @Override
    public String toString() {
        return "e_2" + keywords;
    }

    /** Builder of e_2. */
    public static final class a_2 {
        private final List<String> keywords = new ArrayList<String>();

        /** Adds a keyword / test device string. */
        public a_2 b(String keyword) {
            keywords.add(keyword);
            return this;
        }

        /** Builds the request. */
        public e_2 a() {
            return new e_2(keywords);
        }
    }
}
