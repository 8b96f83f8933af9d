/*
 * Checks the update path from About: the update check offers the newer version, the upgrade button
 * starts the download, and the finished file must match, byte for byte, what the server serves at
 * the version's source address.
 */
package com.zaldemex.intercom.ui.fragment.tab.me;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;

import com.azhon.appupdate.manager.DownloadManager;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * About: the update check offers the newer version, and "upgrade" downloads it. (It replaces
 * AppUpdateTest, which starts the download directly, once About builds.)
 */
public class AboutUpdateTest extends AppTest {

    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        host().logIn("13800000001", "talk1234")
                .tap("Me").tap("setting_more_about_device").tap("check_app_update").tap(host().app().getString(R.string.upgrade_immediately));

        DownloadManager downloads = DownloadManager.getInstance(host().app());
        // Polls in 0.1 s steps for at most 10 s, so a download that never finishes fails at
        // assertNotNull instead of hanging the run.
        long end = System.currentTimeMillis() + 10_000;
        while (downloads.getDownloadedFile() == null && System.currentTimeMillis() < end) {
            host().waitFor(0.1);
        }
        assertNotNull("downloaded", downloads.getDownloadedFile());
        byte[] served;
        // Asks the version endpoint again for the source address, so the comparison uses no fixed
        // URL.
        try (InputStream in = new URL(AppServiceClient.getAppApiService().checkAppVersion("android", 0).blockingFirst().getSource()).openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(downloads.getDownloadedFile().toPath()));
    }
}
