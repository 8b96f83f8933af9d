/*
 * Stores one chat history record, such as text, picture, audio, video, location or a group or
 * session notice, with sender, receiver, time, read, favourite and send status kept as raw ints.
 * MsgType and SendStatus turn the ints into enums, falling back to NONE and Succeed for codes they
 * don't know. The body can carry a session status, which isUseless and fixHistorySessionType read
 * through buildHistorySessionStatus, and a message UUID, which initUUIDFromMsgBody copies into
 * both uuiId and localUUId. post publishes a record on the default EventBus, and toIMessageList
 * converts lists of records.
 */
package com.ixlanex.et.model.push;

import android.text.TextUtils;

import com.ixlanex.et.web.im.model.IMessage;
import com.ixlanex.et.web.tob.method.HistoryMessageMethod;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 历史消息
 */
public class HistoryMessage extends HistoryMessageMethod implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final String TAG = "History";

    private long id;
    /**
     * Boxed so it can be null, unlike id; equals and hashCode ignore it.
     */
    private Long idInDB;

    private int msgType;
    private String body;
    private long msgTime;
    private long sender;
    private long receiver;

    private int receiverType;
    /**
     * senderType starts at 1 and sendStatus at Succeed (0), so a record built with the no-argument
     * constructor counts as already sent.
     */
    private int senderType = 1;
    private String uname;
    private int isFavorite;
    private int isRead;
    private String account;

    //发送状态
    private int sendStatus = SendStatus.Succeed.value();
    private String uuiId; //消息的唯一标识
    private String localUUId; //消息的本地唯一标识

    public HistoryMessage() {
    }

    /**
     * Takes every field, but the parameter order differs from the field order (receiver comes
     * before sender), so check positions when calling.
     */
    public HistoryMessage(long id, Long idInDB, String uuiId, String localUUId, int msgType, String body, long msgTime, long receiver, int receiverType, long sender, int senderType, String uname, String account, int isFavorite, int isRead, int sendStatus) {
        this.id = id;
        this.idInDB = idInDB;
        this.uuiId = uuiId;
        this.localUUId = localUUId;
        this.msgType = msgType;
        this.body = body;
        this.msgTime = msgTime;
        this.receiver = receiver;
        this.receiverType = receiverType;
        this.sender = sender;
        this.senderType = senderType;
        this.uname = uname;
        this.account = account;
        this.isFavorite = isFavorite;
        this.isRead = isRead;
        this.sendStatus = sendStatus;
    }

    //消息类型
    public enum MsgType {
        INFO_SESSION_QUIT(-3),   //用户组退群
        UNREAD(-2),       //未读消息
        NONE(-1),           //空消息
        IM_TXT(1),          //文本类型消息
        IM_PIC(2),          //图片格式消息
        POC_AUDIO(3),       //对讲格式
        IM_AUDIO(4),        //语音消息
        INFO_GROUP_INVITE(5),  //邀请请求
        INFO_GROUP_TOKEN(6), //组群令牌
        INFO_GROUP_LEAVE(7), //组员退出
        INFO_GROUP_T(8),      //组群踢人
        INFO_SESSION_1V1(9), //会话应答
        IM_VIDEO(10),  //视频消息
        IM_LOC(11),      //位置消息
        INFO_SESSION_STATUS(12),    //会话状态中的当前话权
        VIDEO_REPORT_START(13);      //视频上报开始

        private int value;

        private MsgType(int value) {
            this.value = value;
        }

        /**
         * Maps a stored code to its constant. Any code not listed, including -1 itself and
         * anything above 13, yields NONE, so a new type code needs both a constant and a case
         * here.
         */
        private static MsgType build(int value) {
            switch (value) {
                case -2:
                    return UNREAD;

                case -3:
                    return INFO_SESSION_QUIT;

                case 1:
                    return IM_TXT;

                case 2:
                    return IM_PIC;

                case 3:
                    return POC_AUDIO;

                case 4:
                    return IM_AUDIO;

                case 5:
                    return INFO_GROUP_INVITE;

                case 6:
                    return INFO_GROUP_TOKEN;

                case 7:
                    return INFO_GROUP_LEAVE;

                case 8:
                    return INFO_GROUP_T;

                case 9:
                    return INFO_SESSION_1V1;

                case 10:
                    return IM_VIDEO;

                case 11:
                    return IM_LOC;

                case 12:
                    return INFO_SESSION_STATUS;

                case 13:
                    return VIDEO_REPORT_START;
            }
            return NONE;
        }

        public int getValue() {
            return value;
        }
    }

    //消息发送状态
    public enum SendStatus {

        Succeed(0),   //服务器接收到所有数据
        Failed(-1),    //发送失败
        Sending(1),  //发送中

        ;

        private int status;

        private SendStatus(int status) {
            this.status = status;
        }

        /**
         * Unknown codes map to Succeed, the same as 0, so a corrupt status reads as sent.
         */
        public static SendStatus build(int status) {
            switch (status) {
                case -1:
                    return Failed;
                case 0:
                    return Succeed;
                case 1:
                    return Sending;
            }
            return Succeed;
        }

        public int value() {
            return status;
        }
    }

    /**
     * 是否是无用消息
     */
    public boolean isUseless() {
        // Decodes the session status from the body; no status or type 0 means a normal message,
        // and only type 2 marks it useless. For example, type 3 returns false here but is
        // rewritten by fixHistorySessionType.
        HistorySessionStatus status = buildHistorySessionStatus();
        if (null != status && status.getType() != 0) {
            return status.getType() == 2;
        }
        return false;
    }

    public static String getTAG() {
        return TAG;
    }

    @Override
    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public void setMsgType(int msgtype) {
        this.msgType = msgtype;
    }

    @Override
    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getMsgTime() {
        return this.msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    @Override
    public long getSender() {
        return this.sender;
    }

    public void setSender(long sender) {
        this.sender = sender;
    }

    @Override
    public long getReceiver() {
        return this.receiver;
    }

    public void setReceiver(long receiver) {
        this.receiver = receiver;
    }

    @Override
    public int getReceiverType() {
        return this.receiverType;
    }

    public void setReceiverType(int receiverType) {
        this.receiverType = receiverType;
    }

    public int getSenderType() {
        return this.senderType;
    }

    public void setSenderType(int senderType) {
        this.senderType = senderType;
    }

    public String getUname() {
        return this.uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    @Override
    public int getIsFavorite() {
        return this.isFavorite;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getIsRead() {
        return this.isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public MsgType getMessageType() {
        // Decoded on each call from the raw msgType, so after setMsgType with an unknown code this
        // returns NONE.
        return MsgType.build(this.msgType);
    }

    public SendStatus getMsgSendStatus() {
        return SendStatus.build(this.sendStatus);
    }

    public void setMsgSendStatus(SendStatus status) {
        // Stores the enum's code; a null status throws here.
        this.sendStatus = status.value();
    }

    public int getSendStatus() {
        return this.sendStatus;
    }

    public void setSendStatus(int value) {
        this.sendStatus = value;
    }

    public Long getIdInDB() {
        return this.idInDB;
    }

    public void setIdInDB(Long idInDB) {
        this.idInDB = idInDB;
    }

    /**
     * 生成消息UUID，格式为 sender_receiver_type_id
     */
    public static String buildUUID(long sender, long receiver, int type, String id) {
        // For example, sender 10, receiver 20, type 1 and id "5" give "10_20_1_5"; a null id is
        // printed as "null".
        return String.format("%s_%s_%s_%s", sender, receiver, type, id);
    }

    public String getUuiId() {
        return this.uuiId;
    }

    public void setUuiId(String uuiId) {
        this.uuiId = uuiId;
    }

    public String getLocalUUId() {
        return this.localUUId;
    }

    public void setLocalUUId(String uuId) {
        this.localUUId = uuId;
    }

    public static List<IMessage> toIMessageList(List<HistoryMessage> list) {
        // Null or empty input gives a new empty list; otherwise there is one entry per message, in
        // the same order.
        List<IMessage> dialogList = new ArrayList<>();
        if (null != list && !list.isEmpty()) {
            for (HistoryMessage history : list) {
                IMessage iMessage = history.buildIMessageBody();
                dialogList.add(iMessage);
            }
        }
        return dialogList;
    }

    /**
     * 该消息是否和另一条消息是同一条消息
     */
    public boolean isSameMsg(HistoryMessage message) {
        // Equal server UUIDs decide first, and TextUtils.equals treats two nulls as equal, so two
        // messages without uuiId count as the same. Otherwise both local UUIDs must be non-empty
        // and equal. A null argument throws.
        if (TextUtils.equals(this.uuiId, message.uuiId)) {
            return true;
        } else {
            if (TextUtils.isEmpty(this.localUUId) || TextUtils.isEmpty(message.localUUId)) {
                return false;
            }
            return TextUtils.equals(this.getLocalUUId(), message.getLocalUUId());
        }
    }

    /**
     * 设置所有ID
     */
    public void setAllUUID(String uuidStr) {
        // Sets the server and local ids to the same string, so isSameMsg matches on either one.
        setUuiId(uuidStr);
        setLocalUUId(uuidStr);
    }

    /**
     * 根据消息body初始化UUID
     */
    public void initUUIDFromMsgBody() {
        IMessage message = this.buildIMessageBody();
        // Uses the UUID from the body unless it is missing, empty or the text "null" in any case;
        // otherwise it builds one from sender, receiver, msgType and id, for example 10_20_1_5.
        String allUUid = null != message && !TextUtils.isEmpty(message.getMsgUUID()) && !"null".equalsIgnoreCase(message.getMsgUUID()) ? message.getMsgUUID() : buildUUID(sender, receiver, msgType, String.valueOf(getId()));
        this.setAllUUID(allUUid);
    }

    /**
     * Rewrites msgType from the session status in the body: type 3 becomes INFO_GROUP_LEAVE (7)
     * and type 4 becomes INFO_SESSION_QUIT (-3). A missing status, type 0 or any other type leaves
     * msgType unchanged.
     */
    public void fixHistorySessionType() {
        HistorySessionStatus sessionStatus = buildHistorySessionStatus();
        if (null != sessionStatus && sessionStatus.getType() != 0) {
            int fixType;
            if (sessionStatus.getType() == 3) {
                fixType = MsgType.INFO_GROUP_LEAVE.getValue();//正在组会话，用户被踢
            } else if (sessionStatus.getType() == 4) {
                fixType = MsgType.INFO_SESSION_QUIT.getValue();//定向会话，用户退出
            } else {
                return;
            }
            this.setMsgType(fixType);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        HistoryMessage that = (HistoryMessage) o;

        // Identity is the id plus the routing fields; body, time, UUIDs and status are ignored,
        // and hashCode uses the same six fields.
        return this.id == that.id && this.msgType == that.msgType && this.receiver == that.receiver && this.receiverType == that.receiverType && this.sender == that.sender && this.senderType == that.senderType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, msgType, receiver, receiverType, sender, senderType);
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // Leaves out idInDB, both UUIDs and the send status.
        sb.append("HistoryMessage{");
        sb.append("id=").append(id);
        sb.append(", msgType=").append(msgType);
        sb.append(", body='").append(body).append('\'');
        sb.append(", msgTime=").append(msgTime);
        sb.append(", sender=").append(sender);
        sb.append(", receiver=").append(receiver);
        sb.append(", receiverType=").append(receiverType);
        sb.append(", senderType=").append(senderType);
        sb.append(", isFavorite=").append(isFavorite);
        sb.append(", uname='").append(uname).append('\'');
        sb.append(", account='").append(account).append('\'');
        sb.append(", isRead=").append(isRead);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 通过EventBus分发这条消息
     */
    public void post() {
        // Publishes this instance itself, so subscribers share the same object with the caller.
        EventBus.getDefault().post(this);
    }
}
