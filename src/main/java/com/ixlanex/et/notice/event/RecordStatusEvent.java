/*
 * Immutable record of a recording state change, with speech id, status, group id, user id, file
 * path and time. getGroup and getUser resolve the stored ids through the group and account
 * managers on each call. They therefore reflect manager state at call time, not at construction.
 */
package com.ixlanex.et.notice.event;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.core.manager.PocGroupManager;
import com.ixlanex.et.model.Group;
import com.ixlanex.et.model.User;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 录音的状态变化
 */
public class RecordStatusEvent extends BaseEvent {
    private final long speechId; // 录音的id
    private final int status;    // 状态
    private final long gid;      // 录音的群组
    private final long uid;      // 发起录音的用户
    private final String path;   // 录音存放的路径
    private final long time;     // 录音的时间

    public RecordStatusEvent(long speechId, int status, long gid, long uid, String path, long time) {
        this.speechId = speechId;
        this.status = status;
        this.gid = gid;
        this.uid = uid;
        this.path = path;
        this.time = time;
    }

    public long getGid() {
        return gid;
    }

    public Group getGroup() {
        return PocGroupManager.instance().getGroup(gid);
    }

    public String getPath() {
        return path;
    }

    public long getSpeechId() {
        return speechId;
    }

    /**
     * status is a plain int. The RecordStatus constants give 1 for START and 0 for STOP, but
     * nothing here limits status to those values.
     */
    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public long getUid() {
        return uid;
    }

    public User getUser() {
        return PocAccountManager.instance().getUser(uid);
    }

    /**
     * time is the one stored field that this string leaves out.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RecordStatusEvent{");
        sb.append("speechId=").append(speechId);
        sb.append(", status=").append(status);
        sb.append(", gid=").append(gid);
        sb.append(", uid=").append(uid);
        sb.append(", path='").append(path).append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * 录音操作状态定义
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecordStatus {
        // 开始录音
        int START = 1;
        // 结束录音
        int STOP = 0;
    }
}
