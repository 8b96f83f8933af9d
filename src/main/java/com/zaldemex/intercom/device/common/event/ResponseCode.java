package com.zaldemex.intercom.device.common.event;

/**
 * 数据接收静态码
 */
public interface ResponseCode {
    /**
     * Codes are distinct ints from 0 to 8, and received status values are compared against them.
     */
    int SUCCESS = 0;//成功
    int FAIL = 1;//失败
    int WAIT = 2;//等待响应
    int LOW_POWER = 3;//设备电量低
    int FORBIDDEN = 4;//功能再次菜单下不支持
    int EMPTY = 5;//空码表
    int CONTINUE = 6;//码表未接收完全
    int BUSY = 7;//当前设备忙
    int AUTHFAIL = 8;//认证失败
}
