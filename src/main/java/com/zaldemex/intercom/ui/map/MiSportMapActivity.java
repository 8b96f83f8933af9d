/*
 * Fills in the location-sharing hooks of BleMihxDeviceMapActivity for a device driven through
 * MiHXBleManager. The share checkbox never toggles from touch: a tap calls the inherited
 * toggleShareLoc, and only the result paths showShareSuccess, showSharFail and showShareNormal
 * change it. Its change listener then copies the checked state into isShareLocation. That flag,
 * wasSharingLocationBeforeDisconnect and shareLocationServiceIntent are shared with the base
 * class. Success sets both flags and starts ShareLocationService; the normal state clears the
 * flag, stops the service and polling, and clears map marks. The Bluetooth callback runs key
 * exchange, then a token connect, then re-sends the current share state.
 */
package com.zaldemex.intercom.ui.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.PermissionRequestActivity;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.bean.SerializableArrayList;
import com.zaldemex.intercom.ble.IBleBusinessCallBack;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.MiHXBleManager;
import com.zaldemex.intercom.databinding.ActivityMiCarMapBinding;
import com.zaldemex.intercom.device.netDevice.mihx.BleMihxDeviceMapActivity;
import com.zaldemex.intercom.protos.MiNiProtos;
import com.zaldemex.intercom.service.ShareLocationService;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.MaoUtils;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.TimeUtils;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.library.utils.SPUtils;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.widget.view.FyTextView;

import java.util.ArrayList;
import java.util.List;

public class MiSportMapActivity extends BleMihxDeviceMapActivity {

    /**
     * Created lazily by dataBinding(). initData reads this field directly, so dataBinding() must
     * already have run.
     */
    private ActivityMiCarMapBinding dataBinding;

    @Override
    public int layoutId() {
        return R.layout.activity_mi_car_map;
    }

    @Override
    public ActivityMiCarMapBinding dataBinding() {
        // setContentView is done only on the first call; later calls return the same binding
        // instead of inflating the layout again.
        if (dataBinding == null) {
            dataBinding = DataBindingUtil.setContentView(this, layoutId());
        }
        return dataBinding;
    }

