package com.zaldemex.talk;

import com.ixlanex.et.model.Group;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Create a group from contacts: the picked friends are in it and its talk screen opens.
 */
public class GroupCreateTest extends TalkAppTest {

    @Test
    public void aGroupIsCreatedFromContacts() {
        onTalkTab().tap("svg_icon_add").tap("Create group").tap("Bo").tap("Cy").tap("member_add_right_btn_id");
        assertTrue(host().shows("You invited Bo, Cy to the group"));
        assertEquals(3, SlTalkClient.instance().getGroupHelper().getGroupList().size());
        Group created = SlTalkClient.instance().getGroupHelper().getCurrentGroup();
        assertTrue(created.getMemberList().hasUser(10002) && created.getMemberList().hasUser(10003));
    }
}
