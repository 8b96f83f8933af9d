/*
 * Limits what can be typed into a text field by a byte budget and can reject special characters.
 * Each existing character outside the replaced range costs 3 if MethodsUtils treats it as Chinese
 * and not a number or digit, and 1 otherwise; the new input is costed the same way and cut at the
 * first character that exceeds what is left.
 */
package com.zaldemex.intercom.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class NameInputFilter implements InputFilter {

    public static final int USER_NAME_MAX_BYTE_LENGTH = 30;
    public static final int GROUP_NAME_MAX_BYTE_LENGTH = 30;
    public static final int Mi3_CHANNEL_NAME_MAX_BYTE_LENGTH = 24;
    public static final int Mi3_DEVICE_NAME_MAX_BYTE_LENGTH = 18;

    private final int maxByteLen;
    private final boolean blockSpecialChars;

    /**
     * Defaults to the user-name limit, with special characters blocked.
     */
    public NameInputFilter() {
        this(USER_NAME_MAX_BYTE_LENGTH);
    }

    public NameInputFilter(int maxByteLen) {
        this(maxByteLen, true);
    }


    public NameInputFilter(int maxByteLen, boolean blockSpecialChars) {
        this.maxByteLen = maxByteLen;
        this.blockSpecialChars = blockSpecialChars;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 统计已有文字中(被替换部分除外)已占用的字节数
        int usedLen = 0;
        for (int i = 0; i < dest.length(); i++) {
            // Characters in the replaced range will be removed, so they take no budget.
            if (i >= dstart && i < dend) {
                continue;
            }
            String s = String.valueOf(dest.charAt(i));
            boolean isNumberOrDigital = MethodsUtils.isNumberOrDigital(s);
            if (!isNumberOrDigital && MethodsUtils.isChinese(s)) {
                usedLen += 3;
            } else {
                usedLen += 1;
            }
        }
        // 当前字符串中残留可用字符数
        final int restAvailableLen = maxByteLen - usedLen;
        if (restAvailableLen <= 0) {
            return "";
        }

        // 当前可用长度内计数
        int count = 0;
        // 目前输入中允许的可用(非特殊字符)的字符数
        for (int i = 0; i < source.length(); i++) {
            String s = String.valueOf(source.charAt(i));
            boolean isNumberOrDigital = MethodsUtils.isNumberOrDigital(s);
            if (!isNumberOrDigital) {
                if (MethodsUtils.isChinese(s)) {
                    count += 3;
                } else {
                    // A character that is neither a number, a digit nor Chinese rejects the whole
                    // input.
                    if (blockSpecialChars) {
                        return "";
                    }
                    count += 1;
                }
            } else {
                count += 1;
            }
            // With maxByteLen 30 and usedLen 28, two bytes are left, so one Chinese character
            // (count 3) gives an empty result.
            if (count > restAvailableLen) {
                return source.subSequence(0, i);
            }
        }
        return source;
    }
}
