/*
 * Keeps one BLE manager per device address in a concurrent map and picks each manager's class from
 * the device type. A connect request fetches or replaces that manager, records the address and
 * type as current, and enqueues the connect. A disconnect removes the manager from the map, turns
 * off its reconnect, and then either disconnects or closes it. getManager is synchronized, so two
 * callers asking for the same address cannot create two managers. managerClass and newManager must
 * map each type to the same class; otherwise every lookup would find a mismatch and replace the
 * manager again.
 */
package com.zaldemex.intercom.bleManager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.text.TextUtils;

import com.zaldemex.intercom.ble.IBleBusinessCallBack;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.bleManager.base.CommonBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.library.base.BaseApp;
import com.zaldemex.library.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hub of the BLE devices: one manager per device address, of the class its device type needs
 * (43 Mi5Pro, 33 MiNi, 36 MiHX, 48 MiSM, 14/35 Mi3, 9 Lite, 1/4/5 the old types), and the
 * current manager, which the screens and the Flutter calls talk to.
 */
public class BleCoreClient {

    private static final String TAG = "BleCoreClient";

    /**
     * Keys are the address strings exactly as callers pass them, so the same device written in two
     * spellings gets two entries.
     */
    private final Map<String, BaseBleManager> managers = new ConcurrentHashMap<>();
    /**
     * connectDevice sets only curAddress and connectDeviceTypeCode; curBleManager changes only
     * through setCurBleManager or when disConnectDevice clears it.
     */
    private volatile BaseBleManager curBleManager;
    private volatile String curAddress;
    private volatile int connectDeviceTypeCode;

    public static BleCoreClient instance() {
        return Holder.INSTANCE;
    }

    private BleCoreClient() {
    }

    //region connect

    /**
     * Connects the device at mac with the manager of deviceType (created if needed). The callback
     * takes over the handshake steps it answers (CommonBleManager.setIAutoResultCallBack);
     * connectByToken false makes the device ask its user to confirm instead of checking a token.
     */
    public void connectDevice(String mac, int deviceType, IBleBusinessCallBack callBack, boolean connectByToken) {
        // An empty address fails with -1 before any manager is created or stored.
        if (TextUtils.isEmpty(mac)) {
            Logger.e(TAG, "connectDevice: empty mac");
            if (callBack != null) {
                callBack.error(-1);
            }
            return;
        }
        // This is null when the address fails Android's format check or no adapter exists, and
        // both cases report -1 the same way.
        BluetoothDevice device = getRemoteDevice(mac);
        if (device == null) {
            Logger.e(TAG, "connectDevice: no Bluetooth adapter or invalid mac " + mac);
            if (callBack != null) {
                callBack.error(-1);
            }
            return;
        }
        // If a manager of another class or type is already stored for mac, it is disconnected and
        // replaced here.
        BaseBleManager manager = getManager(mac, deviceType);
        // Only CommonBleManager instances take the callback and the token flag; for other managers
        // both arguments are ignored.
        if (manager instanceof CommonBleManager) {
            ((CommonBleManager) manager).setIAutoResultCallBack(callBack);
            ((CommonBleManager) manager).setConnectByToken(connectByToken);
        }
        // The address is recorded before the connect finishes, so getCurAddress returns the device
        // even while the connect is still pending or after it fails.
        curAddress = mac;
        connectDeviceTypeCode = deviceType;
        Logger.d(TAG, "connectDevice " + mac + " type " + deviceType);
        // The request allows up to 3 retries 200 ms apart, uses a direct connection rather than
        // auto-connect, and gives up after 20 s. The done and fail handlers here only log.
        manager.connect(device)
                .retry(3, 200)
                .useAutoConnect(false)
                .timeout(20 * 1000)
                .done(d -> Logger.d(TAG, "device connected: " + d.getAddress()))
                .fail((d, status) -> Logger.d(TAG, "device connect failed: " + d.getAddress() + ", status: " + status))
                .enqueue();
    }

    public boolean isConnected(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        // This is false both when no manager exists for mac and when one exists but isn't
        // connected.
        BaseBleManager manager = managers.get(mac);
        return manager != null && manager.isConnected();
    }

    //endregion

    //region disconnect

