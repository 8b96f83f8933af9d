package com.zaldemex.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.zaldemex.intercom.device.lite.WebActivity;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.standin.server.AccountRoutes;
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
 * Feedback's log upload: from the Me tab's feedback page, the page's "submit" (its androidBridge)
 * starts the upload; the app's logs are zipped and uploaded to the app server; without a signed-in
 * user the server refuses the upload.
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
        runUpload(new Intent(RuntimeEnvironment.getApplication(), LogIntentService.class).setAction("ACTION_PROCESS_DATA"), waitMs);
    }

    /** The started service handles the intent, and the upload's answer comes back. */
    private static void runUpload(Intent intent, long waitMs) throws InterruptedException {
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
        host().launch().tap("cbAgreementUserPrivacy").tap("btnAgree")
                .type("et_phone", "13800000001").type("et_password", "talk1234").tap("cb_user_protocol").tap("btnLogin")
                .tap("Me").tap("setting_more_question_feedback");
        assertTrue(String.valueOf(host().current()), host().current() instanceof WebActivity);
        writeLog();
        // the page's script calls androidBridge.submitFeedback(message)
        Object bridge = shadowOf(host().webView()).getJavascriptInterface("androidBridge");
        java.lang.reflect.Method submit = bridge.getClass().getMethod("submitFeedback", String.class);
        submit.setAccessible(true); // the bridge's class is private to the page's fragment
        submit.invoke(bridge, "the app stops talking");
        host().settle();
        Intent started = shadowOf(host().app()).getNextStartedService();
        while (started != null && !started.getComponent().getClassName().equals(LogIntentService.class.getName())) {
            started = shadowOf(host().app()).getNextStartedService(); // the app's own services, started at login
        }
        assertNotNull("the upload service started", started);
        assertEquals("ACTION_PROCESS_DATA", started.getAction());
        assertFalse("the page closed", host().current() instanceof WebActivity);

        runUpload(started, 5000);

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
        // the uploaded file's URL is then reported to the server, which keeps it
        assertTrue("URL reported", host().until(() -> AccountRoutes.logUrls(AppServer.get()).containsKey(10001)));
        String url = AccountRoutes.logUrls(AppServer.get()).get(10001);
        assertSame(url, zip, AppServer.get().state().files.get(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void uploadWithoutSignInIsRefused() throws Exception {
        UserCache.clear();
        writeLog();

        submitFeedback(1500);

        assertEquals(null, uploadedZip());
    }
}
