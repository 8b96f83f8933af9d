/*
 * Supplies the GATT UUIDs for this device family: the main service, write and notify UUIDs come
 * from the shared DeviceConstants, and a separate pair covers OTA upgrades.
 */
package com.zaldemex.intercom.ble.bussiess.shark;

import com.zaldemex.ble.ServiceProfile;
import com.zaldemex.intercom.constants.DeviceConstants;

import java.util.UUID;

public class SharkServiceProfile implements ServiceProfile {
    /**
     * Aliases the common constants, so any change to DeviceConstants also changes this profile.
     */
    public static final UUID SERVICE_UUID = DeviceConstants.COMMON_SERVICE_UUID;
    public static final UUID WRITE_UUID = DeviceConstants.COMMON_WRITE_UUID;
    public static final UUID NOTIFY_UUID = DeviceConstants.COMMON_NOTIFY_UUID;
    /**
     * Parsed once when the class loads; a malformed string here would make UUID.fromString throw
     * and fail class initialisation.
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
        // There is no read characteristic, so callers of getReadUUID must handle null.
        return null;
    }
}
