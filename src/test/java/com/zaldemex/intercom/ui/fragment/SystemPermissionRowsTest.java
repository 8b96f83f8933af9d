package com.zaldemex.intercom.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Instrumentation;
import android.content.IntentFilter;
import android.provider.Settings;

import androidx.test.platform.app.InstrumentationRegistry;

import com.zaldemex.intercom.device.lite.WebActivity;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.fragment.tab.me.AboutActivity;

import org.junit.Test;

/**
 * System permissions, from the Me tab's About page: a row's label opens how that permission is
 * used, its value (whole right part) the phone's settings for the app.
 */
public class SystemPermissionRowsTest extends AppTest {

    @Test
    public void aRowsLabelOpensItsRuleAndItsValueTheSettings() {
        IntentFilter appSettings = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        appSettings.addDataScheme("package");
        Instrumentation.ActivityMonitor settings = InstrumentationRegistry.getInstrumentation()
                .addMonitor(appSettings, null, false);
        host().logIn("13800000001", "talk1234").tap("Me").tap("setting_more_about_device").tap("user_power_center_layout");

        host().tap("locationValue");
        assertEquals(1, settings.getHits());
        assertTrue(host().current() instanceof AboutActivity);

        host().tap("locationLeftLayout");
        assertTrue(String.valueOf(host().current()), host().current() instanceof WebActivity);
    }
}
