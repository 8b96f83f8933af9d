/*
 * Supplies the fixed GATT UUIDs for Mi3 devices. Command traffic uses the common service, write
 * and notify UUIDs from DeviceConstants, while firmware upgrade uses its own service and write
 * characteristic. No read characteristic is declared.
 */
package com.zaldemex.intercom.ble.bussiess.mi3;

import com.zaldemex.ble.ServiceProfile;
import com.zaldemex.intercom.constants.DeviceConstants;

import java.util.UUID;

public class Mi3ServiceProfile implements ServiceProfile {

    public static final UUID SERVICE_UUID = DeviceConstants.COMMON_SERVICE_UUID;
    public static final UUID WRITE_UUID = DeviceConstants.COMMON_WRITE_UUID;
    public static final UUID NOTIFY_UUID = DeviceConstants.COMMON_NOTIFY_UUID;
    /**
     * The upgrade UUIDs follow the Bluetooth base UUID form 0000xxxx-0000-1000-8000-00805f9b34fb,
     * so each carries a 16-bit short id.
     */
    public static final UUID UPGRADE_SERVICE_UUID = UUID.fromString("0000FDAB-0000-1000-8000-00805f9b34fb");
    public static final UUID UPGRADE_WRITE_UUID = UUID.fromString("0000AECB-0000-1000-8000-00805f9b34fb");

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
    public UUID getReadUUID() {
        // Returns null because this profile declares no read characteristic.
        return null;
    }

    @Override
    public UUID getOtaServiceUUID() {
        return UPGRADE_SERVICE_UUID;
    }

    @Override
    public UUID getOtaWriteUUID() {
        return UPGRADE_WRITE_UUID;
    }
}
