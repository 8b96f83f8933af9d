/*
 * Logs in as account 10001, opens the password page from Me and my info, and fills the old, new
 * and confirmation fields through `enter`. `password()` reads what the server stores, so each test
 * checks both the toast and the server's value.
 */
package com.zaldemex.intercom.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.standin.server.AppServer;

import org.junit.Before;
import org.junit.Test;

/**
 * Setting the logged-in user's password, from the app's start (Me, my info, password).
 */
public class SetupPasswordTest extends AppTest {

    private AppHost h;

    @Before
    public void loggedInAtThePasswordPage() {
        // Me, my info, password
        h = host().logIn("13800000001", "talk1234").tap("Me").tap("setting_user_info").tap("item_password");
        assertTrue(h.current() instanceof SetupPasswordActivity);
    }

    private void enter(String old, String newPassword, String confirm) {
        h.type("et_password_old", old).type("et_password_new", newPassword).type("et_password_confirm", confirm).tap("btn_action");
    }

    private String password() {
        return AppServer.get().state().accountById(10001).password;
    }

    @Test
    public void setsThePassword() {
        enter("talk1234", "newpass99", "newpass99");

        assertTrue(h.shows("toast: Password saved"));
        // The page closes after saving; `until` waits for that rather than a fixed delay.
        assertTrue(h.until(() -> !(h.current() instanceof SetupPasswordActivity)));
        assertEquals("newpass99", password());
    }

    @Test
    public void aShortOrUnrepeatedOrWrongCurrentPasswordIsRefused() {
        // Three refusals run in order on one page: a new password under 8 characters, a
        // confirmation that differs, then a wrong current password. Each `enter` retypes all three
        // fields.
        enter("talk1234", "short", "short");
        assertTrue(h.texts().contains("toast: Enter a valid password of 8 to 16 characters"));

        enter("talk1234", "newpass99", "newpass98");
        assertTrue(h.texts().contains("toast: The two passwords do not match"));

        enter("wrong123", "newpass99", "newpass99");
        assertTrue(h.texts().contains("toast: The current password is wrong"));

        assertTrue(h.current() instanceof SetupPasswordActivity);
        // The server still holds the first password, so none of the three attempts changed it.
        assertEquals("talk1234", password());
    }
}
