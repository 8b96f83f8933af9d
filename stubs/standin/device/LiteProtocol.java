// Stand-in for the Lite's firmware (type 9, 8-byte frames): connect request with the phone's DH
// public key (20001), the user's confirmation on first use, login with the shared key (20023)
// that hands out the session key, IV and token, then device parameters, 16 channels, batch
// (FSK broadcast) configuration and upgrade requests, answered from RadioState; the firmware image
// comes on its upgrade service, and is checked and run once it is whole. Frames of an encrypted
// session carry version 2.
package standin.device;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.zaldemex.blelib.command.CRC16;
import com.zaldemex.blelib.command.Packet;
import com.zaldemex.blelib.command.PacketUtil;
import com.zaldemex.blelib.utils.DH;
import com.zaldemex.blelib.utils.EncryptUtils;
import com.zaldemex.intercom.protos.LiteProtos;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Arrays;

public class LiteProtocol implements StandInDevice.Protocol {

    private static final String TAG = "StandInDevice";

    private final StandInDevice device;
    private final RadioState s;
    private final SecureRandom random = new SecureRandom();

    private boolean encrypted;
    private byte[] sharedKey;
    private byte[] sharedIv;
    private byte[] sessionKey;
    private byte[] sessionIv;
    private boolean loggedIn;

    /** Time the device's user takes to confirm a phone it does not know. */
    private static final long CONFIRM_DELAY_MS = 300;

    /** The phone is logged in (encrypted session) or connected without encryption. */
    public boolean isAuthed() {
        return encrypted ? loggedIn : device.isConnected();
    }

    LiteProtocol(StandInDevice device) {
        this.device = device;
        this.s = device.state;
    }

    @Override
    public void onConnected() {
        encrypted = false;
        loggedIn = false;
        sharedKey = sharedIv = sessionKey = sessionIv = null;
    }

    @Override
    public void onDisconnected() {
        loggedIn = false;
        s.batchRunning = false;
    }

    /** Half a second after the last part the Lite checks the image and, when it is one, runs it. */
    private final Runnable runImage = this::runImage;

    private void runImage() {
        // Nothing is flashed: a readable version only replaces verSoft.
        int version = StandInDevice.imageVersion(s.otaImage.toByteArray());
        s.otaRunning = false;
        if (version > 0) {
            s.verSoft = version;
        } else {
            Log.w(TAG, device.name + ": image refused");
        }
    }

    @Override
    public void onOtaData(byte[] data) {
        if (s.otaRunning) {
            s.otaReceived += data.length;
            s.otaImage.write(data, 0, data.length);
            device.handler.removeCallbacks(runImage);
            device.handler.postDelayed(runImage, 500);
        }
    }

    @Override
    public void onFrame(byte[] frame) {
        if (frame.length < Packet.HEAD_LEN + 2 || (frame[0] & 0xFF) != Packet.PREFIX
                || !Arrays.equals(PacketUtil.getCrc(frame), CRC16.get(frame, frame.length - 2))) {
            Log.w(TAG, device.name + ": frame refused (length, prefix or CRC)");
            return;
        }
        int cmd = PacketUtil.getCmdId(frame);
        int seq = PacketUtil.getSeqId(frame);
        byte[] body = PacketUtil.getData(frame);
        if (encrypted && cmd != 20001) {
            boolean shared = cmd == 20023;
            byte[] plain = EncryptUtils.decrypt(body, shared ? sharedKey : sessionKey, shared ? sharedIv : sessionIv);
            body = plain == null ? null : unwrap(plain);
            if (body == null) {
                return;
            }
        }
        try {
            handle(cmd, seq, body);
        } catch (InvalidProtocolBufferException e) {
            Log.w(TAG, device.name + ": cmd " + cmd + " body unreadable: " + e.getMessage());
        }
    }

    private static byte[] unwrap(byte[] data) {
        if (data.length < 2) {
            return null;
        }
        int len = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        return data.length < 2 + len ? null : Arrays.copyOfRange(data, 2, 2 + len);
    }

