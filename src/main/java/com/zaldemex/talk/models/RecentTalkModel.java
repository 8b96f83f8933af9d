package com.zaldemex.talk.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.ixlanex.et.model.Group;

/**
 * A group in the recent-talk list. talkType 1 is the group being monitored (the current group),
 * 0 any other. A row the user deleted stays with delete set, so the group does not come back
 * until it is opened again.
 */
@Entity(tableName = "recent_talk")
public class RecentTalkModel {
    @PrimaryKey
    @NonNull
    private Long groupId = 0L;
    private String groupName;
    private String groupAvatar;
    private long updateTime;
    private int talkType;
    private boolean delete;
    @Ignore
    private Group group;
    @Ignore
    private HistoryMsgModel lastMsgModel;

    @NonNull
    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(@NonNull Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getTalkType() {
        return talkType;
    }

    public void setTalkType(int talkType) {
        this.talkType = talkType;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public HistoryMsgModel getLastMsgModel() {
        return lastMsgModel;
    }

    public void setLastMsgModel(HistoryMsgModel lastMsgModel) {
        this.lastMsgModel = lastMsgModel;
    }
}
