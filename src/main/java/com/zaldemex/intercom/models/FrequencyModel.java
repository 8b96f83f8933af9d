/*
 * Holds one channel's row and turns its raw values into display text. Frequencies stay in Hz and
 * tones stay as indexes. The getDisplay methods format them: frequencies in MHz with four
 * decimals, tones looked up in ChToneConstants.TONE_VALUE, and names built from string resources
 * plus the sequence number. Like ConfigFileModel it is Parcelable, and id and configId travel as
 * nullable values. clear and isEmpty fit together: after clear both frequencies are 0, so isEmpty
 * returns true.
 */
package com.zaldemex.intercom.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.database.repository.FrequencyTable;
import com.zaldemex.intercom.device.common.constants.ChToneConstants;
import com.zaldemex.library.utils.UIUtils;

import java.util.Locale;

/**
 * One channel (frequency) of a device, one row of dev_frequency. Rows with no configId are the
 * connected device's own channels; a config file's copies carry its configId. Frequencies are in
 * Hz; a tone type indexes ChToneConstants.TONE_TYPE and its value indexes that type's row of
 * TONE_VALUE, where 0 is OFF. channelIndex 1 or 2 marks the channel a device slot is on, 0 none.
 * Channels sort by channelSeq.
 */
@Entity(tableName = FrequencyTable.TAB_NAME)
public class FrequencyModel implements Parcelable, Comparable<FrequencyModel> {

    /** Long-distance (remote) channels. */
    private static final int TYPE_REMOTE = 1;
    /** The two custom channel types. */
    private static final int TYPE_CUSTOM = 2;
    /**
     * getIsCustomCh counts both custom types. getDisplayNamePrefix shows any channelType other
     * than 1, 2 and 4 as a public channel.
     */
    private static final int TYPE_CUSTOM_EXTRA = 4;

    /**
     * Boxed so an unsaved channel has a null id, which Room fills on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Long id;

    /**
     * Because it can be null, a query for a device's own channels must test IS NULL; in SQL, =
     * NULL matches no row.
     */
    @ColumnInfo(name = "config_id")
    private Long configId;

    /**
     * The sort key for compareTo. getLiteDisplaySeq adds 1 before showing it, while
     * getDisplayNamePrefix passes it on unchanged.
     */
    @ColumnInfo(name = "channel_seq")
    private int channelSeq;

    /**
     * Held in Hz, so 438.5 MHz is stored as 438500000. That fits in an int, whose range ends near
     * 2147 MHz.
     */
    @ColumnInfo(name = "receive_freq")
    private int receiveFreq;

    @ColumnInfo(name = "send_freq")
    private int sendFreq;

    @ColumnInfo(name = "receive_tone_type")
    private int receiveToneType;

    @ColumnInfo(name = "receive_tone_value")
    private int receiveToneValue;

    @ColumnInfo(name = "send_tone_type")
    private int sendToneType;

    @ColumnInfo(name = "send_tone_value")
    private int sendToneValue;

    @ColumnInfo(name = "channel_type")
    private int channelType;

    @ColumnInfo(name = "channel_name")
    private String channelName;

    @ColumnInfo(name = "rx_id")
    private int rxID;

    @ColumnInfo(name = "contact_id")
    private int contactID;

    @ColumnInfo(name = "color_code")
    private int colorCode;

    @ColumnInfo(name = "contact_name")
    private String contactName;

    @ColumnInfo(name = "rx_name")
    private String rxName;

    @ColumnInfo(name = "channel_index")
    private int channelIndex;

    public FrequencyModel() {
    }

