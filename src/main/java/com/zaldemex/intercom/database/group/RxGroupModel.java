/*
 * Holds one rx_group row and can also travel in a Parcel, so the object GroupDao returns can be
 * passed on unchanged. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and the two must stay in step.
 */
package com.zaldemex.intercom.database.group;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "rx_group")
public class RxGroupModel implements Parcelable {

    /**
     * An rxId of 0 lets GroupDao_Impl's insert have SQLite assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "rx_id")
    private int rxId; // 群PTT ID

    @ColumnInfo(name = "rx_name")
    private String rxName; // 群名称-用户自己定义的群

    /**
     * Without ColumnInfo the column is named after the field, contactRelation.
     */
    private String contactRelation; // 联系人关系

    /**
     * Stored as text, so queryGroupByTimes sorts it as a string.
     */
    private String timestamp; // 最后时间戳

    public int getRxId() {
        return rxId;
    }

    public void setRxId(int rxId) {
        this.rxId = rxId;
    }

    public String getRxName() {
        return rxName;
    }

    public void setRxName(String rxName) {
        this.rxName = rxName;
    }

    public String getContactRelation() {
        return contactRelation;
    }

    public void setContactRelation(String contactRelation) {
        this.contactRelation = contactRelation;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public RxGroupModel() {
    }

    protected RxGroupModel(Parcel in) {
        // Order here mirrors writeToParcel: the int first, then rxName, contactRelation,
        // timestamp.
        rxId = in.readInt();
        rxName = in.readString();
        contactRelation = in.readString();
        timestamp = in.readString();
    }

    public static final Creator<RxGroupModel> CREATOR = new Creator<RxGroupModel>() {
        @Override
        public RxGroupModel createFromParcel(Parcel in) {
            return new RxGroupModel(in);
        }

        @Override
        public RxGroupModel[] newArray(int size) {
            return new RxGroupModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rxId);
        dest.writeString(rxName);
        dest.writeString(contactRelation);
        dest.writeString(timestamp);
    }

    /**
     * Sets the text fields to empty strings, not null, and keeps rxId, so passing the object to
     * update would write empty strings into that same row.
     */
    public void clear() {
        contactRelation = "";
        rxName = "";
        timestamp = "";
    }
}
