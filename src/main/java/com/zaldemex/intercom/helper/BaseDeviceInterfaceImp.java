/*
 * Base for each device's capability implementation, combining three jobs. As a DeviceDataCallback
 * it watches replies from the device and caches the latest channel state from channel reports. It
 * serves Flutter requests to read and delete stored config files: database work runs on the IO
 * scheduler and the Flutter result is answered on the main thread. makeConfigChannelsComplete
 * orders a config's channels by the type of device the config came from. Reflection helpers turn
 * objects into name-to-value maps and back. Subclasses supply the BLE manager.
 */
package com.zaldemex.intercom.helper;

import android.bluetooth.BluetoothDevice;

import com.zaldemex.blelib.callback.DeviceDataCallback;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.device.mi3.constants.CmdConstants;
import com.zaldemex.intercom.device.mi3.models.Mi3ChannelState;
import com.zaldemex.intercom.helper.deviceimp.CommonInterfaceImpUtils;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.library.utils.Logger;

import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 设备能力基础类，各个设备的实现类都必须继承它
 */
public abstract class BaseDeviceInterfaceImp implements DeviceDataCallback {

  // 设备最近一次上报的频道状态
  public Mi3ChannelState mi3ChannelState = null;

  /**
   * 这里全局监听设备返回
   *
   * @param device  当前操作的设备
   * @param commend 从设备端返回过来的数据
   */
  @Override
  public void onCommendReceived(BluetoothDevice device, Commend commend) {
    Logger.w("TAG", "BaseDeviceInterfaceImp onCommendReceived");
    // Only the three channel command ids are handled, and for them the message is cast to
    // BleProtos.Channel; any other id is ignored.
    switch (commend.getCommendId()) {
      case CmdConstants.ChannelNotify:
      case CmdConstants.ChannelQueryResponse:
      case CmdConstants.ChannelUpdateResponse:
        BleProtos.Channel channelConfigs = (BleProtos.Channel) commend.getMessage();
        Mi3ChannelState state = new Mi3ChannelState();
        state.setFrom(channelConfigs);
        // The new state is filled in before it is assigned, so the field never points at a
        // half-built object.
        this.mi3ChannelState = state;
        break;
      default:
        break;
    }
  }

