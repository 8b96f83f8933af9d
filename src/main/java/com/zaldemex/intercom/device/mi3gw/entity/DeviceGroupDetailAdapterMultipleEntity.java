package com.zaldemex.intercom.device.mi3gw.entity;

import com.zaldemex.talk.http.entity.TempMember;

/**
 * One cell of a device group's member grid: 1001 a member, 1002 the add button, 1003 the remove
 * button (only when the device created the group).
 */
public class DeviceGroupDetailAdapterMultipleEntity {
    private final int type;
    private final TempMember member;

    public DeviceGroupDetailAdapterMultipleEntity(int type) {
        this(type, null);
    }

    public DeviceGroupDetailAdapterMultipleEntity(int type, TempMember member) {
        this.type = type;
        this.member = member;
    }

    public int getType() {
        return type;
    }

    /**
     * Null for the add and remove cells.
     */
    public TempMember getMember() {
        return member;
    }
}
