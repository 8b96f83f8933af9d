/*
 * A read-only record of one video user's live state for a device in an organization, built on
 * VideoUserMethod. It has only getters, so every field keeps its default unless it is filled
 * reflectively. It overrides getUid, so the superclass's behaviour uses this record's uid.
 */
package com.ixlanex.et.web.tob.api.model;

import com.ixlanex.et.web.tob.method.VideoUserMethod;

public final class VideoUser extends VideoUserMethod {

    private long id;
    private int orgId;
    private String devId;
    private long uid;
    private int liveStatus;
    private long createTime;
    private long updateTime;
    private long liveStartTime;
    private long liveEndTime;
    private boolean isActive;
    private String sendFrom;
    private long sid;

    public long getCreateTime() {
        return createTime;
    }

    public String getDevId() {
        return devId;
    }

    public long getId() {
        return id;
    }

    public long getLiveEndTime() {
        return liveEndTime;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getSendFrom() {
        return sendFrom;
    }

    public long getSid() {
        return sid;
    }

    /**
     * Overrides the superclass method, so superclass code that calls getUid reads this field.
     */
    @Override
    public long getUid() {
        return uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Lists every field, so logging an instance shows the whole record, including its time values
     * as raw numbers.
     */
    @Override
    public String toString() {
        return "VideoUser{" +
                "id=" + id +
                ", orgId=" + orgId +
                ", devId='" + devId + '\'' +
                ", uid=" + uid +
                ", liveStatus=" + liveStatus +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", liveStartTime=" + liveStartTime +
                ", liveEndTime=" + liveEndTime +
                ", isActive=" + isActive +
                ", sendFrom='" + sendFrom + '\'' +
                ", sid=" + sid +
                '}';
    }

}
