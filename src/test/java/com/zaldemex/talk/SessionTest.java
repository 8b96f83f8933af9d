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
 * dialog.
 */
public class SessionTest extends TalkAppTest {

    @Test
    public void pickedMembersAreCalledTheyTalkAndItEnds() {
        openGroup("Hiking").grant(Manifest.permission.RECORD_AUDIO)
                .tap("intercom_btn_temporary").tap("Bo").tap("Cy").tap("btn_bottom").waitFor(1);
        assertEquals(SessionTalkActivity.class, host().current().getClass());
        Group session = SlTalkClient.instance().getGroupHelper().getCurrentGroup();
        assertEquals(Group.GROUP_SESSION, session.getType());
        List<String> shown = texts();
        assertTrue(shown.containsAll(List.of("Alex", "Bo")));
        assertFalse(shown.contains("Cy"));

        host().press("ll_hold_on_to_speak").tap("Agree").press("ll_hold_on_to_speak").waitFor(1.2)
                .release("ll_hold_on_to_speak").waitFor(0.3);
        assertTrue(texts().contains("Me spoke"));

        host().tap("temporary_icon_end").tap("Leave").waitFor(2);
        assertEquals(TalkActivity.class, host().current().getClass());
        assertNull(SlTalkClient.instance().getGroupHelper().getGroupByGid(session.getGid()));
    }

    @Test
    public void aCallIsDeclinedOrJoinedFromTheInviteDialog() {
        onTalkTab();
        PocCommands.run("invite:10003");
        host().waitFor(0.5);
        assertTrue(texts().containsAll(List.of("Cy", "invites you to a temporary talk")));
        host().tap("Decline").waitFor(0.5);
        assertEquals("MainActivity", host().current().getClass().getSimpleName());
        assertNull(SlTalkClient.instance().getGroupHelper().getCurrentGroup());

        PocCommands.run("invite:10002");
        host().waitFor(0.5).tap("Join").waitFor(0.5);
        assertEquals(SessionTalkActivity.class, host().current().getClass());
        PocCommands.run("talk:10002:0:1");
        host().waitFor(0.3);
        assertTrue(texts().contains("Bo is speaking"));
    }
}
