package com.zaldemex.talk;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The address book: my bound devices, then the friends under their initials (the index bar jumps
 * to one), search over friends and groups, and the new-friend requests.
 */
public class ContactsTest extends TalkAppTest {

    @Test
    public void theAddressBookListsSearchesAndAcceptsARequest() {
        onTalkTab().tap("svg_icon_person_msg");
        assertTrue(host().shows("Gateway 1", "Cy", "Contacts: 2"));
        List<String> book = texts();
        assertEquals(List.of("My devices", "Gateway 1", "Members", "A", "Alex", "B", "Bo", "C", "Cy", "Contacts: 2"),
                book.subList(book.indexOf("My devices"), book.size()));
        host().press("qib_right_index_bar");
        assertTrue(texts().contains("B"));
        host().release("qib_right_index_bar");

        host().type("et_search", "cy");
        assertTrue(host().shows("Friends", "Cy"));
        host().type("et_search", "hik");
        assertTrue(host().shows("Group", "Hiking", "3 members"));
        host().type("et_search", "");

        host().tap("New friends");
        assertTrue(host().shows("Dana", "Accept"));
        host().tap("Accept");
        assertTrue(host().shows("Accepted"));
        host().back();
        assertTrue(host().shows("D", "Dana"));
    }
}
