/*
 * Shows the user's own position and the group members' positions on an AMap map for one Bluetooth
 * intercom device, and lets the user switch that device's location sharing on and off. onCreate
 * reads the device id and MAC from the launching intent and builds the map wrapper. It then wires
 * click, RxBus and LiveData listeners, starts a location polling loop and, for two device types,
 * polls group info every 30 seconds. Sharing goes through toggleShareLoc, which checks Bluetooth,
 * location service and permissions, matches the current BLE manager to the device type, then shows
 * the sharing UI or schedules a reconnect. Subclasses supply the share commands and UI states
 * through the abstract methods. The selected member is kept in lastMarker and lastMember, which
 * click, location and recovery paths read and clear.
 */
package com.zaldemex.intercom.device.netDevice.mihx;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.ReportUtils;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.PermissionRequestActivity;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.bean.FyPermissionResult;
import com.zaldemex.intercom.bean.SerializableArrayList;
import com.zaldemex.intercom.ble.IBleBusinessCallBack;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.Mi5ProBleManager;
import com.zaldemex.intercom.bleManager.MiHXBleManager;
import com.zaldemex.intercom.bleManager.MiSMBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.device.common.event.ConnectEvent;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.event.MiBus;
import com.zaldemex.intercom.helper.BasePacketListener;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.service.ShareLocationService;
import com.zaldemex.library.base.BaseHandler;
import com.zaldemex.intercom.ui.map.MapOperate;
import com.zaldemex.intercom.ui.map.cluster.ClusterItem;
import com.zaldemex.intercom.ui.widget.view.ShadowLayout;
import com.zaldemex.intercom.utils.DingDingUtil;
import com.zaldemex.intercom.utils.FyBitmapUtils;
import com.zaldemex.intercom.utils.FySerializableMap;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.TimeUtils;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.base.AlertDialogCallback;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.utils.BluetoothUtils;
import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.library.utils.SPUtils;
import com.zaldemex.library.utils.ThreadPool;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.widget.view.FyTextView;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;
import com.zaldemex.talk.models.ServiceMsgModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Abstract base: each subclass provides the layout binding, the device-specific share on/off and
 * status-query commands, the decoding of the share flag from a device response, the Android 12+
 * permission check, and the share button states (normal, failed, sharing).
 */
public abstract class BleMihxDeviceMapActivity extends FyBaseMapActivity {

    /**
     * Message codes for MyHandler. CONNECTED hides the disconnect dialog and refreshes friend
     * icons; UNCONNECTED resets the share UI and removes friend icons, subject to the device-type
     * check in handleStateIsUnConnedMsg.
     */
    public static final int MSG_DEVICE_STATE_IS_CONNECTED = 5;
    public static final int MSG_DEVICE_STATE_IS_UNCONNECTED = 6;

    private final String TAG = "MapActivity";
    /**
     * Shared by the location polling loop, which reposts itself here, and by the connection-state
     * messages. removeCallbacksAndMessages(null) on it therefore stops the polling loop and drops
     * queued state messages at once; that happens on a matching ConnectStateEvent and in
     * onDestroy.
     */
    public final MyHandler mHandler = new MyHandler(this);

    public MapOperate gaoDeMapOperate;

    /**
     * Whether sharing is believed on. It is written from device query responses, showShareSuccess
     * and the disconnect message, and cleared on connection events. The share packet listener
     * reports it back to handShareResult as it stands when the response arrives.
     */
    public boolean isShareLocation = false;
    /**
     * Set only by showShareSuccess. onDeviceDisconnected sends it as the message payload and then
     * resets it, so the disconnect dialog can appear at most once per successful share.
     */
    public boolean wasSharingLocationBeforeDisconnect = false;
    /**
     * Set by toggleShareLoc only when sharing was off. It is cleared by any share response or
     * failure, handShareResult and a failed ConnectEvent; the ConnectEvent handler passes its
     * prior value to showSharFail.
     */
    public boolean isUserAttemptingToOpen = false; //用户是否主动尝试开启共享
    private LinearLayout gaodeSatelliteModeTv;
    private LinearLayout gaodeStandardModeTv;

    /**
     * Parsed from the "deviceType" action parameter in onCreate, 0 when absent. It decides whether
     * group info is polled and which BLE manager class toggleShareLoc expects.
     */
    public int deviceType;
    public String deviceId;
    /**
     * First read from the "device_mac_address" extra, then overwritten by the "mac" action
     * parameter whenever a reconnect reloads parameters. It is also rewritten through StrToMac
     * whenever isRealMac rejects it, so it may change form during the activity's life.
     */
    public String macAddress;

    private String dType;
    private TextView standardTv;
    private TextView satelliteTv;

    /**
     * Time of the last accepted upload in the BeanUserLocation handler. 0 means none yet, so the
     * first location event always passes the 5000 ms throttle.
     */
    private long lsatUpDateTime = 0;//最后一次更新位置信息时间
    /**
     * Counts calls to uploadLocationToService, blocked ones included; uploadLocation resets it to
     * 0 on the sixth count and refreshes the group info.
     */
    private int updateTimeCount = 0;
    private TextView mapKitIv;
    private ImageView mapIconMyLocateIv;
    /**
     * Reset to 0 before each user-triggered or permission-triggered toggle; in this class it is
     * only read for logging.
     */
    private int retryCount = 0;
    private String token;

    /**
     * lastMarker and lastMember describe the currently highlighted member: the marker object and
     * its snippet decoded as BeanUserLocation. Restore paths give that marker its normal icon
     * before clearing both, so set or clear them as a pair.
     */
    public Marker lastMarker;
    public BeanUserLocation lastMember;

    public MihxMapViewModel mihxMapViewModel;
    public UserInfo mDeviceInfo;

    /**
     * Built fresh by showShareSuccess with the device id as an extra each time sharing succeeds.
     */
    public Intent shareLocationServiceIntent = null;

    public FyTextView mTvDistance;
    public FyTextView mTvFrequency;

    private Disposable checkPrivacyDisposable;

    /**
     * Used for the share on/off command. On success it clears the retry and attempt flags and
     * calls handShareResult with isShareLocation as it is at that moment, not a value read from
     * the response. So isShareLocation must already hold the requested state when the command is
     * sent.
     */
    public final BasePacketListener shareLocPacketListener = new BasePacketListener() {
        @Override
        public void responseSuccess(Commend commend) {
            retryOpenToggleShareLoc = false;
            isUserAttemptingToOpen = false;
            handShareResult(isShareLocation);
        }

        @Override
        public void onFailed(int status) {
            LogUtils.i("MapActivity发送位置共享指令失败");
            // The base error display runs first, then the subclass failure UI gets the state that
            // was being requested.
            super.showErrorInfo(status);
            isUserAttemptingToOpen = false;
            showSharFail(isShareLocation);
        }
    };

    /**
     * Used by getDeviceInfo for the share-status query. On success the subclass decodes the share
     * flag from the response, the flag is stored in isShareLocation and the screen is redrawn
     * through handShareResult. On failure it only logs.
     */
    public final BasePacketListener devicePacketListener = new BasePacketListener() {
        @Override
        public void responseSuccess(Commend commend) {
            isShareLocation = getShareLocStatueFromCommend(commend);
            LogUtils.i("MapActivity查询设备信息成功" + isShareLocation);
            handShareResult(isShareLocation);
        }

        @Override
        public void onFailed(int status) {
            LogUtils.i("MapActivity", "查询设备信息成功失败");
        }
    };

    /**
     * Left empty, so this screen keeps whatever status bar color the base setup applies.
     */
    @Override
    public void setStatusBarColor(int color) {

    }

    public abstract int layoutId();

    public abstract ViewDataBinding dataBinding();

    /**
     * Sends the share on/off command for isShare; the outcome is delivered to listener, normally
     * shareLocPacketListener.
     */
    public abstract void updateShareLocStatus(boolean isShare, PacketListener listener);

    /**
     * Queries the device's current share state; getDeviceInfo passes devicePacketListener.
     */
    public abstract void queryShareLocStatue(PacketListener listener);

    /**
     * Inverted sense: isValidPermissionWithoutService treats true as "permissions still missing"
     * on Android 12+, then calls requestPermissionAboveS and reports false.
     */
    public abstract boolean checkSelfPermissionAboveS();

    public abstract void requestPermissionAboveS();

    public abstract void queryDeviceInfoResponse(UserInfo userInfo);

    public abstract void initData();

    /**
     * When true, refreshGroupName asks the view model for the member locations of a group with a
     * non-zero id.
     */
    public abstract boolean queryFriendLocationFromDb();

    /**
     * Format string applied with String.format to one coordinate value; callers append " E" or "
     * N" themselves.
     */
    public abstract String formatOfLocation();

    public abstract boolean getShareLocStatueFromCommend(Commend commend);

    /**
     * Callback handed to BleCoreClient.connectDevice in bleConnect, built with the token from the
     * action parameters.
     */
    public abstract IBleBusinessCallBack getIBleBusinessCallBack(String token);

    public abstract void showShareNormal(int iconRes);

    public abstract void showSharFail(boolean shareTo);

    /**
     * Receives 300 when the device is already connected and -1 when a reconnect is being scheduled
     * in toggleShareLoc.
     */
    public abstract void showSharingUI(long time);

    /**
     * No-op by default. showSelfInfoDistance calls it with null for the user's own panel,
     * showUserDistance with the member's marker.
     */
    public void showUseFrequency(Marker marker){

    };

    /**
     * Registered in onCreate and removed in onDestroy. Messages arriving before the view model
     * exists are dropped; only message type 16 triggers a group info refresh for the sender.
     */
    @Override
    public void onServiceExternalMsgEvent(ServiceMsgModel event) {
        if (mihxMapViewModel == null){
            return;
        }
        if (event.getMsgType() == 16) {
            mihxMapViewModel.getCurrentGroupInfo(event.getSender());
        }
    }

