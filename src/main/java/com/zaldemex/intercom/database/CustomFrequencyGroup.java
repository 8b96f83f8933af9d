package com.zaldemex.intercom.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zaldemex.intercom.database.repository.FrequencyGroupTable;

/**
 * A user-defined group of custom channels (20 channels per group seq), one row of
 * dev_frequency_group. action and index come with a device's group list and are not stored:
 * action 2 asks for the group to be deleted.
 */
@Entity(tableName = FrequencyGroupTable.TAB_NAME)
public class CustomFrequencyGroup {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = FrequencyGroupTable.Seq)
    private int seq;

    @ColumnInfo(name = "name")
    private String name;

    @Ignore
    private int action;

    @Ignore
    private int index;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
