/*
 * Adapts the Nordic BleManager to the IBleClient interface for one device, with service UUIDs
 * supplied by a ServiceProfile. Service discovery picks the write, notify and OTA characteristics.
 * Initialization then subscribes to notifications or indications and requests a larger MTU, and
 * writes are split to fit the MTU. Incoming data, reassembled by a CustomDataMerge, and the
 * connected, failed, ready and disconnected events are forwarded to the BleLinkerManager
 * singleton. That manager must therefore be initialized and hold a linker for the device's address
 * before any event arrives. The characteristic fields are shared between the GATT callback and
 * writeRequest and are cleared when services are invalidated.
 */
package com.zaldemex.intercom.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import androidx.annotation.NonNull;

import com.zaldemex.ble.BleCallback;
import com.zaldemex.ble.BleRequest;
import com.zaldemex.ble.IBleClient;
import com.zaldemex.ble.ServiceProfile;
import com.zaldemex.ble.log.Logger;
import com.zaldemex.blelib.data.CustomDataMerge;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.RequestQueue;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.data.DataMerger;
import no.nordicsemi.android.ble.observer.ConnectionObserver;

public class DefaultBleClient extends BleManager implements IBleClient {
    private final static String TAG = "DefaultBleClient";
    /**
     * Set during service discovery and cleared on invalidation; writeRequest treats null as a
     * disconnected device.
     */
    protected BluetoothGattCharacteristic writeCharacteristic;
    protected BluetoothGattCharacteristic notifyCharacteristic;
    /**
     * Looked up in a separate OTA service; its absence does not stop the device from being
     * accepted.
     */
    protected BluetoothGattCharacteristic otaCharacteristic;
    /**
     * Set from the notify characteristic's properties; both flags may be true, and initialize then
     * subscribes in both ways.
     */
    private boolean isSupportNotify;
    private boolean isSupportIndicate;
    /**
     * Requested in initialize through getSuggestMtu; the device may grant less.
     */
    private final static int DEFAULT_MTU_SIZE = 517;
    private final ServiceProfile serviceProfile;

    public DefaultBleClient(final Context context, final ServiceProfile serviceProfile) {
        super(context);
        this.serviceProfile = serviceProfile;
        // connectionObserver is already assigned here because field initializers run after
        // super(context) and before the rest of the constructor body.
        setConnectionObserver(connectionObserver);
    }

    @Override
    public void log(final int priority, final String message) {
        Logger.println(priority, "BleManager", message);
    }

    @NonNull
    @Override
    protected BleManagerGattCallback getGattCallback() {
        return new BleManagerGattCallbackImpl();
    }

    private class BleManagerGattCallbackImpl extends BleManagerGattCallback {

