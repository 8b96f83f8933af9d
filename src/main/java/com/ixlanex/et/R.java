package com.ixlanex.et;

public final class R {

    private R() {

    }

    public static final class raw {
        public static int alert = 2131820544;
        public static int tone = 2131820545;

        private raw() {
        }
    }
}
