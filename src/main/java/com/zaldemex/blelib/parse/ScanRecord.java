/*
 * Parses a BLE advertisement in one pass: parseFromBytes walks each length-prefixed structure,
 * hands UUID lists to parseUuids, which widens short UUIDs against the base UUID, and copies the
 * name and manufacturer data directly. The results are stored in a holder whose getters return
 * them as stored. A malformed record yields null rather than a partial object.
 */
package com.zaldemex.blelib.parse;

import android.os.ParcelUuid;
import android.util.SparseArray;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The advertisement of a scanned device, read from its raw bytes: a run of [length][AD type]
 * [data] structures. Kept are the service UUIDs (16-, 32- and 128-bit lists), the local name
 * (decoded with the charset the caller names) and the manufacturer data by company id.
 */
public class ScanRecord {

    private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL = 0x02;
    private static final int DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE = 0x03;
    private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL = 0x04;
    private static final int DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE = 0x05;
    private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL = 0x06;
    private static final int DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE = 0x07;
    private static final int DATA_TYPE_LOCAL_NAME_SHORT = 0x08;
    private static final int DATA_TYPE_LOCAL_NAME_COMPLETE = 0x09;
    private static final int DATA_TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    /**
     * Low 64 bits of the Bluetooth base UUID; a 16- or 32-bit UUID only fills the top 32 bits of
     * the high half.
     */
    private static final long BASE_UUID_LSB = 0x800000805F9B34FBL;

    private final List<ParcelUuid> serviceUuids;
    private final SparseArray<byte[]> manufacturerSpecificData;
    private final String deviceName;

    private ScanRecord(List<ParcelUuid> serviceUuids, SparseArray<byte[]> manufacturerSpecificData,
                       String deviceName) {
        this.serviceUuids = serviceUuids;
        this.manufacturerSpecificData = manufacturerSpecificData;
        this.deviceName = deviceName;
    }

    /**
     * Null when the bytes are null or a structure runs past their end.
     */
    public static ScanRecord parseFromBytes(byte[] scanRecord, String charset) {
        if (scanRecord == null) {
            return null;
        }
        int current = 0;
        List<ParcelUuid> uuids = new ArrayList<>();
        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        String name = null;
        try {
            while (current < scanRecord.length) {
                int length = scanRecord[current++] & 0xFF;
                // A zero length marks the unused padding at the end of the record, so parsing
                // stops and what was read so far is kept.
                if (length == 0) {
                    break;
                }
                int dataLength = length - 1;
                // current already points at the type byte, so the structure spans current to
                // current+length-1; for example, a 10-byte record with length 5 read at index 5
                // gives 6+5=11 > 10 and is refused.
                if (current + length > scanRecord.length) {
                    return null;
                }
                int type = scanRecord[current++] & 0xFF;
                switch (type) {
                    case DATA_TYPE_SERVICE_UUIDS_16_BIT_PARTIAL:
                    case DATA_TYPE_SERVICE_UUIDS_16_BIT_COMPLETE:
                        parseUuids(scanRecord, current, dataLength, 2, uuids);
                        break;
                    case DATA_TYPE_SERVICE_UUIDS_32_BIT_PARTIAL:
                    case DATA_TYPE_SERVICE_UUIDS_32_BIT_COMPLETE:
                        parseUuids(scanRecord, current, dataLength, 4, uuids);
                        break;
                    case DATA_TYPE_SERVICE_UUIDS_128_BIT_PARTIAL:
                    case DATA_TYPE_SERVICE_UUIDS_128_BIT_COMPLETE:
                        parseUuids(scanRecord, current, dataLength, 16, uuids);
                        break;
                    case DATA_TYPE_LOCAL_NAME_SHORT:
                    case DATA_TYPE_LOCAL_NAME_COMPLETE:
                        name = new String(scanRecord, current, dataLength, charset);
                        break;
                    case DATA_TYPE_MANUFACTURER_SPECIFIC_DATA:
                        if (dataLength >= 2) {
                            // The company id is little-endian, so bytes 0x34, 0x12 give 0x1234;
                            // the rest is its data, and a later structure with the same id
                            // replaces the earlier one.
                            int companyId = ((scanRecord[current + 1] & 0xFF) << 8) + (scanRecord[current] & 0xFF);
                            byte[] data = new byte[dataLength - 2];
                            System.arraycopy(scanRecord, current + 2, data, 0, dataLength - 2);
                            manufacturerData.put(companyId, data);
                        }
                        break;
                    default:
                        break;
                }
                // current sits just after the type byte, so skipping dataLength bytes lands on the
                // next length byte whatever the type.
                current += dataLength;
            }
        } catch (UnsupportedEncodingException | IndexOutOfBoundsException e) {
            // An unknown charset name or a read past the array ends parsing with null instead of
            // an exception.
            return null;
        }
        // Service UUIDs come back as null when none were found, while the manufacturer map is
        // always present, possibly empty.
        return new ScanRecord(uuids.isEmpty() ? null : uuids, manufacturerData, name);
    }

    private static void parseUuids(byte[] record, int offset, int length, int uuidLength, List<ParcelUuid> out) {
        // Leftover bytes too few for a whole UUID are ignored; for example, 5 bytes of a 16-bit
        // list give two UUIDs.
        for (int i = offset; i + uuidLength <= offset + length; i += uuidLength) {
            if (uuidLength == 16) {
                long lsb = 0;
                long msb = 0;
                // 128-bit UUIDs arrive least significant byte first, so the first eight bytes
                // reversed form the low half and the next eight the high half.
                for (int b = 7; b >= 0; b--) {
                    lsb = (lsb << 8) | (record[i + b] & 0xFF);
                    msb = (msb << 8) | (record[i + 8 + b] & 0xFF);
                }
                out.add(new ParcelUuid(new UUID(msb, lsb)));
            } else {
                long value = 0;
                for (int b = uuidLength - 1; b >= 0; b--) {
                    value = (value << 8) | (record[i + b] & 0xFF);
                }
                // A short UUID is read little-endian and shifted above 0x1000; for example, bytes
                // 0x0D, 0x18 give 0x180D and the high half 0x0000180D00001000.
                out.add(new ParcelUuid(new UUID((value << 32) | 0x1000L, BASE_UUID_LSB)));
            }
        }
    }

    /** Null when the device advertises no service UUID. */
    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
