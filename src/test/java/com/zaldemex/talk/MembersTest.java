/*
 * Invites Cy (10003) into Family (30002) and removes Cy from Hiking (30001). Each change is
 * checked in the SDK's member list through group(), polled with until because it arrives
 * asynchronously.
 */
package com.zaldemex.talk;

import com.ixlanex.et.model.Group;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A group's members from its detail page: inviting friends, the list of all members, and (for
 * the owner) removing members.
 */
public class MembersTest extends TalkAppTest {

    private static Group group(long gid) {
        return SlTalkClient.instance().getGroupHelper().getGroupByGid(gid);
    }

    @Test
    public void membersAreInvitedListedAndRemoved() {
        openGroup("Family").tap("group_icon_details_black").tap("group_icon_invite").tap("Cy")
                .tap("member_add_right_btn_id");
        assertTrue(host().until(() -> group(30002).getMemberList().hasUser(10003)));
        host().tap("look_all_member");
        assertTrue(host().shows("Bo", "Alex", "Gateway 1", "Cy"));

        host().back().back().back().tap("Hiking").tap("group_icon_details_black").tap("group_icon_delete")
                .tap("Cy").tap("Remove").tap("Confirm");
        assertTrue(host().until(() -> !group(30001).getMemberList().hasUser(10003)));
        // Hiking had three members, so the header drops to two.
        assertTrue(host().shows("Group members (2)"));
    }
}
