package com.ixlanex.et.model;

import android.text.TextUtils;

import com.ixlanex.et.CoreEngine;
import com.ixlanex.et.ETStatusCode;
import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.core.sl.model.IGroupApplication;
import com.ixlanex.et.core.sl.model.IGroupInvitation;
import com.ixlanex.et.utils.TimeInernetNow;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One record serves both invitations and token-entry applications; isTokenEnter() decides whether
 * the asker fields or the invitee fields describe the joining user.
 */
public class GroupInvitation implements Serializable, IGroupInvitation, IGroupApplication {

    public static final int RESPONSE_WAIT = 0;
    public static final int RESPONSE_ACCEPT = 1;
    public static final int RESPONSE_REFUSE = 2;

    public long invite_id;
    public long invite_time;
    public String invite_account;
    public String invited_account;
    public long gid;
    public String gName = "<未知>";
    public String msg;
    public int response = RESPONSE_WAIT;
    public Group chatgroup;
    public User inviter;
    public int inviter_delete;
    public User invitee;
    public int invitee_delete;
    public long operate_id;
    public int invite_type;
    public String asker_acc;
    public String confirmer_acc;
    public User asker;
    public User confirmer;
    public int accept;
    public int asker_delete;
    public int confirmer_delete;
    public String token;
    public int update_time;
    private HashMap<Long, String> datas = new HashMap<>();
    public int unread;
    public String requestor_acc;
    public int type;
    public User requestor;

    public boolean markRead() {
        return markRead(invite_id);
    }

    /**
     * The status code counts as success when it is at or above ETStatusCode.SUCCESS, not only when
     * it equals it.
     */
    private boolean markRead(long invite_id) {
        int result = CoreEngine.readGroup(invite_id);
        return result >= ETStatusCode.SUCCESS;
    }

    @Override
    public boolean accept() {
        return PocGroupManager.instance().responseGroup(this, true, true);
    }

    /**
     * Two invitations are equal when their invite_id matches; any other object falls back to the
     * inherited identity check.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof GroupInvitation))
            return super.equals(obj);
        return ((GroupInvitation) obj).invite_id == invite_id;
    }

    public long getGid() {
        return gid;
    }

    @Override
    public Group getGroup() {
        return chatgroup;
    }

    @Override
    public String getGroupName() {
        // The live group's name wins over gName, which keeps its placeholder default until it is
        // assigned.
        return chatgroup != null ? chatgroup.getName() : gName;
    }

    @Override
    public String getInviteAccount() {
        return invite_account;
    }

    public long getInviteId() {
        return invite_id;
    }

    public long getInviteTime() {
        return invite_time;
    }

    @Override
    public String getInvitedAccount() {
        return invited_account;
    }

    /**
     * For a token entry the asker plays the invitee role.
     */
    @Override
    public User getInvitee() {
        return isTokenEnter() ? asker : invitee;
    }

    @Override
    public User getInviter() {
        return inviter;
    }

