package com.zaldemex.intercom.ui.fragment.tab.entity;

import com.zaldemex.intercom.models.ProductModel;

/**
 * One device type of the device list's type filter, and whether it is the one selected.
 */
public class DeviceTitleSelectPopEntity {

    private final ProductModel device;
    private boolean selected;

    public DeviceTitleSelectPopEntity(ProductModel device, boolean selected) {
        this.device = device;
        this.selected = selected;
    }

    public ProductModel getDevice() {
        return device;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