    @Override
    public void initData() {
        dataBinding.ivNsew.setOnClickListener(view -> {
            if (gaoDeMapOperate!= null && gaoDeMapOperate.getaMap() != null) {
                // Bearing 0 turns the map back to north-up, and the compass icon is reset to
                // match.
                gaoDeMapOperate.getaMap().moveCamera(CameraUpdateFactory.changeBearing(0.0f));
                dataBinding.ivNsew.setRotation(0.0f);
            }
        });

        // The title-bar right button is hidden, in line with isShowAllMarkerInMap returning false.
        AppCompatImageView ivSHowAllMark = findViewById(R.id.title_bar_right);
        if (ivSHowAllMark != null) {
            ivSHowAllMark.setVisibility(View.INVISIBLE);
        }

        getDeviceInfo();

        // Returning true consumes every touch, so the checkbox cannot flip itself. On release the
        // request goes out and the box is later set from the device's answer.
        dataBinding.voicePromptCheckBox.setOnTouchListener((v, event) -> {
            if (event.getAction() == (MotionEvent.ACTION_UP)) {
                checkBleConnected();
            }
            return true;
        });

        // The share row is kept disabled so that only the checkbox starts a share.
        dataBinding.mapIconLocationShareLl.setEnabled(false);

        // Every programmatic setChecked in the result handlers passes through here, keeping
        // isShareLocation equal to the visible state.
        dataBinding.voicePromptCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isShareLocation = isChecked;
        });
    }

    private void checkBleConnected() {
        LogUtils.d("MiSportMapActivity", "位置共享功能");
        // The box has not changed yet, so this is the state before the tap, which the toggle works
        // from.
        isShareLocation = dataBinding.voicePromptCheckBox.isChecked();
        toggleShareLoc();
    }

    @Override
    public String formatOfLocation() {
        // Six decimal places, for example 39.9087 formats as 39.908700.
        return "%.6f";
    }

    @Override
    public void getDeviceInfo() {
        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [getDeviceInfo] Enter");
        // Both a current manager and a live link to this activity's MAC are needed; otherwise no
        // status query is sent and the screen keeps its defaults.
        boolean isConnected =
                BleCoreClient.instance().getCurBleManager() != null
                        && BleCoreClient.instance().isConnected(IntentHelp.getRealMac(macAddress));
        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [getDeviceInfo] isConnected=" + isConnected);
        if (isConnected) {
            LogUtils.i("miTalk_Flow", "MiSportMapActivity - [getDeviceInfo] Calling queryShareLocStatue");
            queryShareLocStatue(devicePacketListener);
        }
        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [getDeviceInfo] Exit");
    }

    @Override
    public boolean checkSelfPermissionAboveS() {
        // All four permissions plus the stored privacy consent must hold.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                &&  ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && SPUtils.getInstance().getBoolean("agree_location_private", false)) {
            // False means nothing needs requesting. Any missing permission or absent consent
            // returns true, which signals that requestPermissionAboveS is needed.
            return false;
        }
        return true;
    }

    @Override
    public void requestPermissionAboveS() {
        // Bluetooth and location permissions go as two groups in one request, and the result comes
        // back through intentActivityResultLauncher.
        ArrayList<List<String>> permissionList = new ArrayList<>();
        permissionList.add(UserPermissionsHelp.bluePermission);
        permissionList.add(UserPermissionsHelp.locationPermission);
        SerializableArrayList permissions = new SerializableArrayList();
        permissions.setSerializableList(permissionList);
        PermissionRequestActivity.start(this, true, intentActivityResultLauncher, permissions,
                getString(R.string.before_apply_location_permission), getString(R.string.privacy_apply_location_permission));
    }

    @Override
    public void showSharingUI(long delay) {
        FyTextView tvShare = findViewById(R.id.map_icon_location_share_iv);
        findViewById(R.id.iv_location_share).setVisibility(View.GONE);
        // Flips the flag optimistically before the device answers, so a true value here means
        // "turning on". Turning off also drops the flag used to restore sharing after a
        // disconnect.
        isShareLocation = !isShareLocation;
        if (!isShareLocation) {
            wasSharingLocationBeforeDisconnect = false;
        }
        if (tvShare != null) {
            tvShare.setClickable(false);
            // Blocks repeat taps for 500 ms so one press cannot send two toggles.
            MiTalkiApp.getAppHandler().postDelayed(() -> tvShare.setClickable(true), 500);
            // The "starting" text and 0.3 alpha appear only when switching on from an unchecked
            // box. showShareSuccess and showSharFail restore alpha 1.0.
            if (isShareLocation && !dataBinding.voicePromptCheckBox.isChecked()) {
                tvShare.setText(getString(R.string.map_share_starting));
                dataBinding.voicePromptCheckBox.setAlpha(0.3f);
            }
        }

        // A negative delay only updates the UI and flag without sending. For delay 0 the command
        // is posted at once.
        if (delay >= 0L) {
            // The lambda reads the isShareLocation field when it runs, not when it is posted, so a
            // change within the delay is what gets sent.
            UIUtils.postTaskDelayed(() -> updateShareLocStatus(isShareLocation, shareLocPacketListener), delay);
        }
    }

    @Override
    public void showSharFail(boolean isSharedLoc) {
        dataBinding.voicePromptCheckBox.setAlpha(1.0f);
        // The failure toast appears only when sharing was being turned on and a user is logged in.
        // The UI returns to normal in every case.
        if (isSharedLoc && UserCache.getUserInfo() != null) {
            ToastUtils.showShort(R.string.share_location_fail);
        }
        showShareNormal(R.mipmap.icon_map_locate_normal);
    }

    @Override
    public void updateShareLocStatus(boolean isOpen, PacketListener packetListener) {
        // Only a MiHXBleManager is sent the command. For any other manager packetListener is never
        // called back.
        if (BleCoreClient.instance().getCurBleManager() instanceof MiHXBleManager) {
            LogUtils.d("MiSportMap updateShareLocStatus");
            ((MiHXBleManager) BleCoreClient.instance().getCurBleManager()).isShareLocation(isOpen, packetListener);
        } else {
            LogUtils.d("MiSportMap BleCoreClient.instance().getCurBleManager() is not MiHXBleManager");
        }
    }

    @Override
    public void queryShareLocStatue(PacketListener packetListener) {
        // For a non-MiHX manager nothing is sent and no status arrives.
        if (BleCoreClient.instance().getCurBleManager() instanceof MiHXBleManager) {
            LogUtils.d("MiSportMap queryShareLocStatue");
            ((MiHXBleManager) BleCoreClient.instance().getCurBleManager()).queryDeviceParam(packetListener);
        }
    }

    @Override
    public void showShareSuccess() {
        FyTextView tvShare = findViewById(R.id.map_icon_location_share_iv);
        if (tvShare != null) {
            tvShare.setText(getString(R.string.map_share_location));
            tvShare.setTextColor(getResources().getColor(R.color.black));
        }

        // A fresh intent on each success. showShareNormal stops the service through this same
        // field.
        shareLocationServiceIntent = new Intent(MiTalkiApp.getInstance(), ShareLocationService.class);
        shareLocationServiceIntent.putExtra("deviceId", deviceId);

        // Android O and later need startForegroundService to run the service from here. It falls
        // back to startService when notifications are off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知可用时以前台服务开启位置共享的服务
            if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                if (NotificationManagerCompat.from(getApplicationContext())
                        .areNotificationsEnabled()) {
                    startForegroundService(shareLocationServiceIntent);
                } else {
                    startService(shareLocationServiceIntent);
                }
            }

        } else {
            // 开启位置共享的服务
            if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                startService(shareLocationServiceIntent);
            }
        }

        // Set before setChecked so the checked-change listener writes the same value.
        isShareLocation = true;
        wasSharingLocationBeforeDisconnect = true;
        AppCompatImageView img = findViewById(R.id.iv_location_share);
        if (img != null) {
            img.setVisibility(View.GONE);
        }
        // Checking the box runs the listener, which sets isShareLocation true again.
        if (!dataBinding.voicePromptCheckBox.isChecked()) {
            dataBinding.voicePromptCheckBox.setChecked(true);
        }
        dataBinding.voicePromptCheckBox.setAlpha(1.0f);

        LogUtils.i("MiSportMap", "获取群组成员");
        // Loads the device's group so its members can be fetched while sharing.
        mihxMapViewModel.queryCurrentGroupByGid(deviceId);
    }

    @Override
    public void showShareNormal(int id) {
        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [showShareNormal] Enter, normalShareIv=" + id);
        LogUtils.d("MiSportMap", "蓝牙断开 111", "showShareNormal");
        findViewById(R.id.la_location_share_starting).setVisibility(View.GONE);
        AppCompatImageView img = findViewById(R.id.iv_location_share);
        if (img != null) {
            img.setImageResource(id);
        }
        FyTextView tvShare = findViewById(R.id.map_icon_location_share_iv);
        if (tvShare != null) {
            tvShare.setText(getString(R.string.map_share_location));
            tvShare.setTextColor(getResources().getColor(R.color.black));
        }
        // Stops the periodic group and location fetches started while sharing.
        if (mihxMapViewModel != null) {
            LogUtils.i("miTalk_Flow", "MiSportMapActivity - [showShareNormal] disabling group loop get");
            mihxMapViewModel.setLoopGetGroup(false);
        }
        locationMapViewModel.setLoopGetLocation(false);

        // Clears the app-wide share flag that shareLocationIsOpen sets.
        MiTalkClientUtil.setShareLocation(false);
        // The intent is null if showShareSuccess never ran here, and then there is no service to
        // stop.
        if (shareLocationServiceIntent != null) {
            LogUtils.i("miTalk_Flow", "MiSportMapActivity - [showShareNormal] stopping shareLocationServiceIntent");
            stopService(shareLocationServiceIntent);
        }
        isShareLocation = false;
        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [showShareNormal] voicePromptCheckBox checked=" + dataBinding.voicePromptCheckBox.isChecked());
        // Unchecking runs the listener, which sets isShareLocation false again.
        if (dataBinding.voicePromptCheckBox.isChecked()) {
            dataBinding.voicePromptCheckBox.setChecked(false);
        }
        if (!isValidBluetoothEnable()) {
            LogUtils.i("miTalk_Flow", "MiSportMapActivity - [showShareNormal] Bluetooth disabled, unchecking voicePromptCheckBox");
            dataBinding.voicePromptCheckBox.setChecked(false);
        }
        dataBinding.voicePromptCheckBox.setAlpha(1.0f);
        if (gaoDeMapOperate != null) {
            LogUtils.i("miTalk_Flow", "MiSportMapActivity - [showShareNormal] clearing all map marks except self");
            // Other users' marks are removed since their locations came from the share.
            gaoDeMapOperate.clearAllMark();
        }

        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [showShareNormal] calling showSelfInfoDistance()");
        // Shows the own-device panel, then clears the marker used by the last selection.
        showSelfInfoDistance();

        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [showShareNormal] calling clearLastMarker()");
        clearLastMarker();
        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [showShareNormal] Exit");
    }

    @Override
    public void queryDeviceInfoResponse(UserInfo userInfo) {
        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [queryDeviceInfoResponse] Enter");
        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [queryDeviceInfoResponse] info=" + (userInfo != null ? GsonUtils.toJson(userInfo) : "null"));
        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [queryDeviceInfoResponse] Exit");
    }

    @Override
    public boolean queryFriendLocationFromDb() {
        // Answers with the current sharing flag, so it is false whenever sharing is off.
        return isShareLocation;
    }

    @Override
    public boolean getShareLocStatueFromCommend(Commend commend) {
        // The message must be a MiNiProtos.DeviceInfo, or the cast throws ClassCastException. The
        // value is the shareLocal flag of its config.
        return ((MiNiProtos.DeviceInfo) commend.getMessage()).getConfigInfo().getShareLocal();
    }

    @Override
    public IBleBusinessCallBack getIBleBusinessCallBack(String token) {
        // Handshake order: bleConnected sends the key exchange, exchangeKeyResponse sends the
        // connect request with the token, and connectDeviceResponse pushes the current share
        // state.
        return new IBleBusinessCallBack() {
            @Override
            public void bleConnected() {
                if (BleCoreClient.instance().getCurBleManager() instanceof MiHXBleManager) {
                    ((MiHXBleManager) BleCoreClient.instance().getCurBleManager()).sendExchangeKeyRequest();
                    // The MAC is stored only after a MiHX manager is seen connected.
                    MiTalkClientUtil.savePreDeviceAddress(macAddress);
                }
            }

            @Override
            public void exchangeKeyResponse(Commend commend) {
                if (BleCoreClient.instance().getCurBleManager() instanceof MiHXBleManager) {
                    ((MiHXBleManager) BleCoreClient.instance().getCurBleManager()).connectRequestWithToken(ByteUtils.stringToBytes(stringToHex(token)));
                }
            }

            @Override
            public void connectDeviceResponse(Commend connectDeviceResponse) {
                // Re-sends the local state after each reconnect so the device matches the screen.
                updateShareLocStatus(isShareLocation, shareLocPacketListener);
            }

            @Override
            public void error(int errorCode) {
                connectError();
            }
        };
    }

    @Override
    public void shareLocationIsOpen(boolean isOpen) {
        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [shareLocationIsOpen] Enter, shareLocationIsOpen=" + isOpen);
        super.shareLocationIsOpen(isOpen);
        // Mirrors the device's reported state into the app-wide flag after the base class handles
        // it.
        MiTalkClientUtil.setShareLocation(isOpen);
        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [shareLocationIsOpen] Exit");
    }

    @Override
    public void showSelfInfoDistance() {
        LogUtils.i("miTalk_Flow", "MiSportMapActivity - [showSelfInfoDistance] Enter");
        super.showSelfInfoDistance();
        // The own-device panel shows avatar and name only. The divider, distance and frequency
        // views that showUserDistance uses are hidden.
        setUserAvatarAndName(mDeviceInfo);
        View viewDivide = findViewById(R.id.view_divide);
        if (viewDivide != null) {
            viewDivide.setVisibility(View.GONE);
        }
        FyTextView fyTextView = findViewById(R.id.tv_distance);
        if (fyTextView != null) {
            fyTextView.setVisibility(View.GONE);
        }
        fyTextView = findViewById(R.id.tv_distance_tip);
        if (fyTextView != null) {
            fyTextView.setVisibility(View.GONE);
        }
        fyTextView = findViewById(R.id.tv_frequency_value);
        if (fyTextView != null) {
            fyTextView.setVisibility(View.GONE);
        }
        fyTextView = findViewById(R.id.tv_frequency);
        if (fyTextView != null) {
            fyTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUserDistance(Marker marker) {
        super.showUserDistance(marker);
        // tv_frequency is reused as the label for the direction angle.
        FyTextView fyTextView = dataBinding().getRoot().findViewById(R.id.tv_frequency);
        if (fyTextView!= null) {
            fyTextView.setText(R.string.direction_angle);
            fyTextView.setTextColor(getResources().getColor(R.color.black60, null));
        }
        View viewDivide = dataBinding().getRoot().findViewById(R.id.view_divide);
        if (viewDivide != null) {
            viewDivide.setVisibility(View.VISIBLE);
        }
        fyTextView = dataBinding().getRoot().findViewById(R.id.tv_distance);
        if (fyTextView != null) {
            fyTextView.setVisibility(View.VISIBLE);
        }
        fyTextView = dataBinding().getRoot().findViewById(R.id.tv_frequency_value);
        if (fyTextView != null) {
            fyTextView.setVisibility(View.VISIBLE);
            // With no own position yet, the value view is shown but its text is left as it was.
            if (mCurrentLatlng != null) {
                BeanUserLocation userLocation = GsonUtils.fromJson(
                        marker.getSnippet(), BeanUserLocation.class);
                if (userLocation != null) {
                    // Bearing runs from the own position to the user's position read from the
                    // marker's JSON snippet, passed as longitude then latitude.
                    final int bearing = MaoUtils.getCalculateBearing(mCurrentLatlng.longitude,
                            mCurrentLatlng.latitude, userLocation.getLongitudeDouble(),
                            userLocation.getLatitudeDouble());
                    // -1 is treated as no bearing, and the previous text is kept.
                    if (bearing != -1) {
                        fyTextView.setText(bearing);
                    }
                }
            }
        }
        fyTextView = dataBinding().getRoot().findViewById(R.id.tv_distance_tip);
        if (fyTextView != null) {
            fyTextView.setText(R.string.location_and_distance);
            fyTextView.setTextColor(getResources().getColor(R.color.black60, null));
            fyTextView.setVisibility(View.VISIBLE);
        }

        // The snippet is parsed again here so the update time shows even when no own position
        // exists.
        BeanUserLocation userLocation = GsonUtils.fromJson(marker.getSnippet(), BeanUserLocation.class);
        if (userLocation != null) {
            // getTime is taken as seconds, and the 1000L factor turns it into milliseconds with
            // long arithmetic. For example, 90 becomes 90000.
            String text = UIUtils.getString(R.string.update_location_time, TimeUtils.formatSomeAgo(userLocation.getTime() * 1000L));
            FyTextView tvUpdateLo = dataBinding().getRoot().findViewById(R.id.tv_location_tip);
            if (tvUpdateLo != null) {
                tvUpdateLo.setText(text);
            }
        }
    }

    @Override
    public boolean isShowAllMarkerInMap() {
        // 不显示所有头像
        return false;
    }
}
