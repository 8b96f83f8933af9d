// Stand-in for a walkie-talkie's memory: what a real device keeps and reports over BLE (device
// info, parameters, channels and frequencies, custom channel lists, address book, rx groups,
// configuration import, firmware and OTA progress, positions). Plain fields, read and changed by
// the protocol handlers of the device stand-in.
package standin.device;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class RadioState {

    public final int deviceType;
    public String name;
    public String sn;
    public String mac;
    public String secret;
    public String meid = "860000000000001";
    public String imei = "860000000000002";
    public String machineSn;
    public int deviceId;
    public int verHw = 2;
    public int verSoft = 100;
    public int verVoice = 1;
    public int battery = 80;
    public int color = 1;

    /** Token of the phone the device is bound to; null while unbound. */
    public byte[] token;
    /** The device was reset to factory state (MiNi family reports it on connect). */
    public boolean reset;

    // talk parameters (indexes as the enums of the protocol)
    public int sq = 1;
    public int band = 1;
    public boolean polite = true;
    public int vox;
    public boolean elim;
    public int limtTime = 60;
    public int sensity = 1;
    public boolean doubleCh;
    public int curChSeq = 1;
    public int userCallId;

    // configuration
    public boolean shareLoc;
    public boolean powerVoice = true;
    public boolean keyVoice = true;
    public int voiceType = 1;
    public boolean batchConfig;
    public int langType;
    public boolean callVoice = true;
    /** Seconds; a new radio's is the app's default (3 minutes), one of the intervals the app offers. */
    public int shareLocIntervals = 180;
    public boolean searchState;
    public boolean btMode;

    /** Channels by key type * 10000 + seq; each value is the family's own channel message. */
    public final Map<Integer, Object> channels = new TreeMap<>();
    /** The two channel slots (channel keys, 0 when empty). */
    public int slot1;
    public int slot2;
    /** Custom channel lists (43): seq -> name. */
    public final Map<Integer, String> customLists = new TreeMap<>();
    /** Address book (43): seq -> contact message; rx groups: rxId -> group message. */
    public final Map<Integer, Object> contacts = new TreeMap<>();
    public final Map<Integer, Object> rxGroups = new TreeMap<>();

    /** Configuration import: 0 idle, 1 importing, 2 finished, 3 cancelled. */
    public int importState;
    /** OTA: announced size, bytes received, and whether an update is running. */
    public int otaSize;
    public int otaReceived;
    public boolean otaRunning;
    /** The firmware image received so far (Lite, Mi3 and Mini take the image itself). */
    public final java.io.ByteArrayOutputStream otaImage = new java.io.ByteArrayOutputStream();
    /** Positions the phone sent (20070), newest last. */
    public final List<int[]> appPositions = new ArrayList<>();
    public int resetState;
    public int bondState;
    public boolean activated;
    /** Lite batch (FSK broadcast) configuration running. */
    public boolean batchRunning;

    public RadioState(int deviceType) {
        this.deviceType = deviceType;
    }

    public static int key(int type, int seq) {
        return type * 10000 + seq;
    }
}
