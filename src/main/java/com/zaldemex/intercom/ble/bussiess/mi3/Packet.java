package com.zaldemex.intercom.ble.bussiess.mi3;

import com.zaldemex.blelib.base.SeqGenerator;
import com.zaldemex.blelib.command.CRC16;

import java.util.Arrays;

/**
 * Frame of the live device protocol (10-byte header, PacketUtil of this package):
 * [prefix][version][frame length:2][cmd id:2][seq id:2][switch][response code] body [CRC16:2].
 * Two-byte fields are big-endian; the frame length counts the whole frame, header and CRC
 * included; switch 1 means the body is encrypted; the CRC covers every byte before it. A new
 * packet takes the next sequence id; an answer echoes the request's.
 */
public class Packet {

    public static final int PREFIX = 0xAA;
    public static final int VERSION = 1;
    public static final int HEAD_LEN = 10;

    private final Header header;
    private final byte[] data;

    public Packet(int cmdId, int switchBit, byte[] data) {
        this.data = data == null ? new byte[0] : data;
        this.header = new Header(cmdId, SeqGenerator.instance().nextId(), switchBit);
    }

    public Header getHeader() {
        return header;
    }

    public byte[] toBytes() {
        int total = HEAD_LEN + data.length + 2;
        byte[] bytes = new byte[total];
        bytes[0] = (byte) PREFIX;
        bytes[1] = (byte) VERSION;
        PacketUtil.setDataByBit(bytes, total, 2, 2);
        PacketUtil.setDataByBit(bytes, header.cmdId, 4, 2);
        PacketUtil.setDataByBit(bytes, header.seqId, 6, 2);
        bytes[8] = (byte) header.switchBit;
        bytes[9] = (byte) header.code;
        System.arraycopy(data, 0, bytes, HEAD_LEN, data.length);
        byte[] crc = CRC16.get(bytes, total - 2);
        System.arraycopy(crc, 0, bytes, total - 2, 2);
        return bytes;
    }

    @Override
    public String toString() {
        return "Packet{cmdId=" + header.cmdId + ", seq=" + header.seqId + ", switch=" + header.switchBit
                + ", code=" + header.code + ", data=" + Arrays.toString(data) + '}';
    }

    public static class Header {
        private final int cmdId;
        private int seqId;
        private final int switchBit;
        private int code;

        Header(int cmdId, int seqId, int switchBit) {
            this.cmdId = cmdId;
            this.seqId = seqId;
            this.switchBit = switchBit;
        }

        public int getSeqId() {
            return seqId;
        }

        public void setSeqId(int seqId) {
            this.seqId = seqId;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
}
