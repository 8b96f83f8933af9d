/*
 * Shows the map screen for a 5PRO intercom device connected over Bluetooth, adding that device's
 * behaviour to the shared map activity it extends. Event-bus subscriptions set up in initData
 * carry data both ways. Own location updates go out through the Mi5ProBleManager for the current
 * address. Incoming location packets start a user-info lookup, and the view model's live data
 * turns each result into a stored row or a map marker. The device row cached in model, reloaded
 * from the database by MAC, sets the device name, the channel frequency and whether sharing shows
 * as on. showShareSuccess and showShareNormal keep the switch, the background ShareLocationService
 * and isShareLocation in step.
 */
package com.zaldemex.intercom.ui.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.FyBase64Utils;
import com.zaldemex.blelib.callback.PacketListener;
import com.zaldemex.blelib.command.ByteUtils;
import com.zaldemex.blelib.command.Commend;
import com.zaldemex.help.ChannelHelp;
import com.zaldemex.help.LocationHelp;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.PermissionRequestActivity;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ShareLocalConfigActivity;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.bean.SerializableArrayList;
import com.zaldemex.intercom.ble.IBleBusinessCallBack;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.Mi5ProBleManager;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.database.AppDatabase;
import com.zaldemex.intercom.databinding.ActivityMi5proMapBinding;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.netDevice.mihx.BleMihxDeviceMapActivity;
import com.zaldemex.intercom.device.oldDevice.model.ShareLocationModel;
import com.zaldemex.intercom.event.ChannelNotifyEvent;
import com.zaldemex.intercom.event.DeviceConfigNotifyEvent;
import com.zaldemex.intercom.event.LocationNotify;
import com.zaldemex.library.utils.ThreadPool;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.CommonProtos;
import com.zaldemex.intercom.protos.Pro5Protos;
import com.zaldemex.intercom.service.ShareLocationService;
import com.zaldemex.intercom.ui.map.cluster.ClusterItem;
import com.zaldemex.intercom.utils.IntentHelp;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.ProtobufUtil;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.library.utils.SPUtils;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.widget.view.FyTextView;
import com.zaldemex.library.widget.view.SwitchButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * MI5PRO地图
 */

public class Mi5ProMapActivity extends BleMihxDeviceMapActivity {
    /**
     * Created in initData; until then extraIdToMap drops any lookup request.
     */
    private Mi5ProViewModel viewModel;
    /**
     * Filled once by dataBinding(); initData and the other methods read this field directly, so
     * dataBinding() must have run before them.
     */
    private ActivityMi5proMapBinding dataBinding;
    /**
     * Camera state captured at the end of initData, only if the map already exists by then;
     * otherwise it stays null.
     */
    private CameraPosition cameraPosition;
    /**
     * Database row for the connected device, looked up by its real MAC. The channel event,
     * queryShareLocStatue and the no-marker branch of showUseFrequency reload it. It supplies the
     * display name, channel sequence and share flag, and is null when no row matches.
     */
    private DeviceModel model;

    @Override
    public String formatOfLocation() {
        // Coordinates are printed with five decimal places, so 39.904211 becomes 39.90421.
        return "%.5f";
    }

