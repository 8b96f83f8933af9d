package com.zaldemex.intercom.ui.talk.entity;

/**
 * A row of a sectioned list: type 1 a section title (data is the title), 3 an entry (a user, a
 * group or a device).
 */
public class ItemAdapterEntity<T> {
    private final int type;
    private final T data;

    public ItemAdapterEntity(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
