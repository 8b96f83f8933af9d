package com.zaldemex.intercom.database.contacts;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One address-book slot of a device, one row of contact, keyed by the slot's seq.
 */
@Entity(tableName = "contact")
public class ContactModel {

    @PrimaryKey
    @ColumnInfo(name = "seq")
    private long seq;

    @ColumnInfo(name = "contact_type")
    private int contactType;

    @ColumnInfo(name = "call_id")
    private long callID;

    @ColumnInfo(name = "contact_name")
    private String contactName;

    @ColumnInfo(name = "timestamp")
    private String timestamp;

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public int getContactType() {
        return contactType;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public long getCallID() {
        return callID;
    }

    public void setCallID(long callID) {
        this.callID = callID;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Empties the slot's fields and keeps its seq, so a later update still targets the same row.
     */
    public void clear() {
        contactType = 0;
        callID = 0;
        contactName = "";
        timestamp = "";
    }
}