    /**
     * Disconnects the device at mac; its manager is dropped and, if it was the current one, the
     * current manager is cleared. A user-requested disconnect does not reconnect.
     */
    public void disConnectDevice(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        // Removing the manager first makes a second call for the same address return at once. It
        // also lets getManager store a fresh manager under the address straight away.
        BaseBleManager manager = managers.remove(mac);
        if (manager == null) {
            return;
        }
        // Reconnecting is switched off before cancelling and disconnecting, so a disconnect the
        // user asked for ends the link.
        manager.setRetryConnect(false);
        if (manager == curBleManager) {
            curBleManager = null;
        }
        if (TextUtils.equals(curAddress, mac)) {
            curAddress = null;
        }
        // The pending work is cancelled first. A connected manager then gets a queued disconnect,
        // while one that isn't connected is closed directly.
        manager.cancel();
        if (manager.isConnected()) {
            manager.disconnect().enqueue();
        } else {
            manager.close();
        }
    }

    public void disConnectAllDevice() {
        // The loop walks a snapshot of the addresses, because each disConnectDevice call removes
        // an entry from the map it would otherwise be reading.
        for (String mac : new ArrayList<>(managers.keySet())) {
            disConnectDevice(mac);
        }
    }

    /**
     * Disconnects every device except the one at mac.
     */
    public void disConnectAllDeviceWithoutCMac(String mac) {
        // A null or empty mac matches no stored address, so every device is disconnected.
        for (String address : new ArrayList<>(managers.keySet())) {
            if (!TextUtils.equals(address, mac)) {
                disConnectDevice(address);
            }
        }
    }

    /**
     * Disconnects the device and deletes its stored record (on the calling thread).
     */
    public void disConnectAndDeleteDevice(String mac) {
        // The link is dropped before the record is deleted. deleteByAddress runs synchronously on
        // the caller's thread.
        disConnectDevice(mac);
        AppDatabase.getInstance().getDeviceDao().deleteByAddress(mac);
    }

    /**
     * Same as disConnectAndDeleteDevice for the stored device whose id is deviceId; nothing
     * happens when none is stored.
     */
    public void disConnectAndDeleteDeviceByDeviceId(String deviceId) {
        DeviceDao deviceDao = AppDatabase.getInstance().getDeviceDao();
        // The lookup also runs on the caller's thread; an unknown deviceId returns without
        // touching any connection.
        DeviceModel deviceModel = deviceDao.findByDeviceId(deviceId);
        if (deviceModel == null) {
            return;
        }
        disConnectAndDeleteDevice(deviceModel.getAddress());
    }

    //endregion

    //region current manager

    public BaseBleManager getCurBleManager() {
        return curBleManager;
    }

    public void setCurBleManager(BaseBleManager bleManager) {
        curBleManager = bleManager;
        // A manager that has no device yet leaves curAddress as it was; only a null manager clears
        // it.
        if (bleManager != null && bleManager.getBluetoothDevice() != null) {
            curAddress = bleManager.getBluetoothDevice().getAddress();
        } else if (bleManager == null) {
            curAddress = null;
        }
    }

    /**
     * Address of the device being connected or connected last; null when none.
     */
    public String getCurAddress() {
        return curAddress;
    }

    /**
     * Device type of the last connect request.
     */
    public int getConnectDeviceTypeCode() {
        return connectDeviceTypeCode;
    }

    public BaseBleManager getBaseBleManager(String mac) {
        // The null check is needed because ConcurrentHashMap.get throws on a null key.
        return mac == null ? null : managers.get(mac);
    }

    //endregion

    //region managers by type

    public Mi5ProBleManager get5proBleManager(String mac) {
        // The cast holds because getManager returns, or creates, an instance of the class
        // managerClass gives for this type. A manager of another type stored under mac is
        // disconnected and replaced.
        return (Mi5ProBleManager) getManager(mac, DeviceConstants.DEVICE_TYPE_5PRO);
    }

    public MiNiBleManager getMiNiBleManager(String mac) {
        return (MiNiBleManager) getManager(mac, DeviceConstants.DEVICE_TYPE_MINI);
    }

    public MiHXBleManager getMiHXBleManager(String mac) {
        return (MiHXBleManager) getManager(mac, DeviceConstants.DEVICE_TYPE_MIHX);
    }

    public MiSMBleManager getMiSMBleManager(String mac) {
        return (MiSMBleManager) getManager(mac, DeviceConstants.DEVICE_TYPE_Mi_CAR);
    }

    public LiteBleManager getLiteBleManager(String mac) {
        return (LiteBleManager) getManager(mac, DeviceConstants.DEVICE_TYPE_LITE);
    }

    public DolphinBleManager getDolphinBleManager(String mac) {
        return (DolphinBleManager) getManager(mac, DeviceConstants.DEVICE_TYPE_DOLPHIN);
    }

