package com.zaldemex.intercom.ui.login;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.idlefish.flutterboost.DartConsole;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.library.account.UserCache;

import org.junit.Test;

/**
 * "Your login has expired" (a Flutter page's loginTimeOut) ends on the login page, the user
 * forgotten.
 */
public class BackToLoginTest extends AppTest {

    @Test
    public void anExpiredLoginEndsOnTheLoginPage() throws Exception {
        host().logIn("13800000001", "talk1234");

        DartConsole.call("fengyu.com/native_intercom", "loginTimeOut", "");
        host().tap("OK");

        assertTrue(host().until(() -> host().current() instanceof LoginActivity));
        assertNull(UserCache.getUserInfo());
    }
}
