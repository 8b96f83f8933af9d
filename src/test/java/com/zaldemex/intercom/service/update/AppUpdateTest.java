package com.zaldemex.intercom.service.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.azhon.appupdate.manager.DownloadManager;
import com.zaldemex.intercom.BuildConfig;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.http.entity.VersionInfo;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The update check finds a newer version on the server, and the download fetches its APK. */
public class AppUpdateTest extends AppTest {

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VersionInfo info = AppServiceClient.getAppApiService()
                .checkAppVersion("android", BuildConfig.VERSION_CODE).blockingFirst();
        assertTrue(info.getVersionCode() > BuildConfig.VERSION_CODE);

        ApkDownloadManager.getInstance().downloadApk(activity, info);
        DownloadManager downloads = DownloadManager.getInstance(activity);
        long end = System.currentTimeMillis() + 10_000;
        while (downloads.getDownloadedFile() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();

        assertNotNull("downloaded", downloads.getDownloadedFile());
        assertEquals("appupdate.apk", downloads.getDownloadedFile().getName());
        byte[] served;
        try (InputStream in = new URL(info.getSource()).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(downloads.getDownloadedFile().toPath()));
        Intent install = Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
