/*
 * Gives fixed answers to platform version checks: every has* method returns true and isLollipop
 * returns false, without reading the running build.
 */
package com.zaldemex.library.utils;

public class VersionUtils {

    /**
     * Throwing here blocks instantiation even through reflection, since the class only offers
     * static methods.
     */
    private VersionUtils() {
        throw new RuntimeException("u can't init me");
    }

    /**
     * >= Build.VERSION_CODES.KITKAT
     */
    public static boolean hasKitkat() {
        return true;
    }

    /**
     * >= Build.VERSION_CODES.LOLLIPOP
     */
    public static boolean hasLollipop() {
        return true;
    }

    /**
     * >= Build.VERSION_CODES.M
     */
    public static boolean hasMarshmallow() {
        return true;
    }

    /**
     * >= Build.VERSION_CODES.N
     */
    public static boolean hasNougat() {
        return true;
    }

    public static boolean isLollipop () {
        return false;
    }
}
