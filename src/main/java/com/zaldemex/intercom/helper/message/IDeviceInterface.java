/*
 * Declares the device operations that DeviceMessage both implements and forwards to its chosen
 * delegate. Because it extends IOtaInterface, every implementer also supplies the upgrade start,
 * packet, end and reset methods. Each method receives the parameter map and the
 * MethodChannel.Result that the implementation answers through.
 */
package com.zaldemex.intercom.helper.message;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public interface IDeviceInterface extends IOtaInterface {
    /**
     * 获得设备详细信息
     *
     * @param paramsMap 相关参数
     * @param result    执行结果
     */
    void getDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result);

    /**
     * Same signature as in IChannelInterface, so one method in an implementing class satisfies
     * both interfaces.
     */
    void getDeviceCurCh(Map<String, Object> paramsMap, MethodChannel.Result result);

    /**
     * 更新设备详细信息
     *
     * @param paramsMap 相关参数
     * @param result    执行结果
     */
    void updateDeviceInfo(Map<String, Object> paramsMap, MethodChannel.Result result);

    /**
     * 删除设备
     *
     * @param paramsMap 相关参数
     * @param result    执行结果
     */
    void deleteDevice(Map<String, Object> paramsMap, MethodChannel.Result result);

    /**
     * 批量更新设备状态
     *
     * @param paramsMap 相关参数
     * @param result    执行结果
     */
    void updateDevBatchState(Map<String, Object> paramsMap, MethodChannel.Result result);

    void deviceBleConnectState(Map<String, Object> paramsMap, MethodChannel.Result result);

    void disConnectBle(Map<String, Object> paramsMap, MethodChannel.Result result);

    /**
     * 发起蓝牙连接
     *
     * @param paramsMap 相关参数
     * @param result    执行结果
     */
    void sendBleConnectRequest(Map<String, Object> paramsMap, MethodChannel.Result result);

    /**
     * 获取通讯录
     */
    void getDeviceAddressBook(Map<String, Object> paramsMap, MethodChannel.Result result);

    void addDeviceContact(Map<String, Object> paramsMap, MethodChannel.Result result);

    void updateDeviceContact(Map<String, Object> paramsMap, MethodChannel.Result result);

    void addDeviceRxGroup(Map<String, Object> paramsMap, MethodChannel.Result result);

    void updateDeviceRxGroup(Map<String, Object> paramsMap, MethodChannel.Result result);

    void searchDevice(Map<String, Object> paramsMap, MethodChannel.Result result);


    void updateDeviceRxGroupDBList(Map<String, Object> paramsMap, MethodChannel.Result result);

}