    /**
     * Order matters: the view model is created before initListener observes its LiveData, and
     * gaoDeMapOperate is built before initData, initListener and initMap, which all use it.
     * initLocation comes last because it starts the polling loop that reads the location view
     * model.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [onCreate] Enter");
        super.onCreate(savedInstanceState);
        LogUtils.i("MapActivity onCreate");
        mihxMapViewModel = new ViewModelProvider(this).get(MihxMapViewModel.class);

        macAddress = getIntent().getStringExtra("device_mac_address");
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [onCreate] macAddress=" + macAddress);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // actionParams is a FySerializableMap whose values are strings; this class reads the
            // keys devUid, deviceType, mac and token from it.
            FySerializableMap serializableMap = (FySerializableMap) extras.getSerializable("actionParams");
            deviceId = (String) serializableMap.getMap().get("devUid");
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [onCreate] Parsed deviceId=" + deviceId);
        }

        // Clearing these makes the first location fix look like a first fix again:
        // showLocationInfo and the BeanUserLocation handler center the map only while
        // mCurrentLatlng is null.
        mCurrentLatlng = null;
        lastMarker = null;
        lastMember = null;

        // The map view is looked up from the binding root; the saved state is forwarded so the
        // TextureMapView follows the activity lifecycle.
        gaoDeMapOperate = new MapOperate(this, (TextureMapView) dataBinding().getRoot().findViewById(R.id.mapView));
        gaoDeMapOperate.onCreate(savedInstanceState);
        gaoDeMapOperate.getaMap().setOnMapClickListener(this);

        initData();
        showSelfInfoDistance();
        initListener();
        initMap();
        initLocation();

        if (extras != null) {
            FySerializableMap serializableMap = (FySerializableMap) extras.getSerializable("actionParams");
            deviceId = (String) serializableMap.getMap().get("devUid");
            // A missing key gives 0; a value that is not a number makes Integer.parseInt throw and
            // stops onCreate.
            deviceType = serializableMap.getMap().get("deviceType") == null ? 0 : Integer.parseInt((String) serializableMap.getMap().get("deviceType"));
            // Only MIHX and Mi_CAR devices poll group info from the server; other types rely on
            // tempGroup updates from elsewhere.
            if (loopQueryGroupInfoFormApi(deviceType)) {
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [onCreate] Calling getCurrentGroupInfoLoop(" + deviceId + ")");
                getCurrentGroupInfoLoop(deviceId);
            }
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [onCreate] Calling queryDeviceInfo(" + deviceId + ")");
            // Fetches the device owner's profile from the server. The result fills mDeviceInfo,
            // which onMapClick uses for the avatar and name.
            queryDeviceInfo(deviceId);
        }

        if (SlTalkClient.instance().getExternalMsgHelper() != null) {
            SlTalkClient.instance().getExternalMsgHelper().addListener(this);
        }
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [onCreate] Exit");
    }

    private boolean loopQueryGroupInfoFormApi(int deviceType) {
        return deviceType == DeviceConstants.DEVICE_TYPE_MIHX || deviceType == DeviceConstants.DEVICE_TYPE_Mi_CAR;
    }

    private Disposable loadDisposable;

    /**
     * Disposes any previous loop first, so repeated calls keep at most one running. interval(0,
     * 30) fires at once and then every 30 seconds, for example at 0 s, 30 s and 60 s after entry.
     * A tick fetches only while the user is logged in and the app is in the foreground. The
     * subscription ends on ON_DESTROY, and stream errors are ignored.
     */
    private void getCurrentGroupInfoLoop(String deviceId) {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        try {
            Observable.interval(0, 30, TimeUnit.SECONDS)
                    .compose(Transformer.subIoObMain())
                    .doOnSubscribe(disposable -> {
                        // Keeps the handle so the next call can cancel this loop.
                        loadDisposable = disposable;
                    })
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(BleMihxDeviceMapActivity.this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(aLong -> {
                        if (MiTalkiApp.getInstance().isAppLogin() && AppUtils.isAppForeground()) {
                            if (mihxMapViewModel != null) mihxMapViewModel.getCurrentGroupInfo(deviceId);
                        }
                    }, throwable -> {

                    });
        } catch (Exception e) {
            LogUtils.e("获取群组信息异常" + e.getMessage());
        }
    }


    /**
     * Acts only on an OK result that carries data. When all permissions were granted it restarts
     * location polling, which ends itself at the first failed permission check. If the device is
     * still disconnected and a user share attempt is pending, it reloads mac, token and type from
     * the action parameters and runs the toggle again from a retry count of 0.
     */
    @Override
    public void requestPermissionCallBack(ActivityResult result) {
        if (result.getData() == null || result.getResultCode() != Activity.RESULT_OK) return;
        FyPermissionResult permissionResult = (FyPermissionResult) result.getData().getSerializableExtra("permission_result");
        if (permissionResult == FyPermissionResult.all_granted) {
            looperGetLatLongitude(); //授权成功后再赋值，开启定位显示蓝点
            if (!isRealMac(macAddress)) {
                macAddress = StrToMac(macAddress);
            }
            if (!BleCoreClient.instance().isConnected(macAddress)) {
                if (retryOpenToggleShareLoc) {
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        FySerializableMap serializableMap = (FySerializableMap) extras.getSerializable("actionParams");
                        macAddress = (String) serializableMap.getMap().get("mac");
                        token = (String) serializableMap.getMap().get("token");
                        dType = (String) serializableMap.getMap().get("deviceType");
                        retryOpenToggleShareLoc = true;
                        retryCount = 0;
                        toggleShareLoc();
                    }
                }
            }
        }
    }

    //定期获取定位数据，未定位时1s一次，否则5s一次
    public void looperGetLatLongitude() {
        // Each run goes through isValidPermission, which may show the Bluetooth or
        // location-service dialog or open the permission screen. The loop is not reposted after
        // the first failed check, and removeCallbacksAndMessages on mHandler also ends it.
        if (isValidPermission()) {
            requestLocationInfo();
            // No fix yet polls every 1000 ms; once mCurrentLatlng is set it slows to 5000 ms.
            int delayMillis = mCurrentLatlng == null ? 1000 : 5000;
            mHandler.postDelayed(this::looperGetLatLongitude, delayMillis);
        }
    }

    /**
     * Queries only when a BLE manager exists and the normalised MAC is connected; the answer
     * arrives at devicePacketListener.
     */
    public void getDeviceInfo() {
        LogUtils.d("MapActivity查询设备参数");
        if (BleCoreClient.instance().getCurBleManager() != null) {
            if (BleCoreClient.instance().isConnected(IntentHelp.getRealMac(macAddress))) {
                queryShareLocStatue(devicePacketListener);
            }
        }
    }

    /**
     * Outside Chinese locales the kit and map-type buttons get 8sp text, and the locate icon shows
     * the current follow state. Each location LiveData update refreshes the own-position panel,
     * and the map recenters on it only while follow mode is on.
     */
    private void initLocation() {
        if (!MethodsUtils.checkIsUseZH()){
            mapKitIv = dataBinding().getRoot().findViewById(R.id.map_kit_iv);
            if (mapKitIv!=null){
                mapKitIv.setTextSize(8);
            }

            TextView mapSwitchTypeBtn=dataBinding().getRoot().findViewById(R.id.map_switch_type_btn);
            if (mapSwitchTypeBtn!=null){
                mapSwitchTypeBtn.setTextSize(8);
            }
        }

        mapIconMyLocateIv = dataBinding().getRoot().findViewById(R.id.map_icon_my_locate_iv);
        if (mapIconMyLocateIv != null) {
            mapIconMyLocateIv.setImageResource(MiTalkiApp.getInstance().isLocationContinued()
                    ? R.drawable.svg_map_follow : R.drawable.svg_map_locate);
        }

        looperGetLatLongitude();
        if (locationMapViewModel != null) {
            locationMapViewModel.locationLiveData.observe(this, location -> {

                //开始做自己的跟进
                showLocationInfo(location.getLatitude(), location.getLongitude());
                if (MiTalkiApp.getInstance().isLocationContinued()) {
                    gaoDeMapOperate.setMapDefaultCenter(location.getLatitude(), location.getLongitude());
                }
            });
        }
    }

    private void uploadLocationToService(double myLocLatitude, double myLocLongitude) {
        updateTimeCount += 1;
        // An upload is allowed only once the view model holds a group whose gid is non-zero;
        // before that, each call only sends a timestamped note through a helper.
        if (mihxMapViewModel != null && mihxMapViewModel.tempGroup.getValue() != null
                && mihxMapViewModel.tempGroup.getValue().getGid() != 0) {
            uploadLocation(myLocLatitude, myLocLongitude);
        } else {
            DingDingUtil.sendTalkInfo(TimeUtils.formatTime(System.currentTimeMillis()) + "上报位置信息到服务器被拦截 ");
        }
    }

    /**
     * Expects mihxMapViewModel to be non-null, as the uploadLocationToService check ensures. With
     * the 5000 ms throttle ahead of it, the sixth counted call resets the counter and refreshes
     * the group info, so about every 30 seconds of steady location events.
     */
    public void uploadLocation(double myLocLatitude, double myLocLongitude) {
        if (!isRealMac(macAddress)) {
            macAddress = StrToMac(macAddress);
        }
        if (updateTimeCount >= 6) {
            updateTimeCount = 0;
            mihxMapViewModel.getCurrentGroupInfo(deviceId);
        }
    }

    /**
     * Asks the location view model for one fix; results arrive through locationLiveData, observed
     * in initLocation.
     */
    public void requestLocationInfo() {
        if (locationMapViewModel == null) return;
        locationMapViewModel.getCurrentLocation(BleMihxDeviceMapActivity.this,null);
    }

