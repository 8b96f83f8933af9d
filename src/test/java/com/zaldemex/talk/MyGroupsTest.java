package com.zaldemex.talk;

import com.zaldemex.intercom.ui.talk.TalkActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My groups: every group of the user, searched by name; a group opens its talk screen.
 */
public class MyGroupsTest extends TalkAppTest {

    @Test
    public void myGroupsAreListedSearchedAndOpened() {
        onTalkTab().tap("svg_icon_person_msg").tap("My groups");
        assertTrue(host().shows("Family", "Hiking"));
        host().type("et_search", "hik");
        assertTrue(host().until(() -> rows("rv_search_list") == 1));
        host().tap("Hiking");
        assertTrue(host().until(() -> host().current() instanceof TalkActivity));
        assertEquals(30001, SlTalkClient.instance().getGroupHelper().getCurrentGroup().getGid());
    }
}
