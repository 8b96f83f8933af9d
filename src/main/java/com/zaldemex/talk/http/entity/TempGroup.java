package com.zaldemex.talk.http.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group as the app server describes it (a device's groups, a group not yet in the talk
 * service's list): id, name, owner and members.
 */
public class TempGroup implements Serializable {
    private long gid;
    private String gname;
    private long owner;
    private int type;
    private ArrayList<TempMember> userList = new ArrayList<>();
    private int userCount;

    public long getGid() {
        return gid;
    }

    public void setGid(long gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public long getOwner() {
        return owner;
    }

    public ArrayList<TempMember> getUserList() {
        return userList;
    }

    /** The member count the server gives (a device's group list carries no members). */
    public int getUserCount() {
        return userCount;
    }
}
