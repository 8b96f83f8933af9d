/*
 * Limits an EditText to 16 weight units. Characters accepted by MethodsUtils.isNumberOrDigital
 * count 1 and those accepted by isChinese count 2. An insertion that contains any other character
 * is rejected. filter first weighs the text that remains outside the replaced range, then keeps as
 * much of the insertion as fits.
 */
package com.zaldemex.intercom.ui.widget.view;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.zaldemex.intercom.utils.MethodsUtils;

/**
 * 输入框长度过滤器
 * 按字节长度16计算组（数字、英文=1，中文=2）
 */
public class MyInputFilter implements InputFilter {

    private final int maxLen = 16;
    private final EditText mEditText;

    public MyInputFilter(EditText editText) {
        mEditText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        int originLen = 0;
        for (int i = 0; i < dest.length(); i++) {
            // Characters from dstart up to dend are being replaced, so they are skipped. Kept
            // characters of other kinds add 0.
            if (i >= dstart && i < dend) {
                continue;
            }
            String temp = String.valueOf(dest.charAt(i));
            if (MethodsUtils.isNumberOrDigital(temp)) {
                originLen++;
            } else if (MethodsUtils.isChinese(temp)) {
                originLen += 2;
            }
        }
        int residue = maxLen - originLen;
        if (residue <= 0) {
            return "";
        }

        int len = 0;
        for (int i = 0; i < source.length(); i++) {
            String temp = String.valueOf(source.charAt(i));
            if (MethodsUtils.isNumberOrDigital(temp)) {
                len += 1;
            } else if (MethodsUtils.isChinese(temp)) {
                len += 2;
            } else {
                return "";
            }
            // Cuts just before the character that overflows. With a residue of 3, inserting two
            // Chinese characters gives len 2 and then 4, so only the first is kept.
            if (len > residue) {
                return source.subSequence(0, i);
            }
        }
        return source;
    }
}
