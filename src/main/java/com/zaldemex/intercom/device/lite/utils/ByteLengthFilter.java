/*
 * Caps edit-field text at mMax estimated bytes, where a char below 128 costs one and any other
 * char costs three; filter works out the room left and then keeps, drops or trims the inserted
 * text.
 */
package com.zaldemex.intercom.device.lite.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class ByteLengthFilter implements InputFilter {

  private final int mMax;

  public ByteLengthFilter(int max) {
    mMax = max;
  }

  private int byteLength(CharSequence charSequence) {
    int byteLen = 0;
    for (int i = 0; i < charSequence.length(); ) {
      final char c = charSequence.charAt(i++);
      if (c < 128) {
        byteLen += 1;
      } else {
        byteLen += 3;
      }
    }
    return byteLen;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
      int dend) {
    // Room left is mMax minus the bytes that dest keeps once dstart..dend is replaced.
    int keep =
        mMax - (byteLength(dest) - byteLength(dest.subSequence(dstart, dend)));

    if (keep <= 0) {
      return "";
    } else if (keep >= byteLength(source.subSequence(start, end))) {
      return null; // keep original
    } else {
      int bytes = 0;
      int i = start;
      // With keep 7 and source 你好你, bytes go 3, 6, 9, so only two chars are kept; the loop stops
      // before end because source costs more than keep.
      while (bytes < keep) {
        final char c = source.charAt(i++);
        if (c < 128) {
          bytes += 1;
        } else {
          bytes += 3;
        }
      }
      // drop the last char if it overshoots the limit
      return source.subSequence(start, bytes > keep ? i - 1 : i);
    }
  }
}
