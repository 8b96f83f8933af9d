package com.zaldemex.talk;

import com.ixlanex.et.model.ContactList;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Add a friend by ID: the search opens the user's profile, "Add friend" sends the request (Dana
 * accepts it), and the friend's profile deletes the friend again.
 */
public class FriendTest extends TalkAppTest {

    private static boolean isFriend(String account) {
        return ContactList.isContact(SlTalkClient.instance().getAccountHelper().getUserByAccount(account));
    }

    @Test
    public void aFriendFoundByIdIsAddedAndDeleted() {
        onTalkTab().tap("svg_icon_add").tap("Add friend").type("et_search", "10004").submit("et_search");
        assertTrue(host().shows("Dana", "ID: 10004", "Add friend"));
        host().tap("Add friend");
        assertTrue(host().shows("toast: Request sent"));
        assertTrue(host().until(() -> isFriend("10004")));

        host().waitFor(1).back().back().tap("svg_icon_person_msg").type("et_search", "dana").tap("Dana")
                .tap("member_icon_delete").tap("Confirm");
        assertTrue(host().until(() -> !isFriend("10004") && !texts().contains("Dana")));
    }
}
