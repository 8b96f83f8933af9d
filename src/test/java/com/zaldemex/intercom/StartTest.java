/*
 * Drives the app from a fresh launch through the consent screen and the login form, then checks
 * where each path ends: the home screen with its tabs, a closed app, or the splash screen with a
 * toast. Each test gets an AppHost from host(), supplied by AppTest, and chains taps and typing on
 * it. After login, loginEvent searches the reports the analytics server received for the login
 * event, whose fields are compared with the cached account and the display metrics. The last test
 * shows a stored login surviving a restart and a logout clearing it.
 */
package com.zaldemex.intercom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldemex.intercom.databinding.FragmentDeviceBinding;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.SplashActivity;
import com.zaldemex.intercom.ui.login.LoginActivity;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.SensitiveRoutes;

import org.junit.Test;

import java.util.Arrays;

/**
 * The app's start from its launcher: consent, login (reported to the analytics server), the home screen.
 */
public class StartTest extends AppTest {

    /**
     * Walks every report and every event in it, and returns the commonInfo of the first event
     * named app_login_success; callers invoke it on each check, so every call scans the reports
     * again.
     */
    private static JsonObject loginEvent() {
        for (JsonObject report : SensitiveRoutes.reports(AppServer.get())) {
            for (JsonElement e : report.getAsJsonArray("events")) {
                JsonObject common = e.getAsJsonObject().getAsJsonObject("commonInfo");
                if ("app_login_success".equals(common.get("eventName").getAsString())) {
                    return common;
                }
            }
        }
        // Null while no report carries a login event yet; the polling in the test waits this out.
        return null;
    }

    @Test
    public void startsThroughConsentAndLoginToTheThreeTabsAndTheAddMenu() {
        AppHost h = host().launch();
        // The privacy box has to be ticked before Agree, otherwise the splash screen stays, as
        // consentNeedsTheAgreementTicked shows.
        h.tap("cbAgreementUserPrivacy").tap("btnAgree");
        assertTrue(h.current() instanceof LoginActivity);

        // The protocol box is ticked as well, before Login is tapped.
        h.type("et_phone", "13800000001").type("et_password", "talk1234").tap("cb_user_protocol").tap("btnLogin");

        assertTrue(h.current() instanceof MainActivity);
        assertEquals(3, ((TabLayout) h.find("bottom_tab_layout")).getTabCount());
        assertTrue(h.texts().containsAll(Arrays.asList("Devices", "Talk", "Me")));
        // The account id cached after login is the one the server holds for these credentials; the
        // reported userId below is checked against the same value.
        assertEquals("10001", UserCache.getAccount());
        // the login is reported to the analytics server, with the phone's screen as it is
        assertTrue(h.until(() -> loginEvent() != null));
        DisplayMetrics screen = h.app().getResources().getDisplayMetrics();
        assertEquals("10001", loginEvent().get("userId").getAsString());
        assertEquals(screen.widthPixels, loginEvent().get("screenWidth").getAsInt());
        assertEquals(screen.heightPixels, loginEvent().get("screenHeight").getAsInt());
        // the device tab's layout is bound through DataBindingUtil with the app's resources
        assertTrue(DataBindingUtil.findBinding(h.find("swipe_layout")) instanceof FragmentDeviceBinding);

        h.tap("svg_icon_add");
        assertTrue(h.texts().containsAll(Arrays.asList("Add device", "Add friend", "Create group", "Scan")));
    }

    @Test
    public void exitAtConsentClosesTheApp() {
        AppHost h = host().launch().tap("btnExit");

        assertTrue(h.isClosed());
        // Leaving at the consent screen must not record the privacy consent.
        assertTrue(!MiTalkClientUtil.isAgreeAppPrivacy());
    }

    @Test
    public void consentNeedsTheAgreementTicked() {
        AppHost h = host().launch().tap("btnAgree");

        assertTrue(h.current() instanceof SplashActivity);
        // The toast is read through texts(), where it appears with a "toast: " prefix.
        assertTrue(h.texts().contains("toast: Read and accept the agreements first"));
        assertTrue(!MiTalkClientUtil.isAgreeAppPrivacy());
    }

    @Test
    public void aLaterStartGoesHomeWithTheUserAndToLoginAfterLoggingOut() {
        AppHost h = host().logIn("13800000001", "talk1234");

        // With consent given and the login stored, the restarted app opens MainActivity directly.
        assertTrue(h.restart().current() instanceof MainActivity);
        assertEquals("10001", UserCache.getAccount());

        // Logging out from the user info page under Me clears the stored login, so the next
        // restart lands on LoginActivity.
        h.tap("Me").tap("setting_user_info").tap("btn_bottom");
        assertTrue(h.restart().current() instanceof LoginActivity);
    }
}
