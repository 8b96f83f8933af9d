/*
 * Carries a status code, a reason and optional user info, with the display text resolved once in
 * the constructor. The three-argument constructor passes null user info to the four-argument one.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.utils.ErrorCodeUtils;
import com.ixlanex.et.web.model.UserInfo;

public class MessageEvent extends BaseEvent {
    private static final int MESSAGE_CODE = -9999;
    /**
     * reason is final, while code, msg and userInfo are protected and can be changed by
     * subclasses.
     */
    private final int reason;
    protected int code;
    protected String msg;
    protected UserInfo userInfo;

    public MessageEvent(int code, String message, int reason) {
        this(code, message, reason, null);
    }

    public MessageEvent(int code, String message, int reason, UserInfo userInfo) {
        this.code = code;
        // The stored msg is the result of ErrorCodeUtils.code2msg on code, reason and message, not
        // the raw message argument.
        this.msg = ErrorCodeUtils.code2msg(code, reason, message);
        this.reason = reason;
        this.userInfo = userInfo;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getReason() {
        return reason;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("MessageEvent{");
        sb.append("reason=").append(reason);
        sb.append(", code=").append(code);
        sb.append(", msg='").append(msg).append('\'');
        sb.append(", userInfo=").append(userInfo);
        sb.append('}');
        return sb.toString();
    }
}
