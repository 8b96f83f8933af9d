// Stand-in for Matisse's resources (com.zhihu.android:matisse), which no served repository holds.
// The picker is the system's, which brings its own theme, so the theme id is accepted and unused.
package com.zhihu.matisse;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int Matisse_Zhihu = android.R.style.Theme_DeviceDefault_Light;

        private style() {
        }
    }
}
