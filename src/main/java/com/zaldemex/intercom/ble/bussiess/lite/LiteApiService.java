package com.zaldemex.intercom.ble.bussiess.lite;

import com.zaldemex.ble.ConnectEvent;
import com.zaldemex.ble.RequestHandler;
import com.zaldemex.ble.annotations.NotifyCommand;
import com.zaldemex.ble.annotations.RequestCommand;
import com.zaldemex.ble.framework.Observer;
import com.zaldemex.intercom.device.lite.conts.CmdConsts;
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
    @RequestCommand(requestCmdId = CmdConsts.LITE_DeviceParamQueryRequest)
    RequestHandler<LiteProtos.DevResponse> sendDeviceParamQueryRequest(LiteProtos.DevRequest bean);


    /********************************************  频率相关 *****************************************/

    /**
     * 获取当前频率信息
     *
     * @param bean 请求的消息体
     * @return 请求句柄
     */
    @RequestCommand(requestCmdId = CmdConsts.LITE_ChannelQueryRequest)
    RequestHandler<LiteProtos.ChannelInfoResponse> sendChannelQueryRequest(LiteProtos.ChannelInfoRequest bean);

    /**
     * 通知 观察频率改变的事情
     *
     * @param observer receiver of notification events.
     * @param register <tt>true</tt> to register and <tt>false</tt> to unregister
     */
    @NotifyCommand(notifyCmdId = CmdConsts.LITE_ChannelStateNotify)
    void observerCurrentChannelChangedNotify(Observer<LiteProtos.ChannelInfoResponse> observer, boolean register);

}
