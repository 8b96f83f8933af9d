/*
 * Supplies the UUIDs a BLE client needs for this device family. The main service, write and notify
 * characteristics come from DeviceConstants, while the OTA upgrade service and write
 * characteristic are fixed here.
 */
package com.zaldemex.intercom.ble.bussiess.dolphin;

import com.zaldemex.ble.ServiceProfile;
import com.zaldemex.intercom.constants.DeviceConstants;

import java.util.UUID;

/**
 * 海豚蓝牙服务的常量信息
 */
public class DolphinServiceProfile implements ServiceProfile {
    public static final UUID SERVICE_UUID = DeviceConstants.COMMON_SERVICE_UUID;
    public static final UUID WRITE_UUID = DeviceConstants.COMMON_WRITE_UUID;
    public static final UUID NOTIFY_UUID = DeviceConstants.COMMON_NOTIFY_UUID;

    // 没有Read UUID

    public static final UUID UPGRADE_SERVICE_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1912");
    public static final UUID UPGRADE_WRITE_UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12");

    @Override
    public UUID getServiceUUID() {
        return SERVICE_UUID;
    }

    @Override
    public UUID getWriteUUID() {
        return WRITE_UUID;
    }

    @Override
    public UUID getNotifyUUID() {
        return NOTIFY_UUID;
    }

    /**
     * Null marks the absence of a read characteristic, so callers must check before using it.
     */
    @Override
    public UUID getReadUUID() {
        return null;
    }

    /**
     * OTA traffic targets a separate upgrade service, not SERVICE_UUID.
     */
    @Override
    public UUID getOtaServiceUUID() {
        return UPGRADE_SERVICE_UUID;
    }

    @Override
    public UUID getOtaWriteUUID() {
        return UPGRADE_WRITE_UUID;
    }
}
