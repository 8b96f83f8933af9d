package com.zaldemex.intercom.helper.message;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * Firmware upgrade steps, each sent as a separate call. Nothing in this interface enforces the
 * order in which they run.
 */
public interface IOtaInterface {
    /**
     * 起始请求包
     *
     * @param paramsMap 相关参数
     * @param result    执行结果
     */
    void upgradeStartRequest(Map<String, Object> paramsMap, MethodChannel.Result result);

    /**
     * 发送固件包
     *
     * @param paramsMap 相关参数
     * @param result    执行结果
     */
    void upgradeSendPacketRequest(Map<String, Object> paramsMap, MethodChannel.Result result);

    /**
     * 结束包确认
     *
     * @param paramsMap 相关参数
     * @param result    执行结果
     */
    void upgradeEndRequest(Map<String, Object> paramsMap, MethodChannel.Result result);

    /**
     * 设备重启
     *
     * @param paramsMap 相关参数
     * @param result    执行结果
     */
    void resetDevice(Map<String, Object> paramsMap, MethodChannel.Result result);
}
