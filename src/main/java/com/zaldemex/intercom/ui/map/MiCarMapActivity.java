/*
 * Shows a map for one Bluetooth-linked device and lets the user switch that device's location
 * sharing on and off. A tap on the share checkbox runs the inherited toggle flow. showSharingUI
 * flips isShareLocation and, after a delay, sends the new state to the device over BLE and to the
 * server. showShareSuccess starts the sharing service and a 5-second loop that uploads the current
 * position, while showShareNormal undoes all of it. A separate 30-second poll chains through
 * queryDeviceById and queryDeviceInfoResponse, and it closes the screen when the server reports
 * the device offline.
 */
package com.zaldemex.intercom.ui.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.idlefish.flutterboost.FlutterBoost;
import com.zaldemex.ReportUtils;
import com.zaldemex.UserOnlineStatus;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.PermissionRequestActivity;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ShareLocalConfigActivity;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.bean.SerializableArrayList;
import com.zaldemex.intercom.ble.IBleBusinessCallBack;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.MiSMBleManager;
import com.zaldemex.intercom.databinding.ActivityMiCarMapBinding;
import com.zaldemex.intercom.device.netDevice.mihx.BleMihxDeviceMapActivity;
import com.zaldemex.intercom.http.AppServiceClient;
import com.zaldemex.intercom.protos.MiNiProtos;
import com.zaldemex.intercom.service.ShareLocationService;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.MaoUtils;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.TimeUtils;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.library.utils.SPUtils;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.widget.view.FyTextView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Specializes the base device map screen by overriding its hooks for layout, permissions,
 * share-state UI and the BLE handshake. Fields such as isShareLocation,
 * wasSharingLocationBeforeDisconnect, deviceId, mCurrentLatlng, mDeviceInfo and gaoDeMapOperate
 * come from the base class and are both read and written here.
 */
public class MiCarMapActivity extends BleMihxDeviceMapActivity {

    /**
     * Created on the first call to dataBinding(). initData and the share methods dereference it
     * without a null check, so they rely on dataBinding() having run before them.
     */
    private ActivityMiCarMapBinding dataBinding;
    //是否正在循环查询设备信息
    private boolean isQueryingDeviceInfo = false;

    /**
     * Delay before each device poll. Each start posts only one poll, and the next one is armed
     * only when a response reports the device online.
     */
    private static final long QUERY_INTERVAL = 30 * 1000; // 30秒间隔

    /**
     * Replaced with a new main-looper Handler on every startDeviceInfoQuery call and released in
     * onDestroy.
     */
    private Handler deviceInfoHandler;

    /**
     * Set to null by stopDeviceInfoQuery, so a later stop call skips removeCallbacks.
     */
    private Runnable deviceInfoRunnable;

    /**
     * Guards the upload runnable in the same way isQueryingDeviceInfo guards the poll.
     * startUploadDeviceLocationQuery sets it and stopUploadDeviceLocationQuery clears it.
     */
    private boolean isUpingDeviceLocation = false;

    /**
     * Like deviceInfoHandler, it is re-created on every upload cycle because the runnable restarts
     * the loop through startUploadDeviceLocationQuery.
     */
    private Handler locationHandler;
    private Runnable locationRunnable;
    //单位毫秒，每5秒上传当前定位到服务器
    private static long UPLOAD_INTERVAL =  5 * 1000;

    @Override
    public int layoutId() {
        return R.layout.activity_mi_car_map;
    }

    @Override
    public ActivityMiCarMapBinding dataBinding() {
        // setContentView inflates the layout and attaches it to the window. Caching the result
        // means later calls return the same binding instead of inflating the layout again.
        if (dataBinding == null) {
            dataBinding = DataBindingUtil.setContentView(MiCarMapActivity.this, layoutId());
        }
        return dataBinding;
    }

