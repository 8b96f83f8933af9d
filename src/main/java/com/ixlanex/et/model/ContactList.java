package com.ixlanex.et.model;

import com.ixlanex.et.core.manager.ContactManager;
import com.ixlanex.et.core.sl.model.list.IContactList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * A extented list for {@link User} only for saving contacts
 */
public class ContactList extends ArrayList<User> implements IContactList {

    /**
     * Null or empty input yields an empty list. The users are copied into this list, so later
     * changes to the source collection are not seen here.
     */
    public ContactList(Collection<? extends User> users) {
        if (users != null && users.size() > 0) {
            addAll(users);
        }
    }

    /**
     * Null or zero-length varargs yield an empty list. Otherwise each user is added in argument
     * order, duplicates included.
     */
    public ContactList(User... users) {
        if (users != null && users.length > 0) {
            addAll(Arrays.asList(users));
        }
    }

    /**
     * Whether the user is a contact in the account.
     *
     * @param user The user.
     * @return true if the user is a Contact, false otherwise
     * @see #isContact(String)
     * @see #addContacts(String, String...)
     * @see #addContacts(String, User...)
     */
    public static boolean isContact(User user) {
        return ContactManager.instance().isContact(user);
    }

    /**
     * Whether the user is a contact in the account according to the account.
     *
     * @param account The user's account
     * @return true if the user is a Contact, false otherwise
     * @see #isContact(User)
     * @see #addContacts(String, String...)
     * @see #addContacts(String, User...)
     */
    public static boolean isContact(String account) {
        return ContactManager.instance().isContact(account);
    }

    /**
     * Add users to the contact list.
     *
     * @param desc  The description for adding these user to contact list.
     * @param users The users to be add to the contact list.
     * @return true if the operation will be invoke, otherwise false.
     * @see #isContact(String)
     * @see #isContact(User)
     * @see #addContacts(String, String...)
     */
    public boolean addContacts(String desc, User... users) {
        return ContactManager.instance().addContact(desc, users);
    }

    /**
     * Add users to the contact list by their accounts.
     *
     * @param desc     The description for adding these user to contact list.
     * @param accounts The users of accounts to be add to the contact list.
     * @return true if the operation will be invoke, otherwise false.
     * @see #isContact(String)
     * @see #isContact(User)
     * @see #addContacts(String, User...)
     */
    public boolean addContacts(String desc, String... accounts) {
        return ContactManager.instance().addContact(desc, accounts);
    }

    /**
     * 根据账户查询用户是否存在
     *
     * @param account The account to search for.
     * @return true if the operation will be invoke, otherwise false.
     * @see #isContact(String)
     * @see #isContact(User)
     */
    public static boolean queryUserByAccount(String account) {
        return ContactManager.instance().searchAccount(account);
    }

    /**
     * Remove users from the contact list.
     *
     * @param users The users to be removed to the contact list.
     * @return true if the operation will be invoke, otherwise false.
     * @see #isContact(String)
     * @see #isContact(User)
     * @see #addContacts(String, String...)
     * @see #addContacts(String, User...)
     */
    public boolean delContacts(User... users) {
        return ContactManager.instance().removeContact(users);
    }

    public Account getAccount() {
        return Account.account();
    }

    @Override
    public String toString() {
        // Only the size is printed, so logging a large list stays short.
        return new StringBuffer("ContactList size=").append(size()).toString();
    }

}
