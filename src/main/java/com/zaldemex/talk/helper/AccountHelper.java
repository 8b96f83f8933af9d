package com.zaldemex.talk.helper;

import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.talk.TalkAccountOption;
import com.zaldemex.talk.listener.OnAccountListener;
import com.ixlanex.et.core.manager.ContactManager;
import com.ixlanex.et.core.sl.model.IContactInvitation;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.ContactList;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.InvitationEvent;
import com.ixlanex.et.notice.event.OnlineStatusEvent;
import com.ixlanex.et.notice.event.SearchResultEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The talk account: online status, contacts, user search and pending invitations, handed to the
 * screens' OnAccountListeners on the main thread.
 */
public class AccountHelper extends LoginStatus {
    private final Set<OnAccountListener> listeners = new HashSet<>();
    private Account account;
    private boolean hasNewInvite;

    public AccountHelper() {
        EventBus.getDefault().register(this);
    }

    public void setCurrentAccount(Account account) {
        this.account = account;
    }

    /**
     * A listener hears the changes from now on; the current status it reads itself
     * (getCurOnlineStatus), as the recent-talk presenter does when it loads.
     */
    public void addListener(OnAccountListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnAccountListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Logs in to the talk service through the account gateway with the app account and its
     * credential; the result arrives as OnlineStatusEvent (an error as MessageEvent).
     */
    public void login(String userAccount, String credential) {
        if (account != null) {
            account.login(userAccount, credential, TalkAccountOption.PLATFORM_ID);
        }
    }

    public boolean logout() {
        return account != null && account.isOnline() && account.logout();
    }

    /**
     * 0 to 2 while offline or logging in, 3 when online.
     */
    public int getCurOnlineStatus() {
        return onlineStatus < 0 ? 0 : (int) onlineStatus;
    }

    public long getUid() {
        return account == null ? 0 : account.getUid();
    }

    public User getCurrentUser() {
        return account == null ? null : account.getCurrentUser();
    }

    /**
     * The friends of the current user (never null).
     */
    public List<User> getContactList() {
        ContactList contacts = account == null ? null : account.getContactList();
        return contacts == null ? new ArrayList<>() : contacts;
    }

    /**
     * A user the talk service knows (contact, group member or search result) by account.
     */
    public User getUserByAccount(String userAccount) {
        if (account == null || userAccount == null) {
            return null;
        }
        for (User user : account.getAllUser()) {
            if (userAccount.equals(user.getAccount())) {
                return user;
            }
        }
        return null;
    }

    /**
     * Asks the talk service for a user; the answer arrives as onSearchResultEvent.
     */
    public boolean queryUserByAccount(String userAccount) {
        return account != null && ContactList.queryUserByAccount(userAccount);
    }

    public boolean isHasNewInvite() {
        return hasNewInvite;
    }

    /**
     * Marks the pending friend invitations read (they count as new until then) and drops them
     * once the user opens the new-friends page.
     */
    public void deleteAllSdkInvitations() {
        ContactManager.instance().readContactInvitations();
        List<IContactInvitation> invitations = ContactManager.instance().getContactInvitations();
        if (invitations != null && !invitations.isEmpty()) {
            long[] ids = new long[invitations.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = invitations.get(i).getID();
            }
            ContactManager.instance().deleteContactInvitionByIDS(ids);
        }
        if (hasNewInvite) {
            hasNewInvite = false;
            EventBus.getDefault().post(new SimpleEvent(22));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onOnlineStatusEvent(OnlineStatusEvent event) {
        onlineStatus = event.getOnlinestatus();
        for (OnAccountListener listener : new ArrayList<>(listeners)) {
            listener.onOnlineStatusChange(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onContactListEvent(ContactList contactList) {
        for (OnAccountListener listener : new ArrayList<>(listeners)) {
            listener.onContactListEvent(contactList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchResultEvent(SearchResultEvent event) {
        for (OnAccountListener listener : new ArrayList<>(listeners)) {
            listener.onSearchResultEvent(event);
        }
    }

    /**
     * Pending invitations light the address book's red point (SimpleEvent 20), none clear it (22).
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onInvitationEvent(InvitationEvent event) {
        boolean had = hasNewInvite;
        hasNewInvite = event.getCount() > 0;
        if (hasNewInvite != had) {
            EventBus.getDefault().post(new SimpleEvent(hasNewInvite ? 20 : 22));
        }
    }
}
