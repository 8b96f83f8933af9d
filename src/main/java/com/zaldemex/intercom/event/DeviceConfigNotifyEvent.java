package com.zaldemex.intercom.event;

import com.zaldemex.intercom.models.DeviceModel;

/**
 * The device changed its parameters (notification 20014); deviceModel holds them as stored.
 */
public class DeviceConfigNotifyEvent {

    private final DeviceModel deviceModel;

    public DeviceConfigNotifyEvent(int deviceType, DeviceModel deviceModel) {
        this.deviceModel = deviceModel;
    }

    public DeviceModel getDeviceModel() {
        return deviceModel;
    }
}
