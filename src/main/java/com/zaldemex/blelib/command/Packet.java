package com.zaldemex.blelib.command;

import com.zaldemex.blelib.base.SeqGenerator;

import java.util.Arrays;

/**
 * Frame of the Lite protocol (8-byte header, PacketUtil of this package):
 * [prefix][version][frame length:2][cmd id:2][seq id:2] body [CRC16:2], two-byte fields
 * big-endian; the frame length counts the whole frame, header and CRC included. The CRC covers
 * every byte before it. A new packet takes the next sequence id; the answer echoes it.
 */
public class Packet {

    public static final int PREFIX = 0xAA;
    /** Version the app writes; a device frame above 1 marks an encrypted session. */
    public static final int VERSION = 1;
    public static final int HEAD_LEN = 8;

    private final Header header;
    private final byte[] data;

    public Packet(int cmdId, byte[] data) {
        this.data = data == null ? new byte[0] : data;
        this.header = new Header(cmdId, SeqGenerator.instance().nextId());
    }

    public Header getHeader() {
        return header;
    }

    public byte[] toBytes() {
        int total = HEAD_LEN + data.length + 2;
        byte[] bytes = new byte[total];
        bytes[0] = (byte) header.prefix;
        bytes[1] = (byte) header.version;
        PacketUtil.setDataByBit(bytes, total, 2, 2);
        PacketUtil.setDataByBit(bytes, header.cmdId, 4, 2);
        PacketUtil.setDataByBit(bytes, header.seqId, 6, 2);
        System.arraycopy(data, 0, bytes, HEAD_LEN, data.length);
        byte[] crc = CRC16.get(bytes, total - 2);
        System.arraycopy(crc, 0, bytes, total - 2, 2);
        return bytes;
    }

    @Override
    public String toString() {
        return "Packet{cmdId=" + header.cmdId + ", seq=" + header.seqId + ", version=" + header.version
                + ", data=" + Arrays.toString(data) + '}';
    }

    public static class Header {
        private int prefix = PREFIX;
        private int version = VERSION;
        private final int cmdId;
        private int seqId;

        Header(int cmdId, int seqId) {
            this.cmdId = cmdId;
            this.seqId = seqId;
        }

        public void setSeqId(int seqId) {
            this.seqId = seqId;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }
}
