/*
 * Two actions exchanged with Flutter; each constant takes a descriptive label in its constructor.
 */
package com.zaldemex.intercom.helper;

/**
 * @类描述： 跟flutter项目进行交互的Event
 */
public enum FlutterActionEvent {
    /**
     * 备份设备端的频道列表
     */
    COPY_DEVICE_FREQUENCY_LIST("备份所有频道列表"),
    /**
     * 获取所有频道列表
     */
    GET_FREQUENCY_LIST("获取所有频道列表");

    FlutterActionEvent(String eventDesc) {

    }

}
