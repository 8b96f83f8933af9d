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
        host().logIn("13800000001", "talk1234");
        // the device tab has stored Alex's devices (the address book lists them from there)
        host().shows("Gateway 1");
        return host().tap("Talk");
    }

    /** Contacts, then My groups, then the group: its talk screen (the group is monitored). */
    protected AppHost openGroup(String name) {
        return onTalkTab().tap("svg_icon_person_msg").tap("My groups").tap(name);
    }

    protected List<String> texts() {
        return host().texts();
    }

    /** The number of rows in the list with this id name (-1 while it isn't shown). */
    protected int rows(String id) {
        android.view.View list = host().find(id);
        return list instanceof androidx.recyclerview.widget.RecyclerView
                ? ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount() : -1;
    }
}
