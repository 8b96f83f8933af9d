package com.zaldemex.talk.http.entity;

import java.util.ArrayList;

/**
 * One page of messages from the talk service.
 */
public class MsgListEntity<T> {
    private int pageIndex;
    private int total;
    private ArrayList<T> data;

    public ArrayList<T> getData() {
        return data;
    }
}
