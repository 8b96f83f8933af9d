package com.zaldemex.intercom.ui.login;

import static org.junit.Assert.assertTrue;

import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

/**
 * The Me tab shows the name my info saved, also after switching tabs.
 */
public class MeTabNameTest extends AppTest {

    @Test
    public void theMeTabShowsTheSavedName() {
        host().logIn("13800000001", "talk1234").tap("Me").tap("setting_user_info")
                .tap("set_my_name").type("set_info_et", "Alexa").tap("btn_confirm").back();
        assertTrue(host().shows("Me", "Alexa"));

        host().tap("Talk").tap("Me");
        assertTrue(host().shows("Me", "Alexa"));
    }
}
