package com.zaldemex.intercom.device.mi3gw.entity;

import com.zaldemex.talk.http.entity.TempGroup;

import java.util.ArrayList;

/**
 * A 4G gateway's group setting as the app server keeps it: the group it talks in, the groups it
 * listens to as well (double-group listening; empty when off), and how the current group is
 * switched (1 by hand on the device, 2 following the app).
 */
public class CurGroupConfigEntity {
    private int switchMethod;
    private TempGroup currentGroup;
    private ArrayList<TempGroup> listenGroupList;

    public int getSwitchMethod() {
        return switchMethod;
    }

    public TempGroup getCurrentGroup() {
        return currentGroup;
    }

    /**
     * Never null.
     */
    public ArrayList<TempGroup> getListenGroupList() {
        return listenGroupList == null ? new ArrayList<>() : listenGroupList;
    }
}
