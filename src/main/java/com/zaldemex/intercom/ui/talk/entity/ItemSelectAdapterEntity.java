package com.zaldemex.intercom.ui.talk.entity;

/**
 * A row of a pick list: type 1 a section title, 3 a member or contact, 4 a group. A row can be
 * checked, and a disabled row (for example someone already in the group) can't be changed.
 */
public class ItemSelectAdapterEntity<T> {
    private final int type;
    private final T data;
    private boolean check;
    private boolean enable = true;

    public ItemSelectAdapterEntity(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
