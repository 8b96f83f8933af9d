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

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