    @Override
    public void initData() {

        // The compass button turns the map back to north (bearing 0) and resets the icon's
        // rotation to match. It does nothing while the map or its operator is not ready.
        dataBinding.ivNsew.setOnClickListener(v -> {
            if (gaoDeMapOperate != null && gaoDeMapOperate.getaMap() != null) {
                gaoDeMapOperate.getaMap().moveCamera(CameraUpdateFactory.changeBearing(0));
                dataBinding.ivNsew.setRotation(0);
            }
        });

       // The more button is set up but left INVISIBLE. An invisible view takes no taps, so its
       // listener, which opens the share settings screen, fires only if something later makes it
       // visible.
       dataBinding.titleBarRight.setImageResource(R.drawable.svg_more_black);
       dataBinding.titleBarRight.setVisibility(View.INVISIBLE);
       dataBinding.titleBarRight.setOnClickListener(v -> {
           ShareLocalConfigActivity.Companion.start(this);
       });
        // Asks the device for its parameters only when a BLE manager exists and the link to
        // IntentHelp.getRealMac(macAddress) is up. The reply goes to devicePacketListener.
        getDeviceInfo();

        // Returning true for every event consumes the touch, so the checkbox never toggles itself.
        // On ACTION_UP the share flow runs instead, and the checked state changes only when
        // showShareSuccess or showShareNormal set it.
        dataBinding.voicePromptCheckBox.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP: {
                    //位置共享功能
                    checkBleConnected();
                    ReportUtils.INSTANCE.reportOpenShareLocation();
                    break;
                }
            }
            return true;
        });
        // The share row is disabled, so the checkbox is the only entry point for sharing on this
        // screen.
        dataBinding.mapIconLocationShareLl.setEnabled(false);
        // Keeps isShareLocation in step when the box is checked in code, as in showShareSuccess.
        dataBinding.voicePromptCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isShareLocation = isChecked;
        });
    }

    private void checkBleConnected() {
        LogUtils.d("MiCarMapActivity",  "位置共享功能");
        // Copies the current box state into the flag before toggling. showSharingUI in this class
        // inverts the flag, so an unchecked box (false) becomes a start request (true) when that
        // path runs.
        isShareLocation = dataBinding.voicePromptCheckBox.isChecked();
        toggleShareLoc();
    }

    @Override
    public String formatOfLocation() {
        // A String.format pattern with six decimals, so a latitude of 31.2304 is shown as
        // 31.230400.
        return "%.6f";
    }

    @Override
    public void getDeviceInfo() {
        if (BleCoreClient.instance().getCurBleManager() != null && BleCoreClient.instance().isConnected(IntentHelp.getRealMac(macAddress))) {
            queryShareLocStatue(devicePacketListener);
        }
    }

    @Override
    public boolean checkSelfPermissionAboveS(){
        // Returns true when any of the four Bluetooth or location permissions is missing. It also
        // returns true when the stored location-privacy consent is false, and that consent reads
        // false until it has been saved.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || !SPUtils.getInstance().getBoolean("agree_location_private", false)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void requestPermissionAboveS(){
        // Packs two permission groups, Bluetooth first and then location, into a serializable list
        // so they can travel through the Intent. The outcome comes back through
        // intentActivityResultLauncher.
        ArrayList<List<String>> permissionsList = new ArrayList<>();
        permissionsList.add(UserPermissionsHelp.bluePermission);
        permissionsList.add(UserPermissionsHelp.locationPermission);
        SerializableArrayList serializableArrayList = new SerializableArrayList();
        serializableArrayList.setSerializableList(permissionsList);
        PermissionRequestActivity.start(this, intentActivityResultLauncher, serializableArrayList, getString(R.string.before_apply_location_permission), getString(R.string.privacy_apply_location_permission));
    }

    @Override
    public void showSharingUI(long delayTime) {
        FyTextView mapIconLocationShareIv = (FyTextView) findViewById(R.id.map_icon_location_share_iv);
        View laLocationShareStarting = findViewById(R.id.iv_location_share);
        // Hides the share icon while the request is in flight. showShareSuccess and
        // showShareNormal handle this view afterwards.
        laLocationShareStarting.setVisibility(View.GONE);
        // Each call means "switch to the other state". When the result is off,
        // wasSharingLocationBeforeDisconnect is cleared as well, so a stop chosen by the user is
        // not taken for an interrupted share.
        isShareLocation = !isShareLocation;
        if (!isShareLocation) {
            wasSharingLocationBeforeDisconnect = false;
        }
        if (mapIconLocationShareIv != null) {
            // Blocks further taps on the label for 500 ms, so one gesture cannot send two opposite
            // toggles.
            mapIconLocationShareIv.setClickable(false);
            MiTalkiApp.getAppHandler().postDelayed(() -> {
                mapIconLocationShareIv.setClickable(true);
            }, 500);

            // Runs only when starting while the box is still unchecked. The label shows the
            // starting text and the box is dimmed to 0.3 until showShareSuccess or showSharFail
            // sets it back to 1.
            if (isShareLocation) {
                if (!dataBinding.voicePromptCheckBox.isChecked()) {
                    mapIconLocationShareIv.setText(getString(R.string.map_share_starting));
                    dataBinding.voicePromptCheckBox.setAlpha(0.3f);
                }
            }
        }
        // A negative delay updates only the UI. Zero or more sends the command after that delay:
        // for example, 0 posts it at once and -1 sends nothing.
        if (delayTime >= 0) {
            UIUtils.postTaskDelayed(() -> {
                updateShareLocStatus(isShareLocation, shareLocPacketListener);
            }, delayTime);
        }
    }

    @Override
    public void showSharFail(boolean isAppClose) {
        // Undoes the 0.3 dimming applied while starting.
        dataBinding.voicePromptCheckBox.setAlpha(1f);
        // The failure dialog appears only when isAppClose is true and a user is logged in.
        // Otherwise the failure resets the screen silently.
        if (isAppClose && UserCache.getUserInfo() != null) {
            GlobalDialogUtil.getInstance().showMessage(R.string.share_location_fail);
        }
        // A failure goes through the same reset as a normal stop, which also stops the service and
        // the upload loop.
        showShareNormal(R.mipmap.icon_map_locate_normal);
    }

    @Override
    public void updateShareLocStatus(boolean isShare, PacketListener mPacketListener) {
        LogUtils.i("MiCarMapActivity updateShareLocStatus " + isShare);
        //控制设备开关开始上报位置
        if (BleCoreClient.instance().getCurBleManager() instanceof MiSMBleManager) {
            ((MiSMBleManager)BleCoreClient.instance().getCurBleManager()).isShareLocation(isShare, mPacketListener);
        }
        // The server flag is sent at once, without waiting for the device's reply on
        // mPacketListener.
        uploadDeviceLocationEnable(isShare);
    }


    private void uploadDeviceLocationEnable(boolean isShare){
        Map<String, Object> changeMap = new HashMap<>();
        // The body becomes JSON such as {"locationEnabled":true}.
        changeMap.put("locationEnabled", isShare);
        JSONObject jsonParams = new JSONObject(changeMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
        AppServiceClient.getAppApiService()
                .updateDeviceConfig(deviceId, body)
                .compose(Transformer.subIoObMain())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(result -> {
                    LogUtils.d("updateShareLocStatus update device " + deviceId + " locationEnabled is " + isShare + " success");
                }, new ErrorConsumer() {
                            @Override
                            public void accept(NewApiException t) {
                                LogUtils.d("updateShareLocStatus update device " + deviceId + " locationEnabled is " + isShare + " error " + t.getMessage());
                            }
                        });
    }

    @Override
    public void queryShareLocStatue(PacketListener mPacketListener) {
        LogUtils.i("MiCarMapActivity", "queryShareLocStatue ");
        LogUtils.i("MiCarMapActivity", "BleCoreClient.instance().getCurBleManager()  "+ (BleCoreClient.instance().getCurBleManager() instanceof MiSMBleManager));
        // With any manager other than MiSMBleManager, no query is sent and mPacketListener is
        // never called.
        if (BleCoreClient.instance().getCurBleManager() instanceof MiSMBleManager) {
            ((MiSMBleManager)BleCoreClient.instance().getCurBleManager()).queryDeviceParam(mPacketListener);
        }
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void showShareSuccess() {
        LogUtils.i("MiCarMapActivity", "share success");
        FyTextView mapIconLocationShareIv = (FyTextView) findViewById(R.id.map_icon_location_share_iv);
        if (mapIconLocationShareIv != null) {
            mapIconLocationShareIv.setText(getString(R.string.map_share_location));
            mapIconLocationShareIv.setTextColor(getResources().getColor(R.color.black));
        }

        // The Intent is kept in a field so that showShareNormal can stop the same service later.
        // If this method never ran, that field stays null and no stop is attempted.
        shareLocationServiceIntent = new Intent(MiTalkiApp.getInstance(), ShareLocationService.class);
        shareLocationServiceIntent.putExtra("deviceId", deviceId);
        // On API 26 and above, a foreground start is used when notifications are enabled and a
        // plain start otherwise. On every API level, the service starts only with both location
        // permissions and stored consent. Without them, the rest of the success path still runs.
        if (Build.VERSION.SDK_INT >= 26) {
            if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                if (NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
                    startForegroundService(shareLocationServiceIntent);
                } else {
                    startService(shareLocationServiceIntent);
                }

            }
        } else {
            if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                startService(shareLocationServiceIntent);
            }
        }
        // Both flags are set here, because showSharingUI clears wasSharingLocationBeforeDisconnect
        // only when sharing stops.
        isShareLocation = true;
        wasSharingLocationBeforeDisconnect = true;
        View laLocationShareStarting = findViewById(R.id.iv_location_share);
        if (laLocationShareStarting != null) {
            laLocationShareStarting.setVisibility(View.GONE);
        }

        LogUtils.i("MiCarMapActivity", "share success check box is check " + dataBinding.voicePromptCheckBox.isChecked());
        // 状态变化
        if(!dataBinding.voicePromptCheckBox.isChecked()){
            dataBinding.voicePromptCheckBox.setChecked(true);
        }
        dataBinding.voicePromptCheckBox.setAlpha(1f);

        LogUtils.i("MiCarMapActivity", "query group by id " + deviceId);
        // Looks up the group keyed by this device's id so that the other members can be shown.
        mihxMapViewModel.queryCurrentGroupByGid(deviceId);
        // Starts the 5-second position upload, then records locationEnabled=true on the server.
        startUploadDeviceLocationQuery();
        uploadDeviceLocationEnable(isShareLocation);
    }

    @Override
    public void showShareNormal(int shareIv) {
        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [showShareNormal] Enter, normalShareIv=" + shareIv);
        LogUtils.d("MiCarMapActivity", "show share normal");
        View laLocationShareStarting = findViewById(R.id.la_location_share_starting);
        // Hides the starting animation, whichever path led here.
        laLocationShareStarting.setVisibility(View.GONE);

        AppCompatImageView laLocationShare = (AppCompatImageView) findViewById(R.id.iv_location_share);
        if (laLocationShare != null) {
            laLocationShare.setImageResource(shareIv);
        }
        FyTextView mapIconLocationShareIv = (FyTextView) findViewById(R.id.map_icon_location_share_iv);
        if (mapIconLocationShareIv != null) {
            mapIconLocationShareIv.setText(getString(R.string.map_share_location));
            mapIconLocationShareIv.setTextColor(getResources().getColor(R.color.black));
        }

        // Stops the repeated group fetch that the success path started.
        if (mihxMapViewModel != null) {
            LogUtils.i("miTalk_Flow", "MiCarMapActivity - [showShareNormal] disabling group loop get");
            mihxMapViewModel.setLoopGetGroup(false);
        }
        // Clears the app-wide share flag that shareLocationIsOpen sets.
        MiTalkClientUtil.setShareLocation(false);
        if (shareLocationServiceIntent != null) {
            LogUtils.i("miTalk_Flow", "MiCarMapActivity - [showShareNormal] stopping shareLocationServiceIntent");
            stopService(shareLocationServiceIntent);
        }
        // Set after the service stops, so the flag does not read false while the service is still
        // running.
        isShareLocation = false;

        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [showShareNormal] voicePromptCheckBox checked=" + dataBinding.voicePromptCheckBox.isChecked());
        // reset() is called on the checkbox before its alpha is restored to 1.
        dataBinding.voicePromptCheckBox.reset();
        dataBinding.voicePromptCheckBox.setAlpha(1f);

        if (gaoDeMapOperate != null) {
            LogUtils.i("miTalk_Flow", "MiCarMapActivity - [showShareNormal] clearing all map marks except self");
            // Removes the other members' markers, then redraws the bottom panel for the device
            // alone.
            gaoDeMapOperate.clearAllMark();
        }

        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [showShareNormal] calling showSelfInfoDistance()");
        showSelfInfoDistance();

        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [showShareNormal] calling clearLastMarker()");
        clearLastMarker();

        // Restarts this screen's own location loop now that sharing uploads are stopping.
        if (locationMapViewModel != null) {
            LogUtils.i("miTalk_Flow", "MiCarMapActivity - [showShareNormal] starting own location loop");
            locationMapViewModel.setLoopGetLocation(true);
            locationMapViewModel.getCurrentLocationLoop(this);
        }
        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [showShareNormal] calling stopUploadDeviceLocationQuery()");
        // Stops uploads first, then records locationEnabled=false on the server, since
        // isShareLocation is already false.
        stopUploadDeviceLocationQuery();
        uploadDeviceLocationEnable(isShareLocation);
        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [showShareNormal] Exit");
    }

    @Override
    public void queryDeviceInfoResponse(UserInfo info) {
        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [queryDeviceInfoResponse] Enter");
        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [queryDeviceInfoResponse] info=" + (info != null ? GsonUtils.toJson(info) : "null"));
        LogUtils.d("DeviceInfo 手咪要求刷新自己在线状态自己不在线时关闭位置共享并提示用户: ");
        // The device counts as offline when info.online equals the ordinal of
        // UserOnlineStatus.offline. A null info matches neither branch, so the poll chain ends
        // there.
        if (info != null && info.online == UserOnlineStatus.offline.ordinal()) {
            LogUtils.d("DeviceInfo 设备ID: " + deviceId + "已经离线");
            // Tells the Flutter side to refresh its current group data for this device.
            Map<String, Object> map = new ArrayMap<>();
            map.put("type", "freshFlutterCurGroupData");
            map.put("deviceUid", deviceId);
            FlutterBoost.instance().sendEventToFlutter("nativeCallFlutterMsg", map);
            if (ShareLocationService.getInstance() != null) {
                ShareLocationService.getInstance().stopSelf();
            }
            // After one second, clears the "ble_disconnect" dialog state and leaves the screen.
            // The return below skips re-arming, so polling stops.
            UIUtils.postTaskDelayed(() -> {
                GlobalDialogUtil.getInstance().clearDialogStates("ble_disconnect");
                onBackPressed();
            }, 1000);
            return;
        } else if (info != null) {
            LogUtils.i("miTalk_Flow", "MiCarMapActivity - [queryDeviceInfoResponse] device online, calling startDeviceInfoQuery(" + info.userId + ")");
            // The device is online, so the next poll is armed 30 seconds out. The id passed here
            // is checked only for emptiness and used in the log, since the query itself uses the
            // deviceId field.
            startDeviceInfoQuery(String.valueOf(info.userId));
        }
        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [queryDeviceInfoResponse] Exit");
    }

    /**
     * 开始循环查询设备信息
     * @param deviceId 设备ID
     */
    private void startDeviceInfoQuery(String deviceId) {
        // A null or empty id returns without arming a poll. Example: userId 0 gives "0", which is
        // not empty, so the poll is still armed.
        if (deviceId == null || deviceId.isEmpty()) {
            return;
        }
        // 停止之前可能存在的查询
        stopDeviceInfoQuery();
        // 开始新的查询
        isQueryingDeviceInfo = true;
        deviceInfoHandler = new Handler(Looper.getMainLooper());
        deviceInfoRunnable = () -> {
            if (isQueryingDeviceInfo) {
                queryDeviceById();
            }
        };
        // Posts one delayed run, not a repeating one. The next cycle comes from queryDeviceById
        // and then queryDeviceInfoResponse.
        deviceInfoHandler.postDelayed(deviceInfoRunnable, QUERY_INTERVAL);
        LogUtils.d("DeviceInfo", "开始循环查询设备信息，设备ID: " + deviceId);
    }

    /**
     * Runs one upload cycle every UPLOAD_INTERVAL. If mCurrentLatlng is still null, the upload and
     * the marker move are skipped, but the loop is re-armed anyway.
     */
    private void startUploadDeviceLocationQuery() {
        stopUploadDeviceLocationQuery();
        isUpingDeviceLocation = true;
        locationHandler = new Handler(Looper.getMainLooper());
        locationRunnable = () -> {
            if (isUpingDeviceLocation) {
                // 获取当前位置信息
                if (mCurrentLatlng != null) {
                    double currentLatitude = mCurrentLatlng.latitude;
                    double currentLongitude = mCurrentLatlng.longitude;
                    uploadLocation(currentLatitude, currentLongitude);
                    if (gaoDeMapOperate != null) {
                        gaoDeMapOperate.setSelfLocationMarker(currentLatitude, currentLongitude);
                    }
                }
                // Re-arms through the start method, which removes this runnable's entry and
                // creates a new handler and runnable for the next cycle.
                startUploadDeviceLocationQuery();
            }
        };
        locationHandler.postDelayed(locationRunnable, UPLOAD_INTERVAL);
    }

    /**
     * 重新通过id查询设备信息，并更新成员变量mDeviceInfo
     */
    private void queryDeviceById() {
        // On success, mDeviceInfo is replaced before the response handler runs, so
        // showSelfInfoDistance later draws the fresh data. On error, only a log is written and
        // nothing re-arms, which ends the poll chain.
        queryDeviceInfoById(this.deviceId).subscribe(deviceInfo1 -> {
            mDeviceInfo = deviceInfo1;
            queryDeviceInfoResponse(deviceInfo1);
        }, new ErrorConsumer() {
            @Override
            public void accept(NewApiException t) {
                LogUtils.i("DeviceInfo", "服务器查询设备" + deviceId + " error: " + t);
            }
        });
    }

    /**
     * 停止设备状态与离线状态的循环查询
     */
    private void stopDeviceInfoQuery() {
        // The flag is cleared before the pending run is removed, which covers both a run still
        // queued and one already taken off the queue.
        isQueryingDeviceInfo = false;
        if (deviceInfoHandler != null && deviceInfoRunnable != null) {
            deviceInfoHandler.removeCallbacks(deviceInfoRunnable);
            deviceInfoRunnable = null;
        }
    }

    private void stopUploadDeviceLocationQuery() {
        // Same pattern as stopDeviceInfoQuery, applied to the upload loop.
        isUpingDeviceLocation = false;
        if (locationHandler != null && locationRunnable != null) {
            locationHandler.removeCallbacks(locationRunnable);
            locationRunnable = null;
        }
    }

    @Override
    public boolean getShareLocStatueFromCommend(Commend commend) {
        // Casts the command's message to a DeviceInfo proto and reads the share flag from its
        // config block.
        return ((MiNiProtos.DeviceInfo)commend.getMessage()).getConfigInfo().getShareLocal();
    }

    @Override
    public IBleBusinessCallBack getIBleBusinessCallBack(String accessToken) {
        // The handshake runs in order. A connected link sends a key exchange request, the key
        // reply sends a connect request carrying the token, and a connect reply pushes the current
        // share state. Each step acts only when the manager is a MiSMBleManager.
        return new IBleBusinessCallBack() {
            @Override
            public void bleConnected() {
                if (BleCoreClient.instance().getCurBleManager() instanceof MiSMBleManager) {
                    ((MiSMBleManager)BleCoreClient.instance().getCurBleManager()).sendExchangeKeyRequest();
                }
            }

            @Override
            public void exchangeKeyResponse(Commend commend) {
                if (BleCoreClient.instance().getCurBleManager() instanceof MiSMBleManager) {
                    ((MiSMBleManager)BleCoreClient.instance().getCurBleManager()).sendConnectRequestWithToken(ByteUtils.stringToBytes(stringToHex(accessToken)));
                }
            }

            @Override
            public void connectDeviceResponse(Commend commend) {
                LogUtils.i("MiCarMapActivity", "蓝牙连接成功");
                // Resends the app's share state after every successful connect, so the device
                // matches the app after a reconnect.
                updateShareLocStatus(isShareLocation, shareLocPacketListener);
            }

            @Override
            public void error(int error) {
                LogUtils.i("MiCarMapActivity", "蓝牙连接错误");
                connectError();
            }
        };
    }

    @Override
    public void shareLocationIsOpen(boolean shareLockIsOpen) {
        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [shareLocationIsOpen] Enter, shareLocationIsOpen=" + shareLockIsOpen);
        // Runs the base handling first, then copies the state into the app-wide share flag.
        super.shareLocationIsOpen(shareLockIsOpen);
        MiTalkClientUtil.setShareLocation(shareLockIsOpen);
        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [shareLocationIsOpen] Exit");
    }

    @Override
    public boolean queryFriendLocationFromDb() {
        // Friend locations are read from the database only while sharing is on.
        return isShareLocation;
    }

    @Override
    public void showSelfInfoDistance() {
        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [showSelfInfoDistance] Enter");
        // After the base panel is drawn, this method shows the device's own avatar and name and
        // hides the distance, bearing and divider views, since there is no distance to show for
        // the device itself.
        super.showSelfInfoDistance();
        setUserAvatarAndName(mDeviceInfo);
        View line = findViewById(R.id.view_divide);
        if (line != null) {
            line.setVisibility(View.GONE);
        }
        FyTextView tvDistanceValue = (FyTextView) findViewById(R.id.tv_distance);
        if (tvDistanceValue != null) {
            tvDistanceValue.setVisibility(View.GONE);
        }
        FyTextView tvDistanceTip = (FyTextView) findViewById(R.id.tv_distance_tip);
        if (tvDistanceTip != null) {
            tvDistanceTip.setVisibility(View.GONE);
        }
        FyTextView tvFrequencyValue = (FyTextView) findViewById(R.id.tv_frequency_value);
        if (tvFrequencyValue != null) {
            tvFrequencyValue.setVisibility(View.GONE);
        }
        FyTextView tvFrequencyTip = (FyTextView) findViewById(R.id.tv_frequency);
        if (tvFrequencyTip != null) {
            tvFrequencyTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserDistance(Marker marker) {
        LogUtils.i("miTalk_Flow", "MiCarMapActivity - [showUserDistance] Enter, marker=" + (marker != null ? marker.getId() : "null"));
        super.showUserDistance(marker);
        // Reuses the frequency label as a "direction angle" caption for the selected marker.
        FyTextView tvFrequencyTip = dataBinding().getRoot().findViewById(R.id.tv_frequency);
        if(tvFrequencyTip != null){
            tvFrequencyTip.setText(R.string.direction_angle);
            tvFrequencyTip.setTextColor(getResources().getColor(R.color.black60, null));
        }
        View line = dataBinding().getRoot().findViewById(R.id.view_divide);
        if(line != null) {
            line.setVisibility(View.VISIBLE);
        }
        FyTextView tvDistanceValue = dataBinding().getRoot().findViewById(R.id.tv_distance);
        if (tvDistanceValue != null) {
            tvDistanceValue.setVisibility(View.VISIBLE);
        }
        FyTextView tvFrequencyValue = dataBinding().getRoot().findViewById(R.id.tv_frequency_value);
        if(tvFrequencyValue != null) {
            tvFrequencyValue.setVisibility(View.VISIBLE);
            if (mCurrentLatlng != null) {
                // The marker snippet holds a BeanUserLocation as JSON. The bearing is computed
                // only when both that location and this screen's own position are known.
                BeanUserLocation userLocation = GsonUtils.fromJson(marker.getSnippet(), BeanUserLocation.class);
                if (userLocation != null) {
                    int direction = MaoUtils.getCalculateBearing(mCurrentLatlng.longitude, mCurrentLatlng.latitude, userLocation.getLongitudeDouble(), userLocation.getLatitudeDouble());
                    // A result of -1 means no bearing was computed, and the previous text is left
                    // in place.
                    if (direction != -1) {
                        tvFrequencyValue.setText(direction);
                    }
                }
            }
        }
        FyTextView tv_distance_tip =  dataBinding().getRoot().findViewById(R.id.tv_distance_tip);
        if(tv_distance_tip != null){
            tv_distance_tip.setText(R.string.distance_from_me);
            tv_distance_tip.setTextColor(getResources().getColor(R.color.black60, null));
            tv_distance_tip.setVisibility(View.VISIBLE);
        }
        BeanUserLocation userLocation = GsonUtils.fromJson(marker.getSnippet(), BeanUserLocation.class);
        if (userLocation != null) {
            // getTime() is taken as seconds and multiplied by 1000 before it is formatted as a
            // relative time, so 60 becomes 60000 ms.
            String time = UIUtils.getString(R.string.update_location_time, TimeUtils.formatSomeAgo(userLocation.getTime() * 1000L));
            FyTextView tv_location_tip = dataBinding().getRoot().findViewById(R.id.tv_location_tip);
            if (tv_location_tip != null) {
                tv_location_tip.setText(time);
            }
        }
    }

    @Override
    public boolean isShowAllMarkerInMap() {
        // Returns false, so the base class's show-all-markers option is off for this screen.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 组件销毁时清理资源
        stopDeviceInfoQuery();
        if (deviceInfoHandler != null) {
            deviceInfoHandler.removeCallbacksAndMessages(null);
            deviceInfoHandler = null;
        }

        if (locationHandler != null) {
            locationHandler.removeCallbacksAndMessages(null);
            locationHandler = null;
        }
    }
    
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Only logs after the base handling, with no layout or state work of its own.
        super.onConfigurationChanged(newConfig);
        LogUtils.d("MiCarMapActivity", "onConfigurationChanged");
    }
}
