/*
 * Base BLE packet listener that sorts device replies into success and failure. A response code of
 * 0 goes to the subclass's responseSuccess; any other code goes to onFailed. onFailed reports to
 * the Flutter result when one was given and otherwise shows a toast. The constructors take an
 * optional result and an optional timeout, which is handed to PacketListener.
 */
package com.zaldemex.intercom.helper;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.FyBleRespUtils;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.R;
import com.zaldemex.library.utils.UIUtils;

import io.flutter.plugin.common.MethodChannel;

/**
 * @Description 顶级基类，封装了一些共用的方法等
 */
public abstract class BasePacketListener extends PacketListener {

  /**
   * Null when built without a result; failures then show a toast instead.
   */
  MethodChannel.Result result;

  public BasePacketListener() {
  }

  public BasePacketListener(MethodChannel.Result result) {
    this.result = result;
  }


  public BasePacketListener(MethodChannel.Result result, int timeoutInMills) {
    super(timeoutInMills);
    this.result = result;

  }

  public BasePacketListener(int timeoutInMills) {
    super(timeoutInMills);
  }


  @Override
  public void onSuccess(Commend response) {
    // Only code 0 counts as success; any other code, even on a delivered reply, is treated as a
    // failure.
    if (response.getResponseCode() == 0) {
      responseSuccess(response);
    } else {
      onFailed(response.getResponseCode());
    }
  }

  public abstract void responseSuccess(Commend response);


  @Override
  public void onFailed(int responseCode) {
    if (result != null) {
      // The error code is the numeric code as text, so code 3 is sent as "3", and the message is
      // looked up for that code.
      result.error(responseCode + "", FyBleRespUtils.INSTANCE.respMessageByCode(responseCode), "BLE WRITE ERROR");
    } else {
      showErrorInfo(responseCode);
    }
  }

  public void showErrorInfo(int responseCode) {
    //失败的提示
    String respMessage = FyBleRespUtils.INSTANCE.respMessageByCode(responseCode);
    // A code with no known message falls back to the generic operation-failed string.
    if (!TextUtils.isEmpty(respMessage)) {
      ToastUtils.showShort(respMessage);
    } else {
      ToastUtils.showShort(UIUtils.getString(R.string.operation_failed));
    }
  }


}
