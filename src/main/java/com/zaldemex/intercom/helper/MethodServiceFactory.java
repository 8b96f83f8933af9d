/*
 * Routes a Flutter method name to the singleton service that handles it. A static table, filled
 * once when the class loads, maps every supported name to one of three services. Device, OTA and
 * address-book calls go to DeviceServiceImp; channel and custom-channel calls go to
 * ChannelServiceImp; config-file and backup-cancellation calls go to ConfigServiceImp.
 * getMethodServiceByName gives null for any name not listed, so callers need a path for unknown
 * methods.
 */
package com.zaldemex.intercom.helper;

import android.util.ArrayMap;

import com.zaldemex.intercom.helper.message.ChannelServiceImp;
import com.zaldemex.intercom.helper.message.ConfigServiceImp;
import com.zaldemex.intercom.helper.message.DeviceServiceImp;

import java.util.Map;

public class MethodServiceFactory {

    /**
     * ArrayMap is not synchronized. It is written only in the static block during class
     * initialisation and only read afterwards. Keys are compared exactly, so spellings such as
     * getFrequncyList must match what the Dart side sends character for character.
     */
    private static final Map<String, IMethodNameService> iMethodNameServiceMap = new ArrayMap<>();

    static {
        // DeviceServiceImp
        iMethodNameServiceMap.put("sendBleConnectRequest", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("getDeviceInfo", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("updateDeviceInfo", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("updateDevBatchState", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("deleteDevice", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("resetDevice", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("deviceBleConnectState", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("disConnectBle", DeviceServiceImp.getInstance());

        // OTA
        iMethodNameServiceMap.put("upgradeStartRequest", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("upgradeEndRequest", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("upgradeSendPacketRequest", DeviceServiceImp.getInstance());

        // ChannelServiceImp
        iMethodNameServiceMap.put("getFrequncyList", ChannelServiceImp.getInstance());
        iMethodNameServiceMap.put("getDeviceCurCh", ChannelServiceImp.getInstance());
        iMethodNameServiceMap.put("updateFrequncyInfo", ChannelServiceImp.getInstance());
        iMethodNameServiceMap.put("clearFrequncy", ChannelServiceImp.getInstance());
        iMethodNameServiceMap.put("copyDevFrequncyList", ChannelServiceImp.getInstance());
        iMethodNameServiceMap.put("switchDeviceCurCh", ChannelServiceImp.getInstance());

        // ConfigServiceImp
        iMethodNameServiceMap.put("getConfigFiles", ConfigServiceImp.getInstance());
        iMethodNameServiceMap.put("getConfigFileDetails", ConfigServiceImp.getInstance());
        iMethodNameServiceMap.put("deleteConfigFile", ConfigServiceImp.getInstance());
        iMethodNameServiceMap.put("updateConfigFileInfo", ConfigServiceImp.getInstance());
        iMethodNameServiceMap.put("configFileImportRequest", ConfigServiceImp.getInstance());
        iMethodNameServiceMap.put("configFileImportState", ConfigServiceImp.getInstance());
        iMethodNameServiceMap.put("configFileImportCancelRequest", ConfigServiceImp.getInstance());
        // Although listed under the ConfigServiceImp heading, these custom-channel names map to
        // ChannelServiceImp.
        iMethodNameServiceMap.put("getCustomFrequencyList", ChannelServiceImp.getInstance());
        iMethodNameServiceMap.put("addCuChannelInfo", ChannelServiceImp.getInstance());
        iMethodNameServiceMap.put("updateCuChannelInfo", ChannelServiceImp.getInstance());
        iMethodNameServiceMap.put("addCustomChannelList", ChannelServiceImp.getInstance());
        iMethodNameServiceMap.put("updateCustomChannelList", ChannelServiceImp.getInstance());
        iMethodNameServiceMap.put("deleteCuChannelInfo", ChannelServiceImp.getInstance());

        // AddressBook
        iMethodNameServiceMap.put("getAddressBookInfo", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("updateDeviceRxGroupDBList", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("updateDeviceContact", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("addDeviceContact", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("updateDeviceRxGroup", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("addDeviceRxGroup", DeviceServiceImp.getInstance());
        iMethodNameServiceMap.put("searchDevice", DeviceServiceImp.getInstance());

        // ConfigServiceImp
        iMethodNameServiceMap.put("cancelBackupFrequencyList", ConfigServiceImp.getInstance());
    }

    /**
     * A plain map lookup that returns null for an unregistered name.
     */
    public static IMethodNameService getMethodServiceByName(String methodName) {
        return iMethodNameServiceMap.get(methodName);
    }
}
