package com.zaldemex.intercom.device.oldDevice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.bleManager.OldDeviceBleManager;
import com.zaldemex.intercom.bleManager.base.BaseBleManager;
import com.zaldemex.intercom.databinding.ActivtyBleDeviceMapBinding;
import com.zaldemex.intercom.device.common.event.ConnectStateEvent;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.netDevice.mihx.FyBaseMapActivity;
import com.zaldemex.intercom.device.netDevice.mihx.MapHxToolOperateActivity;
import com.zaldemex.intercom.ui.map.MapOperate;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.UIUtils;

/**
 * Map page of the first walkie-talkies (types 1 dolphin, 4 shark, 5 seal), opened from the device
 * list with the device's address and name: the map around the phone with the MiHX map's kit, map
 * type and compass, and the device's state below it. A connected device that is not activated yet
 * is offered the activation. The settings button, location sharing, the channel panel and the
 * firmware banner have nothing in the tree to serve them for these radios (README).
 */
public class BleDeviceMapActivity extends FyBaseMapActivity {

    /** How often the activation answer is looked for while an activation is pending. */
    private static final long ACTIVATE_CHECK_MS = 300;

    private ActivtyBleDeviceMapBinding binding;
    private MapOperate mapOperate;
    private String macAddress;
    private String deviceName;
    /** The activation is offered once per visit. */
    private boolean activationOffered;
    /** Between sending the activation and its answer or failure. */
    private boolean activating;

    @Override
    protected boolean showActionBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        macAddress = getIntent().getStringExtra("device_mac_address");
        deviceName = getIntent().getStringExtra("device_name");
        binding = DataBindingUtil.setContentView(this, R.layout.activty_ble_device_map);
        mapOperate = new MapOperate(this, binding.mapView);
        mapOperate.onCreate(savedInstanceState);

