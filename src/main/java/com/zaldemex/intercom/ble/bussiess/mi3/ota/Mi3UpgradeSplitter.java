/*
 * Feeds OTA data to the Nordic BLE library one packet at a time. Each chunk comes from the shared
 * Mi3OtaPacketParser, and the message, index and MTU that the library passes are ignored.
 */
package com.zaldemex.intercom.ble.bussiess.mi3.ota;

import com.zaldemex.intercom.ble.bussiess.mi3.Mi3OtaPacketParser;

import no.nordicsemi.android.ble.data.DataSplitter;

/**
 * Upgrade Protocol Packet Splitter
 * <p>
 * Mi3 OTA PacketSplitter for {@link Mi3OtaPacketParser}
 */
public class Mi3UpgradeSplitter implements DataSplitter {

    private final Mi3OtaPacketParser mPacketParser;

    public Mi3UpgradeSplitter(Mi3OtaPacketParser packetParser) {
        mPacketParser = packetParser;
    }

    @Override
    public byte[] chunk(final byte[] message, final int currentIndex, final int MTU) {
        if (mPacketParser.hasNextPacket()) {
            mPacketParser.invalidateProgress();
            return mPacketParser.getNextPacket();
        }
        // Returning null tells the library that the transfer is complete.
        return null;
    }
}
