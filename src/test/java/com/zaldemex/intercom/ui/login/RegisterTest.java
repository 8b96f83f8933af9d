/*
 * Opens the register page past the consent dialog and drives it through `fill`: type a phone, ask
 * for a code, type the code and a password, and submit. Without a given code, `fill` uses
 * PocServer's last SMS to that phone. One test registers a fresh number. The other takes one page
 * through three refusals in turn, waiting for the server's answer between steps.
 */
package com.zaldemex.intercom.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixlanex.et.standin.PocServer;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.activity.login.RegisterActivity;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.standin.server.AppServer;
import com.zaldemex.standin.server.SensitiveRoutes;

import org.junit.Before;
import org.junit.Test;

/**
 * Registering from the login page: a new number, the SMS code sent to it and a password make a
 * user who is logged in; what the page and the server refuse.
 */
public class RegisterTest extends AppTest {

    private static final String NEW_PHONE = "13800000009";

    private AppHost h;

    @Before
    public void atRegister() {
        h = host().launch().tap("cbAgreementUserPrivacy").tap("btnAgree").tap("btn_register");
    }

    private void fill(String phone, String code, String password) {
        // `lastSms` is read after the send tap, so it holds the code just sent; a null code
        // argument means use that one.
        h.type("activity_register_input_phone", phone).tap("activity_register_send_code_button")
                .type("activity_register_input_verify_code", code == null ? PocServer.get().lastSms(phone) : code)
                .type("activity_register_input_password", password).tap("activity_register_button");
    }

    @Test
    public void aNewNumberRegistersAndIsLoggedIn() {
        fill(NEW_PHONE, null, "newuser99");

        assertTrue(h.until(() -> h.current() instanceof MainActivity));
        assertEquals(NEW_PHONE, UserCache.getUserInfo().phone);
        assertEquals("newuser99", AppServer.get().state().accountByLogin(NEW_PHONE).password);
        // The success report is sent after the main page opens, so `until` polls for it instead of
        // checking once.
        assertTrue(h.until(() -> SensitiveRoutes.reports(AppServer.get()).toString().contains("app_register_login_success")));
    }

    /** The server has answered: the page's waiting text is gone (its error shows for half a second). */
    private void answered() {
        assertTrue(h.until(() -> h.find(h.app().getString(R.string.loading_message_register_waiting)) == null));
    }

    @Test
    public void aTakenNumberAWrongCodeAndAPasswordOutOfItsRulesAreRefused() {
        // This number is the one the other tests log in with, so it already has an account; the
        // null from `lastSms` shows that no code was sent to it.
        h.type("activity_register_input_phone", "13800000001").tap("activity_register_send_code_button");
        answered();
        assertNull(PocServer.get().lastSms("13800000001"));

        fill(NEW_PHONE, "1234567", "newuser99");
        answered();
        assertNull(AppServer.get().state().accountByLogin(NEW_PHONE));

        // The code typed here is the valid one sent in the previous step. Only the password is
        // wrong now, as it contains spaces, and the answer is the password-hint toast.
        h.type("activity_register_input_verify_code", PocServer.get().lastSms(NEW_PHONE))
                .type("activity_register_input_password", "new user 99").tap("activity_register_button");
        assertTrue(h.shows("toast: " + h.app().getString(R.string.password_hint)));

        assertTrue(h.current() instanceof RegisterActivity);
        assertNull(AppServer.get().state().accountByLogin(NEW_PHONE));
        assertNull(UserCache.getUserInfo());
    }
}
