package com.zaldemex.intercom.ble.bussiess.lite;

import com.zaldemex.ble.ConnectEvent;
import com.zaldemex.ble.RequestHandler;
import com.zaldemex.ble.annotations.NotifyCommand;
import com.zaldemex.ble.annotations.RequestCommand;
import com.zaldemex.ble.framework.Observer;
import com.zaldemex.intercom.protos.LiteProtos;

public interface LiteApiService {

    /********************************************  连接事件监听 *************************************/

    /**
     * 监听设备连接事件
     *
     * @param observer receiver of connect events.
     * @param register <tt>true</tt> to register and <tt>false</tt> to unregister
     */
    @NotifyCommand
    void observerConnectEvent(Observer<ConnectEvent> observer, boolean register);


    /********************************************  设备信息相关 *************************************/

    /**
     * 获取设备参数
     *
     * @param bean 请求的消息体
     * @return 请求句柄
     */
    @RequestCommand(requestCmdId = 20003)
    RequestHandler<LiteProtos.DevResponse> sendDeviceParamQueryRequest(LiteProtos.DevRequest bean);


    /********************************************  频率相关 *****************************************/

    /**
     * 获取当前频率信息
     *
     * @param bean 请求的消息体
     * @return 请求句柄
     */
    @RequestCommand(requestCmdId = 20007)
    RequestHandler<LiteProtos.ChannelInfoResponse> sendChannelQueryRequest(LiteProtos.ChannelInfoRequest bean);

    /**
     * 通知 观察频率改变的事情
     *
     * @param observer receiver of notification events.
     * @param register <tt>true</tt> to register and <tt>false</tt> to unregister
     */
    @NotifyCommand(notifyCmdId = 20011)
    void observerCurrentChannelChangedNotify(Observer<LiteProtos.ChannelInfoResponse> observer, boolean register);

}
