/*
 * Plain public-field record holding ids, a group id, a message id and two name/account pairs;
 * toString prints only id, nid and gid.
 */
package com.ixlanex.et.model;

public class GroupTrans {
    public long id;
    public long nid;
    public long msgid;
    public String name;
    public String acc;
    public String nname;
    public String nacc;
    public long gid;

    @Override
    public String toString() {
        return "GroupTrans{" +
                "id=" + id +
                ", nid=" + nid +
                ", gid=" + gid +
                '}';
    }
}
