package com.zaldemex.intercom;

import android.text.TextUtils;

import com.zaldemex.intercom.constants.HostConst;

/**
 * Which servers the app talks to. The production hosts of HostConst apply unless a setting names
 * others: the system properties "intercom.host" (app/PoC server, a URL) and "intercom.audio.host"
 * (the talk redirector, host:port), which the Robolectric host sets to its local stand-ins.
 */
public class AppData {

    public static final String HOST_PROPERTY = "intercom.host";
    public static final String AUDIO_HOST_PROPERTY = "intercom.audio.host";
    /** The host of the default avatars' URLs (ImageLoader), e.g. http://127.0.0.1:40123. */
    public static final String CDN_HOST_PROPERTY = "intercom.cdn.host";

    private static final AppData INSTANCE = new AppData();

    public static AppData getInstance() {
        return INSTANCE;
    }

    public String getPocHost() {
        String host = System.getProperty(HOST_PROPERTY);
        return TextUtils.isEmpty(host) ? HostConst.POC_PROD : host;
    }

    /** The host the default avatars are loaded from, or null for the one their URLs name. */
    public String getCdnHost() {
        String host = System.getProperty(CDN_HOST_PROPERTY);
        return TextUtils.isEmpty(host) ? null : host;
    }

    public String getAudioHost() {
        String host = System.getProperty(AUDIO_HOST_PROPERTY);
        return TextUtils.isEmpty(host) ? HostConst.AUDIO_PROD : host;
    }
}
