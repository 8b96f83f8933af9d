/*
 * Lazily created process-wide singleton that hands APK downloads for an activity and version
 * record to ApkDownloadUtils.
 */
package com.zaldemex.intercom.service.update;

import android.app.Activity;

import com.zaldemex.intercom.http.entity.VersionInfo;

/**
 * APK下载管理类
 */
public class ApkDownloadManager {

    public volatile static ApkDownloadManager sInstance;
    public boolean isDownloading;

    /**
     * The volatile field publishes the fully built instance to other threads, and the second check
     * inside the lock stops two threads from creating separate instances.
     */
    public static ApkDownloadManager getInstance() {
        if (sInstance == null) {
            synchronized (ApkDownloadManager.class) {
                if (sInstance == null) {
                    sInstance = new ApkDownloadManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 下载APK
     */
    public void downloadApk(Activity activity, VersionInfo versionInfo) {
        ApkDownloadUtils.apkDownload(activity, versionInfo);
    }
}
