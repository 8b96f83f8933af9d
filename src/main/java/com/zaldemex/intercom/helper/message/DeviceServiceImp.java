/*
 * Singleton that feeds Flutter method calls for the device module into a DeviceMessage. init
 * builds a table mapping channel call names to lambdas that invoke the matching DeviceMessage
 * method, then hands that table to the DeviceMessage. methCall passes each later call to the
 * DeviceMessage's onMethodCall. Each lambda ignores its own argument and uses the paramsMap and
 * result captured by the init call that created it. init must run before methCall does anything.
 */
package com.zaldemex.intercom.helper.message;

import android.util.ArrayMap;

import com.zaldemex.intercom.helper.IMethodNameService;
import com.zaldemex.intercom.helper.ServiceImp;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.function.Consumer;

public class DeviceServiceImp extends ServiceImp implements IMethodNameService {

    private DeviceMessage<IDeviceInterface> deviceMessage;

    /**
     * Private so the holder's instance is the only one.
     */
    private DeviceServiceImp() {
    }

    /**
     * The holder class is initialized on first call, so the instance is created lazily and once,
     * with the JVM's class-initialization lock covering concurrent first calls.
     */
    public static DeviceServiceImp getInstance() {
        return SInstanceHolder.sInstance;
    }


    @Override
    public void init(MethodCall methodCall, MethodChannel.Result result) {
        // arguments() is returned as a map; a call sent without arguments yields null here, and
        // that null is what the handlers later pass on.
        Map<String, Object> paramsMap = methodCall.arguments();

        // Created once and kept across init calls, so a later init rebuilds the table but keeps
        // the same DeviceMessage and its chosen delegate.
        if (deviceMessage == null) {
            deviceMessage = new DeviceMessage<>();
        }
        ArrayMap<String, Consumer<Map<String, Object>>> impMethodArrayMap = initMethodImp(paramsMap, result);
        deviceMessage.initSubRealImpArrayMap(impMethodArrayMap);
    }

    @Override
    public void methCall(MethodCall methodCall, MethodChannel.Result result) {
        // Calls arriving before the first init are dropped with no reply.
        if (deviceMessage != null) {
            deviceMessage.onMethodCall(methodCall, result);
        }
    }


    /**
     * impMethodArrayMap is not declared in this class, so it is inherited and each call refills
     * the same map: put replaces entries of the same name, and the returned reference is that
     * shared map.
     */
    private ArrayMap<String, Consumer<Map<String, Object>>> initMethodImp(Map<String, Object> paramsMap, MethodChannel.Result result) {

        // map1 is ignored; paramsMap and result come from this init call, so a handler run later
        // replies on the Result of that init, not on the Result of the call being dispatched.
        impMethodArrayMap.put("getDeviceInfo", (Map<String, Object> map1) -> deviceMessage.getDeviceInfo(paramsMap, result));
        impMethodArrayMap.put("searchDevice", (Map<String, Object> map1) -> deviceMessage.searchDevice(paramsMap, result));

        impMethodArrayMap.put("updateDeviceInfo", (Map<String, Object> map1) -> deviceMessage.updateDeviceInfo(paramsMap, result));
        impMethodArrayMap.put("deleteDevice", (Map<String, Object> map1) -> deviceMessage.deleteDevice(paramsMap, result));
        impMethodArrayMap.put("updateDevBatchState", (Map<String, Object> map1) -> deviceMessage.updateDevBatchState(paramsMap, result));
        impMethodArrayMap.put("deviceBleConnectState", (Map<String, Object> map1) -> deviceMessage.deviceBleConnectState(paramsMap, result));
        impMethodArrayMap.put("disConnectBle", (Map<String, Object> map1) -> deviceMessage.disConnectBle(paramsMap, result));

        impMethodArrayMap.put("upgradeStartRequest", (Map<String, Object> map1) -> deviceMessage.upgradeStartRequest(paramsMap, result));
        impMethodArrayMap.put("upgradeSendPacketRequest", (Map<String, Object> map1) -> deviceMessage.upgradeSendPacketRequest(paramsMap, result));
        impMethodArrayMap.put("upgradeEndRequest", (Map<String, Object> map1) -> deviceMessage.upgradeEndRequest(paramsMap, result));
        impMethodArrayMap.put("resetDevice", (Map<String, Object> map1) -> deviceMessage.resetDevice(paramsMap, result));

        impMethodArrayMap.put("sendBleConnectRequest", (Map<String, Object> map1) -> deviceMessage.sendBleConnectRequest(paramsMap, result));

        // The channel name differs from the DeviceMessage method it reaches.
        impMethodArrayMap.put("getAddressBookInfo", (Map<String, Object> map1) -> deviceMessage.getDeviceAddressBook(paramsMap, result));
        impMethodArrayMap.put("addDeviceContact", (Map<String, Object> map1) -> deviceMessage.addDeviceContact(paramsMap, result));
        impMethodArrayMap.put("updateDeviceContact", (Map<String, Object> map1) -> deviceMessage.updateDeviceContact(paramsMap, result));
        impMethodArrayMap.put("addDeviceRxGroup", (Map<String, Object> map1) -> deviceMessage.addDeviceRxGroup(paramsMap, result));
        impMethodArrayMap.put("updateDeviceRxGroup", (Map<String, Object> map1) -> deviceMessage.updateDeviceRxGroup(paramsMap, result));
        impMethodArrayMap.put("updateDeviceRxGroupDBList", (Map<String, Object> map1) -> deviceMessage.updateDeviceRxGroupDBList(paramsMap, result));
        return impMethodArrayMap;
    }


    private static final class SInstanceHolder {
        static final DeviceServiceImp sInstance = new DeviceServiceImp();
    }
}
