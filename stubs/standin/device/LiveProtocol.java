// Stand-in for the firmware of the live device protocol (10-byte frames): types 43 (Mi5Pro),
// 33/36/48 (MiNi family), 14/35 (Mi3 family) and the old 1/4/5. It checks each frame's CRC,
// runs the key exchange (20001), the connect request (20003: token check, or the user's
// confirmation on the device), then answers each command from RadioState, encrypted with the
// session key it handed out, and sends long lists in several parts.
package standin.device;

import android.util.Log;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.zaldemex.blelib.command.CRC16;
import com.zaldemex.blelib.utils.DH;
import com.zaldemex.blelib.utils.EncryptUtils;
import com.zaldemex.intercom.ble.bussiess.mi3.Packet;
import com.zaldemex.intercom.ble.bussiess.mi3.PacketUtil;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.protos.MiNiProtos;
import com.zaldemex.intercom.protos.Pro5Protos;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class LiveProtocol implements StandInDevice.Protocol {

    private static final String TAG = "StandInDevice";
    /** Items per part of a multi-part answer. */
    static final int PART_SIZE = 4;

    private final StandInDevice device;
    private final RadioState s;
    private final SecureRandom random = new SecureRandom();

    private DH dh;
    private byte[] sharedKey;
    private byte[] sharedIv;
    private byte[] sessionKey;
    private byte[] sessionIv;
    private boolean authed;

    /** Answer code to the connect request instead of accepting it (4 forbidden, 3 low power...). */
    public int refuseCode;
    /** Time the device's user takes to confirm a phone without a token. */
    private static final long CONFIRM_DELAY_MS = 300;
    /** The next answer goes out with a broken CRC. */
    public boolean corruptNextAnswer;
    /** Commands received, in order. */
    public final List<Integer> commands = new ArrayList<>();

    /** The phone passed the connect request and holds the session key. */
    public boolean isAuthed() {
        return authed && !old() || old() && device.isConnected();
    }

    LiveProtocol(StandInDevice device) {
        this.device = device;
        this.s = device.state;
    }

    private boolean old() {
        return s.deviceType == 1 || s.deviceType == 4 || s.deviceType == 5;
    }

    private boolean mini() {
        return s.deviceType == 33 || s.deviceType == 36 || s.deviceType == 48;
    }

    private boolean mi3() {
        return s.deviceType == 14 || s.deviceType == 35;
    }

    @Override
    public void onConnected() {
        dh = null;
        sharedKey = sharedIv = sessionKey = sessionIv = null;
        authed = old();
    }

    @Override
    public void onDisconnected() {
        authed = false;
        s.otaRunning = false;
    }

    //region frames

    @Override
    public void onFrame(byte[] frame) {
        if (frame.length < Packet.HEAD_LEN + 2 || (frame[0] & 0xFF) != Packet.PREFIX
                || !Arrays.equals(PacketUtil.getCrc(frame), CRC16.get(frame, frame.length - 2))) {
            Log.w(TAG, device.name + ": frame refused (length, prefix or CRC)");
            return;
        }
        int cmd = PacketUtil.getCmdId(frame);
        int seq = PacketUtil.getSeqId(frame);
        int code = PacketUtil.getResponseCode(frame);
        byte[] data = PacketUtil.getData(frame);
        if (PacketUtil.getSwitch(frame) == 1) {
            boolean shared = cmd == 20003;
            data = EncryptUtils.decrypt(data, shared ? sharedKey : sessionKey, shared ? sharedIv : sessionIv);
            if (data == null) {
                Log.w(TAG, device.name + ": cmd " + cmd + " does not decrypt");
                return;
            }
        }
        byte[] body = unwrap(data);
        if (body == null) {
            return;
        }
        commands.add(cmd);
        try {
            handle(cmd, seq, code, body);
        } catch (InvalidProtocolBufferException e) {
            Log.w(TAG, device.name + ": cmd " + cmd + " body unreadable: " + e.getMessage());
            answer(cmd + 1, seq, 1, null);
        }
    }

    private static byte[] unwrap(byte[] data) {
        if (data.length < 2) {
            return null;
        }
        int len = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        return data.length < 2 + len ? null : Arrays.copyOfRange(data, 2, 2 + len);
    }

    private byte[] wrap(byte[] msg) {
        if (old()) {
            byte[] out = new byte[2 + msg.length];
            PacketUtil.setDataByBit(out, msg.length, 0, 2);
            System.arraycopy(msg, 0, out, 2, msg.length);
            return out;
        }
        byte[] ts = ByteBuffer.allocate(8).putLong(System.currentTimeMillis()).array();
        byte[] out = new byte[2 + msg.length + 2 + 8];
        PacketUtil.setDataByBit(out, msg.length, 0, 2);
        System.arraycopy(msg, 0, out, 2, msg.length);
        PacketUtil.setDataByBit(out, 8, 2 + msg.length, 2);
        System.arraycopy(ts, 0, out, 4 + msg.length, 8);
        return out;
    }

    /** Sends cmd to the app (after the current call returns, as a radio would). */
    void answer(int cmd, int seq, int code, Message message) {
        byte[] body = wrap(message == null ? new byte[0] : message.toByteArray());
        int switchBit = 0;
        if (!old() && cmd != 20002) {
            boolean shared = cmd == 20004;
            body = EncryptUtils.encrypt(body, shared ? sharedKey : sessionKey, shared ? sharedIv : sessionIv);
            switchBit = 1;
            if (body == null) {
                Log.w(TAG, device.name + ": no key for cmd " + cmd);
                return;
            }
        }
        Packet packet = new Packet(cmd, switchBit, body);
        packet.getHeader().setSeqId(seq);
        packet.getHeader().setCode(code);
        byte[] bytes = packet.toBytes();
        if (corruptNextAnswer) {
            corruptNextAnswer = false;
            bytes[bytes.length - 1] ^= 0x5A;
        }
        device.handler.post(() -> device.notifyApp(bytes));
    }

    /** Sends the parts of a list answer on seq: code 6 for each part but the last, 0 for the last, 5 when empty. */
    private void answerParts(int cmd, int seq, List<Message> parts) {
        if (parts.isEmpty()) {
            answer(cmd, seq, 5, null);
            return;
        }
        for (int i = 0; i < parts.size(); i++) {
            answer(cmd, seq, i == parts.size() - 1 ? 0 : 6, parts.get(i));
        }
    }

    /** A device-initiated message (seq 0). */
    public void notifyApp(int cmd, int code, Message message) {
        answer(cmd, 0, code, message);
    }

    //endregion

    private void handle(int cmd, int seq, int code, byte[] body) throws InvalidProtocolBufferException {
        if (cmd == 20001) {
            CommonProtos.PublicKey key = CommonProtos.PublicKey.parseFrom(body);
            dh = new DH();
            dh.generateKeyPair();
            try {
                dh.generateSecretKey(key.getValue().toByteArray());
            } catch (RuntimeException e) {
                answer(20002, seq, 1, null);
                return;
            }
            sharedKey = dh.getKey();
            sharedIv = dh.getIv();
            answer(20002, seq, 0, CommonProtos.PublicKey.newBuilder().setValue(ByteString.copyFrom(dh.getPublicKey())).build());
            return;
        }
        if (cmd == 20003) {
            connectRequest(seq, CommonProtos.ConnectInfo.parseFrom(body));
            return;
        }
        if (!authed) {
            answer(cmd + 1, seq, 8, null);
            return;
        }
        if (old()) {
            if (cmd == 20100) {
                s.activated = true;
                answer(20101, seq, 0, null);
            }
            return;
        }
        if (commonCommand(cmd, seq, code, body)) {
            return;
        }
        if (s.deviceType == 43) {
            pro5Command(cmd, seq, body);
        } else if (mi3()) {
            mi3Command(cmd, seq, body);
        } else {
            answer(cmd + 1, seq, 1, null);
        }
    }

    //region connect

    private void connectRequest(int seq, CommonProtos.ConnectInfo info) {
        if (refuseCode != 0) {
            answer(20004, seq, refuseCode, null);
            return;
        }
        if (info.hasToken() && !info.getToken().isEmpty()) {
            if (s.token != null && Arrays.equals(s.token, info.getToken().toByteArray())) {
                grant(seq);
            } else {
                answer(20004, seq, 8, null);
            }
            return;
        }
        // no token: the device's user confirms the phone
        answer(20004, seq, 2, null);
        device.handler.postDelayed(() -> {
            if (device.isConnected() && refuseCode == 0) {
                grant(0);
            }
        }, CONFIRM_DELAY_MS);
    }

    private void grant(int seq) {
        if (s.token == null) {
            // the token it hands the phone follows from its serial number (SHA-256, 16 bytes), so
            // a start command's page can name it
            try {
                s.token = Arrays.copyOf(java.security.MessageDigest.getInstance("SHA-256")
                        .digest(s.sn.getBytes(java.nio.charset.StandardCharsets.UTF_8)), 16);
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        sessionKey = randomBytes(16);
        sessionIv = randomBytes(16);
        CommonProtos.ConnectInfo reply = CommonProtos.ConnectInfo.newBuilder()
                .setKey(ByteString.copyFrom(sessionKey))
                .setIv(ByteString.copyFrom(sessionIv))
                .setToken(ByteString.copyFrom(s.token))
                .setDeviceType(s.deviceType)
                .build();
        answer(20004, seq, 0, reply);
        authed = true;
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    //endregion

    //region commands every family knows

    private boolean commonCommand(int cmd, int seq, int code, byte[] body) throws InvalidProtocolBufferException {
        switch (cmd) {
            case 20010:
                answer(20011, seq, 0, deviceInfo());
                return true;
            case 20012: {
                // the Mi5Pro answers with the fields it changed; the others with their whole info
                Message changed = updateDevice(body);
                answer(20013, seq, 0, changed != null ? changed : deviceInfo());
                return true;
            }
            case 20060:
                ota(seq, body);
                return true;
            case 20070:
                locationFromApp(body);
                answer(20071, seq, 0, null);
                return true;
            case 20075:
                return true;
            case 20080:
                s.bondState = MiNiProtos.PocBondInfo.parseFrom(body).getBondState();
                answer(20081, seq, 0, null);
                return true;
            case 20090:
                s.resetState = MiNiProtos.PocResetState.parseFrom(body).getResetState();
                if (s.resetState != 0) {
                    s.token = null;
                    s.reset = true;
                }
                answer(20091, seq, 0, MiNiProtos.PocResetState.newBuilder().setResetState(s.resetState).build());
                return true;
            default:
                return false;
        }
    }

    Message deviceInfo() {
        if (mini()) {
            return MiNiProtos.DeviceInfo.newBuilder()
                    .setDeviceType(s.deviceType).setVerHw(s.verHw).setVerSoft(s.verSoft)
                    .setSn(ByteString.copyFromUtf8(s.sn)).setMac(ByteString.copyFromUtf8(s.mac))
                    .setSecret(ByteString.copyFromUtf8(s.secret)).setMeid(ByteString.copyFromUtf8(s.meid))
                    .setImei(ByteString.copyFromUtf8(s.imei)).setMachineSn(ByteString.copyFromUtf8(s.machineSn))
                    .setReset(s.reset)
                    .setConfigInfo(MiNiProtos.DeviceConfig.newBuilder().setShareLocal(s.shareLoc).setBtMode(s.btMode))
                    .build();
        }
        if (mi3()) {
            return BleProtos.DeviceInfo.newBuilder()
                    .setDeviceType(s.deviceType).setDeviceId(s.deviceId).setBattery(s.battery)
                    .setVerHw(s.verHw).setVerSoft(s.verSoft)
                    .setSn(ByteString.copyFromUtf8(s.sn)).setMachineSn(ByteString.copyFromUtf8(s.machineSn))
                    .setMac(ByteString.copyFromUtf8(s.mac))
                    .setTalkInfo(BleProtos.DeviceTalkInfo.newBuilder()
                            .setSq(BleProtos.SqType.forNumber(s.sq)).setBand(BleProtos.BandType.forNumber(s.band))
                            .setPolite(sw3(s.polite)).setVox(BleProtos.VoxType.forNumber(s.vox)).setElim(sw3(s.elim))
                            .setLimtTime(s.limtTime).setSensity(BleProtos.MicSensitivity.forNumber(s.sensity))
                            .setDoubleCh(sw3(s.doubleCh)).setCurChSeq(s.curChSeq))
                    .setConfigInfo(BleProtos.DeviceConfig.newBuilder()
                            .setName(gb2312(s.name)).setAdvName(ByteString.copyFromUtf8(s.name))
                            .setShareLoc(sw3(s.shareLoc)).setPowerVoice(sw3(s.powerVoice)).setKeyVoice(sw3(s.keyVoice))
                            .setVoiceType(BleProtos.VoiceType.forNumber(s.voiceType)).setBatchConfig(sw3(s.batchConfig))
                            .setLangType(BleProtos.LanguageType.forNumber(s.langType)).setCallVoice(sw3(s.callVoice)))
                    .build();
        }
        return CommonProtos.DeviceInfo.newBuilder()
                .setDeviceType(s.deviceType).setDeviceId(s.deviceId).setBattery(s.battery)
                .setVerHw(s.verHw).setVerSoft(s.verSoft)
                .setSn(ByteString.copyFromUtf8(s.sn)).setMachineSn(ByteString.copyFromUtf8(s.machineSn))
                .setMac(ByteString.copyFromUtf8(s.mac)).setColor(CommonProtos.DeviceColor.forNumber(s.color))
                .setUserCallId(s.userCallId)
                .setTalkInfo(CommonProtos.DeviceTalkInfo.newBuilder()
                        .setSq(CommonProtos.SqType.forNumber(s.sq)).setBand(CommonProtos.BandType.forNumber(s.band))
                        .setPolite(sw(s.polite)).setVox(CommonProtos.VoxType.forNumber(s.vox)).setElim(sw(s.elim))
                        .setLimtTime(s.limtTime).setSensity(CommonProtos.MicSensitivity.forNumber(s.sensity))
                        .setDoubleCh(sw(s.doubleCh)).setCurChSeq(s.curChSeq))
                .setConfigInfo(CommonProtos.DeviceConfig.newBuilder()
                        .setName(ByteString.copyFromUtf8(s.name)).setAdvName(ByteString.copyFromUtf8(s.name))
                        .setShareLoc(sw(s.shareLoc)).setPowerVoice(sw(s.powerVoice)).setKeyVoice(sw(s.keyVoice))
                        .setVoiceType(CommonProtos.VoiceType.forNumber(s.voiceType)).setBatchConfig(sw(s.batchConfig))
                        .setLangType(CommonProtos.LanguageType.forNumber(s.langType)).setCallVoice(sw(s.callVoice))
                        .setShareLocIntervals(s.shareLocIntervals).setSearchState(sw(s.searchState)))
                .build();
    }

    private static CommonProtos.Switch sw(boolean on) {
        return on ? CommonProtos.Switch.ON : CommonProtos.Switch.OFF;
    }

    private static BleProtos.Switch sw3(boolean on) {
        return on ? BleProtos.Switch.ON : BleProtos.Switch.OFF;
    }

    private static ByteString gb2312(String text) {
        return ByteString.copyFrom(text, java.nio.charset.Charset.forName("GB2312"));
    }

    /** Takes the fields the update carries; the others keep their values. */
    private Message updateDevice(byte[] body) throws InvalidProtocolBufferException {
        if (mini()) {
            MiNiProtos.DeviceInfo u = MiNiProtos.DeviceInfo.parseFrom(body);
            if (u.getConfigInfo().hasShareLocal()) s.shareLoc = u.getConfigInfo().getShareLocal();
            if (u.getConfigInfo().hasBtMode()) s.btMode = u.getConfigInfo().getBtMode();
            return null;
        }
        if (mi3()) {
            BleProtos.DeviceInfo u = BleProtos.DeviceInfo.parseFrom(body);
            BleProtos.DeviceConfig c = u.getConfigInfo();
            if (c.hasAdvName()) s.name = c.getAdvName().toStringUtf8();
            if (c.hasShareLoc()) s.shareLoc = c.getShareLoc() == BleProtos.Switch.ON;
            if (c.hasPowerVoice()) s.powerVoice = c.getPowerVoice() == BleProtos.Switch.ON;
            if (c.hasKeyVoice()) s.keyVoice = c.getKeyVoice() == BleProtos.Switch.ON;
            if (c.hasVoiceType()) s.voiceType = c.getVoiceType().getNumber();
            if (c.hasBatchConfig()) s.batchConfig = c.getBatchConfig() == BleProtos.Switch.ON;
            if (c.hasLangType()) s.langType = c.getLangType().getNumber();
            if (c.hasCallVoice()) s.callVoice = c.getCallVoice() == BleProtos.Switch.ON;
            BleProtos.DeviceTalkInfo t = u.getTalkInfo();
            if (t.hasSq()) s.sq = t.getSq().getNumber();
            if (t.hasBand()) s.band = t.getBand().getNumber();
            if (t.hasPolite()) s.polite = t.getPolite() == BleProtos.Switch.ON;
            if (t.hasVox()) s.vox = t.getVox().getNumber();
            return null;
        }
        CommonProtos.DeviceInfo u = CommonProtos.DeviceInfo.parseFrom(body);
        if (u.hasUserCallId()) s.userCallId = u.getUserCallId();
        CommonProtos.DeviceConfig c = u.getConfigInfo();
        if (c.hasAdvName()) s.name = c.getAdvName().toStringUtf8();
        if (c.hasShareLoc()) s.shareLoc = c.getShareLoc() == CommonProtos.Switch.ON;
        if (c.hasPowerVoice()) s.powerVoice = c.getPowerVoice() == CommonProtos.Switch.ON;
        if (c.hasKeyVoice()) s.keyVoice = c.getKeyVoice() == CommonProtos.Switch.ON;
        if (c.hasVoiceType()) s.voiceType = c.getVoiceType().getNumber();
        if (c.hasLangType()) s.langType = c.getLangType().getNumber();
        if (c.hasSearchState()) s.searchState = c.getSearchState() == CommonProtos.Switch.ON;
        if (c.hasShareLocIntervals()) s.shareLocIntervals = c.getShareLocIntervals();
        CommonProtos.DeviceTalkInfo t = u.getTalkInfo();
        if (t.hasSq()) s.sq = t.getSq().getNumber();
        if (t.hasBand()) s.band = t.getBand().getNumber();
        if (t.hasPolite()) s.polite = t.getPolite() == CommonProtos.Switch.ON;
        if (t.hasVox()) s.vox = t.getVox().getNumber();
        if (t.hasDoubleCh()) s.doubleCh = t.getDoubleCh() == CommonProtos.Switch.ON;
        if (t.hasCurChSeq()) s.curChSeq = t.getCurChSeq();
        return u;
    }

    private void ota(int seq, byte[] body) throws InvalidProtocolBufferException {
        CommonProtos.OtaInfo info = CommonProtos.OtaInfo.parseFrom(body);
        Message reply;
        int code = 0;
        if (info.getState() == CommonProtos.OtaState.START) {
            s.otaRunning = true;
            s.otaSize = info.getFSize();
            s.otaReceived = 0;
            s.otaImage.reset();
        } else if (mi3()) {
            // the Mi3 checks the image it took and runs it
            int version = StandInDevice.imageVersion(s.otaImage.toByteArray());
            code = s.otaRunning && s.otaReceived == s.otaSize && version > 0 ? 0 : 1;
            if (code == 0) {
                s.verSoft = version;
            }
            s.otaRunning = false;
        } else {
            code = s.otaRunning && s.otaReceived == s.otaSize ? 0 : 1;
            if (code == 0) {
                s.verSoft++;
            }
            s.otaRunning = false;
        }
        reply = CommonProtos.OtaInfo.newBuilder().setState(info.getState()).setFSize(s.otaReceived).build();
        answer(20061, seq, code, reply);
    }

    @Override
    public void onOtaData(byte[] data) {
        if (mi3() || mini()) {
            // the image in packets: index (from 1, high byte first), up to 90 bytes, CRC-16 of both;
            // packet 1 starts an image (the Mini's upgrade start is the image itself)
            int index = data.length < 4 ? 0 : ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
            if (index == 1) {
                s.otaImage.reset();
            }
            int n = data.length - 4;
            if (index == 0 || index != s.otaImage.size() / 90 + 1 || n <= 0 || n > 90
                    || !Arrays.equals(CRC16.get(data, data.length - 2), Arrays.copyOfRange(data, data.length - 2, data.length))) {
                return;
            }
            s.otaImage.write(data, 2, n);
            s.otaReceived = s.otaImage.size();
        } else if (s.otaRunning) {
            s.otaReceived += data.length;
        }
    }

    /**
     * Another member's radio in range: the Mi5Pro passes that member's position on (20072), the
     * member named by the id the phones hand their radios (the server's externalId, URL-safe
     * Base64 of the id's bytes), on the radio's first channel.
     */
    public void passOnPosition(String memberId, String name, double latitude, double longitude) {
        Pro5Protos.Frequency channel = freq43(s.slot1);
        notifyApp(20072, 0, Pro5Protos.LocationInfo.newBuilder()
                .setLatitude((int) (latitude * 1e6)).setLongitude((int) (longitude * 1e6))
                .setTimestamp((int) (System.currentTimeMillis() / 1000)).setUserFreq(channel == null ? 0 : channel.getRxFreq())
                .setUserName(ByteString.copyFromUtf8(name))
                .setUserUniqueId(ByteString.copyFrom(java.util.Base64.getUrlDecoder().decode(memberId))).build());
    }

    private void locationFromApp(byte[] body) throws InvalidProtocolBufferException {
        if (s.deviceType == 43) {
            Pro5Protos.LocationInfo l = Pro5Protos.LocationInfo.parseFrom(body);
            s.appPositions.add(new int[]{l.getLongitude(), l.getLatitude(), l.getAltitude()});
        } else {
            MiNiProtos.LocationInfo l = MiNiProtos.LocationInfo.parseFrom(body);
            s.appPositions.add(new int[]{l.getLongitude(), l.getLatitude(), l.getAltitude()});
        }
    }

    //endregion

    //region type 43

    private Pro5Protos.Frequency freq43(int key) {
        return (Pro5Protos.Frequency) s.channels.get(key);
    }

    private void pro5Command(int cmd, int seq, byte[] body) throws InvalidProtocolBufferException {
        switch (cmd) {
            case 20026: {
                Pro5Protos.Frequency f = Pro5Protos.Frequency.parseFrom(body);
                s.channels.put(RadioState.key(f.getType(), f.getSeq()), f);
                answer(20027, seq, 0, f);
                break;
            }
            case 20030:
                answer(20031, seq, 0, slots43());
                break;
            case 20033: {
                Pro5Protos.Channel c = Pro5Protos.Channel.parseFrom(body);
                s.slot1 = c.hasCh1() && c.getCh1().getSeq() != 0 ? RadioState.key(c.getCh1().getType(), c.getCh1().getSeq()) : 0;
                s.slot2 = c.hasCh2() && c.getCh2().getSeq() != 0 ? RadioState.key(c.getCh2().getType(), c.getCh2().getSeq()) : 0;
                if (s.slot1 != 0) s.channels.putIfAbsent(s.slot1, c.getCh1());
                if (s.slot2 != 0) s.channels.putIfAbsent(s.slot2, c.getCh2());
                answer(20034, seq, 0, slots43());
                break;
            }
            case 20037:
            case 20081: {
                Pro5Protos.ContactInfo c = Pro5Protos.ContactInfo.parseFrom(body);
                if (c.getContactName().isEmpty()) {
                    s.contacts.remove(c.getSeq());
                } else {
                    s.contacts.put(c.getSeq(), c);
                }
                answer(cmd + 1, seq, 0, c);
                break;
            }
            case 20041:
            case 20083: {
                Pro5Protos.RxGroupInfo g = Pro5Protos.RxGroupInfo.parseFrom(body);
                if (g.getRxName().isEmpty()) {
                    s.rxGroups.remove(g.getRxId());
                } else {
                    s.rxGroups.put(g.getRxId(), g);
                }
                answer(cmd + 1, seq, 0, g);
                break;
            }
            case 20043:
                answerParts(20044, seq, addressBookParts());
                break;
            case 20045: {
                Pro5Protos.FrequencyList q = Pro5Protos.FrequencyList.parseFrom(body);
                int group = q.getCustomFrequencyListCount() > 0 ? q.getCustomFrequencyList(0).getSeq() : 0;
                List<Message> items = new ArrayList<>();
                for (Map.Entry<Integer, Object> e : s.channels.entrySet()) {
                    Pro5Protos.Frequency f = (Pro5Protos.Frequency) e.getValue();
                    if (f.getType() == 1 && (f.getSeq() - 1) / 20 + 1 == group) {
                        items.add(f);
                    }
                }
                answerParts(20046, seq, frequencyListParts(items, new ArrayList<>()));
                break;
            }
            case 20047:
            case 20085: {
                Pro5Protos.CustomFrequencyList l = Pro5Protos.CustomFrequencyList.parseFrom(body);
                int action = cmd == 20085 ? 1 : l.getAction();
                if (action == 2) {
                    s.customLists.remove(l.getSeq());
                    s.channels.entrySet().removeIf(e -> {
                        Pro5Protos.Frequency f = (Pro5Protos.Frequency) e.getValue();
                        return f.getType() == 1 && (f.getSeq() - 1) / 20 + 1 == l.getSeq();
                    });
                } else {
                    s.customLists.put(l.getSeq(), l.getName().toStringUtf8());
                }
                answer(cmd + 1, seq, 0, l.toBuilder().setAction(action).build());
                break;
            }
            case 20050: {
                Pro5Protos.FrequencyList q = Pro5Protos.FrequencyList.parseFrom(body);
                int type = q.getFrequencyListCount() > 0 ? q.getFrequencyList(0).getType() : 0;
                List<Message> items = new ArrayList<>();
                for (Object o : s.channels.values()) {
                    Pro5Protos.Frequency f = (Pro5Protos.Frequency) o;
                    if (type == 0 || f.getType() == type) {
                        items.add(f);
                    }
                }
                List<Pro5Protos.CustomFrequencyList> lists = new ArrayList<>();
                for (Map.Entry<Integer, String> e : s.customLists.entrySet()) {
                    lists.add(Pro5Protos.CustomFrequencyList.newBuilder().setSeq(e.getKey())
                            .setName(ByteString.copyFromUtf8(e.getValue())).build());
                }
                answerParts(20051, seq, frequencyListParts(items, lists));
                break;
            }
            case 20052: {
                Pro5Protos.ImportConfigFile f = Pro5Protos.ImportConfigFile.parseFrom(body);
                s.importState = f.getState().getNumber() + 1;
                answer(20053, seq, 0, f);
                break;
            }
            default:
                answer(cmd + 1, seq, 1, null);
                break;
        }
    }

    private Pro5Protos.Channel slots43() {
        Pro5Protos.Channel.Builder b = Pro5Protos.Channel.newBuilder();
        if (s.slot1 != 0 && freq43(s.slot1) != null) b.setCh1(freq43(s.slot1));
        if (s.slot2 != 0 && freq43(s.slot2) != null) b.setCh2(freq43(s.slot2));
        return b.build();
    }

    private List<Message> frequencyListParts(List<Message> items, List<Pro5Protos.CustomFrequencyList> lists) {
        List<Message> parts = new ArrayList<>();
        for (int i = 0; i < items.size(); i += PART_SIZE) {
            Pro5Protos.FrequencyList.Builder b = Pro5Protos.FrequencyList.newBuilder();
            for (Message m : items.subList(i, Math.min(items.size(), i + PART_SIZE))) {
                b.addFrequencyList((Pro5Protos.Frequency) m);
            }
            parts.add(b.build());
        }
        if (!lists.isEmpty()) {
            parts.add(Pro5Protos.FrequencyList.newBuilder().addAllCustomFrequencyList(lists).build());
        }
        return parts;
    }

    private List<Message> addressBookParts() {
        List<Message> parts = new ArrayList<>();
        List<Object> contacts = new ArrayList<>(s.contacts.values());
        List<Object> groups = new ArrayList<>(s.rxGroups.values());
        int n = Math.max(contacts.size(), groups.size());
        for (int i = 0; i < n; i += PART_SIZE) {
            Pro5Protos.AddressBookInfo.Builder b = Pro5Protos.AddressBookInfo.newBuilder();
            for (int j = i; j < Math.min(n, i + PART_SIZE); j++) {
                if (j < contacts.size()) b.addContactInfoList((Pro5Protos.ContactInfo) contacts.get(j));
                if (j < groups.size()) b.addRxInfoList((Pro5Protos.RxGroupInfo) groups.get(j));
            }
            parts.add(b.build());
        }
        return parts;
    }

    //endregion

    //region types 14 / 35

    private void mi3Command(int cmd, int seq, byte[] body) throws InvalidProtocolBufferException {
        switch (cmd) {
            case 20020: {
                BleProtos.Frequency q = BleProtos.Frequency.parseFrom(body);
                Object f = s.channels.get(RadioState.key(q.getType(), q.getSeq()));
                answer(20021, seq, f == null ? 5 : 0, f == null ? q : (Message) f);
                break;
            }
            case 20026: {
                BleProtos.Frequency f = BleProtos.Frequency.parseFrom(body);
                if (!f.hasRxFreq() || !f.hasTxFreq()) {
                    s.channels.remove(RadioState.key(f.getType(), f.getSeq()));
                } else {
                    s.channels.put(RadioState.key(f.getType(), f.getSeq()), f);
                }
                answer(20027, seq, 0, f);
                break;
            }
            case 20030:
                answer(20031, seq, 0, slotsMi3());
                break;
            case 20033: {
                BleProtos.Channel c = BleProtos.Channel.parseFrom(body);
                if (c.hasCh1() && c.getCh1().getSeq() != 0) s.slot1 = RadioState.key(c.getCh1().getType(), c.getCh1().getSeq());
                if (c.hasCh2() && c.getCh2().getSeq() != 0) s.slot2 = RadioState.key(c.getCh2().getType(), c.getCh2().getSeq());
                s.doubleCh = s.slot1 != 0 && s.slot2 != 0;
                answer(20034, seq, 0, slotsMi3());
                break;
            }
            case 20050: {
                int type = BleProtos.Frequency.parseFrom(body).getType();
                List<Message> parts = new ArrayList<>();
                for (Object o : s.channels.values()) {
                    BleProtos.Frequency f = (BleProtos.Frequency) o;
                    if (type == 0 || f.getType() == type) {
                        parts.add(f);
                    }
                }
                answerParts(20051, seq, parts);
                break;
            }
            case 20052: {
                BleProtos.ImportConfigFile f = BleProtos.ImportConfigFile.parseFrom(body);
                s.importState = f.getState().getNumber() + 1;
                answer(20053, seq, 0, f);
                break;
            }
            default:
                answer(cmd + 1, seq, 1, null);
                break;
        }
    }

    private BleProtos.Channel slotsMi3() {
        BleProtos.Channel.Builder b = BleProtos.Channel.newBuilder();
        Object c1 = s.slot1 == 0 ? null : s.channels.get(s.slot1);
        Object c2 = s.slot2 == 0 ? null : s.channels.get(s.slot2);
        if (c1 != null) b.setCh1((BleProtos.Frequency) c1);
        if (c2 != null) b.setCh2((BleProtos.Frequency) c2);
        return b.build();
    }

    //endregion
}