  /**
   * Flutter 获取配置文件详情
   *
   * @param paramsMap "data" 里包含配置文件id
   * @param result   混合栈返回值
   */
  public void getConfigFileDetails(Map<String, Object> paramsMap, final MethodChannel.Result result) {
    // The id arrives as a String; a missing or non-numeric value makes Long.parseLong below throw
    // before any result is sent.
    String fileIds = (String) paramsMap.get("data");
    paramsMap.get("deviceType");
    Logger.d("BMY-BaseDeviceInterfaceImp", "获取配置文件详情 fileIds = " + fileIds);
    // This lookup runs on the calling thread; only the channel query in map() below is moved to
    // the IO scheduler by subscribeOn.
    final ConfigFileModel configFileModel = AppDatabase.getInstance(MiTalkiApp.getInstance()).getConfigFileDao().findConfigFileModelById(Long.parseLong(fileIds));
    if (configFileModel != null) {
      // observeOn moves the success and error callbacks below to the main thread.
      Observable.just(configFileModel)
          .map(configFileModel1 -> {
            List<FrequencyModel> channelModels = AppDatabase.getInstance(MiTalkiApp.getInstance()).getFrequencyDao().findByConfigId(configFileModel1.getId());
            return makeConfigChannelsComplete(configFileModel1, channelModels);
          }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(frequencyModelList -> {
        Logger.d("BMY", " BaseDeviceInterfaceImp getConfigFileDetails success ");
        List<Object> objectList;
        // Lite configs use the Lite list builder; every other type passes its device type so the
        // shared builder can shape the entries.
        if (configFileModel.getFromDeviceType() == DeviceConstants.DEVICE_TYPE_LITE) {// Lite 设备用 LITE 的方法
          objectList = CommonInterfaceImpUtils.getInstance().getChannelListMapLite(frequencyModelList);
        } else {
          objectList = CommonInterfaceImpUtils.getInstance().getChannelListMap(frequencyModelList, configFileModel.getFromDeviceType());
        }
        result.success(objectList);
      }, throwable -> {
        Logger.d("BMY", throwable.getMessage());
        result.error("BMy", "BaseDeviceInterfaceImp getConfigFileDetails", throwable);
      });
    } else {
      // No config with that id: the error carries no details.
      result.error("BMy", "BaseDeviceInterfaceImp getConfigFileDetails", null);
    }
  }

  /**
   * Flutter 删除配置文件
   *
   * @param paramsMap "data" 里包含要删除的配置文件id列表
   * @param result    混合栈返回值
   */

  public void deleteConfigFile(Map<String, Object> paramsMap, final MethodChannel.Result result) {

    // Ids are compared as strings, so a config whose id is 12 matches the entry "12".
    ArrayList<String> fileIds = (ArrayList<String>) paramsMap.get("data");
    if (fileIds != null) {
      Logger.d("BMY", "BaseDeviceInterfaceImp deleteConfigFile paramsMap fileIds = " + fileIds);
      final List<ConfigFileModel> configFileModelList = new ArrayList<>();
      // All configs are loaded on the calling thread and filtered in memory; ids with no matching
      // config are simply skipped.
      List<ConfigFileModel> configFileModels = AppDatabase.getInstance(MiTalkiApp.getInstance()).getConfigFileDao().findAll();
      for (ConfigFileModel configFileModel : configFileModels) {
        if (fileIds.contains(configFileModel.getId() + "")) {
          configFileModelList.add(configFileModel);
        }
      }
      Logger.d("BMY", "BaseDeviceInterfaceImp deleteConfigFile " + configFileModelList);
      Observable.just(configFileModelList)
          .map(configFileModels1 -> {
            // 执行删除操作
            AppDatabase.getInstance(MiTalkiApp.getInstance()).getConfigFileDao().deleteBatch(configFileModels1);
            return configFileModels1;
          }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(configFileModels1 -> {
        Logger.d("BMY", "BaseDeviceInterfaceImp deleteConfigFile success " + configFileModels1.size());
        // Reports true however many configs matched, including none.
        result.success(true);
      }, throwable -> {
        Logger.d("BMY", "BaseDeviceInterfaceImp deleteConfigFile failed", throwable);
        result.error("BaseDeviceInterfaceImp", "deleteConfigFile ", throwable);
      });
    }
  }

  /**
   * 按配置文件来源设备类型整理频道列表
   *
   * @return 整理后的频道列表，不支持的设备类型返回空列表
   */
  public List<FrequencyModel> makeConfigChannelsComplete(final ConfigFileModel configFileModel, final List<FrequencyModel> channelModels) {
    // Sorts the caller's list in place by FrequencyModel's natural order, so the caller sees the
    // new order too.
    Collections.sort(channelModels);
    switch (configFileModel.getFromDeviceType()) {
      // 以下类型设备都使用所有的频点
      case DeviceConstants.DEVICE_TYPE_LITE:
      case DeviceConstants.DEVICE_TYPE_MI3_LITE:
        return channelModels;
      // For MI3, remote channels come first and custom channels follow, each group in sorted
      // order. A channel flagged as both appears twice, and a channel flagged as neither is
      // dropped. For example, sorted [A remote, B custom, C both, D neither] gives [A, C, B, C].
      case DeviceConstants.DEVICE_TYPE_MI3:// 先放电台频道，再放自定义频道
        // The capacities are only starting sizes; the lists grow as needed.
        List<FrequencyModel> remoteChannelModels = new ArrayList<>(20);
        List<FrequencyModel> customChannelModels = new ArrayList<>(80);
        for (int i = 0; i < channelModels.size(); i++) {
          FrequencyModel frequencyModel = channelModels.get(i);
          if (frequencyModel.getIsRemoteCh()) {
            remoteChannelModels.add(frequencyModel);
          }
          if (frequencyModel.getIsCustomCh()) {
            customChannelModels.add(frequencyModel);
          }
        }
        List<FrequencyModel> configFileModels = new ArrayList<>();
        configFileModels.addAll(remoteChannelModels);
        configFileModels.addAll(customChannelModels);
        return configFileModels;
      // 其他设备返回空列表
      default:
        // Any device type not listed above yields an empty list, which the caller then turns into
        // an empty channel list.
        return new ArrayList<>();
    }
  }

  /**
   * 当前设备的蓝牙管理器
   */
  public abstract BaseBleManager getBleManager();

  /**
   * 作用：把对象数据转换成map<key,value>结构，key 为成员变量名，值为空的成员变量不放入
   *
   * @param object 源数据
   * @return 通过反射转换到map 的结果
   */
  public HashMap<String, Object> convertToMap(Object object) {

    // Reads only the fields declared on the runtime class itself, not inherited ones, and static
    // fields are included. Null values are left out, so a missing key means null.
    HashMap<String, Object> returnValue = new HashMap<String, Object>();
    Class clazz = object.getClass();
    Field[] sourceFields = clazz.getDeclaredFields();

    for (int i = 0, len = sourceFields.length; i < len; i++) {

      String name = sourceFields[i].getName();
      // The field's accessibility flag is saved here and restored after the read.
      boolean accessible = sourceFields[i].isAccessible();
      sourceFields[i].setAccessible(true);
      Object value = null;
      try {
        value = sourceFields[i].get(object);
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e);
      }

      if (null != value) {
        returnValue.put(name, value);
      }
      sourceFields[i].setAccessible(accessible);

    }
    return returnValue;
  }

  /**
   * Creates a clazz instance and copies every non-null map value into the field of the same name;
   * keys with no matching field are ignored. When includeEmpty is true, each value is stored as
   * String.valueOf(value), so {"age": 5} sets "5". That works only for String fields; any other
   * field type makes set() throw. Every failure is rethrown as a RuntimeException.
   */
  public <T> T convertToObject(Class<T> clazz, HashMap<String, Object> map, boolean includeEmpty) {
    // 获取目标类的所有字段
    Field[] fields = clazz.getDeclaredFields();
    T t = null;
    try {
      // Needs a no-argument constructor that can be reached.
      t = clazz.newInstance();
      // 遍历目标类的字段
      for (Field field : fields) {
        // 从 map 中获取对应字段的值
        Object value = map.get(field.getName());
        // 如果值不为空，则将该值赋值给目标对象的相应字段
        if (value != null) {
          field.setAccessible(true);
          if (includeEmpty) {
            field.set(t, String.valueOf(value));
          } else {
            field.set(t, value);
          }
        }
      }
    } catch (Exception e) {
      throw new RuntimeException(e);
    }

    return t;
  }
}
