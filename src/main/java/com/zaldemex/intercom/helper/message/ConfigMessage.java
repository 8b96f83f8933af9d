/*
 * Passes configuration-file calls to the IConfigInterface picked for the device type: listing,
 * details, delete, update, import with its cancel and state, and cancelling a backup.
 * initDeviceInterfaceWithParams chooses the delegate from the inherited mInterfaceArrayMap. Until
 * it has run, or if the type maps to nothing, each call is skipped without a reply.
 */
package com.zaldemex.intercom.helper.message;

import android.util.ArrayMap;

import com.zaldemex.intercom.helper.BaseMessage;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.function.Consumer;

public class ConfigMessage<T> extends BaseMessage<T> implements IConfigInterface {

    /**
     * Kept only so getSubRealImpArrayMap can return it; this class never reads entries from it.
     */
    private ArrayMap<String, Consumer<Map<String, Object>>> impDeviceInterfaceArrayMap;
    private IConfigInterface mInterface;

    /**
     * 初始化子消息实体
     */
    @Override
    public void initSubRealImpArrayMap(ArrayMap<String, Consumer<Map<String, Object>>> impDeviceInterfaceArrayMap) {
        this.impDeviceInterfaceArrayMap = impDeviceInterfaceArrayMap;
    }

    @Override
    public ArrayMap<String, Consumer<Map<String, Object>>> getSubRealImpArrayMap() {
        return impDeviceInterfaceArrayMap;
    }

    /**
     * 根据设备类型初始化通信接口
     */
    @Override
    public void initDeviceInterfaceWithParams(Map<String, Object> paramsMap) {
        // This throws if deviceType is missing (the unboxing fails on null) or if it is not an
        // Integer.
        int deviceType = (int) paramsMap.get("deviceType");
        // The object stored for the type must implement IConfigInterface, or this cast throws; a
        // type with no entry leaves mInterface null.
        mInterface = (IConfigInterface) mInterfaceArrayMap.get(deviceType);
    }


    @Override
    public void getConfigFiles(Map<String, Object> paramsMap, MethodChannel.Result result) {
        // When the delegate is null, this class adds no fallback reply of its own, here or in the
        // other forwarders.
        if (mInterface != null) {
            mInterface.getConfigFiles(paramsMap, result);
        }
    }

    @Override
    public void getConfigFileDetails(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (mInterface != null) {
            mInterface.getConfigFileDetails(paramsMap, result);
        }
    }

    @Override
    public void deleteConfigFile(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (mInterface != null) {
            mInterface.deleteConfigFile(paramsMap, result);
        }
    }

    @Override
    public void updateConfigFileInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (mInterface != null) {
            mInterface.updateConfigFileInfo(paramsMap, result);
        }
    }

    @Override
    public void configFileImportRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (mInterface != null) {
            mInterface.configFileImportRequest(paramsMap, result);
        }
    }

    @Override
    public void configFileImportCancelRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (mInterface != null) {
            mInterface.configFileImportCancelRequest(paramsMap, result);
        }
    }

    @Override
    public void configFileImportState(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (mInterface != null) {
            mInterface.configFileImportState(paramsMap, result);
        }
    }


    @Override
    public void cancelBackupFrequencyList(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (mInterface != null) {
            mInterface.cancelBackupFrequencyList(paramsMap, result);
        }
    }
}
