package com.zaldemex.talk;

import com.zaldemex.intercom.testing.AppHost;
import com.zaldemex.intercom.testing.AppTest;

import java.util.List;

/**
 * The talk jobs run from the app's start, as a user would: the launcher, the consent page, the
 * login as Alex (10001), then the Talk tab.
 */
abstract class TalkAppTest extends AppTest {

    protected AppHost onTalkTab() {
        return host().launch()
                .tap("cbAgreementUserPrivacy").tap("btnAgree")
                .type("et_phone", "13800000001").type("et_password", "talk1234")
                .tap("cb_user_protocol").tap("btnLogin")
                .waitFor(1).tap("Talk");
    }

    /** Contacts, then My groups, then the group: its talk screen (the group is monitored). */
    protected AppHost openGroup(String name) {
        return onTalkTab().tap("svg_icon_person_msg").tap("My groups").tap(name);
    }

    protected List<String> texts() {
        return host().texts();
    }
}
