package com.zaldemex.intercom.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixlanex.et.standin.PocServer;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.activity.login.ForgetPwdVerifyActivity;
import com.zaldemex.standin.server.AppServer;

import org.junit.Before;
import org.junit.Test;

/**
 * Password recovery from the login page: the SMS code sent to Bo's number lets a new password be
 * set; the old one is refused after it, a wrong code before it.
 */
public class ForgetPasswordTest extends AppTest {

    private static final String BO = "13800000002";

    private AppHost h;

    @Before
    public void atRecovery() {
        h = host().launch().tap("cbAgreementUserPrivacy").tap("btnAgree").tap("btn_forget")
                .type("loginPhoneEdit", BO).tap("loginSendCodeTxt");
    }

    @Test
    public void theCodeSetsANewPasswordAndOnlyItLogsIn() {
        h.type("loginCodeEdit", PocServer.get().lastSms(BO)).tap("resetNextTxt")
                .type("loginPswEdit", "newpass88").type("loginAgainPswEdit", "newpass88").tap("resetSubmitTxt");
        assertTrue(h.shows(h.app().getString(R.string.login_reset_pwd_done)));

        h.tap("btnLogin").type("et_phone", BO).type("et_password", "talk5678").tap("cb_user_protocol").tap("btnLogin");
        assertTrue(h.shows("toast: Wrong account or password"));
        h.type("et_password", "newpass88").tap("btnLogin");
        assertTrue(h.until(() -> h.current() instanceof MainActivity));
    }

    @Test
    public void aWrongCodeIsRefused() {
        h.type("loginCodeEdit", "1234567").tap("resetNextTxt");

        // answered: the waiting text is gone (the error shows for half a second), the page stays
        assertTrue(h.until(() -> h.find(h.app().getString(R.string.requesting)) == null));
        assertTrue(h.current() instanceof ForgetPwdVerifyActivity);
        assertEquals("talk5678", AppServer.get().state().accountByLogin(BO).password);
    }
}
