/*
 * Reads BLE advertisement data to classify a scanned device and to decide whether it advertises
 * any of the service UUIDs the app accepts.
 */
package com.zaldemex.intercom.utils;

import android.os.ParcelUuid;
import android.util.SparseArray;

import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.blelib.parse.ScanRecord;
import com.zaldemex.intercom.constants.DeviceConstants;

import java.util.HashSet;
import java.util.Set;

public class IntercomUtil {
    /**
     * 获取设备类型
     */
    public static int getDeviceType(ScanRecord scanRecord) {
        SparseArray<byte[]> array = scanRecord.getManufacturerSpecificData();
        // Only the first manufacturer entry is examined. No data, or a key that matches none of
        // the known values, yields DEVICE_TYPE_DOLPHIN.
        if (null == array || array.size() <= 0) {
            return DeviceConstants.DEVICE_TYPE_DOLPHIN;
        }
        int typeCode = array.keyAt(0);

        // For the SHARK and SEAL keys the key itself is the device type; for the two manufacturer
        // IDs the type is read from the payload bytes instead.
        if (typeCode == DeviceConstants.DEVICE_TYPE_SHARK) {
            return DeviceConstants.DEVICE_TYPE_SHARK;
        } else if (typeCode == DeviceConstants.DEVICE_TYPE_SEAL) {
            return DeviceConstants.DEVICE_TYPE_SEAL;
        } else if (typeCode == DeviceConstants.MANUFACTURER_ID || typeCode == DeviceConstants.MANUFACTURER_XIAOMI_ID) {
            // 设备类型由制造商数据以小端序给出
            byte[] manufacturerSpecifiData = array.valueAt(0);
            return ByteUtils.byte2ShortByLittleEndian(manufacturerSpecifiData);
        } else {
            return DeviceConstants.DEVICE_TYPE_DOLPHIN;
        }
    }

    /**
     * 根据广播信息匹配蓝牙设备是否有效
     *
     * @param scanRecord ：扫描广播信息
     * @return 蓝牙信息是否匹配
     */
    public static boolean isMatch(ScanRecord scanRecord) {
        // A record with no service UUID list never matches.
        if (scanRecord == null) return false;
        if (scanRecord.getServiceUuids() == null) return false;
        Set<ParcelUuid> scanUuids = new HashSet<>(scanRecord.getServiceUuids());
        // The accepted UUIDs are copied before retainAll so the shared INCLUDE_PARCEL_UUIDS
        // constant is not changed; any overlap counts as a match.
        Set<ParcelUuid> uuids = new HashSet<>(DeviceConstants.INCLUDE_PARCEL_UUIDS);
        uuids.retainAll(scanUuids);
        return !uuids.isEmpty();
    }
}
