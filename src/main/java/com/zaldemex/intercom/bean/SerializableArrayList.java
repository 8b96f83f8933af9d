/*
 * Puts a list of string lists in a Serializable holder, so it can go where a Serializable object
 * is required.
 */
package com.zaldemex.intercom.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SerializableArrayList implements Serializable {
    /**
     * Null until the setter is called; the setter keeps the given list itself, not a copy.
     */
    private ArrayList<List<String>> serializableList;

    public ArrayList<List<String>> getSerializableList() {
        return serializableList;
    }

    public void setSerializableList(ArrayList<List<String>> serializableList) {
        this.serializableList = serializableList;
    }
}