        /**
         * Returns true only when the write characteristic allows write or write-without-response
         * and the notify characteristic allows notify or indicate. For example, a notify
         * characteristic with only INDICATE passes, while one with only READ makes the device
         * count as unsupported. The OTA lookup affects logging only, not the result.
         */
        @Override
        protected boolean isRequiredServiceSupported(@NonNull BluetoothGatt gatt) {
            Logger.v(TAG, "isRequiredServiceSupported");
            // Without a profile there are no UUIDs to look up, so the device is rejected at once.
            if (getServiceProfile() == null) {
                Logger.e(TAG, "Service profile is null");
                return false;
            }
            boolean isSupportWrite = false;
            BluetoothGattService mBluetoothGattServiceRx = gatt.getService(getServiceProfile().getServiceUUID());
            if (mBluetoothGattServiceRx != null) {
                writeCharacteristic = mBluetoothGattServiceRx.getCharacteristic(getServiceProfile().getWriteUUID());
                notifyCharacteristic = mBluetoothGattServiceRx.getCharacteristic(getServiceProfile().getNotifyUUID());
            }
            if (writeCharacteristic != null) {
                final int rxProperties = writeCharacteristic.getProperties();
                // Properties are a bitmask; a non-zero AND with either write flag means that write
                // type is allowed.
                isSupportWrite = (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0
                        || (rxProperties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0;
            }
            Logger.v(TAG, "isSupportWrite:  " + isSupportWrite);
            if (notifyCharacteristic != null) {
                final int txProperties = notifyCharacteristic.getProperties();
                isSupportNotify = (txProperties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0;
                isSupportIndicate = (txProperties & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0;
            }
            Logger.v(TAG, "isSupportNotify: " + isSupportNotify);
            Logger.v(TAG, "isSupportIndicate: " + isSupportIndicate);
            // Looked up even when the main service is missing, since the OTA service is
            // independent of it.
            BluetoothGattService otaService = gatt.getService(getServiceProfile().getOtaServiceUUID());
            if (otaService != null) {
                otaCharacteristic = otaService.getCharacteristic(getServiceProfile().getOtaWriteUUID());
            }

            Logger.v(TAG, "isSupportOtaWrite: " + (otaCharacteristic != null && (otaCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0));
            return writeCharacteristic != null && notifyCharacteristic != null && isSupportWrite && (isSupportNotify || isSupportIndicate);
        }

        @Override
        protected void initialize() {
            Logger.v(TAG, "initialize");
            // Callbacks are registered before the enable requests are queued, so packets arriving
            // right after subscription are already routed to the manager. Each callback gets its
            // own merger, which reassembles fragments before data.getValue() is forwarded.
            if (isSupportNotify) {
                setNotificationCallback(notifyCharacteristic).merge(dataMerger())
                        .with((device, data) -> BleLinkerManager.getInstance().notifyDataReceived(device, data.getValue()));
            }
            if (isSupportIndicate) {
                setIndicationCallback(notifyCharacteristic).merge(dataMerger())
                        .with((device, data) -> BleLinkerManager.getInstance().notifyDataReceived(device, data.getValue()));
            }
            // The atomic queue runs the enable and MTU requests back to back, without other queued
            // requests in between; enqueue at the end submits them all.
            RequestQueue requestQueue = beginAtomicRequestQueue();
            if (isSupportNotify) {
                requestQueue.add(enableNotifications(notifyCharacteristic).done(device -> {
                    Logger.d(TAG, "enableNotifications onSuccess-->device: " + device);
                }).fail((device, status) -> {
                    Logger.e(TAG, "enableNotifications onFailed-->device: " + device + ", status: " + status);
                }));
            }
            if (isSupportIndicate) {
                requestQueue.add(enableIndications(notifyCharacteristic).done(device -> {
                    Logger.d(TAG, "enableIndications onSuccess-->device: " + device);
                }).fail((device, status) -> {
                    Logger.e(TAG, "enableIndications onFailed-->device: " + device + ", status: " + status);
                }));
            }
            // The with callback reports the MTU actually negotiated, which can be below the value
            // requested.
            requestQueue.add(requestMtu(getSuggestMtu()).with((device, mtu) -> {
                Logger.d(TAG, "requestMtu onMtuChanged-->device: " + device + ", mtu: " + mtu);
            }).done(device -> {
                Logger.d(TAG, "requestMtu onSuccess-->device: " + device);
            }).fail((device, status) -> {
                Logger.e(TAG, "requestMtu onFailed-->device: " + device + ", status: " + status);
            }));
            requestQueue.enqueue();
        }

        /**
         * Clearing the fields makes writeRequest fail fast with -1 instead of writing to a stale
         * characteristic, and resets the flags so the next discovery starts from false.
         */
        @Override
        protected void onServicesInvalidated() {
            writeCharacteristic = null;
            notifyCharacteristic = null;
            otaCharacteristic = null;
            isSupportIndicate = false;
            isSupportNotify = false;
        }
    }

    public ServiceProfile getServiceProfile() {
        return serviceProfile;
    }

    /**
     * Connecting and disconnecting events are ignored; the other four are forwarded to
     * BleLinkerManager, which throws if no linker is cached for the device.
     */
    private final ConnectionObserver connectionObserver = new ConnectionObserver() {
        @Override
        public void onDeviceConnecting(@NonNull BluetoothDevice device) {
        }

        @Override
        public void onDeviceConnected(@NonNull BluetoothDevice device) {
            Logger.v(TAG, "onDeviceConnected()");
            BleLinkerManager.getInstance().notifyDeviceConnected(device);
        }

        @Override
        public void onDeviceFailedToConnect(@NonNull BluetoothDevice device, int reason) {
            Logger.v(TAG, "onDeviceFailedToConnect(), reason: " + reason);
            BleLinkerManager.getInstance().notifyDeviceFailedToConnect(device, reason);
        }

        @Override
        public void onDeviceReady(@NonNull BluetoothDevice device) {
            Logger.v(TAG, "onDeviceReady()");
            BleLinkerManager.getInstance().notifyDeviceReady(device);
        }

        @Override
        public void onDeviceDisconnecting(@NonNull BluetoothDevice device) {
        }

        @Override
        public void onDeviceDisconnected(@NonNull BluetoothDevice device, int reason) {
            Logger.v(TAG, "onDeviceDisconnected(), reason: " + reason);
            BleLinkerManager.getInstance().notifyDeviceDisconnected(device, reason);
        }
    };


    /**
     * A new merger on each call keeps the notify and indicate callbacks from sharing reassembly
     * state; subclasses may return another merger.
     */
    protected DataMerger dataMerger() {
        return new CustomDataMerge();
    }

    @Override
    public void connectDevice(BluetoothDevice device) {
        // Up to 3 retries 200 ms apart, with auto-connect and a 20 s timeout; the outcome is only
        // logged here and reaches callers through connectionObserver.
        connect(device).retry(3, 200).useAutoConnect(true).timeout(20 * 1000)
                .done(device1 -> Logger.d(TAG, "device connect successfully"))
                .fail((device1, status) -> Logger.d(TAG, "device connect failed, status: " + status))
                .enqueue();
    }

    @Override
    public void disconnectDevice() {
        disconnect().done(device1 -> Logger.d(TAG, "device disconnect successfully"))
                .fail((device1, status) -> Logger.d(TAG, "device disconnect failed"))
                .enqueue();
    }

    /**
     * The callback hears only failures: -1 when no write characteristic is known, the GATT status
     * on failure, and -4 for an invalid request. Success is only logged. split() sends the data in
     * MTU-sized chunks; with an MTU of 517, each chunk holds up to 514 bytes, so a 1000-byte
     * payload goes as 514 then 486.
     */
    @Override
    public void writeRequest(BleRequest request, BleCallback callback) {
        byte[] data = request.getData();
        if (writeCharacteristic == null) {
            Logger.e(TAG, "send data failed, device may be disconnected");
            if (callback != null) {
                callback.onFailure(-1);
            }
            return;
        }
        writeCharacteristic(writeCharacteristic, data)
                .split()
                .before(device -> {
                })
                .done(device -> Logger.d(TAG, "send data success, device: " + device))
                .fail((device, status) -> {
                    Logger.e(TAG, "send data failed, device: " + device + ", status: " + status);
                    if (callback != null) {
                        callback.onFailure(status);
                    }
                })
                .invalid(() -> {
                    Logger.e(TAG, "send data failed, invalid request");
                    if (callback != null) {
                        callback.onFailure(-4);
                    }
                })
                .enqueue();
    }

    /**
     * Returns an unqueued request that the caller must enqueue; otaCharacteristic is null when no
     * OTA service was found.
     */
    public WriteRequest getOtaWriteRequest(byte[] data) {
        return writeCharacteristic(otaCharacteristic, data);
    }

    /**
     * Subclasses override this to request a different MTU in initialize.
     */
    protected int getSuggestMtu() {
        return DEFAULT_MTU_SIZE;
    }
}
