/*
 * Holds the response of getLastMsgForEveryGroup and exposes its data list of HistoryMsgModel
 * entries.
 */
package com.zaldemex.talk.http.entity;

import com.zaldemex.talk.models.HistoryMsgModel;

import java.util.ArrayList;

public class LastMsgForGroups {
    private ArrayList<HistoryMsgModel> data;

    public ArrayList<HistoryMsgModel> getData() {
        return data;
    }

    public void setData(ArrayList<HistoryMsgModel> data) {
        this.data = data;
    }
}
