package com.zaldemex.intercom.database.repository;

/**
 * Table and column names of NetDeviceModel, as NetDeviceDao's queries name them.
 */
public final class NetDeviceTable {
    public static final String TAB_NAME = "net_device";
    /** DeviceModel.deviceId of a net device is its serial number, so findByDeviceId matches sn. */
    public static final String DeviceId = "sn";
    public static final String UserId = "user_id";

    private NetDeviceTable() {
    }
}
