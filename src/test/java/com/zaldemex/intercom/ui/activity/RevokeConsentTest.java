/*
 * Logs in, stores one config file, then revokes consent from Me, About and the agreement page. It
 * then checks that the revocation reached the server's privacy records, the cached user, the
 * consent flag, the config-file table and the current page.
 */
package com.zaldemex.intercom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.SplashActivity;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.standin.server.AppServer;

import org.junit.Test;

/**
 * Revoking consent on the agreement page reports it to the server, logs out, forgets the consent,
 * wipes the stored configuration files and goes back to the splash page.
 */
public class RevokeConsentTest extends AppTest {

    @Test
    public void revokingWipesTheDataAndReturnsToTheSplash() {
        host().logIn("13800000001", "talk1234");
        // A file is stored first so that the empty table at the end shows a wipe, not a table that
        // never held anything.
        ConfigFileModel file = new ConfigFileModel();
        file.setName("team channels");
        AppDatabase.getInstance().getConfigFileDao().insert(file);
        // The one-unit wait gives the revoke's server call and the return to the splash page time
        // to finish before the checks read their results.
        host().tap("Me").tap("setting_more_about_device").tap("user_protocol")
                .tap("btn_quit_user_protocol").tap(host().app().getString(R.string.revoke_action)).waitFor(1);

        // Any record of kind "cancel" counts and other kinds are passed over; `|=` keeps the flag
        // true once one is found.
        boolean reported = false;
        for (JsonObject r : AppServer.get().state().privacyRecords) {
            reported |= r.get("kind").getAsString().equals("cancel");
        }
        assertTrue("reported", reported);
        assertNull(UserCache.getUserInfo());
        assertFalse(MiTalkClientUtil.isAgreeAppPrivacy());
        assertEquals(0, AppDatabase.getInstance().getConfigFileDao().findAll().size());
        assertTrue(String.valueOf(host().current()), host().current() instanceof SplashActivity);
    }
}
