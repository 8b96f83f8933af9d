package com.zaldemex.library.http.entity;

import java.util.ArrayList;

/**
 * A list answer of the app server: {"data": [...]}.
 */
public class HttpDataList<T> {
    private ArrayList<T> data;

    /**
     * Never null: a missing list reads as empty.
     */
    public ArrayList<T> getData() {
        return data == null ? new ArrayList<>() : data;
    }
}
