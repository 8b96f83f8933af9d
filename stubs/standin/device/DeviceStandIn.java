// Stand-in installer for the BLE walkie-talkies the app supports (types 1 dolphin, 4 shark,
// 5 seal, 9 Lite, 14 Mi3, 35 Mi3 Lite, 33 Mini, 36 MiHX, 48 MiSM, 43 Mi5Pro): turns the
// Robolectric Bluetooth adapter on and puts one StandInDevice per type in range of it.
// Switched on by the system property "standin.devices" (see installFromSystemProperty), or by
// tests through install(...). Outside Robolectric it does nothing.
package standin.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.intercom.protos.Pro5Protos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeviceStandIn {

    public static final String PROPERTY = "standin.devices";
    public static final int[] ALL_TYPES = {1, 4, 5, 9, 14, 35, 33, 36, 48, 43};

    private static final Map<Integer, StandInDevice> devices = new LinkedHashMap<>();

    private DeviceStandIn() {
    }

    /**
     * Reads "standin.devices": "all", or device types separated by commas ("43" or "9,43"). Empty
     * or missing: nothing is installed. Returns the devices installed. It only puts radios in
     * range: the permissions come from the user's steps.
     */
    public static List<StandInDevice> installFromSystemProperty(Context context) {
        String value = System.getProperty(PROPERTY, "").trim();
        if (value.isEmpty() || !Robo.available()) {
            return Collections.emptyList();
        }
        if (value.equalsIgnoreCase("all")) {
            return install(context, ALL_TYPES);
        }
        List<Integer> types = new ArrayList<>();
        for (String part : value.split(",")) {
            if (!part.trim().isEmpty()) {
                types.add(Integer.parseInt(part.trim()));
            }
        }
        int[] array = new int[types.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = types.get(i);
        }
        return install(context, array);
    }

    /** Turns the adapter on and installs one device of each type given. */
    public static synchronized List<StandInDevice> install(Context context, int... types) {
        if (!Robo.available()) {
            Log.w(StandInDevice.TAG, "not under Robolectric: no device stand-in");
            return Collections.emptyList();
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager.getAdapter();
        Robo.call(Robo.shadowOf(adapter), "setEnabled", true);
        List<StandInDevice> installed = new ArrayList<>();
        for (int type : types) {
            StandInDevice device = new StandInDevice(type, initialState(type));
            device.install(adapter);
            devices.put(type, device);
            installed.add(device);
            Log.i(StandInDevice.TAG, "device stand-in " + device.name + " (" + device.mac + ") type " + type);
        }
        return installed;
    }

    public static synchronized StandInDevice get(int type) {
        return devices.get(type);
    }

    /** Forgets the devices (Robolectric gives each test a fresh adapter). */
    public static synchronized void reset() {
        devices.clear();
    }

    public static String macOf(int type) {
        return String.format("C0:FF:EE:00:%02X:%02X", type / 256, type % 256);
    }

    /** A device fresh from the factory, with the channels and lists its family has. */
    static RadioState initialState(int type) {
        RadioState s = new RadioState(type);
        s.mac = macOf(type);
        s.name = "Radio-" + type;
        s.sn = "SN" + (100000 + type);
        s.machineSn = "M" + (200000 + type);
        s.secret = "secret-" + type;
        s.deviceId = 7000 + type;
        switch (type) {
            case 43:
                for (int seq = 1; seq <= 16; seq++) {
                    s.channels.put(RadioState.key(3, seq), Pro5Protos.Frequency.newBuilder()
                            .setSeq(seq).setType(3).setName(ByteString.copyFromUtf8("CH" + seq))
                            .setRxFreq(409_750_000 + seq * 12_500).setTxFreq(409_750_000 + seq * 12_500)
                            .setRxCss(0).setTxCss(0).setColorCode(1).build());
                }
                s.customLists.put(1, "Hiking");
                s.customLists.put(2, "Team");
                for (int list = 1; list <= 2; list++) {
                    for (int i = 1; i <= 3; i++) {
                        int seq = (list - 1) * 20 + i;
                        s.channels.put(RadioState.key(1, seq), Pro5Protos.Frequency.newBuilder()
                                .setSeq(seq).setType(1).setName(ByteString.copyFromUtf8("L" + list + "-" + i))
                                .setRxFreq(462_550_000 + seq * 25_000).setTxFreq(462_550_000 + seq * 25_000)
                                .setRxId(list).setColorCode(2).build());
                    }
                }
                s.slot1 = RadioState.key(3, 1);
                s.slot2 = RadioState.key(3, 2);
                for (int i = 1; i <= 3; i++) {
                    s.contacts.put(i, Pro5Protos.ContactInfo.newBuilder().setSeq(i)
                            .setContactName(ByteString.copyFromUtf8("Contact " + i)).setContactType(0)
                            .setCallId(1000 + i).setTimestamp(ByteString.copyFromUtf8(String.valueOf(1700000000000L + i)))
                            .build());
                }
                for (int i = 1; i <= 2; i++) {
                    s.rxGroups.put(i, Pro5Protos.RxGroupInfo.newBuilder().setRxId(i)
                            .setRxName(ByteString.copyFromUtf8("Group " + i))
                            .setContactRelation(ByteString.copyFromUtf8(i == 1 ? "1,2" : "3"))
                            .setTimestamp(ByteString.copyFromUtf8(String.valueOf(1700000100000L + i))).build());
                }
                break;
            case 14:
            case 35:
                for (int seq = 1; seq <= 16; seq++) {
                    s.channels.put(RadioState.key(1, seq), BleProtos.Frequency.newBuilder()
                            .setSeq(seq).setType(1).setRxFreq(409_750_000 + seq * 12_500).setTxFreq(409_750_000 + seq * 12_500)
                            .setRxCss(0).setTxCss(0).build());
                }
                for (int seq = 1; seq <= 4; seq++) {
                    s.channels.put(RadioState.key(2, seq), BleProtos.Frequency.newBuilder()
                            .setSeq(seq).setType(2).setName(ByteString.copyFromUtf8("C" + seq))
                            .setRxFreq(462_562_500 + seq * 25_000).setTxFreq(462_562_500 + seq * 25_000)
                            .setRxCss((1 << 8) + seq).setTxCss((1 << 8) + seq).build());
                }
                s.slot1 = RadioState.key(1, 1);
                break;
            case 9:
                for (int seq = 1; seq <= 16; seq++) {
                    s.channels.put(seq, LiteProtos.ChannelInfo.newBuilder().setSeq(seq)
                            .setRxFreq(409_750_000 + seq * 12_500).setTxFreq(409_750_000 + seq * 12_500)
                            .setRxCss(0).setTxCss(0).build());
                }
                break;
            default:
                break;
        }
        return s;
    }
}
