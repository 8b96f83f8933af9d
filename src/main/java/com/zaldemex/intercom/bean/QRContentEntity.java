package com.zaldemex.intercom.bean;

import java.io.Serializable;

/**
 * What a group QR code carries (as Base64 JSON): typ 2 is a group invitation, cid the group id,
 * uid the inviter, t the time the code was made (ms).
 */
public class QRContentEntity implements Serializable {
    private int typ;
    private long cid;
    private long uid;
    private long t;

    public int getTyp() {
        return typ;
    }

    public void setTyp(int typ) {
        this.typ = typ;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setT(long t) {
        this.t = t;
    }

    @Override
    public String toString() {
        return "QRContentEntity{typ=" + typ + ", cid=" + cid + ", uid=" + uid + ", t=" + t + '}';
    }
}
