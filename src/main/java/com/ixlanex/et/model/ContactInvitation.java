/*
 * Holds one contact invitation or application, and can stand for several merged ones. update keeps
 * the newest invitation's details in the public fields, while datas collects every merged id with
 * its message. remove, msgs, isTrue and toString read that map, so an entry never passed to update
 * deletes only itself and reports no messages. Responses go through ContactManager, and read
 * marking goes through CoreEngine.
 */
package com.ixlanex.et.model;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.core.manager.ContactManager;
import com.ixlanex.et.core.sl.model.IContactApplication;
import com.ixlanex.et.core.sl.model.IContactInvitation;
import com.ixlanex.et.utils.TimeInernetNow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ContactInvitation implements Serializable, IContactInvitation, IContactApplication {

    /**
     * Values stored in response; a new object starts at RESPONSE_WAIT.
     */
    public static final int RESPONSE_ACCEPT = 1;
    public static final int RESPONSE_REFUSE = 2;
    public static final int RESPONSE_WAIT = 0;
    public long invite_id;
    public long invite_time;
    public String invite_account;
    public String invited_account;
    public User invitee;
    public User inviter;
    public int unread;
    public int response = RESPONSE_WAIT;
    public String msg;
    public boolean isNew = false;
    /**
     * Maps each merged invite id to its message. It stays empty until update seeds it with this
     * object's own id.
     */
    private HashMap<Long, String> datas = new HashMap<>();

    public long getInviteId() {
        return invite_id;
    }

    @Override
    public long getID() {
        return invite_id;
    }

    public void setInviteId(long invite_id) {
        this.invite_id = invite_id;
    }

    public long getInviteTime() {
        return invite_time;
    }

    public void setInviteTime(long invite_time) {
        this.invite_time = invite_time;
    }

    @Override
    public String getInviteAccount() {
        return invite_account;
    }

    public void setInviteAccount(String invite_account) {
        this.invite_account = invite_account;
    }

    @Override
    public String getInvitedAccount() {
        return invited_account;
    }

    @Override
    public User getInviter() {
        return inviter;
    }

    @Override
    public User getInvitee() {
        return invitee;
    }

    @Override
    public int getResponse() {
        return response;
    }

    public void setResponse(int response) {
        this.response = response;
    }

    @Override
    public long getTime() {
        return invite_time;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public boolean toMe() {
        // True only when the inviter is known and is not the current user. A null inviter gives
        // false.
        if (inviter != null && !inviter.isMe()) {
            return true;
        }
        return false;
    }

    public boolean isTrue(long valiteID) {
        // True only for ids merged in through update.
        return datas.containsKey(valiteID);
    }

    @Override
    public boolean equals(Object o) {
        // Two invitations are equal when their ids match. Anything else falls back to identity.
        if (o != null && o instanceof ContactInvitation) {
            return ((ContactInvitation) o).invite_id == invite_id;
        }
        return super.equals(o);
    }

    @Override
    public boolean remove() {
        // A merged entry deletes every collected id in one call. Otherwise only this invitation is
        // deleted.
        if (datas != null && datas.size() > 0) {
            long ids[] = new long[datas.size()];
            int index = 0;
            Iterator<Long> iterator = datas.keySet().iterator();
            while (iterator.hasNext()) {
                ids[index] = iterator.next();
                index++;
            }
            return ContactManager.instance().deleteContactInvitionByIDS(ids);
        }
        return ContactManager.instance().deleteContactInvition(this);
    }

    public boolean markRead() {
        return markRead(this.invite_id);
    }

    private boolean markRead(long id) {
        // Success means the core returned at least ETStatusCode.SUCCESS.
        return CoreEngine.readContact(id) >= ETStatusCode.SUCCESS;
    }

    @Override
    public boolean accept() {
        return ContactManager.instance().responseContact(this, true);
    }

    @Override
    public boolean refuse() {
        return ContactManager.instance().responseContact(this, false);
    }

    public boolean inNotifyTime() {
        // Compares in seconds: network time in milliseconds divided by 1000, minus 30. Example: a
        // network time of 1,000,000,000 ms gives 999,970, so only invitations newer than that
        // count.
        return this.invite_time > TimeInernetNow.getInstance().getNowInternetTime() / 1000 - 30;
    }

    public void update(ContactInvitation dinveInvitation) {
        // The first merge seeds the map with this object's own id and message, so they are kept
        // after the fields move to a newer invitation.
        if (datas == null) {
            datas = new HashMap<>();
            datas.put(this.invite_id, msg);
        } else if (datas.size() == 0) {
            datas.put(this.invite_id, msg);
        }

        // Fields are taken over only when the other invitation is strictly newer; equal times keep
        // the current details. Example: this has id 1 at time 100, and the other has id 2 at time
        // 200. The fields become id 2, and datas holds both ids. A null argument throws
        // NullPointerException.
        if (invite_time < dinveInvitation.invite_time) {
            this.inviter = dinveInvitation.inviter;
            this.invitee = dinveInvitation.invitee;
            this.response = dinveInvitation.response;
            this.invite_id = dinveInvitation.invite_id;
            this.invite_account = dinveInvitation.invite_account;
            this.invited_account = dinveInvitation.invited_account;
            this.invite_time = dinveInvitation.invite_time;
            this.msg = dinveInvitation.msg;
        }
        // Every merged id is recorded, whether it was newer or not.
        datas.put(dinveInvitation.invite_id, dinveInvitation.msg);
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ContactInvitation id:").append(invite_id);
        sb.append(" from:").append(invite_account);
        sb.append(" to:").append(invited_account);
        sb.append(" response:").append(response);
        sb.append(" invitee:").append(getInvitee());
        sb.append(" inviter:").append(getInviter());
        // count is the number of merged ids, which is 0 for an entry never passed to update.
        sb.append(" count:").append(datas.size());
        return sb.toString();
    }

    public String getKey() {
        // Plain concatenation, so a null account appears as the text "null".
        return getInviteAccount() + getInvitedAccount();
    }

    @Override
    public List<String> msgs() {
        // A new list, in the map's iteration order rather than by time.
        return new ArrayList<>(datas.values());
    }
}
