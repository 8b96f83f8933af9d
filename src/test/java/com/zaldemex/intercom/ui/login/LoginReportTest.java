package com.zaldemex.intercom.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.SensitiveRoutes;

import org.junit.Test;

/**
 * A login is reported to the analytics server, with the phone's screen as it is.
 */
public class LoginReportTest extends AppTest {

    private static JsonObject loginEvent() {
        for (JsonObject report : SensitiveRoutes.reports(AppServer.get())) {
            for (JsonElement e : report.getAsJsonArray("events")) {
                JsonObject common = e.getAsJsonObject().getAsJsonObject("commonInfo");
                if ("app_login_success".equals(common.get("eventName").getAsString())) {
                    return common;
                }
            }
        }
        return null;
    }

    @Test
    public void aLoginIsReportedWithTheScreenSize() {
        host().logIn("13800000001", "talk1234");

        assertTrue(host().until(() -> loginEvent() != null));
        JsonObject common = loginEvent();
        DisplayMetrics screen = host().app().getResources().getDisplayMetrics();
        assertEquals("10001", common.get("userId").getAsString());
        assertEquals(screen.widthPixels, common.get("screenWidth").getAsInt());
        assertEquals(screen.heightPixels, common.get("screenHeight").getAsInt());
    }
}
