package com.zaldemex.intercom.helper.message;

import android.util.ArrayMap;

import com.zaldemex.intercom.helper.IMethodNameService;
import com.zaldemex.intercom.helper.ServiceImp;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.function.Consumer;

/**
 * This is a process-wide singleton. The holder class is loaded on the first getInstance call,
 * which makes creation lazy and thread-safe.
 */
public class ChannelServiceImp extends ServiceImp implements IMethodNameService {

    private ChannelServiceImp() {
    }

    public static ChannelServiceImp getInstance() {
        return ChannelServiceImp.SInstanceHolder.sInstance;
    }

    private static final class SInstanceHolder {
        static final ChannelServiceImp sInstance = new ChannelServiceImp();
    }

    private ChannelMessage<IChannelInterface> deviceMessage;

    @Override
    public void init(MethodCall call, MethodChannel.Result result) {
        Map<String, Object> arguments = call.arguments();
        // The message object is created once and kept. Later init calls only rebind its handlers.
        if (deviceMessage == null) {
            deviceMessage = new ChannelMessage<>();
        }
        // Every init call rebinds all handlers to that call's arguments and result.
        deviceMessage.initSubRealImpArrayMap(initMethodImp(arguments, result));
    }

    @Override
    public void methCall(MethodCall call, MethodChannel.Result result) {
        // Calls that arrive before the first init are dropped without a reply.
        if (deviceMessage != null) {
            //使用初始化完成的子类处理
            deviceMessage.onMethodCall(call, result);
        }
    }

    //这里需要从字典中初始化消息实体
    private ArrayMap<String, Consumer<Map<String, Object>>> initMethodImp(Map<String, Object> arguments, MethodChannel.Result result) {
        // 获取设备当前频道
        impMethodArrayMap.put("getDeviceCurCh", map -> deviceMessage.getDeviceCurCh(arguments, result));
        // 获取设备频道
        impMethodArrayMap.put("getFrequncyList", map -> deviceMessage.getChannelList(arguments, result));
        // 更新设备频道
        impMethodArrayMap.put("updateFrequncyInfo", map -> deviceMessage.updateFrequencyInfo(arguments, result));

        // 清空频道
        impMethodArrayMap.put("clearFrequncy", map -> deviceMessage.clearChannel(arguments, result));
        // 复制频道
        impMethodArrayMap.put("copyDevFrequncyList", map -> deviceMessage.copyDevChannelList(arguments, result));
        // 获取配置文件
        impMethodArrayMap.put("getConfigFiles", map -> deviceMessage.copyDevChannelList(arguments, result));
        // 修改频道信息
        impMethodArrayMap.put("updateCuChannelInfo", map -> deviceMessage.updateChannelInfo(arguments, result));
        // 删除频道
        impMethodArrayMap.put("deleteCuChannelInfo", map -> deviceMessage.deleteCurChannelInfo(arguments, result));
        // 添加频道
        impMethodArrayMap.put("addCuChannelInfo", map -> deviceMessage.addCurChannelInfo(arguments, result));
        // 自定义频率列表
        impMethodArrayMap.put("getCustomFrequencyList", map -> deviceMessage.getCustomFrequencyList(arguments, result));
        // 增加自定义频率列表
        impMethodArrayMap.put("addCustomChannelList", map -> deviceMessage.addCustomChannelList(arguments, result));
        // 更新自定义频率列表
        impMethodArrayMap.put("updateCustomChannelList", map -> deviceMessage.updateCustomChannelList(arguments, result));
        // The handlers ignore the map they are given and use the arguments and result captured at
        // init, so a call routed through them answers the init call's result. Keys are matched as
        // exact strings, spelling included. The same map object is returned, not a copy.
        return impMethodArrayMap;
    }
}