    private void initListener() {

        // These buttons all route to onClick; the Activity must implement View.OnClickListener
        // through its base class.
        findViewById(R.id.title_bar_left).setOnClickListener(this);
        findViewById(R.id.map_icon_location_share_iv).setOnClickListener(this);
        findViewById(R.id.map_icon_location_share_ll).setOnClickListener(this);
        findViewById(R.id.map_icon_zoom_big_iv).setOnClickListener(this);
        findViewById(R.id.map_icon_zoom_small_iv).setOnClickListener(this);
        findViewById(R.id.map_kit_iv).setOnClickListener(this);
        findViewById(R.id.map_switch_type_btn).setOnClickListener(this);
        findViewById(R.id.top_mcu_update_immediately).setOnClickListener(this);
        findViewById(R.id.top_have_mcu_update_close).setOnClickListener(this);
        findViewById(R.id.map_icon_my_locate_iv).setOnClickListener(this);

        // Matches events by normalised MAC so that different MAC spellings compare equal. Clearing
        // the handler first stops location polling and drops queued state messages, and only then
        // does onDeviceDisconnected enqueue its message, so that message survives. Any state other
        // than 6 counts as a disconnect, while isShareLocation is cleared for every matching
        // event.
        RxBus.getDefault().addSubscribe(this, ConnectStateEvent.class, connectStateEvent -> {
                    if (!TextUtils.isEmpty(connectStateEvent.getMac()) && TextUtils.equals(IntentHelp.getRealMac(connectStateEvent.getMac()), IntentHelp.getRealMac(macAddress))) {
                        if (mHandler != null) {
                            mHandler.removeCallbacksAndMessages(null);
                        }
                        LogUtils.i("是异步分发回调的");
                        if (connectStateEvent.getState() != 6) {
                            onDeviceDisconnected();
                        }
                        isShareLocation = false;
                    }
                }
        );

        if (mihxMapViewModel != null) {
            mihxMapViewModel.tempGroup.observe(this, tempGroup -> {
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [tempGroup observe] tempGroup=" + (tempGroup != null ? GsonUtils.toJson(tempGroup) : "null"));
                refreshGroupName(tempGroup);
            });

            // Member markers are drawn only when both location permissions and the stored privacy
            // agreement are in place; otherwise the list is logged and ignored.
            mihxMapViewModel.tempMemberList.observe(this, tempMembers -> {
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [tempMemberList observe] size=" + (tempMembers != null ? tempMembers.size() : 0));
                if (checkPermissionOnly()) {
                    LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [tempMemberList observe] data=" + GsonUtils.toJson(tempMembers));
                    LogUtils.i("MapActivity","temp member observe " + GsonUtils.toJson(tempMembers));
                    setMarkerToMap(gaoDeMapOperate, tempMembers, deviceId, lastMember);
                }
            });
        }

        // Handles a Marker posted on RxBus. lastMarker and lastMember are set to it before
        // showMarkerInfo runs, so showMarkerInfo queues both a reset of this same marker to the
        // normal icon and its selected icon. The delayed updateCurrentMarker, 500 ms later, queues
        // the selected icon once more so that it is applied last.
        RxBus.getDefault().addSubscribe(this, Marker.class, marker -> {
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [RxBus.Marker] Triggered!");
            if (marker != null) {
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [RxBus.Marker] snippet=" + marker.getSnippet());
            }
            lastMarker = marker;
            lastMember = GsonUtils.fromJson(marker.getSnippet(), BeanUserLocation.class);
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [RxBus.Marker] updated lastMarker=" + lastMarker + ", lastMember=" + lastMember);
            LogUtils.i("MapActivity","temp member marker " + GsonUtils.toJson(marker.getSnippet()));
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [RxBus.Marker] Calling showMarkerInfo(marker, false)");
            showMarkerInfo(marker, false);
            UIUtils.postTaskDelayed(() -> {
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [RxBus.Marker] Delayed updateCurrentMarker: lastMember=" + lastMember + ", lastMarker=" + lastMarker);
                updateCurrentMarker(lastMember, lastMarker);
            }, 500);
        });

        // 是同步分发回调的
        RxBus.getDefault().addSubscribe(this, ConnectEvent.class, connectEvent -> {
            if (TextUtils.equals(IntentHelp.getRealMac(macAddress), IntentHelp.getRealMac(connectEvent.getMac()))) {
                if (connectEvent.getConnectStatus() != 1) {
                    try {
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        if (adapter != null && adapter.isEnabled()) {
                            boolean isMapShare = isUserAttemptingToOpen;
                            isUserAttemptingToOpen = false;
                            isShareLocation = false;
                            showSharFail(isMapShare);
                            LogUtils.i("是同步分发回调的");
                        }
                    } catch (Exception e) {

                    } finally {
                        LogUtils.i("是同步分发回调的");
                        showShareNormal(R.mipmap.icon_map_locate_normal);
                    }
                }
            }
        });

        // Handles a BeanUserLocation posted on RxBus. The first position centers the map at zoom
        // 15, and each position updates mCurrentLatlng. The own panel is refreshed through
        // onMapClick when no member is selected or the selection is the own dot, whose snippet is
        // empty. The throttle comes after that refresh, so the panel updates on every event while
        // uploads happen at most once per 5000 ms.
        RxBus.getDefault().addSubscribe(this, BeanUserLocation.class, location -> {
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [RxBus.BeanUserLocation] Triggered!");
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [RxBus.BeanUserLocation] location=" + (location != null ? GsonUtils.toJson(location) : "null"));

            if (mCurrentLatlng == null && location != null) {
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [RxBus.BeanUserLocation] First location received, setting default center zoom 15.");
                gaoDeMapOperate.setMapDefaultCenterZoom15(location.getLatitudeDouble(), location.getLongitudeDouble());
            }

            if (location != null) {
                mCurrentLatlng = new LatLng(location.getLatitudeDouble(), location.getLongitudeDouble());
            }

            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [RxBus.BeanUserLocation] current lastMarker=" + lastMarker);
            if (lastMarker != null) {
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [RxBus.BeanUserLocation] lastMarker is not null, snippet is empty=" + TextUtils.isEmpty(lastMarker.getSnippet()));
                if (TextUtils.isEmpty(lastMarker.getSnippet())) {
                    LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [RxBus.BeanUserLocation] lastMarker snippet is empty, calling onMapClick()");
                    onMapClick(mCurrentLatlng);
                }
            } else {
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [RxBus.BeanUserLocation] lastMarker is null, calling onMapClick()");
                onMapClick(mCurrentLatlng);
            }

            // For example, events at 0 s, 3 s and 6 s: the first passes because the stamp is 0,
            // the second is dropped at 3000 ms, and the third passes at 6000 ms.
            if (lsatUpDateTime != 0 && System.currentTimeMillis() - lsatUpDateTime < 5000) {
                return;
            }
            lsatUpDateTime = System.currentTimeMillis();
            uploadLocationToService(location.getLatitudeDouble(), location.getLongitudeDouble());
        });
    }

