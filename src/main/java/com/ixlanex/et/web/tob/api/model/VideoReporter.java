/*
 * Holds a device's report settings, filled by Gson under the given JSON names. Host and port are
 * worked out lazily from the report URL. Account and password are filled from a static table keyed
 * by device id whenever they are empty. That table is built once, when the class is initialized.
 */
package com.ixlanex.et.web.tob.api.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class VideoReporter {

    @SerializedName("devId")
    private String videoID;
    @SerializedName("isAuto")
    private int isAutoAnswer;
    @SerializedName("url")
    private String reportURL;
    @SerializedName("account")
    private String videoAccount;
    @SerializedName("password")
    private String videoPassword;

    /**
     * Starts at 60 and is kept unless the parsed JSON supplies a heartbeat value.
     */
    private int heartbeat = 60;

    /**
     * Worked out from reportURL by splitURL; a null IP or a port of 0 means not yet worked out.
     */
    private String videoIP = null;
    private int videoPort = 0;

    @Override
    public String toString() {
        // getVideoIP and getVideoPort can throw while parsing reportURL; in that case the second
        // string below leaves out IP and port.
        try {
            return "VideoReporter{" +
                    "videoID='" + videoID + '\'' +
                    ", isAutoAnswer=" + isAutoAnswer +
                    ", reportURL='" + reportURL + '\'' +
                    ", videoAccount='" + getVideoAccount() + '\'' +
                    ", videoPassword='" + getVideoPassword() + '\'' +
                    ", heartbeat=" + heartbeat +
                    ", videoIP='" + getVideoIP() + '\'' +
                    ", videoPort=" + getVideoPort() +
                    '}';
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "VideoReporter{" +
                "videoID='" + videoID + '\'' +
                ", isAutoAnswer=" + isAutoAnswer +
                ", reportURL='" + reportURL + '\'' +
                ", videoAccount='" + getVideoAccount() + '\'' +
                ", videoPassword='" + getVideoPassword() + '\'' +
                ", heartbeat=" + heartbeat +
                '}';
    }

    /**
     * Overwrites the fields only when the device id is in the table; an unknown id leaves them
     * unchanged.
     */
    private void splitAccount() {
        VideoAccount account = VideoAccount.getAccount(getVideoID());
        if (account != null) {
            videoAccount = account.account;
            videoPassword = account.password;
        }
    }

    private void splitURL() throws MalformedURLException {
        if (!TextUtils.isEmpty(reportURL)) {
            // "https" addresses also match this prefix and take the URL path.
            if (reportURL.startsWith("http")) {
                URL url = new URL(reportURL);
                videoIP = url.getHost();
                videoPort = url.getPort();
            } else {
                String[] temp = reportURL.split(":");
                if (temp.length > 0) {
                    videoIP = temp[0];
                    if (temp.length > 1) {
                        videoPort = Integer.parseInt(temp[1]);
                    }
                }
            }
        }
    }

    public int getHeartbeat() {
        return heartbeat;
    }

    public String getReportURL() {
        return reportURL;
    }

    public String getVideoAccount() {
        if (TextUtils.isEmpty(videoAccount)) {
            splitAccount();
        }
        return videoAccount;
    }

    public String getVideoID() {
        return videoID;
    }

    public String getVideoIP() throws MalformedURLException {
        // Re-parses on every call for as long as the IP is still empty.
        if (TextUtils.isEmpty(videoIP)) {
            splitURL();
        }
        return videoIP;
    }

    public String getVideoPassword() {
        if (TextUtils.isEmpty(videoPassword)) {
            splitAccount();
        }
        return videoPassword;
    }

    public int getVideoPort() throws MalformedURLException {
        // Only 0 triggers parsing, so a -1 from a URL without an explicit port is kept and not
        // parsed again.
        if (videoPort == 0) {
            splitURL();
        }
        return videoPort;
    }

    public boolean isAutoAnswer() {
        // Only the value 1 counts as auto answer; any other number is false.
        return isAutoAnswer == 1;
    }

    /**
     * A fixed table from device id to the account and password used when the parsed JSON leaves
     * them empty.
     */
    public final static class VideoAccount {

        /**
         * Shared by every VideoReporter; build puts the entries, and calling it again only
         * rewrites the same keys.
         */
        private final static HashMap<String, VideoAccount> accounts = new HashMap<>();

        public String account;
        public String password;

        public VideoAccount(String account, String password) {
            this.account = account;
            this.password = password;
        }

        public static void build() {
            accounts.put("10000001031321001049", new VideoAccount("10000000301", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001050", new VideoAccount("10000000302", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001051", new VideoAccount("10000000303", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001052", new VideoAccount("10000000304", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001053", new VideoAccount("10000000305", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001054", new VideoAccount("10000000306", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001055", new VideoAccount("10000000307", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001056", new VideoAccount("10000000308", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001057", new VideoAccount("10000000309", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001058", new VideoAccount("10000000310", "VIDEO_PASSWORD_PLACEHOLDER"));

            accounts.put("10000001031321001061", new VideoAccount("10000000311", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001062", new VideoAccount("10000000312", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001063", new VideoAccount("10000000313", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001064", new VideoAccount("10000000314", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001065", new VideoAccount("10000000315", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001066", new VideoAccount("10000000316", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001067", new VideoAccount("10000000317", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001068", new VideoAccount("10000000318", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001069", new VideoAccount("10000000319", "VIDEO_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321001070", new VideoAccount("10000000320", "VIDEO_PASSWORD_PLACEHOLDER"));

            // For these two device ids the account is the device id itself.
            accounts.put("10000001031321000601", new VideoAccount("10000001031321000601", "DEVICE_PASSWORD_PLACEHOLDER"));
            accounts.put("10000001031321000602", new VideoAccount("10000001031321000602", "DEVICE_PASSWORD_PLACEHOLDER"));
        }

        public static VideoAccount getAccount(String videoID) {
            return accounts.get(videoID);
        }

    }

    static {
        // Runs once when VideoReporter is initialized, so the table is full before any getter
        // calls splitAccount; calling VideoAccount.getAccount directly before that finds an empty
        // table.
        VideoAccount.build();
    }

}
