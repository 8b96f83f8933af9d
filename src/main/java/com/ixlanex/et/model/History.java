/*
 * Represents one deprecated history entry, either parsed from a JSON object or assembled by the
 * static factories. The JSON constructor maps numeric type and receiver codes onto the two enums.
 * For audio or location entries it parses the body string again as JSON into a HistoryAudio or
 * SLocation wrapped in CommonBody. Query methods resolve the sender and the current group through
 * the account and group managers.
 */
package com.ixlanex.et.model;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class History {

    private static final String TAG = "History";
    private long mid;
    /**
     * These defaults survive only on the no-arg path; the JSON constructor overwrites both,
     * possibly with null.
     */
    private MsgType type = MsgType.AUDIO;
    private String body;
    private long time;
    private long sender;
    private long reciver;
    private ReciverType reciverType = ReciverType.GROUP;
    private CommonBody commonBody;

    public enum MsgType {
        TXT, PIC, AUDIO, LOC, INVITE_INFO, TOKEN_ENTER, LEAVE_GROUP, TRANS_GROUP
    }

    public enum ReciverType {
        GROUP, MEMBER
    }

    public History() {

    }

    /**
     * Every key read with getLong or getInt is required, and a missing one throws JSONException;
     * only body is optional.
     */
    public History(JSONObject json) throws JSONException {
        mid = json.getLong("id");
        sender = json.getLong("sender");
        reciver = json.getLong("receiver");
        int msgType = json.getInt("msgType");
        // Only codes 3 (AUDIO) and 4 (LOC) are recognised; any other code leaves type null, so
        // callers of getType must allow null.
        switch (msgType) {
            case 3:
                type = MsgType.AUDIO;
                break;
            case 4:
                type = MsgType.LOC;
                break;
            default:
                type = null;
                break;
        }
        // Receiver code 1 means a group and 2 a member; anything else yields null, which makes
        // isCurrentGroupHistory false.
        switch (json.getInt("receiverType")) {
            case 1:
                reciverType = ReciverType.GROUP;
                break;
            case 2:
                reciverType = ReciverType.MEMBER;
                break;
            default:
                reciverType = null;
                break;
        }
        time = json.getLong("msgTime");
        // The raw body string is kept even when no typed body is built; a body that is not a JSON
        // object throws here, and for types other than 3 and 4 commonBody stays null.
        if (json.has("body")) {
            body = json.getString("body");
            JSONObject bodyjson = new JSONObject(body);
            if (msgType == 3) {
                commonBody = new CommonBody<>(new HistoryAudio(bodyjson));
            }
            if (msgType == 4) {
                commonBody = new CommonBody<>(new SLocation(bodyjson));
            }
        }
    }

    /**
     * The factories set only id, type, sender, receiver and the wrapped content; time stays 0,
     * body stays null and reciverType stays GROUP.
     */
    public static History creatCommonMessage(long mid, MsgType type, HistoryAudio msgContent, long sender, long receiver) {
        History history = new History();
        history.setMid(mid);
        history.setType(type);
        history.setSender(sender);
        history.setReciver(receiver);
        history.setCommonBody(new CommonBody<>(msgContent));
        return history;
    }

    public static History creatCommonMessage(long mid, MsgType type, SLocation msgContent, long sender, long receiver) {
        History history = new History();
        history.setMid(mid);
        history.setType(type);
        history.setSender(sender);
        history.setReciver(receiver);
        history.setCommonBody(new CommonBody<>(msgContent));
        return history;
    }

    /**
     * Overload resolution picks the typed variants above when the argument's static type is
     * HistoryAudio or SLocation, and this one otherwise.
     */
    public static History createCommonMessage(long mid, MsgType type, Object msgContent, long sender, long receiver) {
        History history = new History();
        history.setMid(mid);
        history.setType(type);
        history.setSender(sender);
        history.setReciver(receiver);
        history.setCommonBody(new CommonBody<>(msgContent));
        return history;
    }

    public String getBody() {
        return body;
    }

    public CommonBody getCommonBody() {
        return commonBody;
    }

    public long getMid() {
        return mid;
    }

    public long getReciver() {
        return reciver;
    }

    public ReciverType getReciverType() {
        return reciverType;
    }

    public long getSender() {
        return sender;
    }

    public long getTime() {
        return time;
    }

    public MsgType getType() {
        return type;
    }

    public User getUser() {
        return PocAccountManager.instance().getUser(sender);
    }

    /**
     * True only for group-addressed entries whose receiver id is the group manager's current
     * group.
     */
    public boolean isCurrentGroupHistory() {
        return reciverType == ReciverType.GROUP
                && PocGroupManager.instance().isCurrentGroup(getReciver());
    }

    /**
     * Compares against the uid of the account returned by Account.account().
     */
    public boolean msgFromMe() {
        return sender == Account.account().getUid();
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCommonBody(CommonBody commonBody) {
        this.commonBody = commonBody;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public void setReciver(long reciver) {
        this.reciver = reciver;
    }

    public void setReciverType(ReciverType reciverType) {
        this.reciverType = reciverType;
    }

    public void setSender(long sender) {
        this.sender = sender;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(MsgType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "History{" +
                "mid=" + mid +
                ", type=" + type +
                ", body='" + body + '\'' +
                ", time=" + time +
                ", sender=" + sender +
                ", reciver=" + reciver +
                ", reciverType=" + reciverType +
                ", commonBody=" + commonBody +
                '}';
    }
}
