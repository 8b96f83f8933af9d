/*
 * Answers Flutter method-channel calls not tied to one device, such as tokens, base URLs, the
 * friends list, image picking and login expiry, and converts stored channel data into plain maps
 * for Flutter. dispatchMethodCall rebuilds a name-to-handler map bound to the current call's
 * arguments and Result, runs the matching handler, and otherwise asks MethodServiceFactory for a
 * service, answering notImplemented when there is none. Config files are read from AppDatabase on
 * an RxJava io thread and answered on the main looper. Channel lists become maps of primitive
 * values, with tone type and value packed into one int for some formats, and protobuf Frequency
 * messages update the remote or custom channel cache keyed by seq.
 */
package com.zaldemex.intercom.helper.deviceimp;

import android.Manifest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.google.protobuf.Message;
import com.idlefish.flutterboost.FlutterBoost;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.device.common.cache.CustomChannelCache;
import com.zaldemex.intercom.device.common.cache.RemoteChannelCache;
import com.zaldemex.intercom.device.common.util.BleChannelUtils;
import com.zaldemex.intercom.helper.IMethodNameService;
import com.zaldemex.intercom.helper.MethodServiceFactory;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.intercom.ui.FYFlutterActivity;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.http.RetrofitClient;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.User;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class CommonInterfaceImpUtils {

    /**
     * Empty until the first dispatchMethodCall; each dispatch overwrites every entry with lambdas
     * bound to that call, so the map holds only the latest call's arguments and result.
     */
    protected ArrayMap<String, Consumer<Map<String, Object>>> impMethodArrayMap = new ArrayMap<>();

    private CommonInterfaceImpUtils(){}

    private static final class SInstanceHolder{
        static final CommonInterfaceImpUtils sInstance = new CommonInterfaceImpUtils();
    }

    public static CommonInterfaceImpUtils getInstance(){
        return SInstanceHolder.sInstance;
    }

    /**
     * Builds one map per FrequencyModel in list order; frequencyModelList must not be null. For
     * DEVICE_TYPE_MI3 the two tone values put earlier are overwritten with packed ones.
     */
    public List<Object> getChannelListMap(List<FrequencyModel> frequencyModelList,int deviceType){
        List<Object> channelList = new ArrayList<>();
        for (int i = 0; i < frequencyModelList.size(); i++) {
            FrequencyModel frequencyModel = frequencyModelList.get(i);
            Map<String,Object> channelMap = new ArrayMap<>();
            channelMap.put("channelSeq",frequencyModel.getChannelSeq());
            channelMap.put("receiveFreq",frequencyModel.getReceiveFreq());//接收频点
            channelMap.put("sendFreq",frequencyModel.getSendFreq());//发送频点
            channelMap.put("receiveToneValue",frequencyModel.getReceiveToneValue());
            channelMap.put("sendToneValue",frequencyModel.getSendToneValue());
            channelMap.put("channelType",frequencyModel.getChannelType());
            channelMap.put("receiveToneType",frequencyModel.getReceiveToneType());
            channelMap.put("sendToneType",frequencyModel.getSendToneType());
            channelMap.put("channelName",TextUtils.isEmpty(frequencyModel.getChannelName())?"":frequencyModel.getChannelName());
            channelMap.put("rxId",frequencyModel.getRxID());
            channelMap.put("configId",frequencyModel.getConfigId());
            channelMap.put("colorCode",frequencyModel.getColorCode());
            channelMap.put("contactName",frequencyModel.getContactName());
            channelMap.put("rxName",frequencyModel.getRxName());
            channelMap.put("channelIndex",frequencyModel.getChannelIndex());
            if (deviceType == DeviceConstants.DEVICE_TYPE_MI3){
                // 亚音类型 + 1 放在高字节，亚音值在低位
                int receivedCtcss = frequencyModel.getReceiveToneValue() == 0 ? 0:(frequencyModel.getReceiveToneType() + 1 << 8) + frequencyModel.getReceiveToneValue();
                channelMap.put("receiveToneValue",receivedCtcss);
                int sendCtcss = frequencyModel.getSendToneValue() == 0 ? 0:(frequencyModel.getSendToneType() + 1 << 8) + frequencyModel.getSendToneValue();
                channelMap.put("sendToneValue",sendCtcss);
            }
            channelList.add(channelMap);
        }
        return channelList;
    }

    /**
     * Smaller map for the Lite format: channelSeq is shifted up by one (seq 0 becomes 1), tone
     * values are always packed as in the MI3 branch (type 0 value 12 gives 268), and rxId,
     * configId, colorCode, the contact and rx names and channelIndex are left out.
     */
    public List<Object> getChannelListMapLite(List<FrequencyModel> frequencyModelList){
        List<Object> channelList = new ArrayList<>();
        for (int i = 0; i < frequencyModelList.size(); i++) {
            FrequencyModel frequencyModel = frequencyModelList.get(i);
            Map<String,Object> channelMap = new ArrayMap<>();
            channelMap.put("channelSeq",frequencyModel.getChannelSeq() + 1);
            channelMap.put("receiveFreq",frequencyModel.getReceiveFreq());//接收频点
            channelMap.put("sendFreq",frequencyModel.getSendFreq());//发送频点
            channelMap.put("receiveToneValue",frequencyModel.getReceiveToneValue() == 0 ? 0:(frequencyModel.getReceiveToneType() + 1 << 8) + frequencyModel.getReceiveToneValue());
            channelMap.put("receiveToneType", frequencyModel.getReceiveToneType());
            channelMap.put("sendToneValue", frequencyModel.getSendToneValue() == 0 ? 0:(frequencyModel.getSendToneType() + 1 << 8) + frequencyModel.getSendToneValue());
            channelMap.put("sendToneType", frequencyModel.getSendToneType());
            channelMap.put("channelType",frequencyModel.getChannelType());
            channelMap.put("channelName", TextUtils.isEmpty(frequencyModel.getChannelName())?"":frequencyModel.getChannelName());
            channelList.add(channelMap);
        }
        return channelList;
    }

    /**
     * Every message must be a BleProtos.Frequency, otherwise the cast throws ClassCastException
     * part way through, after earlier messages have already been applied.
     */
    public void updateFrequencyCache(List<Message> frequencyList, int deviceCode) {
        for (Message message : frequencyList) {
            BleProtos.Frequency frequency = (BleProtos.Frequency) message;
            updateCache(frequency, deviceCode);
        }
    }

    /**
     * Type 1 selects RemoteChannelCache and any other type CustomChannelCache. A frequency lacking
     * either the tx or rx frequency removes its seq from that cache; otherwise a channel is
     * stored, built by createMi3LiteChannel for DEVICE_TYPE_MI3_LITE and by createMi3Channel for
     * any other code. Example: type 2, both frequencies present, non-Lite code gives
     * CustomChannelCache.put(seq, createMi3Channel(frequency)).
     */
    public void updateCache(BleProtos.Frequency frequency, int deviceCode) {
        if (!frequency.hasTxFreq() || !frequency.hasRxFreq()) {
            if (frequency.getType() == 1) {
                RemoteChannelCache.remove(frequency.getSeq());
            } else {
                CustomChannelCache.remove(frequency.getSeq());
            }
        } else {
            if (frequency.getType() == 1) {
                if (DeviceConstants.DEVICE_TYPE_MI3_LITE == deviceCode) {
                    RemoteChannelCache.put(frequency.getSeq(), BleChannelUtils.createMi3LiteChannel(frequency));
                }else {
                    RemoteChannelCache.put(frequency.getSeq(), BleChannelUtils.createMi3Channel(frequency));
                }
            } else {
                if (DeviceConstants.DEVICE_TYPE_MI3_LITE == deviceCode) {
                    CustomChannelCache.put(frequency.getSeq(), BleChannelUtils.createMi3LiteChannel(frequency));
                }else {
                    CustomChannelCache.put(frequency.getSeq(), BleChannelUtils.createMi3Channel(frequency));
                }
            }
        }
    }

    /**
     * 获取配置文件内容
     * @param arguments  deviceType
     * @param result
     */
    public void getConfigFiles(Map<String, Object> arguments, MethodChannel.Result result){
        // With null arguments deviceType stays 0; a non-null map without a "deviceType" value
        // makes the (int) unboxing throw NullPointerException.
        int deviceType = 0;
        if (arguments != null){
            deviceType = (int) arguments.get("deviceType");
        }
        AppDatabase db = AppDatabase.getInstance(MiTalkiApp.getInstance());
        int finalDeviceType = deviceType;
        // The DAO is fetched on the calling thread, but because of subscribeOn the query in map
        // and the conversion in subscribe run on an io-scheduler thread.
        Observable.just(db.getConfigFileDao())
                .map(configFileDao -> {
                    // A 5PRO request gets only 5PRO files; any other type gets every file not of
                    // type 5PRO.
                    if (finalDeviceType == DeviceConstants.DEVICE_TYPE_5PRO) {
                        return configFileDao.findByType(DeviceConstants.DEVICE_TYPE_5PRO);
                    }
                    return configFileDao.findAllWithOutType(DeviceConstants.DEVICE_TYPE_5PRO);
                })
                .subscribeOn(Schedulers.io())
                .subscribe(configFileModelList -> {
                    List<Object> configFileModelListMap = new ArrayList<>();
                    for (int i = 0; i < configFileModelList.size(); i++) {
                        ConfigFileModel file = configFileModelList.get(i);
                        Map<String,Object> map = new ArrayMap<>();
                        // The id and creation time are sent as strings; devicetype carries the
                        // file's source device type.
                        map.put("fileId","" + file.getId());
                        map.put("fileName",file.getName());
                        map.put("fromName",file.getFrom());
                        map.put("creatDate","" + file.getCreateTime());
                        map.put("userID", UserCache.getAccount());
                        map.put("devicetype",file.getFromDeviceType());
                        if (file.getChannelModelList() != null){
                            // Uses the file's source device type, not the requested one, so MI3
                            // files get packed tone values; a file with a null channel list gets
                            // no "channelList" key.
                            List<Object> channelList = getChannelListMap(file.getChannelModelList(),file.getFromDeviceType());
                            map.put("channelList",channelList);
                        }
                        configFileModelListMap.add(map);
                        Logger.d("BMY","CommonInterfaceImpUtils getConfigFiles getId = " + file.getId());
                    }
                    // Runs a second, full query only to log the total count.
                    Logger.d("BMY","CommonInterfaceImpUtils getConfigFiles findAll size = " + db.getConfigFileDao().findAll().size());
                    // The reply is posted to the main looper because Flutter's
                    // MethodChannel.Result must be answered on the platform thread.
                    new Handler(Looper.getMainLooper()).post(() -> result.success(configFileModelListMap));
                    Logger.d("BMY","CommonInterfaceImpUtils getConfigFiles size = " + configFileModelList.size());
                },throwable -> {
                    LogUtils.e("CommonInterfaceImpUtils ","load config failed failed",throwable);
                    // A failure in the query or the conversion reaches Flutter as error code
                    // "getConfigFiles" with the exception message.
                    new Handler(Looper.getMainLooper()).post(() -> result.error("getConfigFiles", throwable.getMessage(), null));
                });
    }

    /**
     * 关闭 Flutter 打开原生页面
     * @param arguments
     * @param result
     */
    public void popNativeVc(Map<String, Object> arguments,MethodChannel.Result result){
        // Neither path replies through result; without a logged-in user nothing else happens
        // either.
        if (UserCache.getUserInfo() == null) {
            LogUtils.d("CommonInterfaceImpUtils", "popNative UserCache.getUserInfo is null ,so interrupt action");
            return;
        }
        // Finishes the activity FlutterBoost reports as current, then starts MainActivity from the
        // activity it reports after that.
        FlutterBoost.instance().currentActivity().finish();
        MainActivity.start(FlutterBoost.instance().currentActivity());
    }
    /**
     * 获取AccessToken
     * @param arguments
     * @param result
     */
    public void getAccessToken (Map<String, Object> arguments, MethodChannel.Result result){
        // 获取 TokensModel
        if (UserCache.getUserInfo()!=null&&UserCache.getUserInfo().tokens!=null){
            // Needs both user info and tokens; otherwise loginTimeOut answers true, so Flutter
            // receives a Boolean instead of a token string.
            result.success(UserCache.getUserInfo().tokens.accessToken);
        }else{
            loginTimeOut(arguments,result);
        }
    }

    /**
     * 获取基础地址
     * @param arguments
     * @param result
     */
    public void getBaseUrl(Map<String, Object> arguments,MethodChannel.Result result){
        Logger.d("BMY","CommonInterfaceImpUtils getBaseUrl l成功");
        result.success(RetrofitClient.BASE_HOST);
    }

    /**
     * 获取WEB 基础地址
     * @param arguments
     * @param result
     */
    public void getWebBaseUrl(Map<String, Object> arguments,MethodChannel.Result result){
        Logger.d("BMY","CommonInterfaceImpUtils getWebBaseUrl l成功");
        result.success(UrlAdd.getWebHost());
    }

    public void getRefreshToken(Map<String, Object> arguments,MethodChannel.Result result){
        Logger.d("BMY","CommonInterfaceImpUtils RefreshToken");
        // Same rule as getAccessToken: without user info or tokens, Flutter receives true from
        // loginTimeOut instead of the refresh token.
        if (UserCache.getUserInfo()!=null&&UserCache.getUserInfo().tokens != null){
            Logger.d("BMY","CommonInterfaceImpUtils 获取RefreshToken - getRefreshToken 成功");
            result.success(UserCache.getUserInfo().tokens.refreshToken);
        }else{
            Logger.d("BMY","CommonInterfaceImpUtils 获取RefreshToken - getRefreshToken 失败");
            loginTimeOut(arguments,result);
        }
    }

    /**
     * 更新Token
     * @param arguments
     * @param result
     */
    public void refreshAccessToken(Map<String, Object> arguments,MethodChannel.Result result){
        Logger.d("BMY","CommonInterfaceImpUtils refreshAccessToken");
        // arguments must be non-null; a missing key stores null for that token. The tokens are
        // built before the login check and dropped if no user is cached.
        UserInfo.Tokens tokens = new UserInfo.Tokens();
        tokens.accessToken = (String) arguments.get("accessToken");
        tokens.refreshToken = (String) arguments.get("refreshToken");
        if (UserCache.getUserInfo()!=null){
            Logger.d("BMY","CommonInterfaceImpUtils refreshAccessToken 成功");
            // Both tokens are replaced together, and only while a user is cached.
            UserCache.setTokens(tokens);
            result.success(true);
        }else{
            loginTimeOut(arguments,result);
        }
    }

    /**
     * 登录过期
     * @param arguments
     * @param result
     */
    public void loginTimeOut(Map<String, Object> arguments,MethodChannel.Result result){
        Logger.d("BMY","CommonInterfaceImpUtils loginTimeOut ");
        // The dialog's button dismisses it and sends the app back to the splash screen through
        // goSplash.
        GlobalDialogUtil.getInstance().showLoginTimeOutDialog((dialog, which) -> {
            dialog.dismiss();
            MiTalkiApp.getInstance().goSplash();
        });
        // Replies true right away, before the user acts on the dialog.
        result.success(true);
    }

    /**
     * App 好友列表信息
     * 用户昵称
     * 用户头像URL
     * @param arguments
     * @param result
     */
    public void getAppFriends(Map<String, Object> arguments,MethodChannel.Result result){
        Logger.d("BMY","CommonInterfaceImpUtils getAppFriends ");
        // Without an account helper Flutter gets an empty list instead of an error.
        if (SlTalkClient.instance().getAccountHelper() != null) {
            List<Map<String,Object>> datas = new ArrayList<>();
            List<User> users = SlTalkClient.instance().getAccountHelper().getContactList();
            for (User user:users) {
                Map<String,Object> group = new ArrayMap<>();
                // Null or empty user fields become "", so Flutter never sees null for these three
                // keys.
                group.put("nickname",TextUtils.isEmpty(user.getName()) ? "":user.getName());
                group.put("avatar",TextUtils.isEmpty(user.getAvatar()) ? "":user.getAvatar());
                group.put("account",TextUtils.isEmpty(user.getAccount()) ? "":user.getAccount());
                datas.add(group);
            }
            Logger.d("BMY"," 参数集合 ：" + datas);
            result.success(datas);
        }else {
            Logger.e("BMY","CommonInterfaceImpUtils getAppFriends getAccountHelper is null !");
            result.success(new ArrayList<>());
        }
    }

    public void selectImage(final MethodChannel.Result result) {
        // result is handed to FYFlutterActivity and not answered here; the reply is left to
        // whatever reads it back from there.
        FYFlutterActivity.setMethodChannel(result);
        // From API 33 (TIRAMISU) READ_MEDIA_IMAGES is checked, below that WRITE_EXTERNAL_STORAGE;
        // a granted permission opens the store flow directly, otherwise the WithoutPermission
        // variant starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(PermissionUtils.hadBeAllowedPermissions(Manifest.permission.READ_MEDIA_IMAGES)){
                Logger.e("BMY","CommonInterfaceImpUtils 相册照片并裁剪");
                IntentHelp.startStore();
            }else{
                IntentHelp.startStoreWithoutPermission();
            }
        }else{
            if(PermissionUtils.hadBeAllowedPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                IntentHelp.startStore();
            }else{
                IntentHelp.startStoreWithoutPermission();
            }
        }

    }

    public void selectCamaraImage(final MethodChannel.Result result) {
        FYFlutterActivity.setMethodChannel(result);
        // A granted CAMERA permission starts the camera directly; otherwise the WithoutPermission
        // variant is started.
        if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.CAMERA)){
            Logger.e("BMY","CommonInterfaceImpUtils 获取相机照片并裁剪");
            IntentHelp.startCamera();
        }else {
            Logger.e("BMY","CommonInterfaceImpUtils 没有权限，申请相关权限相机照片并裁剪");
            IntentHelp.startCameraWithoutPermission();
        }
    }

    public void storagePermissions(final MethodChannel.Result result){
        FYFlutterActivity.setMethodChannel(result);
        // No permission check here; it always starts the WithoutPermission flow.
        IntentHelp.startStoreWithoutPermissionAndUpToFlutter();
    }

    /**
     * Re-puts the same eleven keys on every call. The lambdas ignore their map parameter and use
     * the captured arguments and result, so the value passed to accept has no effect;
     * getConfigFiles is not among them.
     */
    private ArrayMap<String, Consumer<Map<String, Object>>> initMethodImp(Map<String, Object> arguments, MethodChannel.Result result) {
        impMethodArrayMap.put("popNativeVc", (map) -> popNativeVc(arguments, result));
        impMethodArrayMap.put("getBaseUrl", (map) -> getBaseUrl(arguments, result));
        impMethodArrayMap.put("getWebBaseUrl", (map) -> getWebBaseUrl(arguments, result));
        impMethodArrayMap.put("getRefreshToken", (map) -> getRefreshToken(arguments, result));
        impMethodArrayMap.put("refreshAccessToken", (map) -> refreshAccessToken(arguments, result));
        impMethodArrayMap.put("loginTimeOut", (map) -> loginTimeOut(arguments, result));

        impMethodArrayMap.put("getAccessToken", (map) -> getAccessToken(arguments, result));
        impMethodArrayMap.put("getAppFriends", (map) -> getAppFriends(arguments, result));

        impMethodArrayMap.put("selectImage", (map) -> selectImage(result));
        impMethodArrayMap.put("selectCamaraImage", (map) -> selectCamaraImage(result));
        impMethodArrayMap.put("storagePermissions", (map) -> storagePermissions(result));

        return impMethodArrayMap;
    }

    /**
     * Returns false for every name until dispatchMethodCall has run once, since the map is only
     * filled there.
     */
    public boolean isCommonMethods(String methodName) {
        return impMethodArrayMap.containsKey(methodName);
    }

    public void dispatchMethodCall(MethodCall methodCall, final MethodChannel.Result result) {
        // The cast to Map is checked here, so non-null arguments that are not a Map throw
        // ClassCastException before any lookup, even for names handled by the factory; null
        // arguments pass.
        ArrayMap<String, Consumer<Map<String, Object>>> impMethodMap = initMethodImp((Map<String, Object>) methodCall.arguments, result);
        Consumer<Map<String, Object>> consumer = impMethodMap.get(methodCall.method);
        if (consumer != null) {
            consumer.accept((Map<String, Object>) methodCall.arguments);
        } else {//不知道 先拿工厂获取下 试试看
            // Fallback for names outside the map; the service gets init before methCall, both with
            // the same call and result.
            IMethodNameService service = MethodServiceFactory.getMethodServiceByName(methodCall.method);
            if (service == null) {
                // A name known to neither the map nor the factory is answered with notImplemented.
                result.notImplemented();
                return;
            }
            service.init(methodCall, result);
            service.methCall(methodCall, result);
        }
    }

}
