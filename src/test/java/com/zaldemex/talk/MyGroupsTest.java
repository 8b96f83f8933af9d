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
        assertTrue(texts().containsAll(List.of("Family", "Hiking")));
        host().type("et_search", "hik");
        android.view.View found = host().find("rv_search_list");
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) found).getAdapter().getItemCount());
        host().tap("Hiking");
        assertEquals(TalkActivity.class, host().current().getClass());
        assertEquals(30001, SlTalkClient.instance().getGroupHelper().getCurrentGroup().getGid());
    }
}
