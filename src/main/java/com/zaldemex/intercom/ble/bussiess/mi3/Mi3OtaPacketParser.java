/*
 * Splits a firmware image into numbered packets for upload. set stores the image and counts
 * 90-byte chunks, then the caller pulls packets in order with hasNextPacket and getNextPacket
 * while invalidateProgress tracks a whole percentage. Each packet is a 2-byte big-endian 1-based
 * index, the chunk, and a 2-byte CRC16 over index and chunk. The index field starts at -1, meaning
 * nothing has been taken yet, and clear resets all state.
 */
package com.zaldemex.intercom.ble.bussiess.mi3;

import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.blelib.command.CRC16;
import com.zaldemex.library.utils.Logger;

/**
 * Mi3 ota文件解析处理类
 */
public class Mi3OtaPacketParser {
    private static final String TAG = "Mi3OtaPacketParser";

    /**
     * Bytes of image data per packet; each packet adds 4 bytes of framing.
     */
    private static final int CHUNK_SIZE = 90;

    private byte[] data;
    private int total;
    private int index ;
    private int progress;

    public Mi3OtaPacketParser() {
        index = -1;
    }

    public void set(byte[] data) {
        // 清空上一次数据
        clear();
        // 设置待解析的数据
        this.data = data;

        int length = data.length;
        if (length % CHUNK_SIZE == 0) {
            total = length / CHUNK_SIZE;
        } else {
            // Integer division plus one rounds up: 200 bytes gives 200 / 90 = 2, plus 1, so 3
            // packets.
            total = (int) Math.floor(length / CHUNK_SIZE + 1);
        }
    }

    public void clear() {
        progress = 0;
        total = 0;
        index = -1;
        data = null;
    }

    public boolean hasNextPacket() {
        return total > 0 && index + 1 < total;
    }

    public boolean isLast() {
        // True once the last packet has been taken, not before.
        return index + 1 == total;
    }

    public int getNextPacketIndex() {
        return index + 1;
    }

    public byte[] getNextPacket() {
        int nextIndex = getNextPacketIndex();
        byte[] ret = getPacket(nextIndex);
        // The index advances only after the packet is built.
        index = nextIndex;
        return ret;
    }

    public byte[] getPacket(int i) {
        int dataLen = data.length;
        // An image of at most 90 bytes is sent whole. Otherwise each packet is 90 bytes except the
        // last, which gets the remainder: for 200 bytes, packet 2 holds 200 - 180 = 20 bytes in a
        // 24-byte packet.
        if (dataLen > CHUNK_SIZE) {
            if (i + 1 == total) {
                dataLen = dataLen - i * CHUNK_SIZE;
            } else {
                dataLen = CHUNK_SIZE;
            }
        }
        // 按包索引，放入待解析的数据byte数组
        byte[] ret = new byte[2 + dataLen + 2];
        System.arraycopy(data, i * CHUNK_SIZE, ret, 2, dataLen);
        // 填充包索引号
        fillIndex(ret, i + 1);
        // 计算校验码crc
        byte[] crc = CRC16.get(ret, 2 + dataLen);
        // 填充校验码
        fillCrc(ret, crc);
        Logger.d(TAG, "ota packet ---> index : " + i + ", total : " + total + ", crc : " + ByteUtils.bytes2HexString(crc) + ", content : " + ByteUtils.bytes2HexString(ret));
        return ret;
    }

    /**
     * 填充包索引
     */
    public void fillIndex(byte[] data, int i) {
        // 高八位和低八位各占一个字节
        data[0] = (byte) ((i >> 8) & 0xff);
        data[1] = (byte) (i & 0xff);
    }

    /**
     * 填充校验码
     */
    public void fillCrc(byte[] data, byte[] crc) {
        System.arraycopy(crc, 0, data, data.length - 2, 2);
    }

    public boolean invalidateProgress() {
        // Percent is based on the next index: after taking packet 0 of 3, 1 / 3 * 100 floors to
        // 33. The method returns true only when this whole number changes.
        int i = (int) Math.floor((float) getNextPacketIndex() / total * 100);
        if (i == progress) {
            return false;
        } else {
            progress = i;
            return true;
        }
    }

    public int getProgress() {
        return progress;
    }

    public int getIndex() {
        return index;
    }
}
