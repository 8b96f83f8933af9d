package com.zaldemex.intercom.http.entity;

import java.io.Serializable;

/**
 * A published app version: its number and name, what changed, and where the APK is (source).
 */
public class VersionInfo implements Serializable {
    private int versionCode;
    private String versionName;
    private String content;
    private String source;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }
}
