/*
 * Outcome of an operation tagged by TYPE, with a success flag, the affected user id, and an
 * optional code, group id and message. The two constructors differ only in where the uid comes
 * from. Code, gid and msg are added afterwards through setters that chain.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.core.manager.PocAccountManager;

public class ResultEvent extends BaseEvent {
    /**
     * Both constructors overwrite these defaults of false and NAME.
     */
    protected boolean result = false;
    protected String msg;
    protected TYPE type = TYPE.NAME;
    protected long uid;
    protected int code;
    protected long gid;
    protected boolean isFromUserChange = false;

    /**
     * Takes uid from the account manager's current UID at construction time.
     */
    public ResultEvent(TYPE type, boolean result) {
        this.type = type;
        this.result = result;
        this.uid = PocAccountManager.instance().UID();
    }

    /**
     * 标记被改变的用户id
     *
     * @param type   类型
     * @param uid    用户ID
     * @param result 结果
     */
    public ResultEvent(TYPE type, long uid, boolean result) {
        this.type = type;
        this.result = result;
        this.uid = uid;
    }

    public int getCode() {
        return code;
    }

    public long getGid() {
        return gid;
    }

    public String getMsg() {
        return msg;
    }

    public TYPE getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public boolean isFromUserChanged() {
        return isFromUserChange;
    }

    /**
     * Returns this so calls chain, e.g. new ResultEvent(TYPE.GROUP_NAME,
     * true).setGid(gid).setMsg(text). setIsFromUserChange returns void, so it must be called as a
     * separate statement.
     */
    public ResultEvent setCode(int code) {
        this.code = code;
        return this;
    }

    public ResultEvent setGid(long gid) {
        this.gid = gid;
        return this;
    }

    public void setIsFromUserChange(boolean isFromUserChange) {
        this.isFromUserChange = isFromUserChange;
    }

    public ResultEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public boolean success() {
        return this.result;
    }

    /**
     * gid is not included in this string.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("ResultEvent{");
        sb.append("result=").append(result);
        sb.append(", type=").append(type);
        sb.append(", msg='").append(msg).append('\'');
        sb.append(", isFromUserChange=").append(isFromUserChange);
        sb.append(", uid=").append(uid);
        sb.append(", code=").append(code);
        sb.append('}');
        return sb.toString();
    }

    public enum TYPE {
        NAME, PWD, AVATAR, SEX, NON, NAME_INGROUP, CONTACT_REMARK, GROUP_INFO, GROUP_OWNER, GROUP_NAME,
        GROUP_CREATE, GROUP_MEMBER_REMOVE, GROUP_MEMBER_ADD, GROUP_DESTROY, EMAIL, PHONE, REPORT_LOC,

        USER_ROLE, USER_ENABLE, USER_DISABLE
    }
}
