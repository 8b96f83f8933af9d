/*
 * Passes channel and frequency calls from Flutter to the IChannelInterface chosen for the current
 * device type. initDeviceInterfaceWithParams picks that delegate from mInterfaceArrayMap by the
 * integer deviceType. Each call method then hands its arguments and result straight to the
 * delegate. Until a delegate is chosen, or when the type has no entry, every call is skipped
 * without answering result. The method-name map is only stored here and returned by
 * getSubRealImpArrayMap.
 */
package com.zaldemex.intercom.helper.message;

import android.util.ArrayMap;

import com.zaldemex.intercom.helper.BaseMessage;
import com.zaldemex.intercom.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.function.Consumer;

public class ChannelMessage<T> extends BaseMessage<T> implements IChannelInterface {

    /**
     * Map from method name to handler, supplied from outside; nothing in this class looks anything
     * up in it.
     */
    private ArrayMap<String, Consumer<Map<String, Object>>> impDeviceInterfaceArrayMap;
    /**
     * This is null until initDeviceInterfaceWithParams runs, and each later call replaces it.
     */
    private IChannelInterface mInterface;

    @Override
    public void initDeviceInterfaceWithParams(Map<String, Object> paramsMap) {
        Logger.d("BMY", "初始化频道相关方法");
        // deviceType must be present and an Integer; a missing key throws NullPointerException on
        // unboxing, and another type throws ClassCastException.
        int deviceType = (int) paramsMap.get("deviceType");
        // The int is boxed for the lookup. A type with no entry leaves mInterface null, and an
        // entry that does not implement IChannelInterface throws ClassCastException.
        mInterface = (IChannelInterface) mInterfaceArrayMap.get(deviceType);
    }

    @Override
    public void initSubRealImpArrayMap(ArrayMap<String, Consumer<Map<String, Object>>> impDeviceInterfaceArrayMap) {
        Logger.d("BMY", "初始化频道相关方法");
        this.impDeviceInterfaceArrayMap = impDeviceInterfaceArrayMap;
    }

    @Override
    public ArrayMap<String, Consumer<Map<String, Object>>> getSubRealImpArrayMap() {
        return impDeviceInterfaceArrayMap;
    }

    @Override
    public void getChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // Every forwarding method below repeats this check, so a call made before a delegate is
        // set does nothing and the Dart side gets no reply.
        if (mInterface != null) {
            mInterface.getChannelList(paramsMap, result);
        }
    }

    @Override
    public void clearChannel(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (mInterface != null) {
            mInterface.clearChannel(paramsMap, result);
        }
    }

    @Override
    public void updateFrequencyInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (mInterface != null) {
            mInterface.updateFrequencyInfo(paramsMap, result);
        }
    }

    @Override
    public void copyDevChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage","copyDevChannelList");
        if (mInterface != null) {
            mInterface.copyDevChannelList(paramsMap, result);
        }
    }

    @Override
    public void getDeviceCurCh(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage","getDeviceCurCh");
        if (mInterface != null) {
            mInterface.getDeviceCurCh(paramsMap, result);
        }
    }

    @Override
    public void updateChannelInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // The logged text is the Flutter method name, "updateCuChannelInfo", under which
        // ChannelServiceImp routes calls here.
        Logger.i("DeviceMessage","updateCuChannelInfo");
        if (mInterface != null) {
            mInterface.updateChannelInfo(paramsMap, result);
        }
    }

    @Override
    public void deleteCurChannelInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage","deleteCurChannelInfo");
        if (mInterface != null) {
            mInterface.deleteCurChannelInfo(paramsMap, result);
        }
    }

    @Override
    public void addCurChannelInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage","addCurChannelInfo");
        if (mInterface != null) {
            mInterface.addCurChannelInfo(paramsMap, result);
        }
    }

    /**
     * 自定义频道
     */
    @Override
    public void getCustomFrequencyList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage","getCustomFrequencyList");
        if (mInterface != null) {
            mInterface.getCustomFrequencyList(paramsMap, result);
        }
    }

    @Override
    public void updateCustomChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage","getCustomFrequencyList");
        if (mInterface != null) {
            mInterface.updateCustomChannelList(paramsMap, result);
        }
    }

    @Override
    public void addCustomChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        Logger.i("DeviceMessage","addCustomChannelList");
        // The forward passes paramsMap and result unchanged; any reply comes only from the
        // delegate.
        if (mInterface != null) {
            mInterface.addCustomChannelList(paramsMap, result);
        }
    }
}
