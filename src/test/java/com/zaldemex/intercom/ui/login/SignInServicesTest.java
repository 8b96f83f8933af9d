/*
 * Starts each test on the login page past the consent dialog and taps a third-party sign-in
 * button. It checks the toast, the page shown and that no user was cached.
 */
package com.zaldemex.intercom.ui.login;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.activity.CustomizedAuthorizedActivity;
import com.zaldemex.library.account.UserCache;

import org.junit.Before;
import org.junit.Test;

/**
 * The login page's Xiaomi and WeChat sign-ins: they start only with the agreement ticked; both
 * services refuse here, and the page says so.
 */
public class SignInServicesTest extends AppTest {

    private AppHost h;

    @Before
    public void atLogin() {
        h = host().launch().tap("cbAgreementUserPrivacy").tap("btnAgree");
    }

    @Test
    public void xiaomiRefusesTheSignIn() {
        // The agreement box is still unticked here, so this first tap must stop on the login page.
        h.tap("btn_login_xiaomi");
        assertTrue(h.shows("toast: Read and accept the agreements first"));
        assertTrue(h.current() instanceof LoginActivity);

        h.tap("cb_user_protocol").tap("btn_login_xiaomi");
        assertTrue(h.current() instanceof CustomizedAuthorizedActivity);

        // Backing out of the authorization page counts as a denial, and the app returns to the
        // login page.
        h.back();
        assertTrue(h.shows("toast: Xiaomi authorization denied"));
        assertTrue(h.current() instanceof LoginActivity);
        assertNull(UserCache.getUserInfo());
    }

    @Test
    public void weixinIsNotInstalled() {
        h.tap("cb_user_protocol").tap("btn_login_weixin");

        assertTrue(h.shows("toast: WeChat is not installed"));
        assertNull(UserCache.getUserInfo());
    }
}
