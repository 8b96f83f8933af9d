package com.zaldemex.intercom.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.testing.AppTest;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.standin.server.AppServer;

import org.junit.Before;
import org.junit.Test;

/**
 * My info: a changed name is saved on the server and shown, also on the Me tab; a phone number
 * that is not a mobile number is refused on the page and never sent.
 */
public class MyInfoSettingTest extends AppTest {

    @Before
    public void atMyInfo() {
        host().logIn("13800000001", "talk1234")
                .tap("Me").tap("setting_user_info");
    }

    @Test
    public void newNameIsSavedAndShown() {
        host().tap("set_my_name").type("set_info_et", "Alexa").tap("btn_confirm");

        assertEquals("Alexa", AppServer.get().state().accountById(10001).nickname);
        assertEquals("Alexa", UserCache.getUserInfo().nickname);
        assertTrue(host().texts().toString(), host().texts().toString().contains("Alexa"));

        // the Me tab shows it, also after switching tabs
        host().back();
        assertTrue(host().shows("Me", "Alexa"));
        host().tap("Talk").tap("Me");
        assertTrue(host().shows("Me", "Alexa"));
    }

    @Test
    public void wrongPhoneNumberIsRefused() {
        host().tap("set_my_phone").type("set_info_et", "12345").tap("btn_confirm");

        String shown = host().texts().toString();
        assertTrue(shown, shown.contains(host().app().getString(R.string.setting_my_other_info_input_right_phone_number)));
        assertEquals("13800000001", AppServer.get().state().accountById(10001).phone);
    }
}
