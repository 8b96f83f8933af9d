/*
 * Callbacks a devices screen receives from its presenter: the start of a connection, a BLE status
 * reset, refresh and unbind results, and device clicks split by connected-or-online versus
 * offline. It also exposes a permission check and its adapter.
 */
package com.zaldemex.intercom.ui.fragment.tab.view;

import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.ui.base.BaseView;
import com.zaldemex.intercom.ui.fragment.tab.adapter.DevicesAdapter;

public interface DevicesView extends BaseView {
  void onStartConnGeneralDevice();

  void onResetGeneralBleStatusSuccess();
  void onRefreshDeviceSuccess();

  void onRefreshDeviceFail(int errCode);

  void onUnbindDeviceSuccess();

  void onUnbindDeviceFail();

  boolean checkAndRequestPermission();

  DevicesAdapter getDevicesAdapter();

  void onClickedDeviceIsConnectedOrOnline(final DeviceModel deviceModel);

  void onClickedDeviceIsOffline(final DeviceModel deviceModel);
}
