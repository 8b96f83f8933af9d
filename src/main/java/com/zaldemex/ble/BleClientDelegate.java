/*
 * Wraps another IBleClient, passing connect, disconnect, device lookup and writes to it unchanged,
 * and keeps its own observer registries next to it. Notify observers are grouped by command id.
 * dispatchNotifyEvent converts a notify response once with the factory's response converter and
 * hands that object to every observer registered for that id. Connect-event observers sit in one
 * list fed by dispatchConnectEvent. The constructor creates an ObservableData and an
 * ObservableConnect and registers this instance on both, so their callbacks reach it through its
 * DataObserver and ConnectObserver roles.
 */
package com.zaldemex.ble;

import android.bluetooth.BluetoothDevice;

import com.zaldemex.ble.framework.ConnectObserver;
import com.zaldemex.ble.framework.DataObserver;
import com.zaldemex.ble.framework.FyObservableList;
import com.zaldemex.ble.framework.ObservableConnect;
import com.zaldemex.ble.framework.ObservableData;
import com.zaldemex.ble.framework.Observer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 代理类
 * </pre>
 */
public abstract class BleClientDelegate implements IBleClient, DataObserver, ConnectObserver {

    /**
     * The wrapped client; every IBleClient method here forwards to it with no extra logic.
     */
    protected final IBleClient bleClient;

    private final FyObservableList<Observer<ConnectEvent>> connectEventObservable = new FyObservableList<>();
    private final ObservableData observableData;
    private final ObservableConnect observableConnect;

    /**
     * Keys are notify command ids. Each list is created on the first registration for its id, and
     * the methods shown never remove an entry, even when its list becomes empty.
     */
    protected final Map<Integer, FyObservableList<?>> eventObservableMap = new HashMap<>();

    public BleClientDelegate(IBleClient bleClient) {
        this.bleClient = bleClient;
        observableData = new ObservableData();
        observableConnect = new ObservableConnect();
        observableData.registerObserver(this);
        observableConnect.registerObserver(this);
    }

    @Override
    public void connectDevice(BluetoothDevice bluetoothDevice) {
        bleClient.connectDevice(bluetoothDevice);
    }

    @Override
    public void disconnectDevice() {
        bleClient.disconnectDevice();
    }

    @Override
    public BluetoothDevice getBluetoothDevice() {
        return bleClient.getBluetoothDevice();
    }

    @Override
    public void writeRequest(BleRequest bleRequest, BleCallback bleCallback) {
        bleClient.writeRequest(bleRequest, bleCallback);
    }

    public IBleClient getBleClient() {
        return bleClient;
    }

    public ObservableData getObservableData() {
        return observableData;
    }

    public ObservableConnect getObservableConnect() {
        return observableConnect;
    }

    /**
     * For example, observeEvent(0x21, obs, true) creates the list for 0x21 and adds obs. A later
     * observeEvent(0x21, obs, false) removes obs but leaves the empty list in the map.
     * Unregistering an id that was never registered returns quietly.
     */
    protected <T> void observeEvent(int notifyCmdId, Observer<T> observer, boolean observable) {
        FyObservableList observableList = eventObservableMap.get(notifyCmdId);
        if (observable) {
            if (observableList == null) {
                observableList = new FyObservableList<T>();
                eventObservableMap.put(notifyCmdId, observableList);
            }
            observableList.registerObserver(observer);
        } else {
            if (observableList == null) {
                return;
            }
            observableList.unregisterObserver(observer);
        }
    }

    protected void dispatchNotifyEvent(BleResponse notifyBody, Converter.Factory converterFactory) {
        final FyObservableList eventObservable = eventObservableMap.get(notifyBody.getCmdId());
        // Returning before conversion means the converter only runs for command ids that have at
        // least one observer.
        if (eventObservable == null) return;
        // Conversion happens once per dispatch, so all observers of this id receive the same
        // converted object.
        final Object notifyEvent = converterFactory.responseBodyConverter().convert(notifyBody.getCmdId(), notifyBody);
        for (Observer eventObserver : (List<Observer>) eventObservable.getObservers()) {
            eventObserver.onEvent(notifyEvent);
        }
    }

    /**
     * When observable is true the observer is registered for connect events, otherwise it is
     * unregistered.
     */
    protected void observeConnectEvent(Observer<ConnectEvent> observer, boolean observable) {
        if (observable) {
            connectEventObservable.registerObserver(observer);
        } else {
            connectEventObservable.unregisterObserver(observer);
        }
    }

    protected void dispatchConnectEvent(ConnectEvent connectEvent) {
        final List<Observer<ConnectEvent>> connectEventObservers = connectEventObservable.getObservers();
        for (Observer<ConnectEvent> connectEventObserver : connectEventObservers) {
            connectEventObserver.onEvent(connectEvent);
        }
    }
}
