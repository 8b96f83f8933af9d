/*
 * Gives default bodies for the device, channel and config calls, so a subclass overrides only the
 * calls its radio supports. Most defaults are empty and never touch result, so the Dart call gets
 * no reply unless a subclass overrides it. deleteDevice is the only shared flow. It checks for a
 * connected device, disconnects it, turns off reconnect, deletes its database row on a pool
 * thread, posts an event and then answers true on the main thread.
 */
package com.zaldemex.intercom.helper.deviceimp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.helper.OtaInterfaceImp;
import com.zaldemex.intercom.helper.message.IChannelInterface;
import com.zaldemex.intercom.helper.message.IConfigInterface;
import com.zaldemex.intercom.helper.message.IDeviceInterface;
import com.zaldemex.library.utils.ThreadPool;
import com.zaldemex.library.base.BaseApp;
import com.zaldemex.library.event.SimpleEvent;
import com.zaldemex.library.utils.Logger;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public abstract class FyBaseImp extends OtaInterfaceImp implements IDeviceInterface, IChannelInterface, IConfigInterface {



    @Override
    public void addDeviceContact(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void updateDeviceContact(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void getDeviceAddressBook(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void searchDevice(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    /**
     * DeviceMiniInterfaceImp overrides this to reuse the MiHX connect flow.
     */
    @Override
    public void sendBleConnectRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void deviceBleConnectState(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void disConnectBle(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    /**
     * Both checks below answer with result.error and return before any disconnect or database
     * work, so nothing changes when no device is connected.
     */
    @Override
    public void deleteDevice(Map<String, Object> paramsMap, MethodChannel.Result result) {
        if (getBleManager().getBluetoothDevice() == null) {
            Logger.d("TAG", "未链接设备");
            result.error("TAG", "deleteDevice mac address is null", "address is null");
            return;
        }
        // The address is read once and captured by the worker lambda, so the row deleted is the
        // one for this device even if the manager's device changes afterwards.
        String address = getBleManager().getBluetoothDevice().getAddress();
        if (TextUtils.isEmpty(address)) {
            Logger.d("TAG", "deleteDevice mac address is null");
            result.error("TAG", "deleteDevice mac address is null", "mac address is null");
            //这里可能是没有连接蓝牙
            return;
        }
        //先断开蓝牙连接
        BleCoreClient.instance().disConnectDevice(address);
        // The disconnect and this reconnect flag go through BleCoreClient's current manager
        // directly, not getBleManager(), so a subclass that overrides getBleManager does not
        // redirect them.
        BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
        //删除表属于比较耗时的操作，需要在线程中操作
        ThreadPool.getInstance().execute(() -> {
            //直接走本地删除
            AppDatabase.getInstance(BaseApp.getInstance()).getDeviceDao().deleteByAddress(address);
            // The event is posted only after deleteByAddress returns, so subscribers that react to
            // it run after the row is gone.
            EventBus.getDefault().post(new SimpleEvent(11));
            // Flutter requires MethodChannel results to be answered on the platform's main thread,
            // so the reply is posted to the main looper rather than sent from the pool thread.
            new Handler(Looper.getMainLooper()).post(() -> result.success(true));
        });

    }

    @Override
    public void updateDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void getDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void getChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void clearChannel(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void copyDevChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void getDeviceCurCh(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void updateChannelInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void deleteCurChannelInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void addCurChannelInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void getCustomFrequencyList(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void updateCustomChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void addCustomChannelList(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void updateFrequencyInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void getConfigFiles(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void updateConfigFileInfo(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void configFileImportRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void configFileImportCancelRequest(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void configFileImportState(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void cancelBackupFrequencyList(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }


    @Override
    public void addDeviceRxGroup(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void updateDeviceRxGroup(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    @Override
    public void updateDeviceRxGroupDBList(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }

    /**
     * Like the Rx group handlers above, this has no default behavior, so without an override the
     * call is dropped and no reply is sent.
     */
    @Override
    public void updateDevBatchState(Map<String, Object> paramsMap, MethodChannel.Result result) {

    }
}
