package com.zaldemex.intercom.ui;

import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import com.zaldemex.intercom.databinding.FragmentDeviceBinding;
import com.zaldemex.intercom.testing.AppTest;

import org.junit.Test;

/** The device tab's layout is bound through DataBindingUtil with the app's resources. */
public class HomeTabBindingTest extends AppTest {

    @Test
    public void deviceTabIsBoundThroughDataBinding() {
        host().launch().tap("cbAgreementUserPrivacy").tap("btnAgree")
                .type("et_phone", "13800000001").type("et_password", "talk1234")
                .tap("cb_user_protocol").tap("btnLogin");

        assertTrue(DataBindingUtil.findBinding(host().find("swipe_layout")) instanceof FragmentDeviceBinding);
    }
}
