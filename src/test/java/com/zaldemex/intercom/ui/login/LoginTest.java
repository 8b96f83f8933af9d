/*
 * Each test starts on the login page with the consent dialog accepted, fills some fields and taps
 * login. It then passes the expected toast to `refused`, which also checks that the page stayed
 * open.
 */
package com.zaldemex.intercom.ui.login;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.library.account.UserCache;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/**
 * What the login page refuses, and with which message.
 */
public class LoginTest extends AppTest {

    private AppHost h;

    @Before
    public void atLogin() {
        h = host().launch().tap("cbAgreementUserPrivacy").tap("btnAgree");
    }

    private void refused(String message) {
        assertTrue(h.current() instanceof LoginActivity);
        List<String> texts = h.texts();
        assertTrue(texts.toString(), texts.contains("toast: " + message));
        // No cached user means no login got through.
        assertNull(UserCache.getUserInfo());
    }

    @Test
    public void anEmptyPasswordIsRefused() {
        h.type("et_phone", "13800000001").tap("cb_user_protocol").tap("btnLogin");
        refused("Enter your password");
    }

    @Test
    public void anEmptyAccountOrAnUntickedAgreementIsRefusedOnThePhone() {
        h.type("et_password", "talk1234").tap("cb_user_protocol").tap("btnLogin");
        refused("Enter your phone number or account");

        // The previous tap ticked the box, so this tap unticks it. With the account now typed and
        // the password still filled, the agreement is the only thing missing.
        h.type("et_phone", "10001").tap("cb_user_protocol").tap("btnLogin");
        refused("Read and accept the agreements first");
    }

    @Test
    public void aWrongPasswordIsRefusedByTheServer() {
        h.type("et_phone", "13800000001").type("et_password", "talk9999").tap("cb_user_protocol").tap("btnLogin");
        refused("Wrong account or password");
    }
}
