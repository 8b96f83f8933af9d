/*
 * Singleton that registers Flutter method names for configuration files and sends them to a
 * ConfigMessage. init creates that message once and, on every call, puts the names again into the
 * inherited impMethodArrayMap. methCall passes later calls to the message, and does nothing if
 * init has not yet run.
 */
package com.zaldemex.intercom.helper.message;

import android.util.ArrayMap;

import com.azhon.appupdate.utils.LogUtil;
import com.zaldemex.intercom.helper.IMethodNameService;
import com.zaldemex.intercom.helper.ServiceImp;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.function.Consumer;

public class ConfigServiceImp extends ServiceImp implements IMethodNameService {

    private ConfigServiceImp() {
    }

    /**
     * The holder class builds the instance on the first getInstance call, and JVM class
     * initialization ensures it is created only once across threads.
     */
    public static ConfigServiceImp getInstance() {
        return ConfigServiceImp.SInstanceHolder.sInstance;
    }

    private static final class SInstanceHolder {
        static final ConfigServiceImp sInstance = new ConfigServiceImp();
    }

    private ConfigMessage<IConfigInterface> deviceMessage;

    @Override
    public void init(MethodCall call, MethodChannel.Result result) {
        LogUtil.d("ConfigServiceImp","ConfigServiceImp dispatchMethod");
        Map<String, Object> arguments = call.arguments();
        if (deviceMessage == null) {
            deviceMessage = new ConfigMessage<>();
        }
        // Each init replaces every handler, so later dispatches use this call's arguments and
        // result.
        deviceMessage.initSubRealImpArrayMap(initMethodImp(arguments, result));
    }



    @Override
    public void methCall(MethodCall call, MethodChannel.Result result) {
        // A call that arrives before any init is ignored and gets no reply.
        if (deviceMessage != null) {
            //使用初始化完成的子类处理
            deviceMessage.onMethodCall(call, result);
        }
    }

    private ArrayMap<String, Consumer<Map<String, Object>>> initMethodImp(Map<String, Object> arguments, MethodChannel.Result result) {
        // 获取配置文件列表
        impMethodArrayMap.put("getConfigFiles", map -> deviceMessage.getConfigFiles(arguments, result));
        // 删除配置文件
        impMethodArrayMap.put("deleteConfigFile", map -> deviceMessage.deleteConfigFile(arguments, result));
        // 修改配置文件
        impMethodArrayMap.put("updateConfigFileInfo", map -> deviceMessage.updateConfigFileInfo(arguments, result));
        // 获取配置文件内容
        impMethodArrayMap.put("getConfigFileDetails", map -> deviceMessage.getConfigFileDetails(arguments, result));
        // 导入配置文件
        impMethodArrayMap.put("configFileImportRequest", map -> deviceMessage.configFileImportRequest(arguments, result));
        // 查询导入状态
        impMethodArrayMap.put("configFileImportState", map -> deviceMessage.configFileImportState(arguments, result));
        // 取消导入
        impMethodArrayMap.put("configFileImportCancelRequest", map -> deviceMessage.configFileImportCancelRequest(arguments, result));
        // 取消备份
        impMethodArrayMap.put("cancelBackupFrequencyList", map -> deviceMessage.cancelBackupFrequencyList(arguments, result));
        // The inherited map itself is returned, so whatever holds it sees the entries that later
        // init calls put in.
        return impMethodArrayMap;
    }
}