    public SharkBleManager getSharkBleManager(String mac) {
        return (SharkBleManager) getManager(mac, DeviceConstants.DEVICE_TYPE_SHARK);
    }

    public SealBleManager getSealBleManager(String mac) {
        return (SealBleManager) getManager(mac, DeviceConstants.DEVICE_TYPE_SEAL);
    }

    /**
     * The manager registered for mac when it is of the class deviceType needs; otherwise a new one
     * replaces it.
     */
    private synchronized BaseBleManager getManager(String mac, int deviceType) {
        // A stored manager is reused only when its class matches. For a CommonBleManager its
        // stored device type must also equal deviceType, so two types that share one class do not
        // reuse each other's manager.
        BaseBleManager manager = managers.get(mac);
        Class<? extends BaseBleManager> clazz = managerClass(deviceType);
        if (manager != null && manager.getClass() == clazz
                && (!(manager instanceof CommonBleManager) || ((CommonBleManager) manager).getDeviceType() == deviceType)) {
            return manager;
        }
        // disConnectDevice removes the old entry, turns off its reconnect and disconnects or
        // closes it before the new manager takes the address.
        if (manager != null) {
            disConnectDevice(mac);
        }
        manager = newManager(deviceType);
        managers.put(mac, manager);
        return manager;
    }

    private static Class<? extends BaseBleManager> managerClass(int deviceType) {
        // Any type without its own case, including the Mi3 Lite type, maps to Mi3BleManager. This
        // keeps the check in getManager in step with newManager.
        switch (deviceType) {
            case DeviceConstants.DEVICE_TYPE_5PRO:
                return Mi5ProBleManager.class;
            case DeviceConstants.DEVICE_TYPE_MINI:
                return MiNiBleManager.class;
            case DeviceConstants.DEVICE_TYPE_MIHX:
                return MiHXBleManager.class;
            case DeviceConstants.DEVICE_TYPE_Mi_CAR:
                return MiSMBleManager.class;
            case DeviceConstants.DEVICE_TYPE_LITE:
                return LiteBleManager.class;
            case DeviceConstants.DEVICE_TYPE_DOLPHIN:
                return DolphinBleManager.class;
            case DeviceConstants.DEVICE_TYPE_SHARK:
                return SharkBleManager.class;
            case DeviceConstants.DEVICE_TYPE_SEAL:
                return SealBleManager.class;
            default:
                return Mi3BleManager.class;
        }
    }

    private static BaseBleManager newManager(int deviceType) {
        Context context = BaseApp.getInstance();
        // Only the Mi3 Lite type keeps its own code in the Mi3BleManager. Every other code without
        // a case, unknown codes included, becomes a manager of the Mi3 type.
        switch (deviceType) {
            case DeviceConstants.DEVICE_TYPE_5PRO:
                return new Mi5ProBleManager(context);
            case DeviceConstants.DEVICE_TYPE_MINI:
                return new MiNiBleManager(context);
            case DeviceConstants.DEVICE_TYPE_MIHX:
                return new MiHXBleManager(context);
            case DeviceConstants.DEVICE_TYPE_Mi_CAR:
                return new MiSMBleManager(context);
            case DeviceConstants.DEVICE_TYPE_LITE:
                return new LiteBleManager(context);
            case DeviceConstants.DEVICE_TYPE_DOLPHIN:
                return new DolphinBleManager(context);
            case DeviceConstants.DEVICE_TYPE_SHARK:
                return new SharkBleManager(context);
            case DeviceConstants.DEVICE_TYPE_SEAL:
                return new SealBleManager(context);
            case DeviceConstants.DEVICE_TYPE_MI3_LITE:
                return new Mi3BleManager(context, DeviceConstants.DEVICE_TYPE_MI3_LITE);
            default:
                return new Mi3BleManager(context, DeviceConstants.DEVICE_TYPE_MI3);
        }
    }

    //endregion

    private static BluetoothDevice getRemoteDevice(String mac) {
        // Android's check accepts only upper-case colon-separated hex such as 00:11:22:AA:BB:CC,
        // so a lower-case address ends as null and connectDevice reports -1.
        if (!BluetoothAdapter.checkBluetoothAddress(mac)) {
            return null;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) BaseApp.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
        // getSystemService or getAdapter can give null on a device without Bluetooth, and then no
        // device is returned.
        BluetoothAdapter adapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        return adapter == null ? null : adapter.getRemoteDevice(mac);
    }

    /**
     * The single instance is built on the first instance() call, through class initialization,
     * with no explicit locking.
     */
    private static final class Holder {
        private static final BleCoreClient INSTANCE = new BleCoreClient();
    }
}
