package com.zaldemex.intercom.device.lite.upgrade;

import java.io.Serializable;

/**
 * The newest Lite firmware the app server offers for a hardware version, next to the version the
 * device runs.
 */
public class McuUpgradeInfoDTO implements Serializable {
    /** The version the device runs (not sent by the server). */
    private int currentVersion;
    private int version;
    private String url;
    private int size;
    private String description;

    public boolean hasNewVersion() {
        return version > currentVersion && url != null && !url.isEmpty();
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
