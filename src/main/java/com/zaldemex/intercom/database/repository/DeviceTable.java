package com.zaldemex.intercom.database.repository;

/**
 * Table and column names of DeviceModel, as DeviceDao's queries name them.
 */
public final class DeviceTable {
    public static final String TAB_NAME = "device";
    public static final String ConnectAddr = "address";
    /** Refreshed on every connection, so ordering by it puts the latest connected first. */
    public static final String ConnectTime = "update_time";
    /** The device type column: findALLByType and deleteByType are called with device types. */
    public static final String ConnectType = "device_type";
    public static final String DeviceConnectStatus = "connected";
    public static final String DeviceId = "device_id";
    /**
     * DeviceDao.deleteAllNetDevice is the only user, and its caller passes the net device types
     * (DeviceConstants.listNetDeviceType) to clear the stored net devices, so it names the type
     * column too.
     */
    public static final String UserId = "device_type";

    private DeviceTable() {
    }
}
