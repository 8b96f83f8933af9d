/*
 * Holds one config file's row and carries it between Android components as a Parcelable. The
 * Parcel constructor reads the fields back in exactly the order writeToParcel writes them, with
 * the channels as a typed list of FrequencyModel. Room does not store the channel list, so a row
 * loaded from the database has a null list until a caller sets one.
 */
package com.zaldemex.intercom.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * A config file: a named backup of a device's channels, one row of config_file. Its channels are
 * FrequencyModel rows carrying its id as configId; a Mi5Pro backup also keeps its address book
 * and channel groups as JSON in backData. fromDeviceType is stored in the type column.
 */
@Entity(tableName = "config_file")
public class ConfigFileModel implements Parcelable {

    /**
     * With autoGenerate, an id of 0 lets Room assign one on insert. A new file's channels can
     * carry its id as configId only after that insert has assigned it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "config_id")
    private long id;

    @ColumnInfo(name = "name")
    private String name;

    /** Name of the device the channels were copied from. */
    @ColumnInfo(name = "from_name")
    private String from;

    @ColumnInfo(name = "type")
    private int fromDeviceType;

    @ColumnInfo(name = "back_data")
    private String backData;

    @ColumnInfo(name = "create_time")
    private long createTime;

    @ColumnInfo(name = "update_time")
    private long updateTime;

    /** The channels, loaded or saved by the callers through FrequencyDao. */
    @Ignore
    private List<FrequencyModel> channelModelList;

    public ConfigFileModel() {
    }

    /**
     * Reads in the same order writeToParcel writes. A field added to one method must be added at
     * the same place in the other, or every later field is read out of place.
     */
    protected ConfigFileModel(Parcel in) {
        id = in.readLong();
        name = in.readString();
        from = in.readString();
        fromDeviceType = in.readInt();
        backData = in.readString();
        createTime = in.readLong();
        updateTime = in.readLong();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a file
        // without loaded channels still has none after the trip.
        channelModelList = in.createTypedArrayList(FrequencyModel.CREATOR);
    }

    /**
     * Android reads this static field to rebuild the object on the receiving side, so Parcelable
     * needs it.
     */
    public static final Creator<ConfigFileModel> CREATOR = new Creator<ConfigFileModel>() {
        @Override
        public ConfigFileModel createFromParcel(Parcel in) {
            return new ConfigFileModel(in);
        }

        @Override
        public ConfigFileModel[] newArray(int size) {
            return new ConfigFileModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(from);
        dest.writeInt(fromDeviceType);
        dest.writeString(backData);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        // Each channel is written through FrequencyModel.writeToParcel without its class name, so
        // it must be read back with FrequencyModel.CREATOR, as the constructor does.
        dest.writeTypedList(channelModelList);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public int getFromDeviceType() {
        return fromDeviceType;
    }

    public void setFromDeviceType(int fromDeviceType) {
        this.fromDeviceType = fromDeviceType;
    }

    public String getBackData() {
        return backData;
    }

    public void setBackData(String backData) {
        this.backData = backData;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public List<FrequencyModel> getChannelModelList() {
        return channelModelList;
    }

    public void setChannelModelList(List<FrequencyModel> channelModelList) {
        // Stores a copy of the caller's list, so later changes to that list do not reach this
        // file, and null stays null. The getter hands out this copy itself, not another one.
        this.channelModelList = channelModelList == null ? null : new ArrayList<>(channelModelList);
    }
}
