/*
 * String constants for building and recognising QR-code links: a page path, a legacy scheme
 * prefix, query parameter names, type values and host strings.
 */
package com.zaldemex.intercom.bean;

public class QRConstants {
    public static final String APP_QR_URL_PATH = "qr.html";

    // old type
    public static final String OLD_APP_CREATE_QR_HEADER = "fymi://a/";

    // parameter name
    public static final String PARAMETER_NAME_TYPE = "typ";
    public static final String PARAMETER_NAME_UUID = "uuid";
    public static final String PARAMETER_NAME_CONTENT = "content";

    // parameter value -- type
    public static final String TYPE_APP_LOCAL_QR = "1";
    /**
     * Type values are strings, so they compare directly with query parameter text without parsing.
     */
    public static final String TYPE_APP_SCAN_CAR = "4";

    public static final String APP_QR_URL_BASE = "https://m.vendor.example";
    public static final String APP_QR_URL_BEEBEST = "https://beta.vendor.example";
    /**
     * Unlike the two base values above, this host string has no scheme.
     */
    public static final String APP_QR_URL_WEBVIEW_PATH = "vendor.example";
}
