/*
 * Holds per-app settings as an abstract base. Subclasses must supply the Context and Notification,
 * and every other option returns a fixed default that a subclass may override. By default, alarm
 * and CPU lock are on, while IM cache, logging, contacts and contact invitations are off. The
 * other defaults are tag SL, the music audio stream and platform id 0.
 */
package com.ixlanex.et.core.sl.model;

import android.app.Notification;
import android.content.Context;
import android.media.AudioManager;

import com.ixlanex.et.hal.Device;

public abstract class IAccountOption {
    public abstract Context getContext();

    public abstract Notification getNotification();

    /**
     * The device id comes from Device.getIMEI unless a subclass overrides this.
     */
    public String buildDeviceID() {
        return Device.getIMEI();
    }

    public String getTag() {
        return "SL";
    }

    public int getAudioStream() {
        return AudioManager.STREAM_MUSIC;
    }

    public boolean useAlarm() {
        return true;
    }

    public boolean useCPULock() {
        return true;
    }

    public boolean useIMCache(){
        return false;
    }

    /**
     * Defaults to null, matching logEnable, which defaults to false.
     */
    public String logPath() {
        return null;
    }

    public boolean logEnable() {
        return false;
    }

    public boolean enableContact() {
        return false;
    }

    public boolean enableContactInvitation() {
        return false;
    }

    public boolean alertNotOrgAccountSourceType(){return false;}

    public int platformId(){return 0;}
}