    private static byte[] wrap(byte[] msg) {
        byte[] out = new byte[2 + msg.length + 8];
        PacketUtil.setDataByBit(out, msg.length, 0, 2);
        System.arraycopy(msg, 0, out, 2, msg.length);
        System.arraycopy(ByteBuffer.allocate(8).putLong(System.currentTimeMillis()).array(), 0, out, 2 + msg.length, 8);
        return out;
    }

    void answer(int cmd, int seq, Message message) {
        byte[] body = message == null ? new byte[0] : message.toByteArray();
        if (encrypted) {
            body = wrap(body);
            if (cmd != 20002) {
                boolean shared = cmd == 20024;
                body = EncryptUtils.encrypt(body, shared ? sharedKey : sessionKey, shared ? sharedIv : sessionIv);
                if (body == null) {
                    return;
                }
            }
        }
        Packet packet = new Packet(cmd, body);
        packet.getHeader().setSeqId(seq);
        packet.getHeader().setVersion(encrypted ? 2 : 1);
        byte[] bytes = packet.toBytes();
        device.handler.post(() -> device.notifyApp(bytes));
    }

    /** A device-initiated message (seq 0). */
    public void notifyApp(int cmd, Message message) {
        answer(cmd, 0, message);
    }

    private void handle(int cmd, int seq, byte[] body) throws InvalidProtocolBufferException {
        switch (cmd) {
            case 20001:
                connect(seq, LiteProtos.ConnectRequest.parseFrom(body));
                return;
            case 20023: {
                LiteProtos.LoginRequest login = LiteProtos.LoginRequest.parseFrom(body);
                LiteProtos.LoginResponse.Builder reply = LiteProtos.LoginResponse.newBuilder();
                if (login.hasToken() && !login.getToken().isEmpty() && s.token != null
                        && !Arrays.equals(s.token, login.getToken().toByteArray())) {
                    reply.setConnectCode(LiteProtos.CONNECT_CODE.REFUSE);
                } else {
                    if (s.token == null) {
                        s.token = bytes(16);
                    }
                    sessionKey = bytes(16);
                    sessionIv = bytes(16);
                    reply.setConnectCode(LiteProtos.CONNECT_CODE.ALLOW).setKey(ByteString.copyFrom(sessionKey))
                            .setIv(ByteString.copyFrom(sessionIv)).setToken(ByteString.copyFrom(s.token));
                    loggedIn = true;
                }
                answer(20024, seq, reply.build());
                return;
            }
            default:
                break;
        }
        if (encrypted && !loggedIn) {
            return;
        }
        switch (cmd) {
            case 20003:
                answer(20004, seq, LiteProtos.DevResponse.newBuilder().setResult(LiteProtos.RESULT.SUCCESS).setDevInfo(devInfo()).build());
                break;
            case 20005: {
                LiteProtos.DevInfo u = LiteProtos.DevRequest.parseFrom(body).getDevInfo();
                if (u.hasName()) s.name = u.getName().toStringUtf8();
                if (u.hasSq()) s.sq = u.getSq();
                if (u.hasVox()) s.vox = u.getVox() == LiteProtos.SWITCH.ON ? 1 : 0;
                if (u.hasBand()) s.band = u.getBand();
                if (u.hasPolite()) s.polite = u.getPolite() == LiteProtos.SWITCH.ON;
                if (u.hasLangType()) s.langType = u.getLangType().getNumber();
                if (u.hasBootVoice()) s.powerVoice = u.getBootVoice() == LiteProtos.SWITCH.ON;
                if (u.hasKeyVoice()) s.keyVoice = u.getKeyVoice() == LiteProtos.SWITCH.ON;
                answer(20006, seq, LiteProtos.DevResponse.newBuilder().setResult(LiteProtos.RESULT.SUCCESS).setDevInfo(devInfo()).build());
                break;
            }
            case 20007: {
                LiteProtos.ChannelInfoRequest q = LiteProtos.ChannelInfoRequest.parseFrom(body);
                int seqNo = q.hasChannelInfo() ? q.getChannelInfo().getSeq() : s.curChSeq;
                answer(20008, seq, channelAnswer(seqNo));
                break;
            }
            case 20009:
                answer(20010, seq, channelAnswer(s.curChSeq));
                break;
            case 20012: {
                LiteProtos.ChannelInfo c = LiteProtos.ChannelInfoRequest.parseFrom(body).getChannelInfo();
                if (c.getSeq() < 1 || c.getSeq() > 16) {
                    answer(20013, seq, LiteProtos.ChannelInfoResponse.newBuilder().setResult(LiteProtos.RESULT.FAIL).build());
                } else {
                    s.channels.put(c.getSeq(), c);
                    answer(20013, seq, channelAnswer(c.getSeq()));
                }
                break;
            }
            case 20014:
                s.otaRunning = true;
                s.otaReceived = 0;
                s.otaImage.reset();
                answer(20015, seq, LiteProtos.OtaResponse.newBuilder().setResult(LiteProtos.RESULT.SUCCESS).build());
                break;
            case 20018:
                s.batchRunning = true;
                answer(20019, seq, LiteProtos.BatchBrodCfgResponse.newBuilder().setResult(LiteProtos.RESULT.SUCCESS).build());
                device.handler.postDelayed(() -> {
                    if (s.batchRunning && device.isConnected()) {
                        notifyApp(20022, LiteProtos.BatchBrodFskResponse.newBuilder().setResult(LiteProtos.SWITCH.ON).build());
                    }
                }, 200);
                break;
            case 20020:
                s.batchRunning = false;
                answer(20021, seq, LiteProtos.BatchBrodCfgResponse.newBuilder().setResult(LiteProtos.RESULT.SUCCESS).build());
                break;
            default:
                Log.w(TAG, device.name + ": unknown cmd " + cmd);
                break;
        }
    }