    private void initMap() {
        // Tapping the marker that is already highlighted does nothing. Any other tap shows that
        // marker's info and centers the map on it. The listener returns true in both cases.
        gaoDeMapOperate.setMarkerListener(marker -> {
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [initMap.setMarkerListener] Triggered!");
            if (marker != null) {
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [initMap.setMarkerListener] markerId=" + marker.getId() + ", snippet=" + marker.getSnippet());
            }
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [initMap.setMarkerListener] current lastMarker=" + lastMarker);
            if (lastMarker != null && lastMarker.equals(marker)) {
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [initMap.setMarkerListener] Clicked same marker, ignore.");
                return true;
            }
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [initMap.setMarkerListener] Calling showMarkerInfo(marker, true)");
            showMarkerInfo(marker, true);
            return true;
        });

        // A drag leaves follow mode: the icon switches to plain locate, the "closed" message
        // appears only if follow was on, and the view model stops its location loop.
        gaoDeMapOperate.setOnTouchListener(motionEvent -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (mapIconMyLocateIv != null) {
                    mapIconMyLocateIv.setImageResource(R.drawable.svg_map_locate);
                }
                if (MiTalkiApp.getInstance().isLocationContinued()) {
                    GlobalDialogUtil.getInstance().showMessage(R.string.location_share_close);
                }
                MiTalkiApp.getInstance().setIsLocationContinued(false);
                if (locationMapViewModel != null) {
                    locationMapViewModel.setLoopGetLocation(false);
                }
            }
        });
        // Listeners are set before initMap so they are in place when the map is initialised.
        gaoDeMapOperate.initMap();
        gaoDeMapOperate.getaMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                gaoDeMapOperate.onCameraChange(cameraPosition);
                ImageView iv_nsew = findViewById(R.id.iv_nsew);
                if (iv_nsew != null) {
                    // Rotates the compass image against the camera bearing so it keeps pointing
                    // north; a bearing of 30° turns it by -30°.
                    iv_nsew.setRotation(-cameraPosition.bearing);
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                gaoDeMapOperate.onCameraChangeFinish(cameraPosition);
            }
        });

    }

    @Override
    public void onStart() {
        LogUtils.i("MapActivityonStart");
        super.onStart();
        // Paired with unregister in onStop, so MiBus events reach this screen only while it is
        // started.
        MiBus.getInstance().register(this);
    }

    @Override
    public void onResume() {
        LogUtils.i("MapActivityonResume");
        super.onResume();
        if (gaoDeMapOperate != null)
            gaoDeMapOperate.onResume();
        if (mihxMapViewModel != null){
            // Group polling in the view model runs only between onResume and onPause; onPause and
            // onDestroy switch it off.
            mihxMapViewModel.setLoopGetGroup(true);
        }
    }

    /**
     * Reloads mac, token and device type from the action parameters, overwriting macAddress, then
     * connects. The isConnectBle flag decides whether a connection is actually started.
     */
    private void checkParamsAndConnectBle(boolean isConnectBle) {
        LogUtils.i("MapActivity检查参数,是否需要连接蓝牙 " + isConnectBle);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            FySerializableMap serializableMap = (FySerializableMap) extras.getSerializable("actionParams");
            macAddress = (String) serializableMap.getMap().get("mac");
            token = (String) serializableMap.getMap().get("token");
            dType = (String) serializableMap.getMap().get("deviceType");
            bleConnect(macAddress, dType, token, isConnectBle);
        }
    }

    /**
     * The MAC is normalised only in this parameter, which shadows the field. Every other device is
     * disconnected first. An already connected device only gets the permission prompts. Otherwise
     * a connection starts when permissions pass and isConnectBle is true; a deviceType string that
     * is not a number makes Integer.parseInt throw.
     */
    private void bleConnect(String macAddress, String deviceType, String token, boolean isConnectBle) {
        if (!isRealMac(macAddress)) {
            macAddress = StrToMac(macAddress);
        }
        BleCoreClient.instance().disConnectAllDeviceWithoutCMac(macAddress);
        if (BleCoreClient.instance().isConnected(macAddress)) {
            LogUtils.i("MapActivity连接是连接的！");
            isValidPermission();
        } else if (isValidPermission() && isConnectBle) {
            LogUtils.i("MapActivity需要连接蓝牙连接蓝牙,MAC = " + macAddress);
            BleCoreClient.instance().connectDevice(macAddress,
                    Integer.parseInt( deviceType),
                    getIBleBusinessCallBack(token)
                    , true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the map view can save and restore its own state.
        if (gaoDeMapOperate != null)
            gaoDeMapOperate.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the firmware update banner whenever the screen leaves the foreground.
        ShadowLayout top_have_mcu_update_layout = dataBinding().getRoot().findViewById(R.id.top_have_mcu_update_layout);
        if (null != top_have_mcu_update_layout)
            top_have_mcu_update_layout.setVisibility(View.GONE);
        if (gaoDeMapOperate != null)
            gaoDeMapOperate.onPause();
        if (mihxMapViewModel != null){
            mihxMapViewModel.setLoopGetGroup(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.i("MapActivity onStop");
        MiBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        LogUtils.i("MapActivity onDestroy");
        super.onDestroy();
        // Removing handler work first stops location polling and pending state messages before the
        // map wrapper is destroyed and nulled, because queued handler work would otherwise reach a
        // null gaoDeMapOperate.
        mHandler.removeCallbacksAndMessages(null);
        if (gaoDeMapOperate != null) {
            gaoDeMapOperate.onDestroy();
            gaoDeMapOperate = null;
        }
        // Drops every RxBus subscription made in initListener for this activity.
        RxBus.getDefault().unsubscribe(this);
        if (checkPrivacyDisposable != null) {
            checkPrivacyDisposable.dispose();
            checkPrivacyDisposable = null;
        }
        if (locationMapViewModel != null) {
            locationMapViewModel.setLoopGetLocation(false);
        }
        if (mihxMapViewModel != null){
            mihxMapViewModel.setLoopGetGroup(false);
        }
        if (SlTalkClient.instance().getExternalMsgHelper() != null) {
            SlTalkClient.instance().getExternalMsgHelper().removeListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_bar_left) {
            onBackPressed();
        } else if (view.getId() == R.id.map_icon_location_share_iv || view.getId() == R.id.map_icon_location_share_ll) {
            // Setting the retry flag and count before toggling lets requestPermissionCallBack
            // resume this same attempt if toggleShareLoc stops for missing permissions.
            retryOpenToggleShareLoc = true;
            retryCount = 0;
            toggleShareLoc();
        } else if (view.getId() == R.id.map_icon_zoom_big_iv) {
            if (null != gaoDeMapOperate)
                gaoDeMapOperate.zoomIn();
        } else if (view.getId() == R.id.map_icon_zoom_small_iv) {
            if (null != gaoDeMapOperate)
                gaoDeMapOperate.zoomOut();
        } else if (view.getId() == R.id.map_icon_my_locate_iv) {
            locationFollow();
        } else if (view.getId() == R.id.map_kit_iv) {
                showMiHxMapKitPop();
        } else if (view.getId() == R.id.map_switch_type_btn) {
                showMiHxMapSwitchPop();
        }
    }

    /**
     * Each of the three entries closes the popup, resets the panel to the user's own info through
     * onMapClick(null), then opens MapHxToolOperateActivity with the measure mode, the current
     * camera position and the coordinate format. The lat/long entry also passes the own
     * coordinates when a fix exists.
     */
    public void showMiHxMapKitPop() {
        View kitView = View.inflate(this, R.layout.map_hx_tool_kit_layout, null);
        kitView.findViewById(R.id.map_kit_ranging_btn_layout).setOnClickListener(v -> {
            if (mapToolPop != null) {
                mapToolPop.dismiss();
            }

            onMapClick(null);
            Intent intent = new Intent(BleMihxDeviceMapActivity.this, MapHxToolOperateActivity.class);
            intent.putExtra("map_kit_measure_what", "measure_distance");
            intent.putExtra("gaode_map_cameraposition", gaoDeMapOperate.getMapCameraPosition());
            intent.putExtra("formatOfLocation", formatOfLocation());
            startActivity(intent);
        });
        kitView.findViewById(R.id.map_kit_altitude_btn_layout).setOnClickListener(v -> {
            if (mapToolPop != null) {
                mapToolPop.dismiss();
            }
            onMapClick(null);
            Intent intent = new Intent(BleMihxDeviceMapActivity.this, MapHxToolOperateActivity.class);
            intent.putExtra("map_kit_measure_what", "measure_altitude");
            intent.putExtra("gaode_map_cameraposition", gaoDeMapOperate.getMapCameraPosition());
            intent.putExtra("formatOfLocation", formatOfLocation());
            startActivity(intent);
            
        });

        kitView.findViewById(R.id.map_kit_latandlong_btn_layout).setOnClickListener(v -> {
            if (mapToolPop != null) {
                mapToolPop.dismiss();
            }
            onMapClick(null);
            Intent intent = new Intent(BleMihxDeviceMapActivity.this, MapHxToolOperateActivity.class);
            intent.putExtra("map_kit_measure_what", "measure_latLong");
            intent.putExtra("gaode_map_cameraposition", gaoDeMapOperate.getMapCameraPosition());
            intent.putExtra("formatOfLocation", formatOfLocation());
            if (mCurrentLatlng != null) {
                intent.putExtra("gaode_my_location_longitude", mCurrentLatlng.longitude);
                intent.putExtra("gaode_my_location_latitude", mCurrentLatlng.latitude);
            }
            startActivity(intent);
        });

        // The popup is shown only when its anchor view exists in this layout.
        View anchorView = findViewById(R.id.map_kit_iv);
        if (anchorView != null) {
            showMapKitPop(kitView, anchorView);
        }
    }


    /**
     * Stores the two label views in fields, and mapTypeSelectState needs them, so
     * mapTypeSelectState works only after this popup has been built once. The check marks, the
     * backgrounds and the label colours all follow the map's current mode, normal or satellite.
     */
    public void showMiHxMapSwitchPop() {
        View view = View.inflate(this, R.layout.map_hx_switch_mode_layout, null);

        gaodeStandardModeTv = view.findViewById(R.id.map_switch_mode_normal_tv);
        gaodeStandardModeTv.setOnClickListener(v -> gaoDeNormalClicked());
        gaodeSatelliteModeTv = view.findViewById(R.id.map_switch_mode_satellite_tv);
        gaodeSatelliteModeTv.setOnClickListener(v -> gaoDeSatelliteClicked());

        satelliteTv = view.findViewById(R.id.satellite_tv);
        standardTv = view.findViewById(R.id.normal_tv);

        ImageView iv_selected_normal = view.findViewById(R.id.map_mode_normal_iv);
        ImageView iv_selected_satellite = view.findViewById(R.id.map_mode_satellite_iv);

        // 1 为标准地图模式
        boolean isNormalMapModeSelected = gaoDeMapOperate.getCurrentMapMode() == AMap.MAP_TYPE_NORMAL;

        iv_selected_normal.setVisibility(isNormalMapModeSelected ? View.VISIBLE : View.INVISIBLE);
        iv_selected_satellite.setVisibility(isNormalMapModeSelected ? View.INVISIBLE : View.VISIBLE);
        gaodeStandardModeTv.setBackgroundResource(isNormalMapModeSelected ? R.drawable.map_control_select_tlr12_bg : R.drawable.map_control_radius_12_bg);
        gaodeSatelliteModeTv.setBackgroundResource(isNormalMapModeSelected ? R.drawable.map_control_radius_12_bg : R.drawable.map_control_select_blr12_bg);
        if (gaoDeMapOperate.getCurrentMapMode() == AMap.MAP_TYPE_NORMAL) {
            mapTypeSelectState(1);
        } else {
            mapTypeSelectState(2);
        }
        View anchorView = findViewById(R.id.line);
        if (anchorView != null) {
            showMapKitPop(view, anchorView);
        }
    }

    private void gaoDeNormalClicked() {
        mapTypeSelectState(1);
        gaoDeMapOperate.switchToGaoDeNormal();
        // Saves type 1 so the choice persists beyond this screen; the satellite handler saves 2.
        MiTalkClientUtil.saveMapType(1);

        if (mapToolPop != null) mapToolPop.dismiss();
    }

    private void gaoDeSatelliteClicked(){
        mapTypeSelectState(2);
        gaoDeMapOperate.switchToGaoDeSatellite();
        MiTalkClientUtil.saveMapType(2);

        if (mapToolPop != null) mapToolPop.dismiss();
    }

    /**
     * 1 highlights the standard label and 2 the satellite label; any other value changes nothing.
     */
    private void mapTypeSelectState(int selectIndex){
        switch (selectIndex){
            case 1:
                standardTv.setTextColor(getResources().getColor(R.color.select_color));
                satelliteTv.setTextColor(getResources().getColor(R.color.black80));
                break;
            case 2:
                standardTv.setTextColor(getResources().getColor(R.color.black80));
                satelliteTv.setTextColor(getResources().getColor(R.color.select_color));
                break;
        }
    }

    /**
     * Flips the app-wide follow flag. Turning follow on refreshes the own panel when a fix exists
     * and asks the map to follow mCurrentLatlng, which may still be null. Any highlighted member
     * gets its normal icon back and the selection is cleared. The view model loop is then set to
     * the new state and started.
     */
    private void locationFollow() {
        if (isValidPermission()) {
            boolean isLocalContinued = MiTalkiApp.getInstance().isLocationContinued();
            MiTalkiApp.getInstance().setIsLocationContinued(!isLocalContinued);

            if (mapIconMyLocateIv != null) {
                mapIconMyLocateIv.setImageResource(isLocalContinued
                        ? R.drawable.svg_map_locate : R.drawable.svg_map_follow);
            }

            if (!isLocalContinued) {
                GlobalDialogUtil.getInstance().showMessage(R.string.location_share_open);
            } else {
                GlobalDialogUtil.getInstance().showMessage(R.string.location_share_close);
            }

            if (!isLocalContinued) {
                if (mCurrentLatlng != null) {
                    onMapClick(mCurrentLatlng);
                }
                gaoDeMapOperate.locationFollow(mCurrentLatlng);
            }

            if (lastMember != null && lastMarker != null) {
                LogUtils.i("MapActivity恢复上一次标记物点4");
                recoveryLastMarker(lastMember, lastMarker);
                lastMember = null;
                lastMarker = null;
            }

            if (locationMapViewModel != null) {
                locationMapViewModel.setLoopGetLocation(!isLocalContinued);
                locationMapViewModel.getCurrentLocationLoop(this);
            }
        }
    }


    /**
     * Checks the same location conditions as the pre-12 branch of isValidPermissionWithoutService
     * but never shows a prompt, so observers can call it on every update.
     */
    public boolean checkPermissionOnly() {
        return ContextCompat.checkSelfPermission(BleMihxDeviceMapActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(BleMihxDeviceMapActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && SPUtils.getInstance().getBoolean("agree_location_private", false);
    }


    /**
     * Checks run in a fixed order: Bluetooth on, then location service on, then permissions. The
     * first failure shows its own prompt and returns false, so every caller, the polling loop
     * included, may bring up a dialog.
     */
    public boolean isValidPermission() {
        if (!BluetoothUtils.isBluetoothEnabled()) {
            GlobalDialogUtil.getInstance().showAlertOpenBleDialog(null);
            return false;
        }
        if (!PermissionUtils.isLocServiceEnable()) {
            showOpenLocationServiceDialog();
            return false;
        }
        return isValidPermissionWithoutService();
    }

    public boolean isValidPermissionWithoutService() {
        // On Android 12 and later the subclass decides and requests; below that both location
        // permissions and the stored privacy agreement are required.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (checkSelfPermissionAboveS()) {
                requestPermissionAboveS();
                return false;
            }
        } else if (!PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                || !SPUtils.getInstance().getBoolean("agree_location_private", false)) {
            // The permission screen receives one group holding the location permissions plus two
            // explanation strings, and returns its result through the activity result launcher.
            ArrayList<List<String>> locationPermissions = new ArrayList<>();
            locationPermissions.add(UserPermissionsHelp.locationPermission);
            SerializableArrayList serializableArrayList = new SerializableArrayList();
            serializableArrayList.setSerializableList(locationPermissions);
            PermissionRequestActivity.start(this,
                    this.intentActivityResultLauncher,
                    serializableArrayList,
                    getString(R.string.before_apply_location_permission),
                    getString(R.string.privacy_apply_location_permission));

            return false;
        }
        return true;
    }

    /**
     * Returns false when the device has no adapter or the check throws, so callers need not handle
     * exceptions.
     */
    public boolean isValidBluetoothEnable() {
        try {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter != null) {
                return defaultAdapter.isEnabled();
            }
        } catch (Exception e) {
            LogUtils.e("MiCarMapActivity", "isValidBluetoothEnable , check bluetooth error " + e.getMessage());
        }
        return false;
    }

    /**
     * Set by the share button and before a permission retry; cleared by a successful share
     * response. requestPermissionCallBack retries sharing only while it is true.
     */
    private boolean retryOpenToggleShareLoc;


    /**
     * Runs only when isValidPermission passes; otherwise the retry flag stays set so a granted
     * permission can resume the attempt. The MAC is normalised first because the connection checks
     * below compare with it. An attempt flag is raised only when sharing is currently off.
     */
    public void toggleShareLoc() {
        if (isValidPermission()) {
            if (!isRealMac(macAddress)) {
                macAddress = StrToMac(macAddress);
            }
            if (!isShareLocation) {
                isUserAttemptingToOpen = true;
            }

            LogUtils.i("MapActivity", "位置共享 retryCount " + retryCount);
            // 当前Manager类型与设备类型不符时断开并切换
            if (BleCoreClient.instance().getCurBleManager() != null) {
                LogUtils.i("MapActivity当前Manager 不为空");
                if (deviceType == DeviceConstants.DEVICE_TYPE_5PRO) {
                    LogUtils.i("MapActivity当前类型 数字机");
                    if (!(BleCoreClient.instance().getCurBleManager() instanceof Mi5ProBleManager)) {
                        LogUtils.i("MapActivity当前Manager 类型不是 Mi5ProBleManager");
                        BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
                        BleCoreClient.instance().getCurBleManager().disconnect();
                        LogUtils.i("MapActivity当前Manager断开");
                        if (BleCoreClient.instance().isConnected(macAddress)) {
                            Mi5ProBleManager mi5ProBleManager = BleCoreClient.instance().get5proBleManager(macAddress);
                            BleCoreClient.instance().setCurBleManager(mi5ProBleManager);
                        } else {
                            BleCoreClient.instance().setCurBleManager(null);
                        }
                    }
                }
                if (deviceType == DeviceConstants.DEVICE_TYPE_MIHX) { //运动的类型
                    LogUtils.i("MapActivity当前类型 运动");
                    if (!(BleCoreClient.instance().getCurBleManager() instanceof MiHXBleManager)) {
                        BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
                        LogUtils.i("MapActivity当前Manager 类型不是 MiHXBleManager");
                        LogUtils.i("MapActivity当前Manager 类型不是 MiHXBleManager");
                        BleCoreClient.instance().getCurBleManager().disconnect();
                        LogUtils.i("MapActivity当前Manager断开");
                        if (BleCoreClient.instance().isConnected(macAddress)) {
                            MiHXBleManager miHXBleManager = BleCoreClient.instance().getMiHXBleManager(macAddress);
                            BleCoreClient.instance().setCurBleManager(miHXBleManager);
                        } else {
                            BleCoreClient.instance().setCurBleManager(null);
                        }
                    }
                }
                if (deviceType == DeviceConstants.DEVICE_TYPE_Mi_CAR) { //手咪
                    LogUtils.i("MapActivity当前类型 手咪");
                    if (!(BleCoreClient.instance().getCurBleManager() instanceof MiSMBleManager)) {
                        LogUtils.i("MapActivity当前Manager 类型不是 MiSMBleManager");
                        BleCoreClient.instance().getCurBleManager().setRetryConnect(false);
                        BleCoreClient.instance().getCurBleManager().disconnect();
                        LogUtils.i("MapActivity当前Manager断开");
                        if (BleCoreClient.instance().isConnected(macAddress)) {
                            MiSMBleManager miSMBleManager = BleCoreClient.instance().getMiSMBleManager(macAddress);
                            BleCoreClient.instance().setCurBleManager(miSMBleManager);
                        } else {
                            BleCoreClient.instance().setCurBleManager(null);
                        }
                    }
                }
            }

            LogUtils.i("MapActivityBleCoreClient.instance()macAddress" + macAddress);
            LogUtils.i("MapActivityBleCoreClient.instance().isConnected(macAddress)" + BleCoreClient.instance().isConnected(macAddress));
            // Connected with a manager means the sharing UI starts directly. Otherwise any
            // leftover manager is disconnected, the waiting UI is shown, and after 1000 ms the
            // action parameters are reloaded and a connection is started.
            if (BleCoreClient.instance().isConnected(macAddress)
                    && BleCoreClient.instance().getCurBleManager() != null) { //已经连接了某个设备
                showSharingUI(300);

            } else {
                LogUtils.i("MapActivity蓝牙没有连接或者当前Manager为空");
                if (BleCoreClient.instance().getCurBleManager() != null) {
                    BleCoreClient.instance().getCurBleManager().disconnect();
                }
                showSharingUI(-1);
                MiTalkiApp.getAppHandler().postDelayed(() -> {
                    checkParamsAndConnectBle(true);
                }, 1000);
            }
        }else {
            LogUtils.i("MapActivity位置共享权限不够");
        }
    }

    /**
     * arg2 is 0, so the handler's branch depends only on the previous device type. The flag is
     * sent as the payload and then reset, so a later disconnect shows the dialog only if sharing
     * succeeds again in between.
     */
    public void onDeviceDisconnected() {
        Message message = Message.obtain();
        message.what = MSG_DEVICE_STATE_IS_UNCONNECTED;
        message.arg1 = 1;
        message.arg2 = 0;
        message.obj = wasSharingLocationBeforeDisconnect;//断开前是否正在共享位置
        mHandler.sendMessage(message);
        wasSharingLocationBeforeDisconnect = false;
    }

    /**
     * BaseHandler hands each message the activity along with it. Exceptions from either handler
     * are caught and printed, so a UI failure here does not stop the handler.
     */
    private static class MyHandler extends BaseHandler<BleMihxDeviceMapActivity> {

        public MyHandler(BleMihxDeviceMapActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, @NonNull BleMihxDeviceMapActivity activity) {
            switch (msg.what) {
                case MSG_DEVICE_STATE_IS_CONNECTED:
                    try {
                        handleStateIsConnedMsg(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_DEVICE_STATE_IS_UNCONNECTED:
                    try {
                        handleStateIsUnConnedMsg(msg, activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        private void handleStateIsConnedMsg(@NonNull BleMihxDeviceMapActivity activity) {
            activity.hideDisconnectDialog();
            if (null != activity.gaoDeMapOperate){
                activity.gaoDeMapOperate.refreshAllFriendIconOnMap();
            }
        }

        private void handleStateIsUnConnedMsg(Message msg, @NonNull BleMihxDeviceMapActivity activity) {
            LogUtils.d("TAG", "蓝牙断开");
            // && binds tighter than ||, so the branch runs when arg2 is 9 or when the previous
            // device type is neither LITE nor MI3_LITE. For example, arg2 0 with a LITE previous
            // device does nothing.
            if (msg.arg2 == 9 || MiTalkClientUtil.getPreDeviceType() != DeviceConstants.DEVICE_TYPE_LITE
                    && MiTalkClientUtil.getPreDeviceType() != DeviceConstants.DEVICE_TYPE_MI3_LITE) {
                if (null != activity.dataBinding()) {
                    AppCompatImageView share_mine_switch_on = activity.findViewById(R.id.title_bar_right);
                    FyTextView platformBtn = activity.findViewById(R.id.map_icon_location_share_iv);
                    // Both views must exist for the share UI to reset; both operands are evaluated
                    // here.
                    if (share_mine_switch_on != null & platformBtn != null) {
                        LogUtils.d("TAG", "蓝牙断开操作" + activity.isShareLocation);
                        share_mine_switch_on.setVisibility(View.GONE);
                        ShadowLayout top_have_mcu_update_layout = activity.findViewById(R.id.top_have_mcu_update_layout);
                        if (null != top_have_mcu_update_layout) {
                            top_have_mcu_update_layout.clearAnimation();
                            top_have_mcu_update_layout.setVisibility(View.GONE);
                        }

                        activity.showShareNormal(R.mipmap.icon_map_locate_normal);
                        // Only a Boolean true payload keeps sharing marked on and shows the
                        // disconnect dialog. The empty message from connectError has a null
                        // payload and so clears it.
                        activity.isShareLocation = msg.obj instanceof Boolean && (Boolean) msg.obj;
                        if (activity.isShareLocation) {
                            activity.showDisconnectDialog();
                        }
                    }
                }
                // Friend icons are removed whenever the device-type condition holds, even if the
                // share views are missing.
                if (null != activity.gaoDeMapOperate) {
                    activity.gaoDeMapOperate.removeFriendIconOnMap();
                }
            }
        }
    }

    /**
     * Forwards view clicks to the activity's onClick, so views wired to it behave like the buttons
     * registered in initListener.
     */
    public class HandleListener {
        private final Context context;

        public HandleListener(Context cont) {
            context = cont;
        }

        public void onClicked(View v) {
            BleMihxDeviceMapActivity.this.onClick(v);
        }
    }

    private void showOpenLocationServiceDialog() {
        GlobalDialogUtil.getInstance().showOpenLocationServiceDialog(this, R.string.pls_open_location_service_at_setting_when_use_map);
    }

    /**
     * The positive button closes this screen; the negative button leaves it open with the dialog
     * dismissed.
     */
    protected void showDisconnectDialog() {
        GlobalDialogUtil.getInstance().showDisconnectDialog(new AlertDialogCallback() {
            @Override
            public void positiveButton(DialogInterface dialogInterface, int i) {
                BleMihxDeviceMapActivity.this.finish();
            }

            @Override
            public void negativeButton(DialogInterface dialogInterface, int i) {

            }
        });
    }

    protected void hideDisconnectDialog() {
        GlobalDialogUtil.getInstance().hideDisconnectDialog();
    }

    /**
     * The latLng argument is not read; the panel always shows the user's own fix. A highlighted
     * member first gets its normal icon back and the selection is cleared. Then the own
     * coordinates and the device owner's avatar and name are written, each only when available.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        //恢复上一次标记物点
        if (lastMarker != null && lastMember != null) {
            recoveryLastMarker(lastMember, lastMarker);
            lastMarker = null;
            lastMember = null;
        }
        //显示自己的信息
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [onMapClick] calling showSelfInfoDistance()");
        showSelfInfoDistance();
        if (mCurrentLatlng != null) {
            // With a format such as "%.6f", a longitude of 116.4 shows as "116.400000 E".
            // Locale.getDefault can change the decimal separator.
            String longitudeStr = String.format(Locale.getDefault(),
                    formatOfLocation(),
                    mCurrentLatlng.longitude) + " E";
            FyTextView tvLongitude = findViewById(R.id.tv_longitude);
            if (tvLongitude != null) tvLongitude.setText(longitudeStr);

            String latitudeStr = String.format(Locale.getDefault(),
                    formatOfLocation(),
                    mCurrentLatlng.latitude) + " N";
            FyTextView tvLatitude = findViewById(R.id.tv_latitude);
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [onMapClick] setting tvLatitude to " + latitudeStr);
            if (tvLatitude != null) tvLatitude.setText(latitudeStr);
        }

        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [onMapClick] mDeviceInfo=" + (mDeviceInfo != null ? GsonUtils.toJson(mDeviceInfo) : "null"));
        if (mDeviceInfo != null) {
            QMUIRadiusImageView imageView = findViewById(R.id.iv_avatar);
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [onMapClick] setting ivAvatar to own=" + mDeviceInfo.avatar);
            if (imageView != null) ImageLoader.loadAvatar(this, imageView, mDeviceInfo.avatar);

            FyTextView tvDeviceName = findViewById(R.id.tv_device_name);
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [onMapClick] setting tvDeviceName to own=" + mDeviceInfo.nickname);
            if (tvDeviceName != null) tvDeviceName.setText(mDeviceInfo.nickname);
        }
    }

    /**
     * Switches the panel to own-info mode: the owner label is shown, the tip reads "use
     * frequency", the frequency row is hidden, and the subclass fills the distance view through
     * showUseFrequency(null). mTvDistance and mTvFrequency are refreshed from the current layout
     * on each call.
     */
    public void showSelfInfoDistance() {
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showSelfInfoDistance] Enter");
        findViewById(R.id.tv_device_owner).setVisibility(View.VISIBLE);

        FyTextView tvDistanceTip = findViewById(R.id.tv_distance_tip);
        if (tvDistanceTip != null) tvDistanceTip.setText(R.string.use_frequency);

        mTvDistance = findViewById(R.id.tv_distance);
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showSelfInfoDistance] mTvDistance=" + mTvDistance + ", calling showUseFrequency(null)");
        if (mTvDistance != null) showUseFrequency(null);

        FyTextView tvLocationTip = findViewById(R.id.tv_location_tip);
        if (tvLocationTip != null) tvLocationTip.setText(getString(R.string.my_location));

        mTvFrequency = findViewById(R.id.tv_frequency_value);
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showSelfInfoDistance] mTvFrequency=" + mTvFrequency + " setting visibility to GONE");
        if (mTvFrequency != null) mTvFrequency.setVisibility(View.GONE);

        FyTextView useFrequency = findViewById(R.id.tv_frequency);
        if (useFrequency != null) useFrequency.setVisibility(View.GONE);
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showSelfInfoDistance] Exit");
    }

    /**
     * Switches the panel to member mode. The member's update time is stored in seconds and
     * multiplied by 1000 before formatting as a time ago. The distance is shown only when both the
     * own fix and the marker exist.
     */
    public void showUserDistance(Marker marker) {
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showUserDistance] Enter");
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showUserDistance] marker=" + (marker != null ? marker.getId() : "null"));
        findViewById(R.id.tv_device_owner).setVisibility(View.GONE);

        FyTextView tvDistanceTip = findViewById(R.id.tv_distance_tip);
        if (tvDistanceTip != null) tvDistanceTip.setText(R.string.distance_from_me);

        if (marker != null) {
            BeanUserLocation tempMember = GsonUtils.fromJson(marker.getSnippet(), BeanUserLocation.class);
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showUserDistance] tempMember=" + (tempMember != null ? GsonUtils.toJson(tempMember) : "null"));
            if (tempMember != null) {
                String timeTip = UIUtils.getString(R.string.update_location_time, TimeUtils.formatSomeAgo(tempMember.getTime() * 1000L));
                FyTextView tvLocationTime = findViewById(R.id.tv_location_tip);
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showUserDistance] setting tvLocationTip to timeTip=" + timeTip);
                if (tvLocationTime != null) tvLocationTime.setText(timeTip);
            }

        }

        mTvFrequency = findViewById(R.id.tv_frequency_value);
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showUserDistance] mTvFrequency=" + mTvFrequency + ", calling showUseFrequency()");
        if (mTvFrequency != null) {
            showUseFrequency(marker);
            mTvFrequency.setVisibility(View.VISIBLE);
        }

        FyTextView useFrequency = findViewById(R.id.tv_frequency);
        if (useFrequency != null) {
            useFrequency.setText(R.string.use_frequency);
            useFrequency.setVisibility(View.VISIBLE);
        }

        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showUserDistance] mCurrentLatlng=" + mCurrentLatlng);
        if (mCurrentLatlng != null) {
            if (marker != null) {
                FyTextView tvDistance = findViewById(R.id.tv_distance);
                float distance = measureDistance(mCurrentLatlng, marker.getPosition());
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showUserDistance] calculated distance=" + distance + "m");
                if (tvDistance != null) {
                    // Under 1000 m it shows metres with one decimal, for example 850.26 as
                    // "850.3m"; from 1000 m it shows kilometres, for example 2360 as "2.4km".
                    if (distance < 1000) {
                        tvDistance.setText(String.format(Locale.getDefault(), "%.1fm", distance));
                    } else {
                        tvDistance.setText(String.format(Locale.getDefault(), "%.1fkm", distance / 1000));
                    }
                }
            }
        }
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showUserDistance] Exit");
    }

    /**
     * Marks sharing as on and records that it was on for the disconnect path, then switches the
     * share icon and button to the active look. The share flag is persisted, then the sharing
     * service is started for this device id.
     */
    public void showShareSuccess() {
        LogUtils.d("MapActivity", "show share success ui");
        isShareLocation = true;
        wasSharingLocationBeforeDisconnect = true;

        findViewById(R.id.iv_location_share).setVisibility(View.VISIBLE);
        findViewById(R.id.la_location_share_starting).setVisibility(View.GONE);

        AppCompatImageView iv_location_share = findViewById(R.id.iv_location_share);
        if (iv_location_share != null) iv_location_share.setImageResource(R.mipmap.icon_map_address_blue);


        FyTextView platformBtn = findViewById(R.id.map_icon_location_share_iv);
        if (platformBtn != null) {
            platformBtn.setText(getString(R.string.map_share_location));
            platformBtn.setTextColor(getResources().getColor(R.color.lite_colorAccent));
        }

        MiTalkClientUtil.setShareLocation(true);
        shareLocationServiceIntent = new Intent(MiTalkiApp.getInstance(), ShareLocationService.class);
        shareLocationServiceIntent.putExtra("deviceId", deviceId);
        // On Android O and later a foreground service is started only when notifications are
        // allowed, and a plain startService is used otherwise. Either way the service starts only
        // with both location permissions and the privacy agreement.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                if (NotificationManagerCompat.from(this.getApplicationContext()).areNotificationsEnabled()) {//通知栏被允许
                    startForegroundService(shareLocationServiceIntent);
                } else {
                    startService(shareLocationServiceIntent);
                }
            }
        } else if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                && SPUtils.getInstance().getBoolean("agree_location_private", false)) {
            startService(shareLocationServiceIntent);
        }
    }

    private void showLocationInfo(double myLocLatitude, double myLocLongitude) {
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showLocationInfo] Enter");
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showLocationInfo] myLocLatitude=" + myLocLatitude + ", myLocLongitude=" + myLocLongitude);

        // First fix only: the map centers at zoom 15 and a self BeanUserLocation is built from the
        // stored previous location, not from this fix. Element 1 fills the longitude slot and
        // element 0 the latitude slot, each times 1e6 truncated to int (30.5 becomes 30500000);
        // element 2 is the altitude.
        if (mCurrentLatlng == null) {
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showLocationInfo] First own location: setting map default center zoom 15 and posting self BeanUserLocation to RxBus");
            //更新旧值
            gaoDeMapOperate.setMapDefaultCenterZoom15(myLocLatitude, myLocLongitude);
            double[] location = MiTalkClientUtil.getPreLocationWithAltitude();
            BeanUserLocation beanUserLocation = new BeanUserLocation(MiTalkClientUtil.getUserID(),
                    MiTalkClientUtil.getUserNickName(),
                    (int) (location[1] * 1e6),
                    (int) (location[0] * 1e6),
                    (int) location[2]);

            beanUserLocation.setUserUniqueId(MiTalkClientUtil.getUserUniqueID());
            // The device type is looked up by the current address as stored, then by its hex
            // digits in lower case ("AA:BB:CC:DD:EE:FF" becomes "aabbccddeeff"). The stored
            // previous device type is the fallback; with no current address no type is set.
            String currentAddress = BleCoreClient.instance().getCurAddress();
            if (!TextUtils.isEmpty(currentAddress)) {
                DeviceDao deviceDao = AppDatabase.getInstance(getApplication()).getDeviceDao();
                DeviceModel deviceModel = deviceDao.findByAddress(currentAddress);
                if (deviceModel == null) {
                    String newAddress = currentAddress.replaceAll("[^A-Fa-f0-9]", "").toLowerCase();
                    deviceModel = deviceDao.findByAddress(newAddress);
                }
                int preDeviceType = MiTalkClientUtil.getPreDeviceType();
                beanUserLocation.setFromDevType(deviceModel != null ? deviceModel.getDeviceType() : preDeviceType);
            }

            // Posted only while sharing is on; the RxBus BeanUserLocation handler then centers,
            // refreshes the panel and uploads.
            if (MiTalkClientUtil.getShareLocation()) {//开始上传自己的位置信息
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showLocationInfo] posting BeanUserLocation: " + GsonUtils.toJson(beanUserLocation));
                RxBus.getDefault().post(beanUserLocation);
            }
        }

        // Written after the first-fix branch, so that branch runs once per reset of
        // mCurrentLatlng.
        mCurrentLatlng = new LatLng(myLocLatitude, myLocLongitude, true);
        StringBuilder longitudeSb = new StringBuilder();
        longitudeSb.append(String.format(Locale.getDefault(), formatOfLocation(), myLocLongitude)).append(" E");

        String longitudeStr = longitudeSb.toString();
        FyTextView tvLongitude = findViewById(R.id.tv_longitude);
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showLocationInfo] tvLongitude=" + tvLongitude + ", lastMemberIsNull=" + (lastMember == null) + ", value=" + longitudeStr);
        // Own coordinates are written only when no member is selected, so a member's coordinates
        // shown by showMarkerInfo stay in place.
        if (tvLongitude != null && lastMember == null) tvLongitude.setText(longitudeStr);

        StringBuilder latitudeSb = new StringBuilder();
        latitudeSb.append(String.format(Locale.getDefault(), formatOfLocation(), myLocLatitude)).append(" N");
        String latitudeStr = latitudeSb.toString();
        FyTextView tvLatitude = findViewById(R.id.tv_latitude);
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showLocationInfo] tvLatitude=" + tvLatitude + ", lastMemberIsNull=" + (lastMember == null) + ", value=" + latitudeStr);
        if (tvLatitude != null && lastMember == null) tvLatitude.setText(latitudeStr);

        if (null != gaoDeMapOperate) {
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showLocationInfo] calling setSelfLocationMarker");
            // Captured in a final local so the pool task keeps its map reference even if onDestroy
            // nulls the field first.
            final MapOperate mapOperate = gaoDeMapOperate;
            ThreadPool.getInstance().execute(() -> {
                mapOperate.setSelfLocationMarker(myLocLatitude, myLocLongitude);
            });
        }
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showLocationInfo] Exit");
    }

    /**
     * Clears the selection without restoring the marker's icon; unlike onMapClick the marker keeps
     * its highlighted look.
     */
    public void clearLastMarker() {
        lastMember = null;
        lastMarker = null;
    }

    private void showMarkerInfo(Marker marker, boolean moveToCenter) {
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] Enter");
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] marker=" + marker + ", isDefaultCenter=" + moveToCenter);
        if (marker != null) {
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] marker.getSnippet()=" + marker.getSnippet());
        }

        // An empty snippet marks the user's own dot, which shows own info and keeps follow mode
        // and the current selection.
        if (TextUtils.isEmpty(marker.getSnippet())) {
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] snippet is empty, self blue dot clicked!");
            LogUtils.i("MapActivity判断自己的位置！");
            onMapClick(null);
            return;
        }

        // Selecting a member leaves follow mode so the location updates do not pull the map back
        // to the user.
        MiTalkiApp.getInstance().setIsLocationContinued(false);

        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] marker position=" + marker.getPosition());
        LatLng latLng = marker.getPosition();
        if (latLng != null) {
            String longitudeStr = new StringBuilder()
                    .append(String.format(Locale.getDefault(), formatOfLocation(), latLng.longitude))
                    .append(" E").toString();
            FyTextView tvLongitude = findViewById(R.id.tv_longitude);
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] tvLongitude=" + tvLongitude + ", value=" + longitudeStr);
            if (tvLongitude != null) tvLongitude.setText(longitudeStr);

            String latitudeStr = String.format(Locale.getDefault(),
                    formatOfLocation(),
                    latLng.latitude) + " N";
            FyTextView tvLatitude = findViewById(R.id.tv_latitude);
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] tvLatitude=" + tvLatitude + ", value=" + latitudeStr);
            if (tvLatitude != null) tvLatitude.setText(latitudeStr);
        }
        if (TextUtils.isEmpty(marker.getSnippet())) {
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] Double check: snippet is empty!");
            if (lastMember != null) {
                //恢复上一次标记物点
                LogUtils.i("MapActivity恢复上一次标记物点");
                recoveryLastMarker(lastMember, lastMarker);
            }
            lastMarker = null;
            lastMember = null;
            return;
        }
        // The snippet holds the member as JSON. When it decodes, the panel shows that member's
        // avatar and name, and own or member mode is chosen by comparing ids with the cached user.
        BeanUserLocation tempMember = GsonUtils.fromJson(marker.getSnippet(), BeanUserLocation.class);
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] parsed tempMember=" + GsonUtils.toJson(tempMember));
        if (tempMember != null) {
            LogUtils.i("MapActivity头像名称 : " + GsonUtils.toJson(tempMember));

            QMUIRadiusImageView imageView = findViewById(R.id.iv_avatar);
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] ivAvatar=" + imageView + ", loading URL=" + tempMember.getImgUrl());
            if (imageView != null) ImageLoader.loadAvatar(this, imageView, tempMember.getImgUrl());

            FyTextView tvDeviceName = findViewById(R.id.tv_device_name);
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] tvDeviceName=" + tvDeviceName + ", setting name=" + tempMember.getName());
            if (tvDeviceName != null) tvDeviceName.setText(tempMember.getName());

            UserInfo userInfo = UserCache.getUserInfo();
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] UserCache.getUserInfo()=" + (userInfo != null ? GsonUtils.toJson(userInfo) : "null"));

            if (userInfo != null) {
                // Prefixing with "" turns both sides into strings, so a numeric userId such as
                // 1024 matches a member id of "1024"; the external id is the second match.
                boolean isSelf = TextUtils.equals("" + tempMember.getUserID(), "" + userInfo.userId)
                        || TextUtils.equals(tempMember.getUserID(), userInfo.externalId);

                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] Comparison for isSelf: tempMember.getUserID()=" + tempMember.getUserID() + ", userInfo.userId=" + userInfo.userId + ", userInfo.externalId=" + userInfo.externalId + " -> isSelf=" + isSelf);
                FyTextView tvDeviceOwner = findViewById(R.id.tv_device_owner);
                if (tvDeviceOwner != null) {
                    tvDeviceOwner.setVisibility(isSelf ? View.VISIBLE : View.GONE);
                }

                if (isSelf) {
                    LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] calling showSelfInfoDistance()");
                    showSelfInfoDistance();
                } else {
                    LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] calling showUserDistance()");
                    showUserDistance(marker);
                }
            }
        }

        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] recovery last marker check: lastMember=" + (lastMember != null) + ", lastMarker=" + (lastMarker != null));
        // The previous selection's icon is reset before the new one is highlighted; when both are
        // the same marker, both tasks target it.
        if (lastMember != null && lastMarker != null) {
            //恢复上一次标记物点
            LogUtils.i("MapActivity恢复上一次标记物点1");
            recoveryLastMarker(lastMember, lastMarker);
        }

        if (tempMember != null) {
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] calling updateCurrentMarker");
            //更新当前标记物点
            updateCurrentMarker(tempMember, marker);
        }
        if (tempMember != null && moveToCenter) {
            //移动中心点
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] centering map to other member latitude=" + tempMember.getLatitudeDouble() + ", longitude=" + tempMember.getLongitudeDouble());
            gaoDeMapOperate.setMapDefaultCenter(tempMember.getLatitudeDouble(), tempMember.getLongitudeDouble());
        }
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] Assignment: lastMarker = " + marker + ", lastMember = " + tempMember);

        // Recorded last so the restore step above acts on the previous selection, not on this one.
        lastMarker = marker;
        lastMember = tempMember;
        ReportUtils.INSTANCE.reportSeeOtherLocation();
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [showMarkerInfo] Exit");
    }

    /**
     * Runs on the pool. A plain copy of the member (id, name, coordinates, altitude and image) is
     * built and the marker's icon is set from its unselected bitmap. Both arguments must be
     * non-null.
     */
    public void recoveryLastMarker(BeanUserLocation tempMember, Marker marker) {
        //恢复上一次标记物点
        LogUtils.i("MapActivity恢复上一次标记物点");
        ThreadPool.getInstance().execute(() -> {
            BeanUserLocation resetMember = new BeanUserLocation(tempMember.getUserID(),
                    tempMember.getName(),
                    tempMember.getLongitudeInt(),
                    tempMember.getLatitudeInt(),
                    tempMember.getAltitude());
            resetMember.setImgUrl(tempMember.getImgUrl());
            ClusterItem clusterItem = new ClusterItem(new LatLng(tempMember.getLatitudeDouble(),
                    tempMember.getLongitudeDouble()), resetMember);
            marker.setIcon(FyBitmapUtils.getInstance().getBitmap(BleMihxDeviceMapActivity.this, clusterItem, false));
        });
    }

    /**
     * Same copy as recoveryLastMarker, but the view is drawn in selected form with the selected
     * background. A null member does nothing.
     */
    private void updateCurrentMarker(BeanUserLocation tempMember, Marker marker) {
        //更新当前标记物点
        LogUtils.i("MapActivity更新当前标记物点");
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (tempMember == null) {
                    return;
                }
                BeanUserLocation resetMember = new BeanUserLocation(tempMember.getUserID(),
                        tempMember.getName(),
                        tempMember.getLongitudeInt(),
                        tempMember.getLatitudeInt(),
                        tempMember.getAltitude());
                resetMember.setImgUrl(tempMember.getImgUrl());
                ClusterItem clusterItem = new ClusterItem(new LatLng(tempMember.getLatitudeDouble(),
                        tempMember.getLongitudeDouble()), resetMember);
                View markerView = FyBitmapUtils.getInstance().getmarkerView(BleMihxDeviceMapActivity.this, clusterItem, true);
                markerView.setBackgroundResource(R.mipmap.icon_map_user_selected);
                marker.setIcon(BitmapDescriptorFactory.fromView(markerView));
            }
        });
    }

    public void queryDeviceInfo(String deviceId) {
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [queryDeviceInfo] Enter, deviceId=" + deviceId);
        LogUtils.i("MapActivity", "服务器查询设备 " + deviceId + " 信息开始");
        // On success the profile is stored, handed to the subclass hook, and shown as the avatar
        // and name. On error only a log line is written.
        queryDeviceInfoById(deviceId).subscribe(userInfo -> {
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [queryDeviceInfo] Success: userInfo=" + (userInfo != null ? GsonUtils.toJson(userInfo) : "null"));
            mDeviceInfo = userInfo;
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [queryDeviceInfo] Calling queryDeviceInfoResponse()");
            queryDeviceInfoResponse(userInfo);
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [queryDeviceInfo] Calling setUserAvatarAndName()");
            setUserAvatarAndName(userInfo);
        }, new ErrorConsumer() {
            @Override
            public void accept(NewApiException e) {
                LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [queryDeviceInfo] Error: " + e);
                LogUtils.i("MapActivity", "服务器查询设备" + deviceId + " error: " + e);
            }
        });
    }

    /**
     * A null profile leaves the avatar and name as they are.
     */
    public void setUserAvatarAndName(UserInfo userInfo) {
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [setUserAvatarAndName] Enter");
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [setUserAvatarAndName] userInfo=" + (userInfo != null ? GsonUtils.toJson(userInfo) : "null"));

        if (userInfo == null) {
            LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [setUserAvatarAndName] userInfo is null, return");
            return;
        }

        QMUIRadiusImageView imageView = findViewById(R.id.iv_avatar);
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [setUserAvatarAndName] ivAvatar=" + imageView + ", loading URL=" + userInfo.avatar);
        if (imageView != null) ImageLoader.loadAvatar(this, imageView, userInfo.avatar);

        FyTextView tvDeviceName = findViewById(R.id.tv_device_name);
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [setUserAvatarAndName] tvDeviceName=" + tvDeviceName + ", setting own nickname=" + userInfo.nickname);
        if (tvDeviceName != null) tvDeviceName.setText(userInfo.nickname);
        LogUtils.i("miTalk_Flow", "BleMihxDeviceMapActivity - [setUserAvatarAndName] Exit");
    }

    /**
     * A non-empty group name becomes the title. Otherwise a gid longer than 4 digits gives the
     * default name with its last four digits, so gid 1234567 uses "4567", and a shorter gid leaves
     * the title unchanged. A non-zero gid then loads member locations when the subclass allows it.
     */
    private void refreshGroupName(TempGroup group) {
        if (group == null) return;
        FyTextView ctvTile = findViewById(R.id.title_bar_current);
        if (null != ctvTile) ctvTile.setVisibility(View.VISIBLE);

        FyTextView tvAppTitle = findViewById(R.id.title_bar_title);
        if (tvAppTitle != null) {
            if (!TextUtils.isEmpty(group.getGname())) {
                tvAppTitle.setText(group.getGname());
            } else {
                String gid = String.valueOf(group.getGid());
                if (!TextUtils.isEmpty(gid) && gid.length() > 4) {
                    tvAppTitle.setText(UIUtils.getString(com.zaldemex.talk.R.string.group_default_name_s, gid.substring(gid.length() - 4)));
                }
            }
        }
        if (group.getGid() != 0 && mihxMapViewModel != null) {
            if (queryFriendLocationFromDb()) {
                mihxMapViewModel.queryGMemberLocation("" + group.getGid(), deviceId);
            }
        }

    }

    /**
     * True starts the sharing UI and service; false resets the button and returns the panel to own
     * info. Both outcomes are then saved to the device row in the database.
     */
    public void handShareResult(boolean isShare) {
        LogUtils.d("MapActivity", "handShareResult " + isShare);
        isUserAttemptingToOpen = false;
        if (isShare) {//返回成功之后
            showShareSuccess();
        } else {
            showShareNormal(R.mipmap.icon_map_locate_normal);
            showSelfInfoDistance();
        }
        shareLocationIsOpen(isShare);
    }

    /**
     * The empty message carries no payload, so the handler marks sharing off and shows no dialog.
     * All BLE connections are then closed.
     */
    public void connectError() {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(MSG_DEVICE_STATE_IS_UNCONNECTED);
        }
        //关闭所有连接
        BleCoreClient.instance().disConnectAllDevice();
    }

    //更新DB里面的shareLocation,
    public void shareLocationIsOpen(boolean open) {
        LogUtils.i("MapActivityupdate db shareLocation params " + open);
        // Runs on the pool against the current BLE address: it looks up the row by the normalised
        // MAC, then by its lower-case hex digits, and saves the new share flag. Nothing is written
        // when the address is empty or no row matches.
        ThreadPool.getInstance().execute(() -> {
            String address = BleCoreClient.instance().getCurAddress();
            if (!TextUtils.isEmpty(address)) {
                String realAddress = IntentHelp.getRealMac(address);
                DeviceModel deviceModel = AppDatabase.getInstance().getDeviceDao().findByAddress(realAddress);
                if (deviceModel == null) {
                    String newAddress = realAddress.replaceAll("[^A-Fa-f0-9]", "").toLowerCase();
                    deviceModel = AppDatabase.getInstance().getDeviceDao().findByAddress(newAddress);
                }

                if (deviceModel != null) {
                    deviceModel.setShareLoc(open);
                    AppDatabase.getInstance().getDeviceDao().update(deviceModel);
                }
            }
        });
    }
}
