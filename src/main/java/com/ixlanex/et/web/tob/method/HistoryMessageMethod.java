/*
 * Behaviour shared by history message records. Subclasses supply id, body, sender, receiver,
 * receiver type and favorite flag. The body is JSON, and the build methods parse it into whichever
 * payload type the caller expects. Receiver type 1 marks a group receiver, and only then do group
 * lookups return anything. Delete, read and favorite changes go through StoreServiceAPI's batch
 * calls, each with a single-element id array.
 */
package com.ixlanex.et.web.tob.method;

import util.GsonUtils2;

import android.text.TextUtils;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.HistoryAudio;
import com.ixlanex.et.model.User;
import com.ixlanex.et.model.push.HistoryGroupUsers;
import com.ixlanex.et.model.push.HistoryMessage;
import com.ixlanex.et.model.push.HistorySessionStatus;
import com.ixlanex.et.web.im.model.IMessage;
import com.ixlanex.et.web.tob.api.HttpResult;
import com.ixlanex.et.web.tob.api.StoreServiceAPI;

public abstract class HistoryMessageMethod {

    /**
     * When the parsed message has an empty uname, the name and account are copied from its
     * embedded User, if there is one. Otherwise the message is returned as parsed.
     */
    public static HistoryMessage fromJson(String json) {
        HistoryMessage historyMessage = GsonUtils2.getGson().fromJson(json, HistoryMessage.class);
        if (TextUtils.isEmpty(historyMessage.getUname())) {
            User user = historyMessage.getUser();
            if (user != null) {
                historyMessage.setUname(user.getName());
                historyMessage.setAccount(user.getAccount());
            }
        }
        return historyMessage;
    }

    public abstract String getBody();

    public abstract long getId();

    public abstract int getIsFavorite();

    public abstract long getSender();

    public abstract long getReceiver();

    /**
     * Parses the same body as HistoryGroupUsers. The caller must know the message carries that
     * shape, because the body itself is not checked first.
     */
    public HistoryGroupUsers buildGroupUsersMessage() {
        String body = getBody();
        return GsonUtils2.getGson().fromJson(body, HistoryGroupUsers.class);
    }

    public HistoryAudio buildHistoryAudioBody() {
        String body = getBody();
        return GsonUtils2.getGson().fromJson(body, HistoryAudio.class);
    }

    /**
     * 构造 历史会话 中的 状态消息
     */
    public HistorySessionStatus buildHistorySessionStatus() {
        // Any parse error, or a body that parses to null and makes setGid throw, is caught and
        // returns null. The group id always comes from the receiver, overriding whatever the body
        // held.
        try {
            String body = getBody();
            HistorySessionStatus status = GsonUtils2.getGson().fromJson(body, HistorySessionStatus.class);
            status.setGid(getReceiver());
            return status;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 构造 传输消息
     */
    public IMessage buildIMessageBody() {
        String body = getBody();
        return GsonUtils2.getGson().fromJson(body, IMessage.class);
    }

    /**
     * 删除
     */
    public void delete(final HttpResult<Void> cb) {
        // Wraps the single id in an array because removeRecord takes a batch.
        StoreServiceAPI.get().removeRecord(new long[]{getId()}, cb);
    }

    /**
     * Returns null for non-group receivers, and also when PocGroupManager no longer knows the
     * group.
     */
    public Group getGroup() {
        // 接收者类型 1 为群组
        if (getReceiverType() == 1) {
            return PocGroupManager.instance().getGroup(getReceiver());
        }
        return null;
    }

    public abstract int getReceiverType();

    public User getUser() {
        return PocAccountManager.instance().getUser(getSender());
    }

    public boolean isCurrentGroupMsg() {
        int recvType = getReceiverType();
        // Non-group receivers are never counted as current-group messages.
        if (recvType == 1) {
            return PocGroupManager.instance().isCurrentGroup(getReceiver());
        }
        return false;
    }

    /**
     * 是否 收藏
     */
    public boolean isFavorite() {
        // Only the value 1 counts as a favorite, so 0 or any other value reads as not favorited.
        return getIsFavorite() == 1;
    }

    public boolean isFromMe() {
        return PocAccountManager.instance().isMe(getSender());
    }

    public boolean isSessionGroup() {
        Group group = getGroup();
        // A null group, whether from a non-group receiver or an unknown group, yields false.
        return group != null && group.isSessionGroup();
    }

    /**
     * 收藏
     *
     * @param flag true 为收藏
     */
    public void modifyFavorite(boolean flag, HttpResult<Void> cb) {
        // flag true adds this message to favorites, false removes it. The single id is sent as a
        // one-element batch.
        StoreServiceAPI.get().modifyFavorite(flag, new long[]{getId()}, cb);
    }

    public void read(final HttpResult<Void> cb) {
        StoreServiceAPI.get().readRecord(new long[]{getId()}, cb);
    }
}
