package com.zaldemex.library.utils;

import java.util.regex.Pattern;

/**
 * The account pages' input rules: a mainland mobile number (11 digits from 13 to 19), and a
 * password of 8 to 16 visible ASCII characters (no spaces).
 */
public class ValidateUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]{8,16}$");

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