    /**
     * Reads in writeToParcel's order. readValue restores id and configId as boxed values, with
     * null kept; readLong could not do that.
     */
    protected FrequencyModel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        configId = (Long) in.readValue(Long.class.getClassLoader());
        channelSeq = in.readInt();
        receiveFreq = in.readInt();
        sendFreq = in.readInt();
        receiveToneType = in.readInt();
        receiveToneValue = in.readInt();
        sendToneType = in.readInt();
        sendToneValue = in.readInt();
        channelType = in.readInt();
        channelName = in.readString();
        rxID = in.readInt();
        contactID = in.readInt();
        colorCode = in.readInt();
        contactName = in.readString();
        rxName = in.readString();
        channelIndex = in.readInt();
    }

    public static final Creator<FrequencyModel> CREATOR = new Creator<FrequencyModel>() {
        @Override
        public FrequencyModel createFromParcel(Parcel in) {
            return new FrequencyModel(in);
        }

        @Override
        public FrequencyModel[] newArray(int size) {
            return new FrequencyModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used instead of writeLong so that a null id or configId survives the trip.
        // The reading constructor uses readValue for the same two fields.
        dest.writeValue(id);
        dest.writeValue(configId);
        dest.writeInt(channelSeq);
        dest.writeInt(receiveFreq);
        dest.writeInt(sendFreq);
        dest.writeInt(receiveToneType);
        dest.writeInt(receiveToneValue);
        dest.writeInt(sendToneType);
        dest.writeInt(sendToneValue);
        dest.writeInt(channelType);
        dest.writeString(channelName);
        dest.writeInt(rxID);
        dest.writeInt(contactID);
        dest.writeInt(colorCode);
        dest.writeString(contactName);
        dest.writeString(rxName);
        dest.writeInt(channelIndex);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public int getChannelSeq() {
        return channelSeq;
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
    }

    public int getReceiveFreq() {
        return receiveFreq;
    }

    public void setReceiveFreq(int receiveFreq) {
        this.receiveFreq = receiveFreq;
    }

    public int getSendFreq() {
        return sendFreq;
    }

    public void setSendFreq(int sendFreq) {
        this.sendFreq = sendFreq;
    }

    public int getReceiveToneType() {
        return receiveToneType;
    }

    public void setReceiveToneType(int receiveToneType) {
        this.receiveToneType = receiveToneType;
    }

    public int getReceiveToneValue() {
        return receiveToneValue;
    }

    public void setReceiveToneValue(int receiveToneValue) {
        this.receiveToneValue = receiveToneValue;
    }

    public int getSendToneType() {
        return sendToneType;
    }

    public void setSendToneType(int sendToneType) {
        this.sendToneType = sendToneType;
    }

    public int getSendToneValue() {
        return sendToneValue;
    }

    public void setSendToneValue(int sendToneValue) {
        this.sendToneValue = sendToneValue;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getRxID() {
        return rxID;
    }

    public void setRxID(int rxID) {
        this.rxID = rxID;
    }

    public int getContactID() {
        return contactID;
    }

    public void setContactID(int contactID) {
        this.contactID = contactID;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getRxName() {
        return rxName;
    }

    public void setRxName(String rxName) {
        this.rxName = rxName;
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public boolean getIsRemoteCh() {
        return channelType == TYPE_REMOTE;
    }

    public boolean getIsCustomCh() {
        return channelType == TYPE_CUSTOM || channelType == TYPE_CUSTOM_EXTRA;
    }

    /**
     * A channel counts as empty until both its receive and its send frequency are set.
     */
    public boolean isEmpty() {
        // Either frequency at 0 makes the channel empty. For example, receive 438500000 with send
        // 0 still counts as empty.
        return receiveFreq == 0 || sendFreq == 0;
    }

    /**
     * Empties the channel's settings; its id, config, seq, type and slot stay.
     */
    public void clear() {
        // Resets to the values that isEmpty and the display methods test for. Both frequencies
        // become 0, so isEmpty is true and both display frequencies are empty. Names become ""
        // rather than null, so getDisplayName falls back to the prefix.
        receiveFreq = 0;
        sendFreq = 0;
        receiveToneType = 0;
        receiveToneValue = 0;
        sendToneType = 0;
        sendToneValue = 0;
        channelName = "";
        rxID = 0;
        rxName = "";
        contactID = 0;
        contactName = "";
        colorCode = 0;
    }

    /**
     * The channel's number as the Lite pages show it: seq counts from 0 there, shown from 01.
     */
    public String getLiteDisplaySeq() {
        // Trace: channelSeq 0 gives "01" and 9 gives "10". Locale.US keeps ASCII digits whatever
        // the phone's locale is.
        return String.format(Locale.US, "%02d", channelSeq + 1);
    }

    /**
     * Picks the label by channel type, checking custom before remote. Each resource gets
     * channelSeq as text without adding 1, so seq 3 reads "3" here but "04" on the Lite pages.
     */
    public String getDisplayNamePrefix() {
        if (getIsCustomCh()) {
            return UIUtils.getString(R.string.channel_custom_d, String.valueOf(channelSeq));
        }
        if (getIsRemoteCh()) {
            return UIUtils.getString(R.string.channel_long_distance_d, String.valueOf(channelSeq));
        }
        return UIUtils.getString(R.string.channel_public_d, String.valueOf(channelSeq));
    }

    public String getDisplayNameSuffix() {
        // Never null: a null name gives "".
        return channelName == null ? "" : channelName;
    }

    public String getDisplayName() {
        // A null or empty name gives the prefix alone. Otherwise the channel_name_s_s resource
        // joins the prefix and the name.
        if (TextUtils.isEmpty(channelName)) {
            return getDisplayNamePrefix();
        }
        return UIUtils.getString(R.string.channel_name_s_s, getDisplayNamePrefix(), channelName);
    }

    public String getDisplayReceiveFreq() {
        return displayFreq(receiveFreq);
    }

    public String getDisplaySendFreq() {
        return displayFreq(sendFreq);
    }

    public String getDisplayReceiveTone() {
        return displayTone(receiveToneType, receiveToneValue);
    }

    public String getDisplaySendTone() {
        return displayTone(sendToneType, sendToneValue);
    }

    /**
     * The frequency, then "/" and the tone when a tone is set, e.g. "438.5000/67.0".
     */
    public String getDisplayReceiveFreqWithTone() {
        return withTone(getDisplayReceiveFreq(), receiveToneType, receiveToneValue);
    }

    public String getDisplaySendFreqWithTone() {
        return withTone(getDisplaySendFreq(), sendToneType, sendToneValue);
    }

    private static String displayFreq(int freqHz) {
        // 0 means the frequency is unset, and it shows as empty text, which withTone relies on.
        if (freqHz == 0) {
            return "";
        }
        // Converts Hz to MHz with four decimals: 438500000 gives "438.5000". Locale.US keeps the
        // dot as the decimal separator.
        return String.format(Locale.US, "%.4f", freqHz / 1_000_000.0);
    }

    private static String displayTone(int type, int value) {
        String[][] values = ChToneConstants.TONE_VALUE;
        // A type or value out of range, including a negative one, shows the raw value as a number
        // instead of throwing ArrayIndexOutOfBoundsException.
        if (type < 0 || type >= values.length || value < 0 || value >= values[type].length) {
            return String.valueOf(value);
        }
        return values[type][value];
    }

    private static String withTone(String freq, int type, int value) {
        // A value of 0 means OFF, and an empty frequency has nothing to attach a tone to, so
        // either case returns the frequency text alone. The type is not checked here, so any
        // nonzero value adds a suffix.
        if (value == 0 || freq.isEmpty()) {
            return freq;
        }
        return freq + "/" + displayTone(type, value);
    }

    @Override
    public int compareTo(@NonNull FrequencyModel o) {
        // Sorts ascending by channelSeq, so seq 2 comes before seq 5. id and configId play no
        // part, so channels from different configs with the same seq compare equal.
        return Integer.compare(channelSeq, o.channelSeq);
    }
}
