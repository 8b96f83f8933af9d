/*
 * Runs the start and stop of batch configuration on the Lite BLE manager for the previously
 * connected device. It sends both requests through that manager and exposes the replies through
 * LiveData. startConfig and stopConfig carry null on success or an error text on failure. Device
 * notifications arrive through onCommendReceived, which forwards the batch FSK broadcast switch
 * state into configStateNotify. The callback registered in the constructor is removed in
 * onCleared.
 */
package com.zaldemex.intercom.device.lite.viewmodels;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zaldemex.blelib.callback.DeviceDataCallback;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.LiteBleManager;
import com.zaldemex.intercom.device.lite.conts.CmdConsts;
import com.zaldemex.intercom.protos.LiteProtos;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.UIUtils;

public class BatchConfigViewModel extends AndroidViewModel implements DeviceDataCallback {

  private final LiteBleManager bleManager;

  /**
   * Posts true when the device reports the broadcast switch ON, and false for any other value.
   */
  private final MutableLiveData<Boolean> configStateNotify = new MutableLiveData<>();

  public MutableLiveData<Boolean> getConfigStateNotify() {
    return configStateNotify;
  }

  /**
   * A null value means the start succeeded; otherwise it carries the failure text to show.
   */
  private final MutableLiveData<String> startConfig = new MutableLiveData<>();

  public MutableLiveData<String> getStartConfig() {
    return startConfig;
  }

  private final MutableLiveData<String> stopConfig = new MutableLiveData<>();

  public MutableLiveData<String> getStopConfig() {
    return stopConfig;
  }

  public LiteBleManager getBleManager() {
    return bleManager;
  }

  public BatchConfigViewModel(Application application) {
    super(application);
    // 获取前一台设备的实例
    String address = MiTalkClientUtil.getPreDeviceAddress();
    // The manager is looked up by the stored address of the previous device, so that device must
    // already be known to BleCoreClient.
    bleManager = BleCoreClient.instance().getLiteBleManager(address);

    // 监听设备变化
    bleManager.registerCallback(this);
  }

  public void startBatchConfig() {
    bleManager.sendBatchConfigStartRequest(new PacketListener() {
      @Override
      public void onSuccess(Commend commend) {
        LiteProtos.BatchBrodCfgResponse response = (LiteProtos.BatchBrodCfgResponse) commend.getMessage();
        if (response.getResult() == LiteProtos.RESULT.SUCCESS) {
          // The manager flag is set before the observers hear of success, so anything they read
          // from the manager already reflects the new state.
          bleManager.setBatchConfiguring(true);
          startConfig.postValue(null);
        } else {
          // A reply that arrives but is not SUCCESS is shown to observers the same way as a
          // transport failure.
          startConfig.postValue(UIUtils.getString(R.string.set_failed));
        }
      }

      @Override
      public void onFailed(int failedCode) {
        startConfig.postValue(UIUtils.getString(R.string.set_failed));
      }
    });
  }

  public void stopBatchConfig() {
    bleManager.sendBatchConfigStopRequest(new PacketListener() {
      @Override
      public void onSuccess(Commend commend) {
        LiteProtos.BatchBrodCfgResponse response = (LiteProtos.BatchBrodCfgResponse) commend.getMessage();
        if (response.getResult() == LiteProtos.RESULT.SUCCESS) {
          // Clears the same flag that startBatchConfig sets.
          bleManager.setBatchConfiguring(false);
          stopConfig.postValue(null);
        } else {
          stopConfig.postValue(UIUtils.getString(R.string.set_failed));
        }
      }

      @Override
      public void onFailed(int failedCode) {
        stopConfig.postValue(UIUtils.getString(R.string.set_failed));
      }
    });
  }

  @Override
  public void onCommendReceived(BluetoothDevice device, Commend commend) {
    // Only the FSK state notification is handled; any other command ID falls through and is
    // ignored.
    switch (commend.getCommendId()) {
      case CmdConsts.LITE_BatchBrodFSKStateNotify: // batch FSK broadcast state
        LiteProtos.BatchBrodFskResponse batchBrodFskResponse = (LiteProtos.BatchBrodFskResponse) commend.getMessage();
        // postValue is used because these callbacks may not run on the main thread.
        if (batchBrodFskResponse.getResult() == LiteProtos.SWITCH.ON) {
          getConfigStateNotify().postValue(true);
        } else {
          getConfigStateNotify().postValue(false);
        }
        break;
    }
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    bleManager.unregisterCallback(this);
  }
}
