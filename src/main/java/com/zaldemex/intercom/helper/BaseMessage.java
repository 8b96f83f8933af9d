/*
 * Routes Flutter method calls to per-device handlers. The constructor registers one implementation
 * per device type. onMethodCall makes sure the arguments carry a deviceType. When it is missing,
 * common methods go to CommonInterfaceImpUtils; otherwise the type is taken from the connected
 * device's database record. dispatchWithArguments then lets the subclass pick its implementation
 * from the deviceType and runs the handler registered under the method name.
 */
package com.zaldemex.intercom.helper;

import android.bluetooth.BluetoothDevice;
import android.util.ArrayMap;

import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.helper.deviceimp.CommonInterfaceImpUtils;
import com.zaldemex.intercom.helper.deviceimp.DeiceLiteInterfaceImp;
import com.zaldemex.intercom.helper.deviceimp.DeiceMi2SInterfaceImp;
import com.zaldemex.intercom.helper.deviceimp.DeiceMi3LiteInterfaceImp;
import com.zaldemex.intercom.helper.deviceimp.DeviceMi5proInterfaceImp;
import com.zaldemex.intercom.helper.deviceimp.DeviceMiHxInterfaceImp;
import com.zaldemex.intercom.helper.deviceimp.DeviceMiniInterfaceImp;
import com.zaldemex.intercom.helper.message.IMsgCall;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.utils.Logger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * @Description FlutterMessage 消息助手类的父类，所有设备的消息处理必须以此扩展
 */
public abstract class BaseMessage<T> implements IMsgCall {

  /****************************** 实现对象初始化 *******************************/
  /**
   * 按设备类型保存各设备的功能实现对象
   */
  public final ArrayMap<Integer, T> mInterfaceArrayMap;


  public BaseMessage() {
    // The casts to T are unchecked. MI3 maps to the Mi2S implementation, and 5PRO shares a
    // singleton, while each other type gets a new object per BaseMessage.
    mInterfaceArrayMap = new ArrayMap<>();
    mInterfaceArrayMap.put(DeviceConstants.DEVICE_TYPE_MI3_LITE, (T) new DeiceMi3LiteInterfaceImp());// 精简版
    mInterfaceArrayMap.put(DeviceConstants.DEVICE_TYPE_MI3, (T) new DeiceMi2SInterfaceImp());
    mInterfaceArrayMap.put(DeviceConstants.DEVICE_TYPE_LITE, (T) new DeiceLiteInterfaceImp());
    mInterfaceArrayMap.put(DeviceConstants.DEVICE_TYPE_MINI, (T) new DeviceMiniInterfaceImp());
    mInterfaceArrayMap.put(DeviceConstants.DEVICE_TYPE_MIHX, (T) new DeviceMiHxInterfaceImp());
    mInterfaceArrayMap.put(DeviceConstants.DEVICE_TYPE_5PRO, (T) DeviceMi5proInterfaceImp.getInstance());
  }

  /**
   * @Description 混合栈消息处理
   */
  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    Logger.d("BMY", "BaseMessage 执行 onMethodCall() " + call.method);
    // Null when the call has no arguments, which the null checks below allow for.
    Map<String, Object> paramsMap = (Map<String, Object>) call.arguments();
    // 判断原生调用是否有deviceType  没有代表需要原生补充deviceType
    if (paramsMap == null || paramsMap.get("deviceType") == null) {
      // 未连接设备或是通用方法时，交给通用实现处理
      if (!(BleCoreClient.instance().getCurBleManager() != null && !CommonInterfaceImpUtils.getInstance().isCommonMethods(call.method))) {
        Logger.d("BMY", "BleCoreClient.instance().getCurBleManager() == null");
        if (CommonInterfaceImpUtils.getInstance().isCommonMethods(call.method)) {
          CommonInterfaceImpUtils.getInstance().dispatchMethodCall(call, result);
        } else {
          // A device method with no device to take deviceType from: handing it back to the
          // dispatcher would route it here again, without end.
          result.error("BaseMessage", "no device connected and no deviceType given", call.method);
        }
        return;
      }
      final BluetoothDevice bluetoothDevice = BleCoreClient.instance().getCurBleManager().getBluetoothDevice();
      if (bluetoothDevice != null) {
        // Device records are looked up by the Bluetooth MAC address.
        DeviceModel deviceModel = AppDatabase.getInstance().getDeviceDao().findByAddress(bluetoothDevice.getAddress());
        if (deviceModel == null) {
          String address = bluetoothDevice.getAddress();
          Logger.d("BMY", "拿到的MAC = " + address);
          deviceModel = AppDatabase.getInstance().getDeviceDao().findByAddress(address);
        }
        Logger.d("BMY", "deviceModel = " + deviceModel);
        if (deviceModel == null) {
          Logger.e("BMY", "本地数据库加载地址获取设备失败 ");
          result.error("BaseMessage", "device not found in local database", call.method);
          return;
        }
        // A call without arguments gets a fresh map holding only deviceType. Otherwise deviceType
        // is written into the call's own argument map.
        if (paramsMap == null) {
          Map<String, Object> map = new HashMap<>();
          map.put("deviceType", deviceModel.getDeviceType());
          dispatchWithArguments(map, call, result);
        } else {
          paramsMap.put("deviceType", deviceModel.getDeviceType());
          dispatchWithArguments(paramsMap, call, result);
        }
      } else {
        Logger.e("BMY", "没有获取到设备连接");
        result.error("BaseMessage", "no bluetooth device connected and no deviceType given", call.method);
      }
    } else {
      // 参数已带 deviceType，直接分发
      dispatchWithArguments(paramsMap, call, result);
    }
  }

  // 按方法名分发到子类注册的实现
  private void dispatchWithArguments(Map<String, Object> paramsMap, MethodCall call, MethodChannel.Result result) {
    Logger.i("BMY", "dispatchWithArguments: ");
    // Runs before the handler lookup so the subclass can select the implementation for this
    // deviceType before any handler uses it.
    initDeviceInterfaceWithParams(paramsMap);
    // Handlers receive only the parameter map; result is not passed to them here.
    Consumer<Map<String, Object>> consumer = getSubRealImpArrayMap().get(call.method);
    // A method name with no registered handler is answered as not implemented.
    if (consumer != null) {
      consumer.accept(paramsMap);
    } else {
      result.notImplemented();
    }
  }

  /**
   * @Description 初始化方法名与对应实现的映射
   */
  public abstract void initSubRealImpArrayMap(final ArrayMap<String, Consumer<Map<String, Object>>> arrayMap);

  /**
   * @Description 子类获取当前的实现map方法合集
   */
  public abstract ArrayMap<String, Consumer<Map<String, Object>>> getSubRealImpArrayMap();


  /**
   * @Description 子类根据参数初始化当前设备的实现
   */
  public abstract void initDeviceInterfaceWithParams(Map<String, Object> paramsMap);


}
