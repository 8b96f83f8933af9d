/*
 * Keeps one BleLinker per Bluetooth device address and routes connection and data events back to
 * that device's linker. A linker is built on first request, using the device type to choose a
 * service profile, a client delegate and a converter factory. init must run before getInstance,
 * which throws otherwise. connect creates a linker if needed, but disconnect and every notify
 * method only look up an existing one and throw when none is cached, so a device must pass through
 * getBleLinker or connect before its events arrive. DefaultBleClient calls the notify methods from
 * its GATT and connection callbacks.
 */
package com.zaldemex.intercom.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.zaldemex.ble.BleLinker;
import com.zaldemex.ble.IBleClient;
import com.zaldemex.intercom.ble.bussiess.dolphin.DolphinBleClientDelegate;
import com.zaldemex.intercom.ble.bussiess.dolphin.DolphinServiceProfile;
import com.zaldemex.intercom.ble.bussiess.lite.LiteBleClientDelegate;
import com.zaldemex.intercom.ble.bussiess.lite.LiteProtobufConverterFactory;
import com.zaldemex.intercom.ble.bussiess.lite.LiteServiceProfile;
import com.zaldemex.intercom.ble.bussiess.mi3.Mi3BleClientDelegate;
import com.zaldemex.intercom.ble.bussiess.mi3.Mi3ProtobufConverterFactory;
import com.zaldemex.intercom.ble.bussiess.mi3.Mi3ServiceProfile;
import com.zaldemex.intercom.ble.bussiess.seal.SealBleClientDelegate;
import com.zaldemex.intercom.ble.bussiess.seal.SealServiceProfile;
import com.zaldemex.intercom.ble.bussiess.shark.SharkBleClientDelegate;
import com.zaldemex.intercom.ble.bussiess.shark.SharkServiceProfile;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.library.utils.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleLinkerManager {

    private final Context context;
    private final Map<Class<?>, Object> serviceCache;
    /**
     * Keyed by the device's address string, so one physical device always maps to one linker
     * whatever type is later passed in; concurrent because callbacks and callers may touch it from
     * different threads.
     */
    private final Map<String, BleLinker> linkerCache;
    /**
     * Process-wide instance, set once by init and read by getInstance.
     */
    private static BleLinkerManager sInstance;

    public BleLinkerManager(Context context) {
        this.serviceCache = new ConcurrentHashMap<>();
        this.linkerCache = new ConcurrentHashMap<>();
        this.context = context;
    }

    /**
     * Throws IllegalAccessError, an Error rather than an Exception, when init has not run yet, so
     * ordinary catch (Exception) blocks will not stop it.
     */
    public static BleLinkerManager getInstance() {
        if (sInstance == null) {
            throw new IllegalAccessError("The BleLinkerManager is not initialized; please call BleLinkerManager.init(Application) in your application.");
        }
        return sInstance;
    }

    /**
     * Only the first call has any effect; a later call with another context keeps the original
     * instance and context.
     */
    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new BleLinkerManager(context);
        }
    }

    public Context getContext() {
        return context;
    }

    public BleLinker getBleLinker(BluetoothDevice device, int deviceType) {
        return getBleLinker(device, deviceType, null);
    }

    /**
     * The result is cached by address, so deviceType and bleClient matter only on the first call
     * for a device. For example, a first call with DEVICE_TYPE_SEAL and a later one with
     * DEVICE_TYPE_DOLPHIN both return the Seal linker. A null bleClient is replaced by a
     * DefaultBleClient built with the type's service profile.
     */
    public BleLinker getBleLinker(BluetoothDevice device, int deviceType, IBleClient bleClient) {
        String address = device.getAddress();
        BleLinker linker = linkerCache.get(address);
        if (linker == null) {
            switch (deviceType) {
                case DeviceConstants.DEVICE_TYPE_DOLPHIN:
                    if (bleClient == null) {
                        bleClient = new DefaultBleClient(getContext(), new DolphinServiceProfile());
                    }
                    // Dolphin pairs its own client delegate with the Lite converter factory.
                    linker = new BleLinker.Builder().client(new DolphinBleClientDelegate(bleClient)).convertFactory(LiteProtobufConverterFactory.create()).build();
                    break;
                case DeviceConstants.DEVICE_TYPE_MINI:
                    Logger.d("BMY-MiNi", "bleClient =");
                    if (bleClient == null) {
                        bleClient = new DefaultBleClient(getContext(), new Mi3ServiceProfile());
                    }
                    linker = new BleLinker.Builder().client(new Mi3BleClientDelegate(bleClient)).convertFactory(Mi3ProtobufConverterFactory.create()).build();
                    break;
                case DeviceConstants.DEVICE_TYPE_SEAL:
                    if (bleClient == null) {
                        bleClient = new DefaultBleClient(getContext(), new SealServiceProfile());
                    }
                    linker = new BleLinker.Builder().client(new SealBleClientDelegate(bleClient)).convertFactory(LiteProtobufConverterFactory.create()).build();
                    break;
                case DeviceConstants.DEVICE_TYPE_LITE:
                // Both Lite variants share one profile, delegate and converter setup.
                case DeviceConstants.DEVICE_TYPE_MI3_LITE:
                    if (bleClient == null) {
                        bleClient = new DefaultBleClient(getContext(), new LiteServiceProfile());
                    }
                    linker = new BleLinker.Builder().client(new LiteBleClientDelegate(bleClient)).convertFactory(LiteProtobufConverterFactory.create()).build();
                    break;
                case DeviceConstants.DEVICE_TYPE_SHARK:
                    if (bleClient == null) {
                        bleClient = new DefaultBleClient(getContext(), new SharkServiceProfile());
                    }
                    linker = new BleLinker.Builder().client(new SharkBleClientDelegate(bleClient)).convertFactory(LiteProtobufConverterFactory.create()).build();
                    break;
                // Any type not listed above gets the same Mi3 setup as DEVICE_TYPE_MINI.
                default:
                    if (bleClient == null) {
                        bleClient = new DefaultBleClient(getContext(), new Mi3ServiceProfile());
                    }
                    linker = new BleLinker.Builder().client(new Mi3BleClientDelegate(bleClient)).convertFactory(Mi3ProtobufConverterFactory.create()).build();
                    break;
            }
            // Storing the linker here is what lets checkBleLinker, and so every notify method,
            // find it when the client reports events for this address.
            linkerCache.put(address, linker);
        }
        return linker;
    }

    /**
     * Lookup without creation; throws RuntimeException when no linker was ever built for this
     * address.
     */
    private BleLinker checkBleLinker(BluetoothDevice device) {
        String address = device.getAddress();
        BleLinker linker = linkerCache.get(address);
        if (linker == null) {
            throw new RuntimeException("BleLinker is not initialized");
        }
        return linker;
    }

    public void connect(BluetoothDevice device, int deviceType) {
        getBleLinker(device, deviceType).connect(device);
    }

    /**
     * Throws if the device never went through connect or getBleLinker; the linker stays cached
     * afterwards.
     */
    public void disconnect(BluetoothDevice device) {
        checkBleLinker(device).disconnect();
    }

    /**
     * Disconnects every cached linker but removes none, so later getBleLinker calls return the
     * same linkers.
     */
    public void disconnectAll() {
        linkerCache.forEach((s, linker) -> {
            linker.disconnect();
        });
    }

    /**
     * 数据回调
     *
     * @param device
     * @param data
     */
    public void notifyDataReceived(BluetoothDevice device, byte[] data) {
        // Forwards the merged notification bytes to the observers of this device's linker.
        checkBleLinker(device).getObservableData().notifyDataReceived(device, data);
    }

    /**
     * 设备连接成功
     *
     * @param device
     */
    public void notifyDeviceConnected(BluetoothDevice device) {
        checkBleLinker(device).getObservableConnect().notifyDeviceConnected(device);
    }

    /**
     * 设备连接失败
     *
     * @param device
     */
    public void notifyDeviceFailedToConnect(final BluetoothDevice device, final int reason) {
        checkBleLinker(device).getObservableConnect().notifyDeviceFailedToConnect(device, reason);
    }

    /**
     * 设备准备好通讯
     *
     * @param device
     */
    public void notifyDeviceReady(BluetoothDevice device) {
        checkBleLinker(device).getObservableConnect().notifyDeviceReady(device);
    }

    /**
     * 设备断开回调
     */
    public void notifyDeviceDisconnected(BluetoothDevice device, int reason) {
        checkBleLinker(device).getObservableConnect().notifyDeviceDisconnect(device, reason);
    }
}
