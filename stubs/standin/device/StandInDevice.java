// Stand-in for one BLE walkie-talkie. Real devices can't be had, so this plays the device below
// the app's own BLE code, at Android's BLE API as Robolectric shadows it: it advertises to the
// scanner (ScanResult with its manufacturer data and service UUID), accepts the GATT connection
// (service 0xFDAB: write 0xAEC7, notify 0xAEC8 with its CCCD, OTA write 0xAECB; the Lite also
// its own upgrade service), takes the app's writes, and answers through notifications, split at
// the negotiated MTU. What it answers comes from its protocol handler (LiveProtocol or
// LiteProtocol) and its own RadioState.
package standin.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.UUID;

public class StandInDevice {

    static final String TAG = "StandInDevice";

    public static final UUID SERVICE = UUID.fromString("0000FDAB-0000-1000-8000-00805f9b34fb");
    public static final UUID DOLPHIN_SERVICE = UUID.fromString("0000AEE7-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000AEC7-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000AEC8-0000-1000-8000-00805f9b34fb");
    public static final UUID OTA = UUID.fromString("0000AECB-0000-1000-8000-00805f9b34fb");
    /** The Lite's own upgrade service and its write characteristic. */
    public static final UUID LITE_OTA_SERVICE = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d1912");
    public static final UUID LITE_OTA = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Company id of the advertised manufacturer data (DeviceConstants.MANUFACTURER_XIAOMI_ID). */
    static final int COMPANY_ID = 911;

    public final int type;
    public final String mac;
    public final String name;
    public final RadioState state;
    final Protocol protocol;
    final Handler handler = new Handler(Looper.getMainLooper());

    private BluetoothDevice device;
    private BluetoothGatt gatt;
    private BluetoothGattCallback appCallback;
    private BluetoothGattCharacteristic notifyChar;
    private int mtu = 23;
    private boolean connected;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private int expected = -1;

    /** Status byte of the advertisement; 2 tells the app the device does not take new phones. */
    public int advertisedStatus = 1;
    /** When set, the device refuses the GATT connection (the app sees a connect failure). */
    public boolean refuseGatt;

    StandInDevice(int type, RadioState state) {
        this.type = type;
        this.state = state;
        this.mac = state.mac;
        this.name = state.name;
        this.protocol = type == 9 ? new LiteProtocol(this) : new LiveProtocol(this);
    }

    public Protocol protocol() {
        return protocol;
    }

    public boolean isConnected() {
        return connected;
    }

    //region advertising

    void install(BluetoothAdapter adapter) {
        device = adapter.getRemoteDevice(mac);
        Object shadowDevice = Robo.shadowOf(device);
        Robo.call(shadowDevice, "setName", name);
        Class<?> interceptor;
        try {
            interceptor = Class.forName("org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Object proxy = Proxy.newProxyInstance(interceptor.getClassLoader(), new Class<?>[]{interceptor},
                (p, method, args) -> {
                    if (method.getName().equals("onNewGattConnection")) {
                        onNewGatt((BluetoothGatt) args[0]);
                        return null;
                    }
                    if (method.getName().equals("hashCode")) {
                        return System.identityHashCode(p);
                    }
                    if (method.getName().equals("equals")) {
                        return p == args[0];
                    }
                    return "StandInDevice interceptor " + mac;
                });
        Robo.call(shadowDevice, "setGattConnectionInterceptor", proxy);
        Object scanner = Robo.shadowOf(adapter.getBluetoothLeScanner());
        Robo.call(scanner, "addScanResult", new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -50 - type % 20,
                SystemClock.elapsedRealtimeNanos()));
    }

    /**
     * Flags, the service UUID, the name, and the manufacturer data from which the app reads the
     * device type: company 4 and 5 are the shark and seal themselves, company 911 carries the type
     * little-endian (then, for the types that check it, a status byte); the dolphin sends none.
     */
    byte[] advertisement() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        UUID service = type == 1 ? DOLPHIN_SERVICE : SERVICE;
        int shortUuid = (int) (service.getMostSignificantBits() >>> 32) & 0xFFFF;
        out.write(3);
        out.write(0x03);
        out.write(shortUuid & 0xFF);
        out.write(shortUuid >> 8);
        byte[] nameBytes = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        out.write(nameBytes.length + 1);
        out.write(0x09);
        out.write(nameBytes, 0, nameBytes.length);
        byte[] data;
        int company;
        if (type == 4 || type == 5) {
            company = type;
            data = new byte[]{1};
        } else if (type == 1) {
            return out.toByteArray();
        } else {
            company = COMPANY_ID;
            boolean net = type == 13 || type == 33 || type == 36 || type == 48;
            data = new byte[net ? 9 : 3];
            data[0] = (byte) type;
            data[1] = (byte) (type >> 8);
            for (int i = 2; i < data.length - 1; i++) {
                data[i] = (byte) (0x10 + i);
            }
            data[data.length - 1] = (byte) advertisedStatus;
        }
        out.write(data.length + 3);
        out.write(0xFF);
        out.write(company & 0xFF);
        out.write(company >> 8);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    //endregion

