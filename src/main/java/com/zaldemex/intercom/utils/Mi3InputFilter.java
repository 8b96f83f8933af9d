package com.zaldemex.intercom.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.charset.Charset;

/**
 * Limits a text to what a Mi3 radio stores: at most maxBytes bytes in GB2312 (the encoding the
 * device keeps names in; a Chinese character takes two bytes, a Latin one one). Input that would
 * go past the limit is cut at the last whole character that fits.
 */
public class Mi3InputFilter implements InputFilter {

    private static final Charset GB2312 = Charset.forName("GB2312");

    private final int maxBytes;

    public Mi3InputFilter(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = byteLength(dest.subSequence(0, dstart)) + byteLength(dest.subSequence(dend, dest.length()));
        int room = maxBytes - kept;
        if (room <= 0) {
            return "";
        }
        int used = 0;
        for (int i = start; i < end; i++) {
            int len = byteLength(source.subSequence(i, i + 1));
            if (used + len > room) {
                return source.subSequence(start, i);
            }
            used += len;
        }
        // everything fits: keep the source as it is
        return null;
    }

    private static int byteLength(CharSequence text) {
        return text.toString().getBytes(GB2312).length;
    }
}
