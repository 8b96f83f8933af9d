package com.zaldemex.intercom.ui.fragment.tab.me;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.talk.SlTalkClient;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * App settings: the cache size shown is that of the talk clips' folder, and clearing empties the
 * app's cache folder.
 */
public class AppSettingTest extends AppTest {

    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    private String shownSize() {
        return ((TextView) host().current().findViewById(R.id.appCacheSize)).getText().toString();
    }

    @Test
    public void showsTheCacheItClearsAndClearsIt() throws Exception {
        File cache = host().app().getExternalCacheDir();
        // the clips' folder is fixed when the talk client is first loaded (an earlier test's app in
        // a whole run)
        write(new File(SlTalkClient.SPEECH_MAJOR_PATH, "1001/clip.amr"), 512 * 1024);
        write(new File(cache, "image_manager_disk_cache/a.0"), 1024 * 1024);

        host().logIn("13800000001", "talk1234")
                .tap("Me").tap("app_setting");
        // the speech folder's 0.5 MB (and its folders' own entries)
        assertTrue(shownSize(), shownSize().startsWith("0.5"));

        host().tap("ll_clear_cache").tap(host().app().getString(R.string.app_clear_cache_now)).waitFor(1);

        assertFalse(new File(cache, "image_manager_disk_cache/a.0").exists());
    }
}
