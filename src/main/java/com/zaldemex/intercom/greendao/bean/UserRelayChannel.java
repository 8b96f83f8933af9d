/*
 * Relay channel entity holding a number, a name, separate up and down frequencies and tones, and
 * an optional database id. It is Parcelable so it can be passed between Android components;
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order.
 * Identity in collections comes from the channel number alone, not from the id or the other
 * settings.
 */
package com.zaldemex.intercom.greendao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserRelayChannel implements Parcelable {

    private Long channelId;
    private int no;
    private String name;
    private int upFreq;
    private int downFreq;
    private int upTone;
    private int downTone;

    /**
     * The argument order matches the column order that UserRelayChannelDao.readEntity passes in.
     */
    public UserRelayChannel(Long channelId, int no, String name, int upFreq, int downFreq, int upTone, int downTone) {
        this.channelId = channelId;
        this.no = no;
        this.name = name;
        this.upFreq = upFreq;
        this.downFreq = downFreq;
        this.upTone = upTone;
        this.downTone = downTone;
    }

    /**
     * Fields keep Java defaults: null id and name, and zero for every number.
     */
    public UserRelayChannel() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; readValue restores a null channelId as
     * null instead of forcing a number.
     */
    protected UserRelayChannel(Parcel in) {
        channelId = (Long) in.readValue(Long.class.getClassLoader());
        no = in.readInt();
        name = in.readString();
        upFreq = in.readInt();
        downFreq = in.readInt();
        upTone = in.readInt();
        downTone = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // channelId may be null until the entity is inserted, so it is written as a nullable value.
        dest.writeValue(channelId);
        dest.writeInt(no);
        dest.writeString(name);
        dest.writeInt(upFreq);
        dest.writeInt(downFreq);
        dest.writeInt(upTone);
        dest.writeInt(downTone);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    // Channels are considered equal when they share the same number
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UserRelayChannel channel = (UserRelayChannel) o;
        // Example: channels numbered 5 and named "A" and "B", with different frequencies, compare
        // equal, so a HashSet keeps only the first one added.
        return getNo() == channel.getNo();
    }

    @Override
    public int hashCode() {
        // Uses the number as the hash, so equal channels always hash alike, as equals requires.
        return getNo();
    }

    @Override
    public String toString() {
        return "UserRelayChannel{" +
                "id=" + channelId +
                ", no=" + no +
                ", name='" + name + '\'' +
                ", upFreq=" + upFreq +
                ", downFreq=" + downFreq +
                ", upTone=" + upTone +
                ", downTone=" + downTone +
                '}';
    }

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the Parcel constructor,
     * and newArray only allocates an empty array.
     */
    public static final Creator<UserRelayChannel> CREATOR = new Creator<UserRelayChannel>() {
        @Override
        public UserRelayChannel createFromParcel(Parcel in) {
            return new UserRelayChannel(in);
        }

        @Override
        public UserRelayChannel[] newArray(int size) {
            return new UserRelayChannel[size];
        }
    };

    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUpFreq() {
        return upFreq;
    }

    public void setUpFreq(int upFreq) {
        this.upFreq = upFreq;
    }

    public int getDownFreq() {
        return downFreq;
    }

    public void setDownFreq(int downFreq) {
        this.downFreq = downFreq;
    }

    public int getUpTone() {
        return upTone;
    }

    public void setUpTone(int upTone) {
        this.upTone = upTone;
    }

    public int getDownTone() {
        return downTone;
    }

    public void setDownTone(int downTone) {
        this.downTone = downTone;
    }
}
