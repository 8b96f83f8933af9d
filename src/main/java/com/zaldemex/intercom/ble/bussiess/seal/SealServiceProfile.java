/*
 * Supplies the GATT UUIDs for Seal devices. Commands use the same common service, write and notify
 * UUIDs from DeviceConstants as Mi3, while firmware upgrade uses its own service and write
 * characteristic. No read characteristic is declared.
 */
package com.zaldemex.intercom.ble.bussiess.seal;

import com.zaldemex.ble.ServiceProfile;
import com.zaldemex.intercom.constants.DeviceConstants;

import java.util.UUID;

public class SealServiceProfile implements ServiceProfile {
    public static final UUID SERVICE_UUID = DeviceConstants.COMMON_SERVICE_UUID;
    public static final UUID WRITE_UUID = DeviceConstants.COMMON_WRITE_UUID;
    public static final UUID NOTIFY_UUID = DeviceConstants.COMMON_NOTIFY_UUID;
    /**
     * Unlike Mi3, these upgrade UUIDs are full 128-bit values rather than short ids on the
     * Bluetooth base UUID.
     */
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

    @Override
    public UUID getOtaServiceUUID() {
        return UPGRADE_SERVICE_UUID;
    }

    @Override
    public UUID getOtaWriteUUID() {
        return UPGRADE_WRITE_UUID;
    }

    @Override
    public UUID getReadUUID() {
        // Returns null because no read characteristic is declared.
        return null;
    }
}
