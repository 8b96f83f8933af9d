package com.zaldemex.talk;

import android.Manifest;

import com.zaldemex.intercom.ui.talk.SessionTalkActivity;
import com.zaldemex.intercom.ui.talk.TalkActivity;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.standin.PocCommands;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Temporary talks: the user picks members of a group and calls them (Bo accepts, Cy declines),
 * talks, and leaves, which ends it; another member's call is joined or declined from the invite
 * dialog, and closed when the phone loses its network; a call to an offline friend is refused.
 */
public class SessionTest extends TalkAppTest {

    @Test
    public void pickedMembersAreCalledTheyTalkAndItEnds() {
        openGroup("Hiking").grant(Manifest.permission.RECORD_AUDIO)
                .tap("intercom_btn_temporary").tap("Bo").tap("Cy").tap("btn_bottom");
        assertTrue(host().until(() -> host().current() instanceof SessionTalkActivity));
        assertTrue(host().shows("Alex", "Bo"));
        Group session = SlTalkClient.instance().getGroupHelper().getCurrentGroup();
        assertEquals(Group.GROUP_SESSION, session.getType());
        assertFalse(texts().contains("Cy"));

        host().press("ll_hold_on_to_speak").tap("Agree").press("ll_hold_on_to_speak").waitFor(1.2)
                .release("ll_hold_on_to_speak");
        assertTrue(host().shows("You spoke"));

        host().tap("temporary_icon_end").tap("Leave");
        assertTrue(host().until(() -> host().current() instanceof TalkActivity
                && SlTalkClient.instance().getGroupHelper().getGroupByGid(session.getGid()) == null));
    }

    @Test
    public void aCallIsDeclinedOrJoinedFromTheInviteDialog() {
        onTalkTab();
        PocCommands.run("invite:10003");
        assertTrue(host().shows("Cy", "invites you to a temporary talk"));
        host().tap("Decline");
        assertTrue(host().until(() -> host().find("Decline") == null));
        assertEquals("MainActivity", host().current().getClass().getSimpleName());
        assertNull(SlTalkClient.instance().getGroupHelper().getCurrentGroup());

        PocCommands.run("invite:10002");
        host().tap("Join");
        assertTrue(host().until(() -> host().current() instanceof SessionTalkActivity));
        PocCommands.run("talk:10002:0:3");
        assertTrue(host().shows("Bo speaking"));

        // the phone loses its network: the session screen closes
        PocCommands.run("drop:2");
        assertTrue(host().until(() -> !(host().current() instanceof SessionTalkActivity)));
    }

    @Test
    public void aCallToAnOfflineFriendIsRefused() {
        onTalkTab().tap("svg_icon_person_msg").tap("New friends").tap("Accept");
        assertTrue(host().shows("Accepted"));
        host().back().type("et_search", "dana").tap("Dana").tap("Start temporary talk");
        assertTrue(host().shows("toast: The other side is offline"));
        assertNull(SlTalkClient.instance().getGroupHelper().getCurrentGroup());
    }
}
