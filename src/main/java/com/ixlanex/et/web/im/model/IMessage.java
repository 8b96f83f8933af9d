/*
 * Models one instant message as stored and exchanged as JSON: sender, target, type, body, read and
 * favorite state, and media attachments. Attachments live in msgResourceList. Older data held a
 * single attachment in flat fields (path, sPath, server, duration), which fixMsgResourceList moves
 * into the list whenever the list is read through getMessageResourceList. msgResourceListJson is a
 * JSON copy of the list, kept in step only by msgResourceJsonToList and msgResourceListToJson.
 * toHistoryMessage turns a message into a HistoryMessage record whose body is this object's full
 * JSON.
 */
package com.ixlanex.et.web.im.model;

import util.GsonUtils2;
import com.blankj.utilcode.util.StringUtils;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.model.push.HistoryMessage;
import com.ixlanex.et.web.im.MessageType;
import com.ixlanex.et.web.im.method.MessageIMethod;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IMessage extends MessageIMethod implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * These four deprecated fields hold the legacy single attachment. fixMsgResourceList copies
     * them into a MsgResource and then nulls or zeroes them, so after migration they read as
     * empty.
     */
    @Deprecated
    private String sPath;
    @Deprecated
    private String path;
    /**
     * Kept apart from the attachments; the migration does not touch it.
     */
    private String localFilePath;
    @Deprecated
    private String server;
    @Deprecated
    private long duration = 0L;
    /**
     * 是否已经读取
     * 0：未读；1：已读
     *
     * @see #isRead()
     */
    @SerializedName("readed")
    private int read = 0;
    /**
     * 是否收藏
     * 0-非收藏；1-收藏
     *
     * @see #isCollected()
     */
    private int isCollect = 0;
    /**
     * 发送人
     */
    private long userId;
    /**
     * 发送人账号
     */
    @SerializedName("userAcct")
    private String userAccount;
    /**
     * 发送人名字
     */
    private String userName;
    /**
     * 目标ID
     */
    private long targetId;
    /**
     * 目标类型
     */
    private int targetType;
    /**
     * 消息ID
     */
    private long mMsgId;
    /**
     * UUID
     */
    private String msgUUID;
    /**
     * 消息类型
     */
    private int msgType;
    /**
     * 消息体
     */
    private String msg;
    /**
     * 消息参数
     */
    private String msgParas;
    /**
     * 消息创建时间
     */
    private long sendTime;
    /**
     * 消息结束时间
     */
    private long endTime;
    private String title;
    /**
     * 本地存储ID
     */
    private long tbMessageRecordId;
    /**
     * 已读人数
     */
    private int readCount;
    /**
     * 未读人数
     */
    private int unreadCount;
    /**
     * 备注说明
     */
    private String remark;



    /**
     * 多媒体资源的类
     */
    private List<MsgResource> msgResourceList;
    /**
     * 多媒体资源
     */
    private String msgResourceListJson;

    /**
     * 将old版的数据结构转换为new的数据结构
     */
    public void fixMsgResourceList() {
        // The unlocked check returns early for messages already migrated or never legacy. The
        // check is repeated under the lock so two threads cannot both append the same resource.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        synchronized (this) {
            if (TextUtils.isEmpty(path)) {
                return;
            }

            // All four legacy fields move together into one new resource; sPath, server and
            // duration are copied even when null or zero.
            MsgResource msgResource = new MsgResource();
            msgResource.setDuration(duration);
            msgResource.setPath(path);
            msgResource.setServer(server);
            msgResource.setSPath(sPath);
            String msgPath = msgResource.getPath();
            String fileName = "";
            if (!StringUtils.isEmpty(msgPath)) {
                // The suffix is taken only when the last dot comes after the last separator.
                // "/a/b/voice.amr" has the dot at 10 and the separator at 4, giving "amr".
                // "/a.b/voice" has the dot at 2, before the separator at 4, giving "".
                int index = msgPath.lastIndexOf('.');
                int suf = msgPath.lastIndexOf(File.separator);
                if (index != -1 && suf < index) {
                    fileName = msgPath.substring(index + 1);
                }
            }
            msgResource.setFileSuffix(fileName);
            // An existing list is kept, and the legacy resource is added after its entries.
            if (msgResourceList == null) {
                msgResourceList = new ArrayList<>();
            }

            msgResourceList.add(msgResource);

            // Clearing path is what makes later calls return at the first check; a non-empty path
            // set again later would be appended as another resource.
            path = null;
            duration = 0;
            server = null;
            sPath = null;
        }
    }

    /**
     * Replaces the list with the one parsed from msgResourceListJson. A null JSON string gives a
     * null list, and any legacy fields still set are appended on the next read.
     */
    public void msgResourceJsonToList() {
        Type type = new TypeToken<List<MsgResource>>() {
        }.getType();
        String json = getMsgResourceListJson();
        List<MsgResource> list = GsonUtils2.gson().fromJson(json, type);
        setMsgResourceList(list);
    }

    /**
     * Reads through getMessageResourceList so legacy fields are migrated before serializing; a
     * null list is written as "null".
     */
    public void msgResourceListToJson() {
        List<MsgResource> list = getMessageResourceList();
        String json = GsonUtils2.gson().toJson(list);
        setMsgResourceListJson(json);
    }

    /**
     * Builds a history record from this message. The id is the local store id, and the favorite
     * and read flags are always 0 and the receiver type always 1, whatever this message's own
     * flags hold.
     */
    public HistoryMessage toHistoryMessage() {
        HistoryMessage ms = new HistoryMessage();
        ms.setAccount(getUserAccount());
        ms.setUname(getUserName());
        // The body is this whole object serialized by Gson, so its field names follow the
        // @SerializedName overrides such as readed and userAcct.
        ms.setBody(GsonUtils2.gson().toJson(this));
        ms.setAccount(getUserAccount());
        ms.setUname(getUserName());
        ms.setId(getStoreID());
        ms.setIsFavorite(0);
        ms.setIsRead(0);
        ms.setMsgTime(getSendTime());
        ms.setReceiver(getTargetId());
        ms.setReceiverType(1);

        // This raw message type is replaced further down by the mapped HistoryMessage type.
        ms.setMsgType(this.msgType);
        ms.setSender(getUserId()); // 发送者id
        // 按目标类型设置发送者类型
        switch (this.targetType)
        {
            // Target types 1, 3 and 4 map to sender types 1, 2 and 3; any other target type leaves
            // the sender type unset.
            case 1:
                ms.setSenderType(1);
                break;
            case 3:
                ms.setSenderType(2);
                break;
            case 4:
                ms.setSenderType(3);
                break;
        }

        HistoryMessage.MsgType type;
        // Only LOC, AUDIO, PIC, VIDEO and TXT have history counterparts; every other MessageType
        // maps to NONE.
        switch (MessageType.build(getMsgType())) {
            case LOC:
                type = HistoryMessage.MsgType.IM_LOC;
                break;
            case AUDIO:
                type = HistoryMessage.MsgType.IM_AUDIO;
                break;
            case PIC:
                type = HistoryMessage.MsgType.IM_PIC;
                break;
            case VIDEO:
                type = HistoryMessage.MsgType.IM_VIDEO;
                break;
            case TXT:
                type = HistoryMessage.MsgType.IM_TXT;
                break;
            default:
                type = HistoryMessage.MsgType.NONE;
                break;
        }
        ms.setMsgType(type.getValue());
        // Called last, once the body and type are set.
        ms.initUUIDFromMsgBody();
        return ms;
    }

    /**
     * Converts in list order; a null or empty list gives a new empty list, never null.
     */
    public static List<HistoryMessage> toHistoryMessage(List<IMessage> messages) {
        List<HistoryMessage> history = new ArrayList<>();
        if (messages != null && !messages.isEmpty()) {
            for (IMessage im : messages) {
                history.add(im.toHistoryMessage());
            }
        }
        return history;
    }

    /**
     * Like getPath, getServer and getsPath, this reads the first attachment after migrating legacy
     * fields, and falls back to 0 when there is none.
     */
    @Deprecated
    public long getDuration() {
        List<MsgResource> messageResourceList = getMessageResourceList();
        if (messageResourceList == null || messageResourceList.isEmpty()) {
            return 0;
        }
        MsgResource msgResource = messageResourceList.get(0);
        return msgResource.getDuration();
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public long getMMsgId() {
        return mMsgId;
    }

    /**
     * Each read here runs the legacy migration first, so the returned list already holds any
     * pending legacy attachment.
     */
    public List<MsgResource> getMessageResourceList() {
        fixMsgResourceList();
        return msgResourceList;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgParas() {
        return msgParas;
    }

    public String getMsgResourceListJson() {
        return msgResourceListJson;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getMsgUUID() {
        return msgUUID;
    }

    /**
     * Returns "" when there is no attachment, though the first resource's own path may still be
     * null.
     */
    @Deprecated
    public String getPath() {
        List<MsgResource> messageResourceList = getMessageResourceList();
        if (messageResourceList == null || messageResourceList.isEmpty()) {
            return "";
        }
        MsgResource msgResource = messageResourceList.get(0);
        return msgResource.getPath();
    }

    public int getRead() {
        return read;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Unlike getsPath, this returns the raw legacy field, which is null once fixMsgResourceList
     * has run.
     */
    public String getSPath() {
        return sPath;
    }

    public long getSendTime() {
        return sendTime;
    }

    @Deprecated
    public String getServer() {
        List<MsgResource> messageResourceList = getMessageResourceList();
        if (messageResourceList == null || messageResourceList.isEmpty()) {
            return "";
        }
        MsgResource msgResource = messageResourceList.get(0);
        return msgResource.getServer();
    }

    /**
     * Same value as getTbMessageRecordId; toHistoryMessage uses it as the history record id.
     */
    public long getStoreID() {
        return tbMessageRecordId;
    }

    @Override
    public long getTargetId() {
        return targetId;
    }

    @Override
    public int getTargetType() {
        return targetType;
    }

    public long getTbMessageRecordId() {
        return tbMessageRecordId;
    }

    public String getTitle() {
        return title;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public String getUserAccount() {
        return userAccount;
    }

    @Override
    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public long getmMsgId() {
        return mMsgId;
    }

    @Deprecated
    public String getsPath() {
        List<MsgResource> messageResourceList = getMessageResourceList();
        if (messageResourceList == null || messageResourceList.isEmpty()) {
            return "";
        }
        MsgResource msgResource = messageResourceList.get(0);
        return msgResource.getSPath();
    }

    /**
     * Only 1 counts as collected; any other value gives false.
     */
    public boolean isCollected() {
        return isCollect == 1;
    }

    /**
     * Compares the sender id with the logged-in account's UID.
     */
    public boolean isMyMessage() {
        return userId == PocAccountManager.instance().UID();
    }

    /**
     * Own messages count as read whatever the flag holds; others need read == 1.
     */
    public boolean isRead() {
        return PocAccountManager.instance().isMe(userId) || read == 1;
    }

    /**
     * Duration alone is not migrated; it moves into the list only together with a non-empty path.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public void setMMsgId(long mMsgId) {
        this.mMsgId = mMsgId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgParas(String msgParas) {
        this.msgParas = msgParas;
    }

    /**
     * Replaces the list directly; legacy fields still set are appended to the new list on its next
     * read.
     */
    public void setMsgResourceList(List<MsgResource> msgResourceList) {
        this.msgResourceList = msgResourceList;
    }

    public void setMsgResourceListJson(String msgResourceListJson) {
        this.msgResourceListJson = msgResourceListJson;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgUUID(String msgUUID) {
        this.msgUUID = msgUUID;
    }

    /**
     * A non-empty path set here makes the next list read append the legacy fields as a further
     * attachment.
     */
    public void setPath(String path) {
        this.path = path;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSPath(String sPath) {
        this.sPath = sPath;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTbMessageRecordId(long tbMessageRecordId) {
        this.tbMessageRecordId = tbMessageRecordId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setmMsgId(long mMsgId) {
        this.mMsgId = mMsgId;
    }

    public void setsPath(String sPath) {
        this.sPath = sPath;
    }

    /**
     * Prints the legacy fields as currently held and the list without migrating first.
     */
    @Override
    public String toString() {
        return "IMessage{" +
                "userId=" + userId +
                ", userAccount='" + userAccount + '\'' +
                ", userName='" + userName + '\'' +
                ", targetId=" + targetId +
                ", targetType=" + targetType +
                ", mMsgId=" + mMsgId +
                ", msgUUID='" + msgUUID + '\'' +
                ", msgType=" + msgType +
                ", msg='" + msg + '\'' +
                ", msgParas='" + msgParas + '\'' +
                ", server='" + server + '\'' +
                ", path='" + path + '\'' +
                ", sPath='" + sPath + '\'' +
                ", sendTime=" + sendTime +
                ", endTime=" + endTime +
                ", title='" + title + '\'' +
                ", read=" + read +
                ", readCount=" + readCount +
                ", unreadCount=" + unreadCount +
                ", remark='" + remark + '\'' +
                ", isCollect=" + isCollect +
                ", duration=" + duration +
                ", msgResourceList=" + msgResourceList +
                '}';
    }

    /**
     * One media attachment: paths, server, duration and a file suffix without the dot. The
     * migration never sets msgId.
     */
    @SuppressWarnings("unused")
    public static class MsgResource implements Serializable {
        private static final long serialVersionUID = 1L;

        private String msgId;
        private String path;
        private String sPath;
        private String server;
        private long duration;
        /**
         * 多媒体资源的文件后缀名
         */
        private String fileSuffix;

        public MsgResource() {
        }

        public long getDuration() {
            return duration;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getPath() {
            return path;
        }

        public String getSPath() {
            return sPath;
        }

        public String getServer() {
            return server;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setFileSuffix(String fileSuffix) {
            this.fileSuffix = fileSuffix;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSPath(String sPath) {
            this.sPath = sPath;
        }

        public void setServer(String server) {
            this.server = server;
        }

    }
}
