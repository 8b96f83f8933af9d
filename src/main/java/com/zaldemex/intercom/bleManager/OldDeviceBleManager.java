/*
 * Connects devices without decoding any message bodies. When the link becomes ready and the base
 * class reports a connection, the device row is written to the database on an io thread, and the
 * stored type, connect count and connect events follow in the subscriber. Incoming frames remove
 * the waiting listener for their sequence id and hand it a Commend that holds only the command id
 * and the response code. A successful activation answer sets a flag that disconnection resets.
 * Outgoing frames carry a two-byte length followed by the body, wrapped in a Packet.
 */
package com.zaldemex.intercom.bleManager;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.zaldemex.blelib.callback.ListenerQueue;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.ble.bussiess.mi3.Packet;
import com.zaldemex.intercom.ble.bussiess.mi3.PacketUtil;
import com.zaldemex.intercom.bleManager.base.CommonBleManager;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.util.MobReportUtils;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.Logger;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import no.nordicsemi.android.ble.RequestQueue;

/**
 * Manager of the first devices (types 1 dolphin, 4 shark, 5 seal). They have no key exchange
 * (CommonBleManager starts none for these types) and no encryption: once the link is ready the
 * device counts as connected; the only command is the activation, sent in a plain frame and
 * answered with the same id + 1.
 */
public abstract class OldDeviceBleManager extends CommonBleManager {

    public static final int ACTIVATE_REQUEST = 20100;
    public static final int ACTIVATE_RESPONSE = 20101;

    protected final String TAG = "BMY-Old";

    /**
     * Becomes true only when ACTIVATE_RESPONSE arrives with code 0, and false again on disconnect.
     */
    private boolean activated;

    public OldDeviceBleManager(Context context, int deviceType) {
        super(context, deviceType);
    }

    public boolean isActivated() {
        return activated;
    }

    @Override
    protected void addRequestAfterInitialize(RequestQueue requestQueue) {
        requestQueue.add(enableNotifications(notifyChar)
                .fail((device, status) -> Logger.e(TAG, "enableNotifications failed, status: " + status)));
    }

    @Override
    public void onDeviceReady(BluetoothDevice device) {
        super.onDeviceReady(device);
        // If the base class leaves no device or no connection, nothing is stored or reported.
        if (getBluetoothDevice() == null || !isConnected()) {
            return;
        }
        mac = device.getAddress();
        Observable.fromCallable(() -> {
                    updateDeviceDBWhenConnect(getDeviceType());
                    return device.getAddress();
                })
                .subscribeOn(Schedulers.io())
                .subscribe(address -> {
                    MiTalkClientUtil.setPreDeviceType(getDeviceType());
                    MobReportUtils.reportDeviceConnectCount(getDeviceType());
                    // Both events are posted from the io thread, because the chain has no
                    // observeOn.
                    postConnectEvent(address, 1);
                    RxBus.getDefault().post(new ConnectStateEvent(ConnectStateEvent.STATE_CONNECTED, address));
                }, e -> Logger.e(TAG, "store device failed", e));
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device, int reason) {
        super.onDeviceDisconnected(device, reason);
        activated = false;
        updateDeviceWhenDisconnection(device);
    }

    @Override
    protected void handleReceivedBytesData(BluetoothDevice device, byte[] value) {
        int seqId = PacketUtil.getSeqId(value);
        int cmdId = PacketUtil.getCmdId(value);
        byte[] data = extractData(value);
        // The listener is taken out of the queue before the data check, so it is removed whether
        // the frame is readable or not.
        PacketListener listener = ListenerQueue.instance().pop(seqId);
        if (data == null) {
            if (listener != null) {
                listener.onFailed(-4);
            }
            return;
        }
        // The body is not parsed, so the command carries a null message and only its id and code
        // matter.
        Commend commend = new Commend(cmdId, null, PacketUtil.getResponseCode(value));
        if (cmdId == ACTIVATE_RESPONSE && commend.getResponseCode() == 0) {
            activated = true;
        }
        if (listener != null) {
            listener.onSuccess(commend);
        }
    }

    /**
     * Sends the activation (a plain frame without body).
     */
    protected void sendActivateDevice() {
        Logger.d(TAG, "activate device type " + getDeviceType());
        byte[] body = assembleData(ACTIVATE_REQUEST, new byte[0]);
        if (body != null) {
            // No listener is passed, so the outcome of the activation shows only through
            // isActivated.
            sendBytes(body, null);
        }
    }

    /**
     * Old devices take every frame plain.
     */
    @Override
    public byte[] assembleData(int commendId, byte[] src, int responseCode) {
        // For example, a 3-byte src gives a 5-byte array: the length 3 in the first two bytes,
        // then the 3 body bytes; an empty src gives just the two length bytes.
        byte[] data = new byte[2 + src.length];
        PacketUtil.setDataByBit(data, src.length, 0, 2);
        System.arraycopy(src, 0, data, 2, src.length);
        Packet packet = new Packet(commendId, 0, data);
        // The response code goes into the packet header unchanged; the frame is not encrypted.
        packet.getHeader().setCode(responseCode);
        return packet.toBytes();
    }
}
