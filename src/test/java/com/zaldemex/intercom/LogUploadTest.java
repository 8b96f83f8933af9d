package com.zaldemex.intercom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.device.lite.WebActivity;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.standin.server.AccountRoutes;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.ServerState;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Feedback's log upload: from the Me tab's feedback page, the page's "submit" (its androidBridge)
 * starts the upload service; the app's logs are zipped and uploaded to the app server.
 */
public class LogUploadTest extends AppTest {

    /**
     * Finds the upload by file name among every file the server stores; it returns null until the
     * upload arrives, which is the condition the test polls on.
     */
    private static ServerState.StoredFile uploadedZip() {
        for (ServerState.StoredFile f : AppServer.get().state().files.values()) {
            if (f.name.equals("log_cache.zip")) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void logsAreZippedAndUploaded() throws Exception {
        host().logIn("13800000001", "talk1234").tap("Me").tap("setting_more_question_feedback");
        assertTrue(String.valueOf(host().current()), host().current() instanceof WebActivity);

        host().callScript("androidBridge", "submitFeedback", "the app stops talking");

        assertFalse("the page closed", host().current() instanceof WebActivity);
        assertTrue("uploaded", host().until(() -> uploadedZip() != null));
        List<String> names = new ArrayList<>();
        // Reads the stored bytes as a zip and collects only the entry names.
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(uploadedZip().data))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) {
                names.add(e.getName());
            }
        }
        String logName = new File(LogUtils.getCurrentLogFilePath()).getName();
        // Uses endsWith rather than equals, so an entry stored under a folder path inside the zip
        // still matches the log file's name.
        assertTrue(names + " holds " + logName, names.stream().anyMatch(n -> n.endsWith(logName)));
        assertTrue("logging goes on", LogUtils.getConfig().isLog2FileSwitch());
        // the uploaded file's URL is then reported to the server, which keeps it
        assertTrue("URL reported", host().until(() -> AccountRoutes.logUrls(AppServer.get()).containsKey(10001)));
        String url = AccountRoutes.logUrls(AppServer.get()).get(10001);
        // The URL's last path segment is the key into the server's stored file map; assertSame
        // checks that this key names the very zip found by name above, with the URL as the failure
        // message.
        assertSame(url, uploadedZip(), AppServer.get().state().files.get(url.substring(url.lastIndexOf('/') + 1)));
    }

    @Test
    public void loggingGoesOnWhenTheLogFileIsNotThereYet() throws Exception {
        host().logIn("13800000001", "talk1234").tap("Me").tap("setting_more_question_feedback");
        // The assertion also requires that the log file existed and could be deleted, so the
        // upload that follows starts without it.
        assertTrue(new File(LogUtils.getCurrentLogFilePath()).delete());

        host().callScript("androidBridge", "submitFeedback", "the app stops talking");

        assertTrue("logging goes on", host().until(() -> LogUtils.getConfig().isLog2FileSwitch()));
    }
}
