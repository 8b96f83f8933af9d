/*
 * Declares channel and frequency-list operations in the same shape as IDeviceInterface, where each
 * takes the call's parameter map and the MethodChannel.Result to answer through. getDeviceCurCh
 * repeats IDeviceInterface's signature exactly, so a class implementing both needs only one method
 * for it.
 */
package com.zaldemex.intercom.helper.message;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public interface IChannelInterface {
    void getDeviceCurCh(Map<String, Object> paramsMap, MethodChannel.Result result);
    void getCustomFrequencyList(Map<String, Object> paramsMap, MethodChannel.Result result);
    void copyDevChannelList(Map<String, Object> paramsMap, MethodChannel.Result result);
    void addCurChannelInfo(Map<String, Object> paramsMap, MethodChannel.Result result);
    void deleteCurChannelInfo(Map<String, Object> paramsMap, MethodChannel.Result result);
    void clearChannel(Map<String, Object> paramsMap, MethodChannel.Result result);
    void updateChannelInfo(Map<String, Object> paramsMap, MethodChannel.Result result);
    void updateFrequencyInfo(Map<String, Object> paramsMap, MethodChannel.Result result);
    void getChannelList(Map<String, Object> paramsMap, MethodChannel.Result result);
    void updateCustomChannelList(Map<String, Object> paramsMap, MethodChannel.Result result);
    void addCustomChannelList(Map<String, Object> paramsMap, MethodChannel.Result result);
}
