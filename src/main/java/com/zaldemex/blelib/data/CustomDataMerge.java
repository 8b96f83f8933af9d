package com.zaldemex.blelib.data;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.data.DataMerger;
import no.nordicsemi.android.ble.data.DataStream;

/**
 * Joins notification packets into whole frames. Both frame forms carry the length of the whole
 * frame in bytes 2-3 (big-endian), so a frame is complete once that many bytes arrived. A
 * packet that does not start with the frame prefix while nothing is pending is passed on alone.
 */
public class CustomDataMerge implements DataMerger {

    private static final int PREFIX = 0xAA;

    private int expected = -1;
    private int received;

    @Override
    public boolean merge(@NonNull DataStream output, byte[] lastPacket, int index) {
        if (lastPacket == null) {
            return false;
        }
        if (index == 0) {
            expected = -1;
            received = 0;
            if (lastPacket.length < 4 || (lastPacket[0] & 0xFF) != PREFIX) {
                output.write(lastPacket);
                return true;
            }
            expected = ((lastPacket[2] & 0xFF) << 8) | (lastPacket[3] & 0xFF);
        }
        output.write(lastPacket);
        received += lastPacket.length;
        if (received >= expected) {
            expected = -1;
            received = 0;
            return true;
        }
        return false;
    }
}