        binding.titleBarTitle.setText(deviceName);
        binding.titleBarLeft.setOnClickListener(v -> finish());
        binding.mapKitIv.setOnClickListener(v -> showMapKit());
        binding.mapSwitchTypeBtn.setOnClickListener(v -> showMapTypes());
        mapOperate.initMap();
        // the compass turns against the camera's bearing
        mapOperate.getaMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                mapOperate.onCameraChange(position);
                binding.ivNsew.setRotation(-position.bearing);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                mapOperate.onCameraChangeFinish(position);
            }
        });
        binding.mapIconZoomBigIv.setOnClickListener(v -> mapOperate.zoomIn());
        binding.mapIconZoomSmallIv.setOnClickListener(v -> mapOperate.zoomOut());
        binding.mapIconMyLocateIv.setOnClickListener(v -> {
            if (mCurrentLatlng != null) {
                mapOperate.locationFollow(mCurrentLatlng);
            }
        });
        binding.bottomChannelLayoutName.setText(deviceName);

        RxBus.getDefault().addSubscribe(this, ConnectStateEvent.class, event -> {
            if (event.getMac() == null || TextUtils.equals(event.getMac(), macAddress)) {
                refreshDeviceState();
            }
        });
        refreshDeviceState();
    }

    /** The map kit, as the MiHX map has it: distance, altitude, or latitude and longitude, measured on MapHxToolOperateActivity. */
    private void showMapKit() {
        View kit = View.inflate(this, R.layout.map_hx_tool_kit_layout, null);
        int[] buttons = {R.id.map_kit_ranging_btn_layout, R.id.map_kit_altitude_btn_layout, R.id.map_kit_latandlong_btn_layout};
        String[] tools = {"measure_distance", "measure_altitude", "measure_latLong"};
        for (int i = 0; i < buttons.length; i++) {
            String tool = tools[i];
            kit.findViewById(buttons[i]).setOnClickListener(v -> {
                mapToolPop.dismiss();
                Intent intent = new Intent(this, MapHxToolOperateActivity.class)
                        .putExtra("map_kit_measure_what", tool)
                        .putExtra("gaode_map_cameraposition", mapOperate.getMapCameraPosition());
                if (tool.equals("measure_latLong") && mCurrentLatlng != null) {
                    intent.putExtra("gaode_my_location_longitude", mCurrentLatlng.longitude)
                            .putExtra("gaode_my_location_latitude", mCurrentLatlng.latitude);
                }
                startActivity(intent);
            });
        }
        showMapKitPop(kit, binding.mapKitIv);
    }

    /** The map type, as the MiHX map has it: standard (1) or satellite (2), the one shown marked, kept for the next maps. */
    private void showMapTypes() {
        View types = View.inflate(this, R.layout.map_hx_switch_mode_layout, null);
        boolean standard = mapOperate.getCurrentMapMode() == AMap.MAP_TYPE_NORMAL;
        types.findViewById(R.id.map_mode_normal_iv).setVisibility(standard ? View.VISIBLE : View.INVISIBLE);
        types.findViewById(R.id.map_mode_satellite_iv).setVisibility(standard ? View.INVISIBLE : View.VISIBLE);
        ((TextView) types.findViewById(R.id.normal_tv)).setTextColor(getResources().getColor(standard ? R.color.select_color : R.color.black80));
        ((TextView) types.findViewById(R.id.satellite_tv)).setTextColor(getResources().getColor(standard ? R.color.black80 : R.color.select_color));
        types.findViewById(R.id.map_switch_mode_normal_tv).setOnClickListener(v -> {
            mapOperate.switchToGaoDeNormal();
            MiTalkClientUtil.saveMapType(1);
            mapToolPop.dismiss();
        });
        types.findViewById(R.id.map_switch_mode_satellite_tv).setOnClickListener(v -> {
            mapOperate.switchToGaoDeSatellite();
            MiTalkClientUtil.saveMapType(2);
            mapToolPop.dismiss();
        });
        showMapKitPop(types, binding.mapSwitchTypeBtn);
    }

    private OldDeviceBleManager manager() {
        BaseBleManager manager = TextUtils.isEmpty(macAddress) ? null : BleCoreClient.instance().getBaseBleManager(macAddress);
        return manager instanceof OldDeviceBleManager ? (OldDeviceBleManager) manager : null;
    }

    /**
     * The line under the device name tells whether it is connected and activated.
     */
    private void refreshDeviceState() {
        OldDeviceBleManager manager = manager();
        if (manager == null || !manager.isConnected()) {
            binding.bottomChannelLayoutNumber.setText(R.string.device_not_connected);
            return;
        }
        if (manager.isActivated()) {
            binding.bottomChannelLayoutNumber.setText(deviceName);
            return;
        }
        binding.bottomChannelLayoutNumber.setText(R.string.device_not_activate_and_just_can_translate);
        if (!activationOffered) {
            activationOffered = true;
            showActivateDialog(new ActivateCallback() {
                @Override
                public void activateCancel() {
                    activating = false;
                }

                @Override
                public void activateFailed() {
                    activating = false;
                }

                @Override
                public void activateSuccess() {
                    refreshDeviceState();
                }
            });
        }
    }

    /**
     * The activation shows its progress when it is sent: from then on its answer is looked for.
     */
    @Override
    public void showProgress(boolean cancleOnTouchOutside, boolean cancleOnBack, int strId, int iconRes) {
        super.showProgress(cancleOnTouchOutside, cancleOnBack, strId, iconRes);
        if (strId == R.string.dialog_activating && !activating) {
            activating = true;
            waitForActivation();
        }
    }

    /**
     * The answer marks the manager activated; then the pending failure notice is dropped.
     */
    private void waitForActivation() {
        UIUtils.postTaskDelayed(() -> {
            if (isFinishing() || !activating) {
                return;
            }
            OldDeviceBleManager manager = manager();
            if (manager != null && manager.isActivated()) {
                activating = false;
                mIsSendActivateDevice = false;
                UIUtils.removeTask(mActivateFailedTask);
                dismissProgress();
                if (mActivateCallback != null) {
                    mActivateCallback.activateSuccess();
                }
            } else {
                waitForActivation();
            }
        }, ACTIVATE_CHECK_MS);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapOperate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapOperate.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapOperate.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unsubscribe(this);
        mapOperate.onDestroy();
        super.onDestroy();
    }
}
