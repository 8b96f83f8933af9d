package com.zaldemex.intercom.helper.message;

import android.util.ArrayMap;

import com.zaldemex.intercom.helper.IMethodNameService;
import com.zaldemex.intercom.helper.ServiceImp;
import com.zaldemex.intercom.helper.deviceimp.CommonInterfaceImpUtils;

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

    private MethodChannel.Result currentResult;

    @Override
    public void init(MethodCall call, MethodChannel.Result result) {
        Map<String, Object> arguments = call.arguments();
        // The message object is created once and kept. Later init calls only rebind its handlers.
        if (deviceMessage == null) {
            deviceMessage = new ChannelMessage<>();
        }
        // Every init call rebinds all handlers; each handler uses the arguments and result of the call it serves.
        deviceMessage.initSubRealImpArrayMap(initMethodImp(arguments, result));
    }

    @Override
    public void methCall(MethodCall call, MethodChannel.Result result) {
        // Calls that arrive before the first init are dropped without a reply.
        if (deviceMessage != null) {
            //使用初始化完成的子类处理
            currentResult = result;
            deviceMessage.onMethodCall(call, result);
        }
    }

    //这里需要从字典中初始化消息实体
    private ArrayMap<String, Consumer<Map<String, Object>>> initMethodImp(Map<String, Object> arguments, MethodChannel.Result result) {
        // 获取设备当前频道
        impMethodArrayMap.put("getDeviceCurCh", map -> deviceMessage.getDeviceCurCh(map, currentResult));
        // 获取设备频道
        impMethodArrayMap.put("getFrequncyList", map -> deviceMessage.getChannelList(map, currentResult));
        // 更新设备频道
        impMethodArrayMap.put("updateFrequncyInfo", map -> deviceMessage.updateFrequencyInfo(map, currentResult));

        // 清空频道
        impMethodArrayMap.put("clearFrequncy", map -> deviceMessage.clearChannel(map, currentResult));
        // 复制频道
        impMethodArrayMap.put("copyDevFrequncyList", map -> deviceMessage.copyDevChannelList(map, currentResult));
        // 获取配置文件
        impMethodArrayMap.put("getConfigFiles", map -> CommonInterfaceImpUtils.getInstance().getConfigFiles(map, currentResult));
        // 修改频道信息
        impMethodArrayMap.put("updateCuChannelInfo", map -> deviceMessage.updateChannelInfo(map, currentResult));
        // 删除频道
        impMethodArrayMap.put("deleteCuChannelInfo", map -> deviceMessage.deleteCurChannelInfo(map, currentResult));
        // 添加频道
        impMethodArrayMap.put("addCuChannelInfo", map -> deviceMessage.addCurChannelInfo(map, currentResult));
        // 自定义频率列表
        impMethodArrayMap.put("getCustomFrequencyList", map -> deviceMessage.getCustomFrequencyList(map, currentResult));
        // 增加自定义频率列表
        impMethodArrayMap.put("addCustomChannelList", map -> deviceMessage.addCustomChannelList(map, currentResult));
        // 更新自定义频率列表
        impMethodArrayMap.put("updateCustomChannelList", map -> deviceMessage.updateCustomChannelList(map, currentResult));
        // The handlers use the map they are given and the result of the call being dispatched,
        // so a call routed through them answers its own result. Keys are matched as
        // exact strings, spelling included. The same map object is returned, not a copy.
        return impMethodArrayMap;
    }
}
