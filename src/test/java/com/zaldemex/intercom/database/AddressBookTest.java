/*
 * Exercises AddressBookDaoHelp's store, query, update and delete calls for contacts and receive
 * groups under Robolectric, building the rows with two small factories. Contacts are looked up by
 * seq, and groups by the rxId the database assigns, while the list queries sort by timestamp or by
 * seq. The second test stores a channel through FrequencyHelp that names a contact and a group,
 * then checks that deleting them by id clears those references.
 */
package com.zaldemex.intercom.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldemex.help.FrequencyHelp;
import com.zaldemex.intercom.database.contacts.AddressBookDaoHelp;
import com.zaldemex.intercom.database.contacts.ContactModel;
import com.zaldemex.intercom.database.group.RxGroupModel;
import com.zaldemex.intercom.models.FrequencyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The address book of a device (contacts and receive groups) kept through AddressBookDaoHelp.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {


    /**
     * The call ID is 9000 + seq, so seq 2 gives 9002, and the timestamp string is what the
     * by-times list sorts on.
     */
    private static ContactModel contact(long seq, String name, String timestamp) {
        ContactModel contact = new ContactModel();
        contact.setSeq(seq);
        contact.setContactType(1);
        contact.setCallID(9000 + seq);
        contact.setContactName(name);
        contact.setTimestamp(timestamp);
        return contact;
    }

    /**
     * No rxId is set here, because the database assigns it on insert.
     */
    private static RxGroupModel group(String name, String timestamp) {
        RxGroupModel group = new RxGroupModel();
        group.setRxName(name);
        group.setContactRelation("1,2");
        group.setTimestamp(timestamp);
        return group;
    }

    @Test
    public void contactsAndGroupsAreStoredUpdatedAndRemoved() {
        AddressBookDaoHelp.INSTANCE.addContact(contact(1, "Ann", "100"));
        AddressBookDaoHelp.INSTANCE.addContact(contact(2, "Bob", "200"));
        AddressBookDaoHelp.INSTANCE.addRxGroup(group("Team", "300"));

        // Bob was stored with seq 2, so his call ID reads back as 9002.
        ContactModel bob = AddressBookDaoHelp.INSTANCE.queryContactBySeq(2);
        assertEquals("Bob", bob.getContactName());
        assertEquals(9002, bob.getCallID());
        bob.setContactName("Bobby");
        // Only the name changes, so Bob keeps timestamp 200, which is above Ann's 100 and keeps
        // him at the head of the list read next.
        AddressBookDaoHelp.INSTANCE.updateContact(bob);
        // newest timestamp first
        assertEquals("Bobby", AddressBookDaoHelp.INSTANCE.queryContactListGroupByTimes().get(0).getContactName());

        // Team is the only group, so the first by-times entry yields the rxId that the insert
        // assigned.
        RxGroupModel team = AddressBookDaoHelp.INSTANCE.queryRxGroupListGroupByTimes().get(0);
        assertTrue(team.getRxId() > 0);
        team.setRxName("Crew");
        AddressBookDaoHelp.INSTANCE.updateRxGroup(team);
        // queryRxGroupBySeq is keyed by the rxId asserted positive above, not by a separate seq.
        assertEquals("Crew", AddressBookDaoHelp.INSTANCE.queryRxGroupBySeq(team.getRxId()).getRxName());

        AddressBookDaoHelp.INSTANCE.deleteContact(bob);
        AddressBookDaoHelp.INSTANCE.deleteRxGroup(team);
        // After the deletes, both lookups answer null instead of throwing.
        assertNull(AddressBookDaoHelp.INSTANCE.queryContactBySeq(2));
        assertNull(AddressBookDaoHelp.INSTANCE.queryRxGroupBySeq(team.getRxId()));
        // Ann, with seq 1, is the only contact left.
        assertEquals(1, AddressBookDaoHelp.INSTANCE.queryContactListGroupBySeq().size());

        AddressBookDaoHelp.INSTANCE.clearAddressBook();
        // After clearAddressBook, the seq-ordered contact list is empty.
        assertTrue(AddressBookDaoHelp.INSTANCE.queryContactListGroupBySeq().isEmpty());
    }

    @Test
    public void deletingAContactOrGroupFreesTheChannelsThatNamedIt() {
        FrequencyModel channel = new FrequencyModel();
        channel.setChannelSeq(5);
        channel.setChannelType(2);
        channel.setContactID(3);
        channel.setContactName("Cid");
        channel.setRxID(7);
        channel.setRxName("Crew");
        // The channel is stored first, so the deletes below meet a row whose contact id 3 and
        // group id 7 match them.
        FrequencyHelp.INSTANCE.updateOrInsertFrequency(channel);

        // No contact with seq 3 was ever stored, yet deleting a model with that seq still clears
        // the channel's reference to contact 3.
        AddressBookDaoHelp.INSTANCE.deleteContact(contact(3, "Cid", "1"));
        RxGroupModel crew = new RxGroupModel();
        crew.setRxId(7);
        // Only rxId 7 is set on this model, which is enough for the delete to find the channel's
        // group reference.
        AddressBookDaoHelp.INSTANCE.deleteRxGroup(crew);

        // The single stored channel now holds ids of 0 and empty names for both the contact and
        // the group.
        FrequencyModel stored = FrequencyHelp.INSTANCE.queryAllFrequency().get(0);
        assertEquals(0, stored.getContactID());
        assertEquals("", stored.getContactName());
        assertEquals(0, stored.getRxID());
        assertEquals("", stored.getRxName());
    }
}