    //region GATT

    private void onNewGatt(BluetoothGatt newGatt) {
        Object shadowGatt = Robo.shadowOf(newGatt);
        appCallback = (BluetoothGattCallback) Robo.call(shadowGatt, "getGattCallback");
        if (refuseGatt) {
            Log.i(TAG, name + " refuses the connection");
            handler.post(() -> appCallback.onConnectionStateChange(newGatt, 133, BluetoothProfile.STATE_DISCONNECTED));
            return;
        }
        gatt = newGatt;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notifyChar = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notifyChar.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        BluetoothGattCharacteristic ota = new BluetoothGattCharacteristic(OTA,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(write);
        service.addCharacteristic(notifyChar);
        service.addCharacteristic(ota);
        Robo.call(shadowGatt, "addDiscoverableService", service);
        if (type == 9) {
            BluetoothGattService upgrade = new BluetoothGattService(LITE_OTA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            upgrade.addCharacteristic(new BluetoothGattCharacteristic(LITE_OTA,
                    BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            Robo.call(shadowGatt, "addDiscoverableService", upgrade);
        }
        Robo.call(shadowGatt, "allowCharacteristicNotification", notifyChar);
        Robo.call(shadowGatt, "setGattCallback", new Tap());
        mtu = 23;
        pending.reset();
        expected = -1;
        handler.post(() -> {
            connected = true;
            protocol.onConnected();
            Robo.call(shadowGatt, "notifyConnection", mac);
        });
    }

    private void onLinkDown() {
        connected = false;
        pending.reset();
        expected = -1;
        protocol.onDisconnected();
    }

    private void onWritten(UUID uuid, byte[] value) {
        if (value == null) {
            return;
        }
        if (OTA.equals(uuid) || LITE_OTA.equals(uuid)) {
            protocol.onOtaData(value);
            return;
        }
        // frames may arrive in several writes: bytes 2-3 hold the whole frame's length
        if (expected < 0) {
            if (value.length < 4) {
                protocol.onFrame(value);
                return;
            }
            expected = ((value[2] & 0xFF) << 8) | (value[3] & 0xFF);
        }
        pending.write(value, 0, value.length);
        if (pending.size() >= expected) {
            byte[] frame = pending.toByteArray();
            pending.reset();
            expected = -1;
            protocol.onFrame(frame);
        }
    }

    /**
     * The firmware version an image carries, or -1 when it is no firmware image. The server's
     * images (DevicesRoutes.firmwareImage) run byte i = version * 31 + i; 223 is 31's inverse modulo
     * 256, so byte 0 gives the version back.
     */
    static int imageVersion(byte[] image) {
        for (int i = 0; i < image.length; i++) {
            if (image[i] != (byte) (image[0] + i)) {
                return -1;
            }
        }
        return image.length == 0 ? -1 : (image[0] & 0xFF) * 223 & 0xFF;
    }

    /** Sends a frame to the app as notifications of at most MTU - 3 bytes each. */
    void notifyApp(byte[] frame) {
        if (!connected || gatt == null || appCallback == null) {
            Log.w(TAG, name + ": not connected, frame dropped");
            return;
        }
        int chunk = Math.max(mtu - 3, 20);
        for (int offset = 0; offset < frame.length; offset += chunk) {
            byte[] part = Arrays.copyOfRange(frame, offset, Math.min(frame.length, offset + chunk));
            notifyChar.setValue(part);
            appCallback.onCharacteristicChanged(gatt, notifyChar, part);
        }
    }

    /**
     * Passes the GATT results on to the app, after taking the writes. As on a phone, the results
     * arrive later (posted), not inside the call that caused them.
     */
    private class Tap extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                onLinkDown();
            }
            handler.post(() -> appCallback.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> appCallback.onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue() == null ? null : c.getValue().clone();
            UUID uuid = c.getUuid();
            handler.post(() -> {
                appCallback.onCharacteristicWrite(g, c, status);
                onWritten(uuid, value);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            handler.post(() -> appCallback.onDescriptorWrite(g, d, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int newMtu, int status) {
            mtu = Math.min(newMtu, 517);
            handler.post(() -> appCallback.onMtuChanged(g, newMtu, status));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            handler.post(() -> appCallback.onReadRemoteRssi(g, rssi, status));
        }

        @Override
        public void onPhyUpdate(BluetoothGatt g, int txPhy, int rxPhy, int status) {
            handler.post(() -> appCallback.onPhyUpdate(g, txPhy, rxPhy, status));
        }

        @Override
        public void onServiceChanged(BluetoothGatt g) {
            handler.post(() -> appCallback.onServiceChanged(g));
        }
    }

    //endregion

    /** What a device does with the frames it gets. */
    public interface Protocol {
        boolean isAuthed();

        void onConnected();

        void onDisconnected();

        void onFrame(byte[] frame);

        void onOtaData(byte[] data);
    }
}