    private void connect(int seq, LiteProtos.ConnectRequest request) {
        encrypted = request.hasPublicKey() && !request.getPublicKey().isEmpty();
        LiteProtos.ConnectResponse.Builder reply = LiteProtos.ConnectResponse.newBuilder();
        if (encrypted) {
            DH dh = new DH();
            dh.generateKeyPair();
            dh.generateSecretKey(request.getPublicKey().toByteArray());
            sharedKey = dh.getKey();
            sharedIv = dh.getIv();
            reply.setPublicKey(ByteString.copyFrom(dh.getPublicKey()));
        }
        boolean known = request.hasDeviceId() && request.getDeviceId() == s.deviceId && s.token != null;
        if (known) {
            answer(20002, seq, reply.setConnectCode(LiteProtos.CONNECT_CODE.ALLOW).build());
            return;
        }
        answer(20002, seq, reply.setConnectCode(LiteProtos.CONNECT_CODE.WAIT).build());
        LiteProtos.ConnectResponse allow = reply.setConnectCode(LiteProtos.CONNECT_CODE.ALLOW).build();
        device.handler.postDelayed(() -> {
            if (device.isConnected()) {
                notifyApp(20002, allow);
            }
        }, CONFIRM_DELAY_MS);
    }

    private LiteProtos.DevInfo devInfo() {
        return LiteProtos.DevInfo.newBuilder()
                .setName(ByteString.copyFromUtf8(s.name)).setDeviceId(s.deviceId)
                .setVerHw(s.verHw).setVerSoft(s.verSoft).setVerVoice(s.verVoice).setDeviceColor(s.color)
                .setSq(s.sq).setVox(s.vox != 0 ? LiteProtos.SWITCH.ON : LiteProtos.SWITCH.OFF).setBand(s.band)
                .setPolite(s.polite ? LiteProtos.SWITCH.ON : LiteProtos.SWITCH.OFF)
                .setLangType(LiteProtos.LANGUAGE_TYPE.forNumber(s.langType))
                .setBootVoice(s.powerVoice ? LiteProtos.SWITCH.ON : LiteProtos.SWITCH.OFF)
                .setKeyVoice(s.keyVoice ? LiteProtos.SWITCH.ON : LiteProtos.SWITCH.OFF)
                .build();
    }

    private LiteProtos.ChannelInfoResponse channelAnswer(int seqNo) {
        Object c = s.channels.get(seqNo);
        if (c == null) {
            return LiteProtos.ChannelInfoResponse.newBuilder().setResult(LiteProtos.RESULT.FAIL).build();
        }
        return LiteProtos.ChannelInfoResponse.newBuilder().setResult(LiteProtos.RESULT.SUCCESS)
                .setChannelInfo((LiteProtos.ChannelInfo) c).build();
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }
}
