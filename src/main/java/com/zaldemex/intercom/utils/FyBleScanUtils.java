/*
 * Collects BLE advertisement results into one shared, deduplicated device list that stays sorted
 * strongest signal first. setScanRecord parses each raw scan record and resolves the device type
 * and name. For net devices and two other types it drops devices whose manufacturer data ends in
 * status byte 02, then passes the rest to doScanResult. doScanResult smooths RSSI by taking the
 * median of every 101 samples. getScanResult returns one type's devices, and limitScan throttles
 * scans to one per 6 seconds, clearing the list each time a scan is allowed.
 */
package com.zaldemex.intercom.utils;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.SparseArray;

import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.blelib.parse.ScanRecord;
import com.zaldemex.intercom.bean.BluetoothDeviceBean;
import com.zaldemex.intercom.constants.DeviceConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FyBleScanUtils {

    /**
     * Kept sorted by comparator; lookups rely on BluetoothDeviceBean equality to find the entry
     * for a device already seen.
     */
    private final List<BluetoothDeviceBean> scanResult = new ArrayList<>();

    /**
     * Starts at 0, so the first limitScan call always passes the 6000 ms check.
     */
    private long lastScanTime = 0;

    private static class SingletonHolder {
        private static final FyBleScanUtils INSTANCE = new FyBleScanUtils();
    }

    private FyBleScanUtils() {

    }

    public static FyBleScanUtils instance() {
        return SingletonHolder.INSTANCE;
    }

    public void setScanRecord(BluetoothDevice device, int rssi, byte[] scanRecord) {
        String deviceAddress = device.getAddress();
        ScanRecord record = ScanRecord.parseFromBytes(scanRecord, "UTF-8");
        // Records that cannot be parsed are dropped without adding or updating any device.
        if (record == null) return;
        int deviceType = IntercomUtil.getDeviceType(record);
        String name;
        // The name carried in the advertisement wins over the name the system has cached for the
        // device.
        if (record.getDeviceName() != null) {
            name = record.getDeviceName();
        } else {
            name = device.getName();
        }

        // Net devices and device types 35 / 43 carry a status byte in their manufacturer data
        if(DeviceConstants.isNetDevice(deviceType) || deviceType == DeviceConstants.DEVICE_TYPE_MI3_LITE || deviceType == DeviceConstants.DEVICE_TYPE_5PRO) {
            SparseArray<byte[]> manufacturerInfo = record.getManufacturerSpecificData();
            // For these device types, a record with no manufacturer data at all is discarded
            // entirely.
            if (manufacturerInfo != null) {
                int checkLength;
                // Lengths are in hex characters, two per byte: net devices need at least 8 bytes,
                // the other two types at least 2.
                if(DeviceConstants.isNetDevice(deviceType)) {
                    checkLength = 16;
                } else{
                    checkLength = 4;
                }
                String scanContent = ByteUtils.bytes2HexString(manufacturerInfo.get(DeviceConstants.DEVICE_SERVICE_ID));
                // Data that is empty or shorter than checkLength skips the status check, and the
                // device is added anyway.
                if(!TextUtils.isEmpty(scanContent) && scanContent.length() >= checkLength) {
                    // The last two hex characters are the final byte; e.g. content "A1B202" gives
                    // action "02", so the device is skipped.
                    String action = scanContent.subSequence(scanContent.length() - 2, scanContent.length()).toString();
                    if(!action.equals("02")) {
                        doScanResult(new BluetoothDeviceBean(deviceAddress, name, deviceType, device), rssi);
                    }
                } else {
                    doScanResult(new BluetoothDeviceBean(deviceAddress, name, deviceType, device), rssi);
                }
            }
        } else {
            doScanResult(new BluetoothDeviceBean(deviceAddress, name, deviceType, device), rssi);
        }
    }

    /**
     * Sorts by RSSI descending (-40 before -70) and breaks ties by address in descending string
     * order, so equal signals keep a stable order.
     */
    public Comparator<BluetoothDeviceBean> comparator = (o1, o2) -> {
        int res = Integer.compare(o2.getRssi(), o1.getRssi());
        if (res == 0) {
            res = o2.getAddress().compareTo(o1.getAddress());
        }
        return res;
    };

    /**
     * A new device starts with its first sample as its RSSI; a known one only gets the sample
     * appended, so its RSSI changes only when a batch completes.
     */
    private void doScanResult(BluetoothDeviceBean data, int rssi) {
        if (scanResult.contains(data)) {
            BluetoothDeviceBean bean = scanResult.get(scanResult.indexOf(data));
            List<Integer> list = bean.getList();
            list.add(rssi);
            // At 101 samples the sorted middle element, index 50, is the median; the list is
            // cleared for the next batch and the device list is re-sorted with the new value.
            if (list.size() == 101) {
                Collections.sort(list);
                bean.setRssi(list.get(50));
                list.clear();
                scanResult.sort(comparator);
            }
        } else {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(rssi);
            data.setList(list);
            data.setRssi(rssi);
            scanResult.add(data);
            scanResult.sort(comparator);
        }
    }

    /**
     * Returns a new list holding only the given type, still in signal order; changes to it do not
     * touch scanResult.
     */
    public List<BluetoothDeviceBean> getScanResult(int type) {
        List<BluetoothDeviceBean> arrayList = new ArrayList<>();
        for (int i = 0; i < scanResult.size(); i++) {
            if (scanResult.get(i).getDeviceType() == type) {
                arrayList.add(scanResult.get(i));
            }
        }
        return arrayList;
    }

    /**
     * Returns true (skip) if called within 6000 ms of the last allowed scan; otherwise it records
     * the time, empties the results and returns false. E.g. allowed at 10000, call at 14000 →
     * true, at 16000 → false.
     */
    public boolean limitScan() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastScanTime >= 6000) {
            lastScanTime = currentTime;
            scanResult.clear();
            return false;
        }
        return true;
    }

}
