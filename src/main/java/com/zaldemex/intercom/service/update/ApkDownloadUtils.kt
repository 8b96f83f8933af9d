/*
 * Starts downloading a new app version through the appupdate DownloadManager. The APK is fetched
 * from versionInfo.source and saved under a fixed name, with the launcher icon as the small icon
 * and the newer-version toast enabled.
 */
package com.zaldemex.intercom.service.update

import android.app.Activity
import com.azhon.appupdate.manager.DownloadManager
import com.zaldemex.intercom.R
import com.zaldemex.intercom.http.entity.VersionInfo

class ApkDownloadUtils {

    companion object {
        @JvmStatic
        fun apkDownload(context: Activity, versionInfo: VersionInfo) {
            //创建更新manager
            DownloadManager.getInstance(context)
                .setApkName("appupdate.apk")
                .setApkUrl(versionInfo.source)
                .setSmallIcon(R.mipmap.ic_launcher)
                //设置有新版本的 Toast 提示语，可不设置
                .setShowNewerToast(true)
                .download();

        }
    }

}