    /**
     * The key depends on the current user's role. chatgroup must be non-null. With gid 7, inviter
     * "a" and invitee "b": token entry by asker "c" gives "7-c", the inviter sees "b_7", the
     * invitee sees "a7", and anyone else sees "a=b-7".
     */
    public String getKey() {
        String key = "";
        boolean tokenEnter = isTokenEnter();
        if (tokenEnter) {
            key += chatgroup.getGid() + "-" + asker.getAccount();
        } else {
            if (iAmInviter()) {
                key += invited_account + "_";
            } else if (iAmInvitee()) {
                key += invite_account;
            } else {
                key += invite_account + "=" + invited_account + "-";
            }
            key += chatgroup.getGid();
        }
        return key;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public User getRequestor() {
        return requestor;
    }

    public String getRequestor_acc() {
        return requestor_acc;
    }

    @Override
    public int getResponse() {
        return response;
    }

    @Override
    public long getTime() {
        return getInviteTime();
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean iAmInvitee() {
        User user = isTokenEnter() ? asker : invitee;
        return user != null && user.getUid() == PocAccountManager.instance().UID();
    }

    @Override
    public boolean iAmInviter() {
        return inviter != null && inviter.getUid() == PocAccountManager.instance().UID();
    }

    /**
     * Master here means the current user is neither the invitee nor the inviter.
     */
    @Override
    public boolean iAmMaster() {
        return !iAmInvitee() && !iAmInviter();
    }

    /**
     * invite_time is in seconds and the clock is in milliseconds. At 1,000,000 ms the cutoff is
     * 970 s, so only invitations from the last 30 seconds qualify.
     */
    public boolean inNotifyTime() {
        return invite_time > TimeInernetNow.getInstance().getNowInternetTime() / 1000L - 30L;
    }

    public boolean isMyInviteAction() {
        return isTokenEnter() ? iAmInvitee() : iAmInviter();
    }

    @Override
    public boolean isTokenEnter() {
        // Both a non-empty token and an asker are required; a token alone keeps the record an
        // ordinary invitation.
        return !TextUtils.isEmpty(token) && asker != null;
    }

    @Override
    public boolean refuse() {
        return PocGroupManager.instance().responseGroup(this, false, false);
    }

    /**
     * After update() has merged records, every collected invite_id is removed in one call;
     * otherwise only this invitation is removed.
     */
    @Override
    public boolean remove() {
        if (datas != null && datas.size() > 0) {
            long[] ids = new long[datas.size()];
            int i = 0;
            for (long id : datas.keySet()) {
                ids[i++] = id;
            }
            return PocGroupManager.instance().removeInvitationByIDS(ids);
        }
        return PocGroupManager.instance().removeInvitation(this);
    }

    public void setRequestor(User requestor) {
        this.requestor = requestor;
    }

    public void setRequestor_acc(String requestor_acc) {
        this.requestor_acc = requestor_acc;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean toMe() {
        // The result is false when there is no inviter at all.
        return inviter != null && !inviter.isMe();
    }

    @Override
    public String toString() {
        return "GroupInvitation{" +
                "invite_id=" + invite_id +
                ", invite_time=" + invite_time +
                ", invite_account='" + invite_account + '\'' +
                ", invited_account='" + invited_account + '\'' +
                ", gid=" + gid +
                ", gName='" + gName + '\'' +
                ", msg='" + msg + '\'' +
                ", response=" + response +
                ", chatgroup=" + chatgroup +
                ", inviter=" + inviter +
                ", inviter_delete=" + inviter_delete +
                ", invitee=" + invitee +
                ", invitee_delete=" + invitee_delete +
                ", operate_id=" + operate_id +
                ", invite_type=" + invite_type +
                ", asker_acc='" + asker_acc + '\'' +
                ", confirmer_acc='" + confirmer_acc + '\'' +
                ", asker=" + asker +
                ", confirmer=" + confirmer +
                ", accept=" + accept +
                ", asker_delete=" + asker_delete +
                ", confirmer_delete=" + confirmer_delete +
                ", token='" + token + '\'' +
                ", update_time=" + update_time +
                ", datas=" + datas +
                ", unread=" + unread +
                ", requestor_acc='" + requestor_acc + '\'' +
                ", type=" + type +
                ", requestor=" + requestor +
                '}';
    }

    /**
     * This merges another invitation into this one. datas is seeded with this record's own id
     * first, so the original message is kept once fields are overwritten.
     */
    public void update(GroupInvitation other) {
        if (datas == null) {
            datas = new HashMap<>();
            datas.put(invite_id, msg);
        } else if (datas.size() == 0)
            datas.put(invite_id, msg);
        // A newer invitation, or a later response (WAIT 0 < ACCEPT 1 < REFUSE 2), replaces the
        // fields that are shown.
        if (invite_time < other.invite_time || other.response > response) {
            this.inviter = other.inviter;
            this.invitee = other.invitee;
            this.response = other.response;
            this.invite_id = other.invite_id;
            this.invite_account = other.invite_account;
            this.invited_account = other.invited_account;
            this.invite_time = other.invite_time;

            this.asker = other.asker;
            this.asker_acc = other.asker_acc;
            this.msg = other.msg;

            this.chatgroup = other.chatgroup;
            this.gName = other.gName;
            this.gid = other.gid;
            this.requestor_acc = other.requestor_acc;
            this.requestor = other.requestor;
            this.type = other.type;
        }
        // The other id is always recorded, even when it is older, so remove() still covers it.
        datas.put(other.invite_id, other.msg);
    }
}
