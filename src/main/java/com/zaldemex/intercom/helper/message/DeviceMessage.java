/*
 * Routes device requests from the Flutter channel to one device-specific IDeviceInterface
 * implementation chosen at runtime. initDeviceInterfaceWithParams picks that delegate from the
 * inherited mInterfaceArrayMap using the integer "deviceType" parameter. Every other interface
 * method logs its call and forwards the same paramsMap and result to the delegate unchanged. A
 * separate name-to-Consumer table is stored here for the base class to use. Until a delegate has
 * been picked, or when the lookup found none, the forwarding methods return without touching
 * result, so the Dart side gets no reply.
 */
package com.zaldemex.intercom.helper.message;

import android.util.ArrayMap;

import com.zaldemex.intercom.helper.BaseMessage;
import com.zaldemex.intercom.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.function.Consumer;

/**
 * 设备模块的消息处理中心
 */
public class DeviceMessage<T> extends BaseMessage<T> implements IDeviceInterface {
    /**
     * Delegate picked by device type; null until initDeviceInterfaceWithParams finds a match,
     * which is why each forwarding method checks it before use.
     */
    private IDeviceInterface mInterface;
    /**
     * Method-name-to-handler table supplied from outside; this class only stores and returns it,
     * keeping the caller's map reference rather than a copy.
     */
    private ArrayMap<String, Consumer<Map<String, Object>>> mInterfaceImpArrayMap;

    /**
     * Replaces any earlier table; DeviceServiceImp passes a map whose handlers call back into this
     * same instance.
     */
    @Override
    public void initSubRealImpArrayMap(ArrayMap<String, Consumer<Map<String, Object>>> interfaceImpArrayMap) {
        mInterfaceImpArrayMap = interfaceImpArrayMap;
    }

    /**
     * Returns null before initSubRealImpArrayMap has run.
     */
    @Override
    public ArrayMap<String, Consumer<Map<String, Object>>> getSubRealImpArrayMap() {
        return mInterfaceImpArrayMap;
    }

    @Override
    public void initDeviceInterfaceWithParams(Map<String, Object> paramsMap) {
        // The cast is followed by unboxing, so a missing "deviceType" key throws
        // NullPointerException and a value that is not an Integer throws ClassCastException; a
        // deviceType of 1 is boxed again and used as the lookup key.
        int deviceType = (Integer) paramsMap.get("deviceType");
        // Each call replaces the previous delegate; if nothing is stored for the type, mInterface
        // becomes null and later calls are dropped, while a stored value that is not an
        // IDeviceInterface throws ClassCastException.
        mInterface = (IDeviceInterface) mInterfaceArrayMap.get(deviceType);
    }

    /**
     * 获得设备详细信息
     *
     * @param paramsMap 相关参数
     * @param result    结果
     */
    @Override
    public void getDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // Logging comes before the null check, so the request is recorded even when no delegate is
        // set.
        Logger.i("DeviceMessage", "getDeviceInfo");
        if (mInterface != null) {
            mInterface.getDeviceInfo(paramsMap, result);
        }
    }


    /**
     * 获得设备当前信道信息
     *
     * @param paramsMap 相关参数
     * @param result    结果
     */
    @Override
    public void getDeviceCurCh(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "getDeviceCurCh");
        if (mInterface != null) {
            mInterface.getDeviceCurCh(paramsMap, result);
        }
    }

    @Override
    public void updateDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // The log records whether a delegate was present, which shows in the log when an update
        // was dropped.
        Logger.i("DeviceMessage", "updateDeviceInfo " + (mInterface != null));
        if (mInterface != null) {
            mInterface.updateDeviceInfo(paramsMap, result);
        }
    }

    @Override
    public void deleteDevice(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "deleteDevice");
        if (mInterface != null) {
            mInterface.deleteDevice(paramsMap, result);
        }
    }

    @Override
    public void updateDevBatchState(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "updateDevBatchState");
        if (mInterface != null) {
            mInterface.updateDevBatchState(paramsMap, result);
        }
    }

    @Override
    public void deviceBleConnectState(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "deviceBleConnectState");
        if (mInterface != null) {
            mInterface.deviceBleConnectState(paramsMap, result);
        }
    }
    @Override
    public void disConnectBle(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "deviceBleConnectState");
        if (mInterface != null) {
            mInterface.disConnectBle(paramsMap, result);
        }
    }

    /**
     * Connection requests go to the same delegate as the contact and upgrade calls, so changing
     * deviceType between calls changes which implementation handles them.
     */
    @Override
    public void sendBleConnectRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "sendBleConnectRequest");
        if (mInterface != null) {
            mInterface.sendBleConnectRequest(paramsMap, result);
        }
    }


    /**
     * DeviceServiceImp registers this under the channel name "getAddressBookInfo", not under this
     * method's name.
     */
    @Override
    public void getDeviceAddressBook(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "getDeviceContactList");
        if (mInterface != null) {
            mInterface.getDeviceAddressBook(paramsMap, result);
        }
    }

    @Override
    public void addDeviceContact(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "addDeviceContact");
        if (mInterface != null) {
            mInterface.addDeviceContact(paramsMap, result);
        }
    }

    @Override
    public void updateDeviceContact(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "addDeviceContact");
        if (mInterface != null) {
            mInterface.updateDeviceContact(paramsMap, result);
        }
    }

    @Override
    public void addDeviceRxGroup(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "addDeviceRxGroup");
        if (mInterface != null) {
            mInterface.addDeviceRxGroup(paramsMap, result);
        }
    }

    @Override
    public void updateDeviceRxGroup(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "updateDeviceRxGroup");
        if (mInterface != null) {
            mInterface.updateDeviceRxGroup(paramsMap, result);
        }
    }

    @Override
    public void searchDevice(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "searchDevice");
        if (mInterface != null) {
            mInterface.searchDevice(paramsMap, result);
        }
    }


    @Override
    public void updateDeviceRxGroupDBList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "searchDevice");
        if (mInterface != null) {
            mInterface.updateDeviceRxGroupDBList(paramsMap, result);
        }
    }

    /**
     * The start, packet and end upgrade calls are forwarded one by one; this class keeps no state
     * between them, so their order must be kept by the caller or the delegate.
     */
    @Override
    public void upgradeStartRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "upgradeStartRequest");
        if (mInterface != null) {
            mInterface.upgradeStartRequest(paramsMap, result);
        }
    }

    @Override
    public void upgradeSendPacketRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "upgradeSendPacketRequest");
        if (mInterface != null) {
            mInterface.upgradeSendPacketRequest(paramsMap, result);
        }
    }

    @Override
    public void upgradeEndRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "upgradeEndRequest");
        if (mInterface != null) {
            mInterface.upgradeEndRequest(paramsMap, result);
        }
    }

    /**
     * Reset goes to whichever delegate is current at call time, which may differ from the one that
     * handled an upgrade if deviceType changed in between.
     */
    @Override
    public void resetDevice(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage", "upgradeEndRequest");
        if (mInterface != null) {
            mInterface.resetDevice(paramsMap, result);
        }

    }
}
