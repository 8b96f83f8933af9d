/*
 * Holds one user's permission and reporting settings as int flags in which only the value 1 counts
 * as on, with getters that turn each flag into a boolean. The same object doubles as a change
 * event: post stamps a setting kind and a uid onto it and publishes it on the default EventBus.
 * buildStatusStr and toString render the settings for logs.
 */
package com.ixlanex.et.model;

import com.ixlanex.et.core.manager.PocAccountManager;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class UserConfigure implements Serializable {


    private int allow_invite;              ///允许发起会话 0-不允许,1允许
    private int allow_invited;             ///允许接收会话
    private int allow_send_broadcast;      ///允许发送广播
    private int allow_view_video;          ///允许查看视频
    private int auto_answer;               ///是否自动应答
    private int audio_enabled;             ///是否开启语音
    private long default_group;            ///默认组

    private int location_period;           ///上报GPS位置间隔
    private int location;                  ///是否需要上报位置
    private int devinfo_enabled;           ///是否需要上报设备信息
    private int location_model;            ///定位模式

    /**
     * Owner of these settings, set by the seven-argument constructor or by post. It stays 0 after
     * the no-argument constructor until post runs, and isMyConfigure compares it with the
     * logged-in account.
     */
    private long uid;
    /**
     * Which setting an event concerns; it is null until post sets it.
     */
    private Type type;

    /**
     * Only the permission flags and uid are filled; default_group, the location fields and
     * devinfo_enabled stay 0, so location and device reporting read as off.
     */
    public UserConfigure(int allow_invite, int allow_invited, int allow_send_broadcast, int allow_view_video, int auto_answer, int audio_enabled, long uid) {
        this.allow_invite = allow_invite;
        this.allow_invited = allow_invited;
        this.allow_send_broadcast = allow_send_broadcast;
        this.allow_view_video = allow_view_video;
        this.auto_answer = auto_answer;
        this.audio_enabled = audio_enabled;
        this.uid = uid;
    }

    public UserConfigure() {
    }

    //发起会话是否允许
    public boolean isAllowInviteEnable() {
        // Strict equality with 1, so values such as 2 or -1 read as not allowed; every boolean
        // getter below follows the same rule.
        return allow_invite == 1;
    }

    //接收会话是否允许
    public boolean isAllowInvitedEnable() {
        return allow_invited == 1;
    }

    //发送广播是否允许
    public boolean isSendBroadcastEnable() {
        return allow_send_broadcast == 1;
    }

    //查看视频是否允许
    public boolean isPlayVideoEnable() {
        return allow_view_video == 1;
    }

    //自动应答是否开启
    public boolean isAutoAnswerEnable() {
        return auto_answer == 1;
    }

    //语音是否开启
    public boolean isAudioEnable() {
        return audio_enabled == 1;
    }

    //位置是否需要上报
    public boolean isNeedReportLocation() {
        return location == 1;
    }

    //是否需要上报设备信息
    public boolean isNeedReportDeviceInfo() {
        return devinfo_enabled == 1;
    }

    //获取位置上报间隔
    public int getLocation_period() {
        return location_period;
    }

    //获取默认组
    public long getDefault_group() {
        return default_group;
    }

    /**
     * Kinds of setting a posted event can name; stored in type and read back with getType.
     */
    public enum Type {

        /**
         * 自动应答
         */
        AUTO_ANSWER,

        /**
         * 位置信息
         */
        LOCATION_ENABLE,

        /**
         * 位置上报
         */
        LOCATION_PERIOD,

        /**
         * 默认会话组
         */
        DEFAULT_GROUP,


        /**
         * 发送全呼广播
         */
        BROADCAST_SEND_ENABLE,


        /**
         * 允许发送语音
         */
        AUDIO_ENABLE,

        /**
         * 允许主动发起会话
         */
        INVITE_ENABLE,

        /**
         * 是否允许加入会话
         */
        INVITED_ENABLE,


        /**
         * 设备信息上报
         */
        DEVICE_REPORT,

        VIDEO_ENABLE,
    }


    public boolean isMyConfigure() {
        return PocAccountManager.instance().isMe(uid);
    }

    /**
     * Overwrites uid and type on this instance before posting. EventBus delivers this same object,
     * so posting it again with other arguments changes fields on the object that subscribers
     * already received.
     */
    public void post(Type type, long uid) {
        this.uid = uid;
        this.type = type;
        EventBus.getDefault().post(this);
    }

    /**
     * Builds a multi-line log text with one ===label:value=== line per setting; flags appear as
     * booleans from the getters, while default group, period and location mode appear as numbers.
     */
    public String buildStatusStr() {
        String log = "\n ===" + "是否可以发起会话:" + this.isAllowInviteEnable()
                + "===\n ===" + "是否可以接收会话:" + this.isAllowInvitedEnable()
                + "===\n ===" + "是否可以发送广播:" + this.isSendBroadcastEnable()
                + "===\n ===" + "是否可以查看视频:" + this.isPlayVideoEnable()
                + "===\n ===" + "是否可以自动应答:" + this.isAutoAnswerEnable()
                + "===\n ===" + "是否可以使用语音:" + this.isAudioEnable()
                + "===\n ===" + "默认群组:" + this.getDefault_group()
                + "===\n ===" + "是否需要上报位置:" + this.isNeedReportLocation()
                + "===\n ===" + "位置上报间隔:" + this.getLocation_period()
                + "===\n ===" + "是否需要上报设备:" + this.isNeedReportDeviceInfo()
                + "===\n ===" + "定位模式:" + this.getLocationModel()
                + "===";

        return log;
    }

    public int getLocationModel() {
        return location_model;
    }

    @Override
    public String toString() {
        // Dumps the raw fields, including uid and type, which buildStatusStr leaves out.
        return "UserConfigure{" +
                "allow_invite=" + allow_invite +
                ", allow_invited=" + allow_invited +
                ", allow_send_broadcast=" + allow_send_broadcast +
                ", allow_view_video=" + allow_view_video +
                ", auto_answer=" + auto_answer +
                ", audio_enabled=" + audio_enabled +
                ", default_group=" + default_group +
                ", location_period=" + location_period +
                ", location=" + location +
                ", devinfo_enabled=" + devinfo_enabled +
                ", location_model=" + location_model +
                ", uid=" + uid +
                ", type=" + type +
                '}';
    }

    public Type getType() {
        return type;
    }

    public int getLocation() {
        return location;
    }

    public int getDevinfo_enabled() {
        return devinfo_enabled;
    }

    public int getAllow_invite() {
        return allow_invite;
    }

    public int getAllow_invited() {
        return allow_invited;
    }

    public int getAllow_send_broadcast() {
        return allow_send_broadcast;
    }

    public int getAllow_view_video() {
        return allow_view_video;
    }

    public int getAuto_answer() {
        return auto_answer;
    }

    public int getAudio_enabled() {
        return audio_enabled;
    }
}
