package com.zaldemex.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.http.entity.LoginParam;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.ServerState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Feedback's log upload (what the feedback page's "submit" starts): the app's logs are zipped and
 * uploaded to the app server; without a signed-in user the server refuses the upload.
 */
public class LogUploadTest extends AppTest {

    private static void writeLog() throws InterruptedException {
        // The phone's app storage is mounted, and the log goes where the app puts it at start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(PathUtils.getExternalAppDataPath(), "cache").mkdirs();
        LogUtils.getConfig().setLog2FileSwitch(true).setDir(PathUtils.getExternalAppDataPath() + "/AppLogs");
        LogUtils.i("feedback: a line for the log upload");
        long end = System.currentTimeMillis() + 5000;
        while (!new File(LogUtils.getCurrentLogFilePath()).exists() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    private static ServerState.StoredFile uploadedZip() {
        for (ServerState.StoredFile f : AppServer.get().state().files.values()) {
            if (f.name.equals("log_cache.zip")) {
                return f;
            }
        }
        return null;
    }

    private static void submitFeedback(long waitMs) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogIntentService.class).setAction("ACTION_PROCESS_DATA");
        Robolectric.buildIntentService(LogIntentService.class, intent).create().handleIntent();
        long end = System.currentTimeMillis() + waitMs;
        while (uploadedZip() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void logsAreZippedAndUploaded() throws Exception {
        UserCache.setUserInfo(AppServiceClient.getAppApiService().login(new LoginParam("10001", "talk1234")).blockingFirst());
        writeLog();

        submitFeedback(5000);

        ServerState.StoredFile zip = uploadedZip();
        assertNotNull("uploaded", zip);
        List<String> names = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip.data))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                names.add(e.getName());
            }
        }
        String logName = new File(LogUtils.getCurrentLogFilePath()).getName();
        assertTrue(names + " holds " + logName, names.stream().anyMatch(n -> n.endsWith(logName)));
        assertTrue("logging goes on", LogUtils.getConfig().isLog2FileSwitch());
    }

    @Test
    public void uploadWithoutSignInIsRefused() throws Exception {
        UserCache.clear();
        writeLog();

        submitFeedback(1500);

        assertEquals(null, uploadedZip());
    }
}
