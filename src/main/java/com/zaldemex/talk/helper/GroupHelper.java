/*
 * Passes the user's group events from EventBus to every registered OnGroupListener on the main
 * thread: the group list, a group added, left or made current, an owner transfer, and a member
 * list. It also answers direct questions about groups through the account set by
 * setCurrentAccount. Until an account is set, the lookups return null or an empty list and
 * createNormalGroup returns false.
 */
package com.zaldemex.talk.helper;

import com.zaldemex.talk.listener.OnGroupListener;
import com.ixlanex.et.model.Account;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.GroupList;
import com.ixlanex.et.model.MemberList;
import com.ixlanex.et.notice.event.GroupEvent;
import com.ixlanex.et.notice.event.TransferGroupEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's groups: the list, the current (monitored) group, members, joins, leaves and owner
 * transfers, handed to the screens' OnGroupListeners on the main thread.
 */
public class GroupHelper {
    /**
     * A HashSet, so a listener added twice is called once, and listeners are called in no set
     * order.
     */
    private final Set<OnGroupListener> listeners = new HashSet<>();
    /**
     * null until setCurrentAccount is called; every lookup below checks it first.
     */
    private Account account;

    public GroupHelper() {
        EventBus.getDefault().register(this);
    }

    public void setCurrentAccount(Account account) {
        this.account = account;
    }

    public void addListener(OnGroupListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnGroupListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * All groups of the user (never null).
     */
    public GroupList getGroupList() {
        GroupList groups = account == null ? null : account.getGroupList();
        // An account that has no list, like a missing account, yields a new empty GroupList.
        return groups == null ? new GroupList() : groups;
    }

    public Group getGroupByGid(long gid) {
        // null when there is no account, or whatever the account returns for an unknown gid.
        return account == null ? null : account.getGroup(gid);
    }

    public Group getCurrentGroup() {
        return account == null ? null : account.getCurrentGroup();
    }

    /**
     * Asks the talk service to create a group with these members; the group arrives as
     * onAddGroupEvent, a refusal as a RequestResultEvent.
     */
    public boolean createNormalGroup(String name, String desc, String... accounts) {
        // Returns false without asking anything when there is no account; otherwise returns
        // whether the account accepted the request.
        return account != null && account.createGroup(name, desc, accounts);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupList(GroupList groupList) {
        // Listeners are called from a copy of the set, so one that removes itself during the
        // callback does no harm.
        for (OnGroupListener listener : new ArrayList<>(listeners)) {
            listener.onGroupListEvent(groupList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupEvent(GroupEvent event) {
        // The switch has no default, so event types other than ADD, LEAVE and CURRENT reach no
        // listener.
        for (OnGroupListener listener : new ArrayList<>(listeners)) {
            switch (event.getType()) {
                case ADD:
                    listener.onAddGroupEvent(event);
                    break;
                case LEAVE:
                    listener.onLeaveGroupEvent(event);
                    break;
                case CURRENT:
                    listener.onCurrentGroupEvent(event);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferGroupEvent(TransferGroupEvent event) {
        // Every listener receives the transfer as it is, from a copy of the set.
        for (OnGroupListener listener : new ArrayList<>(listeners)) {
            listener.onTransferGroupEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberList(MemberList memberList) {
        // Every listener receives the member list as it is, from a copy of the set.
        for (OnGroupListener listener : new ArrayList<>(listeners)) {
            listener.onMemberListEvent(memberList);
        }
    }
}