    @Override
    public boolean checkSelfPermissionAboveS() {
        // Returns true, meaning a request is needed, when the stored location-privacy agreement
        // flag is false or any of the Bluetooth scan, Bluetooth connect, fine location or coarse
        // location permissions is not granted; it returns false only when all five conditions
        // hold.
        if (!SPUtils.getInstance().getBoolean("agree_location_private", false)||
                (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void requestPermissionAboveS() {
        // Two permission groups, Bluetooth first and location second, are wrapped in a
        // SerializableArrayList and handed to PermissionRequestActivity along with the inherited
        // intentActivityResultLauncher and two explanatory string resources.
        ArrayList<List<String>> list = new ArrayList<>();
        list.add(UserPermissionsHelp.bluePermission);
        list.add(UserPermissionsHelp.locationPermission);

        SerializableArrayList serializableArrayList = new SerializableArrayList();
        serializableArrayList.setSerializableList(list);
        PermissionRequestActivity.start(this, intentActivityResultLauncher, serializableArrayList,
                getString(R.string.before_apply_location_permission), getString(R.string.privacy_apply_location_permission) );
    }

    @Override
    public boolean queryFriendLocationFromDb() {
        return true;
    }


    @Override
    public int layoutId() {
        return R.layout.activity_mi5pro_map;
    }

    @Override
    public ActivityMi5proMapBinding dataBinding() {
        // The first call inflates the layout and sets it as the content view; later calls return
        // the same binding, so the content view is set only once.
        if (null == dataBinding) {
            dataBinding = DataBindingUtil.setContentView(this, layoutId());
        }
        return dataBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        viewModel = new ViewModelProvider(this).get(Mi5ProViewModel.class);
        // The compass button turns the map back to north (bearing 0) and resets the icon's
        // rotation to match; taps do nothing until the map exists.
        dataBinding.ivNsew.setOnClickListener(v -> {
            if (null != gaoDeMapOperate && null != gaoDeMapOperate.getaMap()) {
                gaoDeMapOperate.getaMap().moveCamera(CameraUpdateFactory.changeBearing(0));
                dataBinding.ivNsew.setRotation(0);
            }
        });

        dataBinding.titleBarRight.setImageResource(R.drawable.svg_more_black);
        dataBinding.titleBarRight.setVisibility(View.VISIBLE);
        // The right title-bar icon opens the share-location settings screen.
        dataBinding.titleBarRight.setOnClickListener(v -> ShareLocalConfigActivity.Companion.start(this));

        //  监听位置更新 (发送位置)
        RxBus.getDefault().addSubscribe(this, BeanUserLocation.class, beanUserLocation -> {
            // Only locations tagged as coming from a 5PRO are sent; all others are ignored here.
            if (beanUserLocation.getFromDevType() != DeviceConstants.DEVICE_TYPE_5PRO) return;
            String curAddress = BleCoreClient.instance().getCurAddress();
            if (null != model) {
                // When model is loaded, the outgoing name is replaced by the device's name;
                // otherwise the name already in the event is kept.
                beanUserLocation.setName(model.getName());
            }

            // The manager is fetched for the current address on each event rather than cached, so
            // after switching devices the location goes to the newly connected one.
            Mi5ProBleManager mi5ProBleManager = BleCoreClient.instance().get5proBleManager(curAddress);
            mi5ProBleManager.sendLocationUpdateRequest(beanUserLocation, null);
        });

        //  监听位置更新
        RxBus.getDefault().addSubscribe(this, LocationNotify.class, locationNotify -> {
            if (locationNotify == null) return;
            BeanUserLocation beanUserLocation = new BeanUserLocation();
            // Only 5PRO packets are handled. The user's unique id bytes are Base64 URL-safe
            // encoded and passed to extraIdToMap, whose answer arrives in the
            // userInfoMutableLiveData observer below.
            if (DeviceConstants.DEVICE_TYPE_5PRO == locationNotify.getDeviceType()) {
                Pro5Protos.LocationInfo locationInfo = (Pro5Protos.LocationInfo) locationNotify.getMessage();
                // Latitude and longitude are kept as the packet's integers; elsewhere in this
                // class such integers are divided by 1E06 to get degrees.
                beanUserLocation.setUserID(locationInfo.getUserId() + "");
                beanUserLocation.setLatitudeInt(locationInfo.getLatitude());
                beanUserLocation.setLongitudeInt(locationInfo.getLongitude());
                beanUserLocation.setAltitude(locationInfo.getAltitude());
                beanUserLocation.setName(ProtobufUtil.byteString2UF8(locationInfo.getUserName()));
                beanUserLocation.setTime(locationInfo.getTimestamp());
                beanUserLocation.setFreq(locationInfo.getUserFreq());
                beanUserLocation.setUserUniqueId(FyBase64Utils.INSTANCE.base64URLSafeEncode(locationInfo.getUserUniqueId().toByteArray()));
                extraIdToMap(FyBase64Utils.INSTANCE.base64URLSafeEncode(locationInfo.getUserUniqueId().toByteArray()));
            }
        });

        RxBus.getDefault().addSubscribe(this, ChannelNotifyEvent.class, channelNotifyEvent -> {
            // A channel change refreshes the frequency text through the null-marker branch of
            // showUseFrequency, then reloads the device row so the name, markers and share state
            // follow the new channel.
            showUseFrequency(null);
            String curAddress = BleCoreClient.instance().getCurAddress();
            if (!TextUtils.isEmpty(curAddress)) {
                // Device rows are keyed by the real MAC, so the current address is converted
                // before the lookup.
                curAddress = IntentHelp.getRealMac(curAddress);

                model = AppDatabase.getInstance().getDeviceDao().findByAddress(curAddress);
                updateFrequency(model);
            }
        });

        RxBus.getDefault().addSubscribe(this, DeviceConfigNotifyEvent.class, deviceConfigNotifyEvent -> {
            Logger.d("小米5Pro 对讲机 地图功能", "收到设备参数配置变更");
            if (deviceConfigNotifyEvent != null && deviceConfigNotifyEvent.getDeviceModel() != null) {
                // The device's reported config overrides the local flag, and showShareSuccess or
                // showShareNormal brings the switch, service and icons into line with it.
                isShareLocation = deviceConfigNotifyEvent.getDeviceModel().isShareLoc();
                if (isShareLocation) {
                    showShareSuccess();
                } else {
                    showShareNormal(R.mipmap.icon_map_locate_normal);
                }
            }
        });

        // Receives each user info fetched through extraIdToMap.
        viewModel.userInfoMutableLiveData.observe(this, info -> {
            LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [userInfoMutableLiveData observe] userInfo=" + ((info != null) ? GsonUtils.toJson(info) : "null"));
            // The avatar update runs on the pool thread so the database write stays off the main
            // thread.
            ThreadPool.getInstance().execute(() -> { LocationHelp.INSTANCE.updateImage(info); });//更新数据库头像

            // After a 100 ms delay, the stored location for this user decides the path. With no
            // row, a placeholder row holding the user id, this device's name and the external id
            // is written. With a row, a marker is built from the stored coordinates on the pool
            // thread.
            UIUtils.postTaskDelayed(() -> {
                ShareLocationModel shareLocationModel = LocationHelp.INSTANCE.queryLocationByUid(info);
                LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [userInfoMutableLiveData observe] shareLocationModel=" + ((shareLocationModel != null) ? GsonUtils.toJson(shareLocationModel) : "null"));
                if (shareLocationModel == null) {
                    BeanUserLocation beanUserLocation = new BeanUserLocation();
                    beanUserLocation.setUserID(info.userId + "");
                    if (null != model) {
                        beanUserLocation.setName(model.getName());
                    }
                    beanUserLocation.setUserUniqueId(info.externalId);
                    LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [userInfoMutableLiveData observe] shareLocationModel is null, inserting userLocation=" + GsonUtils.toJson(beanUserLocation));
                    LocationHelp.INSTANCE.insertOrReplaceDB(beanUserLocation);
                } else {
                    ThreadPool.getInstance().execute(() -> {
                        if (null != gaoDeMapOperate) {
                            BeanUserLocation beanUserLocationNew = getBeanUserLocation(shareLocationModel);
                            beanUserLocationNew.setImgUrl(shareLocationModel.getImgUrl());
                            // Stored coordinates are integers scaled by a million, so 39904200 /
                            // 1E06 gives 39.9042 degrees for the LatLng.
                            ClusterItem clusterItem = new ClusterItem(new LatLng(shareLocationModel.getLatitude() / 1E06, shareLocationModel.getLongitude() / 1E06), beanUserLocationNew);
                            LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [userInfoMutableLiveData observe] setting other marker to map: " + GsonUtils.toJson(beanUserLocationNew));
                            gaoDeMapOperate.setOtherMarkerToMap(beanUserLocationNew, clusterItem, lastMember);
                        }
                    });
                }
            }, 100);
        });
        if (null != gaoDeMapOperate && null != gaoDeMapOperate.getaMap()) {
            cameraPosition = gaoDeMapOperate.getaMap().getCameraPosition();
        }
        getDeviceInfo();
        // The switch controls sharing. Each change records the new state, marks a user attempt
        // only when turning sharing on, and sends the state to the device with
        // shareLocPacketListener.
        dataBinding.voicePromptCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            isShareLocation = isChecked;
            if (isShareLocation) {
                isUserAttemptingToOpen = true;
            }
            updateShareLocStatus(isShareLocation, shareLocPacketListener);
        });

        // The share row is made unclickable, so the switch is the only way to change sharing here.
        dataBinding.mapIconLocationShareLl.setEnabled(false);

    }

    /**
     * 更新位置共享状态
     */

    @Override
    public void updateShareLocStatus(boolean isShareLoc, PacketListener packetListener) {
        LogUtils.i("Mi5ProMapActivity", "updateShareLocStatus ");
        // The command is sent only when the active manager is a Mi5ProBleManager; with any other
        // manager the call does nothing.
        if (BleCoreClient.instance().getCurBleManager() instanceof Mi5ProBleManager) {
            Mi5ProBleManager mi5ProBleManager = (Mi5ProBleManager) BleCoreClient.instance().getCurBleManager();
            mi5ProBleManager.isShareLocation(isShareLoc, packetListener);
        }
    }

    /**
     * 从本地读取设备状态，刷新分享位置
     */
    @Override
    public void queryShareLocStatue(PacketListener packetListener) {
        LogUtils.i("Mi5ProMapActivity", "queryShareLocStatue ");
        // Reads the share flag from the local device row rather than asking the device; with no
        // current address nothing is refreshed.
        String curAddress = BleCoreClient.instance().getCurAddress();
        if (!TextUtils.isEmpty(curAddress)) {
            curAddress = IntentHelp.getRealMac(curAddress);
            model = AppDatabase.getInstance().getDeviceDao().findByAddress(curAddress);
            updateFrequency(model);
        }
    }

    private void updateFrequency(DeviceModel model) {
        LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [updateFrequency] Enter");
        LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [updateFrequency] model=" + ((model != null) ? GsonUtils.toJson(model) : "null"));
        LogUtils.i("Mi5ProMapActivity", "updateFrequency model = " + model);
        // A null model leaves the name, markers and share state unchanged; only the log lines run.
        if (null != model) {
            LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [updateFrequency] Setting tvDeviceName to own model.getName()=" + model.getName());
            dataBinding.tvDeviceName.setText(model.getName());
            // The channel is looked up one past the stored sequence, so sequence 0 queries channel
            // 1.
            int currentChannelSeq = model.getCurChSeq() + 1;
            FrequencyModel frequencyModel = ChannelHelp.INSTANCE.queryChannel(currentChannelSeq);
            LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [updateFrequency] calling updateShareUserMark, currentSeq=" + currentChannelSeq);
            updateShareUserMark(frequencyModel);
            // The share UI follows the stored flag, which also starts or stops the location
            // service.
            isShareLocation = model.isShareLoc();
            LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [updateFrequency] isShareLocation=" + isShareLocation);
            if (model.isShareLoc()) {
                showShareSuccess();
            } else {
                showShareNormal(R.mipmap.icon_map_locate_normal);
            }
        }
        LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [updateFrequency] Exit");
    }

    @Override
    public void showSharFail(boolean isLastShareState) {
        dataBinding.voicePromptCheckBox.setVisibility(View.VISIBLE);
        // The toast appears only when sharing was on before the failure and a cached user exists;
        // the UI is reset to not sharing in every case.
        if (isLastShareState && null != UserCache.getUserInfo()) {
            ToastUtils.showShort(R.string.share_location_fail);
        }
        showShareNormal(R.mipmap.icon_map_locate_normal);
    }

    private BeanUserLocation getBeanUserLocation(ShareLocationModel shareLocationModel) {
        BeanUserLocation beanUserLocation = new BeanUserLocation();
        // A null model gives an empty bean. The unique id is never copied, so callers that need it
        // must set it themselves.
        if (null != shareLocationModel) {
            beanUserLocation.setImgUrl(shareLocationModel.getImgUrl());
            beanUserLocation.setUserID(shareLocationModel.getUserId() + "");
            beanUserLocation.setName(shareLocationModel.getName());
            beanUserLocation.setLatitudeInt(shareLocationModel.getLatitude());
            beanUserLocation.setLongitudeInt(shareLocationModel.getLongitude());
            beanUserLocation.setTime(shareLocationModel.getTime());
            beanUserLocation.setFreq(shareLocationModel.getFreq());
        }
        return beanUserLocation;
    }

    /**
     * 根据外部id查询用户信息
     *
     * @param externalId 外部id
     */
    private void extraIdToMap(String externalId) {
        // Requests made before initData creates the view model are dropped.
        if (null != viewModel) {
            viewModel.getUserInfoByID(externalId);
        }
    }

    @Override
    public void showShareSuccess() {
        // After the base class's handling, the switch is set on and the share label is restored to
        // its normal text and colour.
        super.showShareSuccess();
        SwitchButton switchButton = findViewById(R.id.voice_prompt_checkBox);
        switchButton.setChecked(true);

        FyTextView fyTextView = findViewById(R.id.map_icon_location_share_iv);
        if (fyTextView != null) {
            fyTextView.setText(getString(R.string.map_share_location));
            fyTextView.setTextColor(getResources().getColor(R.color.black));
        }

        // A new service intent replaces any earlier one, so a later showShareNormal stops the
        // service started here.
        shareLocationServiceIntent = new Intent(MiTalkiApp.getInstance(), ShareLocationService.class);
        // The service starts only with both location permissions and the privacy agreement. On
        // Android O and above it starts as a foreground service when notifications are enabled,
        // otherwise as a plain service. Without those grants, the UI still shows sharing as on and
        // isShareLocation is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                if (NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()) {
                    startForegroundService(shareLocationServiceIntent);
                } else {
                    startService(shareLocationServiceIntent);
                }
            }
        } else {
            if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                startService(shareLocationServiceIntent);
            }
        }
        isShareLocation = true;
        // The share icon is hidden while sharing is on.
        AppCompatImageView imageView = findViewById(R.id.iv_location_share);
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSharingUI(long pingTime) {

    }

    @Override
    public void showShareNormal(int resId) {
        // Undoes what showShareSuccess set up: hides the starting view, turns the switch off, sets
        // the icon to resId and restores the label.
        findViewById(R.id.la_location_share_starting).setVisibility(View.GONE);
        ((SwitchButton) findViewById(R.id.voice_prompt_checkBox)).setChecked(false);
        AppCompatImageView imageView = findViewById(R.id.iv_location_share);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }

        FyTextView fyTextView = findViewById(R.id.map_icon_location_share_iv);
        if (fyTextView != null) {
            fyTextView.setText(getString(R.string.map_share_location));
            fyTextView.setTextColor(getResources().getColor(R.color.black));
        }

        // Stops the repeating group and location fetches and clears the global share flag; the
        // service is stopped only if an intent was ever created.
        if (null != mihxMapViewModel) {
            mihxMapViewModel.setLoopGetGroup(false);
        }
        locationMapViewModel.setLoopGetLocation(false);
        MiTalkClientUtil.setShareLocation(false);
        if (null != shareLocationServiceIntent) {
            stopService(shareLocationServiceIntent);
        }
        isShareLocation = false;
    }

    @Override
    public void queryDeviceInfoResponse(UserInfo userInfo) {

    }

    private void updateShareUserMark(FrequencyModel frequencyModel) {
        // With no stored 5PRO locations, the existing markers are kept. Otherwise they are cleared
        // on the calling thread, and each stored location is added back as a marker on the pool
        // thread, using the same 1E06 scaling as the observer in initData.
        List<ShareLocationModel> list = LocationHelp.INSTANCE.queryLocationByDeviceType(DeviceConstants.DEVICE_TYPE_5PRO);
        if (list != null && !list.isEmpty()) {
            gaoDeMapOperate.clearAllMark();
            ThreadPool.getInstance().execute(() -> {
                for (int i = 0; i < list.size(); i++) {
                    ShareLocationModel shareLocationModel = list.get(i);
                    if (null != gaoDeMapOperate) {
                        BeanUserLocation beanUserLocation = getBeanUserLocation(shareLocationModel);
                        beanUserLocation.setImgUrl(shareLocationModel.getImgUrl());
                        ClusterItem clusterItem = new ClusterItem(new LatLng(shareLocationModel.getLatitude() / 1E06,
                                shareLocationModel.getLongitude() / 1E06), beanUserLocation);
                        gaoDeMapOperate.setOtherMarkerToMap(beanUserLocation, clusterItem, lastMember);
                    }
                }
            });
        }
    }


    @Override
    public boolean getShareLocStatueFromCommend(Commend commend) {
        // The command must carry a CommonProtos.DeviceInfo. A running service also picks up the
        // device's share interval here (the device counts seconds, the service milliseconds).
        CommonProtos.DeviceInfo deviceInfoEntry = (CommonProtos.DeviceInfo) commend.getMessage();
        CommonProtos.DeviceConfig deviceInfo = deviceInfoEntry.getConfigInfo();
        if (ShareLocationService.getInstance() != null) {
            ShareLocationService.getInstance().setInterval(deviceInfo.getShareLocIntervals() * 1000L);
        }
        // Any switch value other than ON reports sharing as off.
        return deviceInfo.getShareLoc() == CommonProtos.Switch.ON;
    }

    @Override
    public IBleBusinessCallBack getIBleBusinessCallBack(String token) {
        // Runs the connect handshake in order. On connection a key exchange is requested, its
        // response triggers a connect request carrying the token, and the connect response starts
        // getDeviceInfo. A failure at any step goes to connectError. Each step casts the current
        // manager to Mi5ProBleManager.
        return new IBleBusinessCallBack() {
            @Override
            public void bleConnected() {
                Mi5ProBleManager mi5ProBleManager = (Mi5ProBleManager) BleCoreClient.instance().getCurBleManager();
                mi5ProBleManager.sendExchangeKeyRequest();
            }

            @Override
            public void exchangeKeyResponse(Commend commend) {
                Mi5ProBleManager mi5ProBleManager = (Mi5ProBleManager) BleCoreClient.instance().getCurBleManager();
                // The token string is turned into hex text by stringToHex and then into raw bytes
                // for the connect request.
                mi5ProBleManager.sendConnectRequestWithToken(ByteUtils.stringToBytes(stringToHex(token)));
            }

            @Override
            public void connectDeviceResponse(Commend commend) {
                getDeviceInfo();
            }

            @Override
            public void error(int step) {
                connectError();
            }
        };
    }

    @Override
    public boolean isShowAllMarkerInMap() {
        return true;
    }

    @Override
    public void shareLocationIsOpen(boolean isOpen) {
        // The global flag in MiTalkClientUtil is kept equal to the state the base class was given.
        super.shareLocationIsOpen(isOpen);
        MiTalkClientUtil.setShareLocation(isOpen);
    }

    @Override
    public void queryDeviceInfo(String deviceId) {
        Logger.d("Mi5ProMapActivity", "queryDeviceInfo");
        // The user's own avatar is loaded first; the share state, name and frequency then come
        // from the local device row.
        UserInfo userInfo = UserCache.getUserInfo();
        if (null != userInfo) {
            QMUIRadiusImageView ivAvatar = findViewById(R.id.iv_avatar);
            if (ivAvatar != null) ImageLoader.loadAvatar(Mi5ProMapActivity.this, ivAvatar, userInfo.avatar);
        }
        queryShareLocStatue(devicePacketListener);
    }

    @Override
    public void showSelfInfoDistance() {
        LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [showSelfInfoDistance] Enter");
        // The base class fills the self-info panel first; this device's name and the cached user's
        // avatar then replace what it showed.
        super.showSelfInfoDistance();
        FyTextView ftTvName = findViewById(R.id.tv_device_name);
        LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [showSelfInfoDistance] ftTvName=" + ftTvName + ", model=" + ((model != null) ? GsonUtils.toJson(model) : "null"));
        if (null != model && ftTvName != null) {
            LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [showSelfInfoDistance] overwriting tv_device_name to own=" + model.getName());
            ftTvName.setText(model.getName() + "");
        }

        UserInfo userInfo = UserCache.getUserInfo();
        LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [showSelfInfoDistance] userInfo=" + ((userInfo != null) ? GsonUtils.toJson(userInfo) : "null"));
        if (null != userInfo) {
            QMUIRadiusImageView ivAvatar = findViewById(R.id.iv_avatar);
            LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [showSelfInfoDistance] ivAvatar=" + ivAvatar + ", overwriting avatar to own=" + userInfo.avatar);
            if (ivAvatar != null) {
                ImageLoader.loadAvatar(Mi5ProMapActivity.this, ivAvatar, userInfo.avatar);
            }
        }
        LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [showSelfInfoDistance] Exit");
        LogUtils.i("miTalk_Flow", "Mi5ProMapActivity - [showMarkerInfo] recovery last marker check: lastMember=" + (lastMember != null) + ", lastMarker=" + (lastMarker != null));
        // The previously selected marker is restored only when both the member and its marker are
        // known.
        if (lastMember != null && lastMarker != null) {
            LogUtils.i("miTalk_Flow", "Mi5ProMapActivity recoveryLastMarker");
            recoveryLastMarker(lastMember, lastMarker);
        }
    }

    /**
     * 显示使用的频率
     */
    @Override
    public void showUseFrequency(Marker marker) {
        LogUtils.d("TAG","showUseFrequency ");
        // With a marker, its snippet holds a BeanUserLocation as JSON. The frequency is divided by
        // a million and printed with six decimals, so 462562500 shows as 462.562500MHz, with the
        // decimal mark of the default locale.
        if (marker != null) {
            BeanUserLocation bean = GsonUtils.fromJson(marker.getSnippet(), BeanUserLocation.class);
            if (bean != null) {
                String currentChannel = String.format(Locale.getDefault(), "%.6f", bean.getFreq() / 1000000d) + "MHz";
                if(null != mTvFrequency){
                    mTvFrequency.setText(currentChannel);
                }
            }
        } else {
            // Without a marker, the device row is reloaded and the text comes from its channel,
            // looked up one past the stored sequence, using the channel's receive frequency with
            // the same formatting.
            String curAddress = BleCoreClient.instance().getCurAddress();
            if (!TextUtils.isEmpty(curAddress)) {
                curAddress = IntentHelp.getRealMac(curAddress);
                model = AppDatabase.getInstance().getDeviceDao().findByAddress(curAddress);
                if (null != model) {
                    int currentChannelSeq = model.getCurChSeq() + 1;
                    FrequencyModel frequencyModel = ChannelHelp.INSTANCE.queryChannel(currentChannelSeq);
                    if (frequencyModel != null) {
                        String currentChannel = String.format(Locale.getDefault(), "%.6f", frequencyModel.getReceiveFreq() / 1000000d) + "MHz";
                        if(null != mTvDistance){
                            mTvDistance.setText(currentChannel);
                        }
                    }
                }
            }
        }
    }
}
