/*
 * Runs a map screen in one of three modes, chosen in initView from base-class flags: measuring a
 * path distance, measuring altitude, or showing a clicked point's coordinates and its distance
 * from the last stored location. onCreate sets up the MapOperate wrapper and passes the binding to
 * the base class before calling initView. initView builds the bottom panel for the mode and, when
 * permission is held, centres the map on MiTalkClientUtil.getPreLocation from a pool thread. In
 * distance mode, mapDistanceClick adds to two shared lists: running totals in
 * everyPointDistanceSumList and markers in measureDistanceMarkerList. deletePreOperateClicked and
 * deleteAllOperateClicked unwind those lists.
 */
package com.zaldemex.intercom.device.netDevice.mihx;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaldemex.intercom.PermissionRequestActivity;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.FyPermissionResult;
import com.zaldemex.intercom.bean.SerializableArrayList;
import com.zaldemex.intercom.databinding.ActivityHxMapToolOperateBinding;
import com.zaldemex.intercom.databinding.MapHxToolKitBottomDistanceLayoutBinding;
import com.zaldemex.intercom.databinding.MapHxToolKitBottomLocationLayoutBinding;
import com.zaldemex.intercom.ui.map.MapOperate;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.library.utils.BluetoothUtils;
import com.zaldemex.library.utils.ThreadPool;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MapHxToolOperateActivity extends BaseMapActivity<ActivityHxMapToolOperateBinding> {
    private ActivityHxMapToolOperateBinding activityHxMapToolOperateBinding;
    private MapOperate mapOperate;
    private TextView toolKitBottomCenterPrompt;
    private View bottomLayout;
    /**
     * Stays null until distanceBottomLayout runs, so each use in the distance handlers is
     * null-checked or depends on distance mode having built the panel.
     */
    private MapHxToolKitBottomDistanceLayoutBinding mDistanceBottomDataBinding = null;
    /**
     * Set only by locationBottomLayout; mapLocationClick returns early while it is null, as it is
     * in the other two modes.
     */
    private MapHxToolKitBottomLocationLayoutBinding mLocationBottomDataBinding = null;
    /**
     * Format pattern for each coordinate in mapLocationClick. The default gives five decimals, and
     * onCreate replaces it with a non-empty "formatOfLocation" intent extra.
     */
    private String formatOfLocation = "%.5f";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before MapOperate is built on its mapView and before
        // onBaseMapCreate and initView, which both read from it.
        activityHxMapToolOperateBinding = DataBindingUtil.setContentView(this, R.layout.activity_hx_map_tool_operate);
        mapOperate = new MapOperate(this, activityHxMapToolOperateBinding.mapView);
        mapOperate.initMap();
        mapOperate.onCreate(savedInstanceState);
        //设置不响应定位图标点击的事件
        mapOperate.setMarkerListener(marker -> true);
        onBaseMapCreate(activityHxMapToolOperateBinding, savedInstanceState);
        initView();

        // Turns the logo by the negative of the camera bearing. This keeps it pointing the
        // opposite way to the map's rotation, like a compass.
        mapOperate.getaMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                mapOperate.onCameraChange(cameraPosition);
                activityHxMapToolOperateBinding.icLogo.setRotation(- cameraPosition.bearing);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                mapOperate.onCameraChangeFinish(cameraPosition);
            }
        });
        final ImageView view = findViewById(R.id.ic_logo);
        // Tapping the logo turns the map back to bearing 0 and sets the logo straight without
        // waiting for the next camera callback.
        view.setOnClickListener(view1 -> {
            if (mapOperate != null
                    && mapOperate.getaMap() != null) {
                mapOperate.getaMap().moveCamera(CameraUpdateFactory.changeBearing(0));
                view.setRotation(0);
            }
        });

        //support the formatOfLocation passed in from outside
        if (getIntent() != null) {
            // This is read after initView has run. That works because formatOfLocation is only
            // used when a point is clicked, not while the panels are built.
            final String formatOfLocation = getIntent().getStringExtra("formatOfLocation");
            if (!TextUtils.isEmpty(formatOfLocation)) {
                this.formatOfLocation = formatOfLocation;
            }
        }
    }


    //系统授权返回
    @Override
    public void requestPermissionCallBack(ActivityResult result){
        // Starts the location loop only on RESULT_OK with data whose "permission_result" extra is
        // all_granted. A partial grant or a cancel leaves location off.
        if(result.getData()!=null){
            if (result.getResultCode() == Activity.RESULT_OK) {
                FyPermissionResult permissionResult = (FyPermissionResult) result.getData().getSerializableExtra(
                        "permission_result");
                if (permissionResult == FyPermissionResult.all_granted) {
                    mapOperate.getLatLongitudeLooper(5000);
                }
            }
        }
    }
    /**
     * The branch depends on isMeasureDistance being checked before isMeasureAltitude, with
     * coordinate mode as the fallback. Each branch clears mapToolKitBottomLayout before adding its
     * own panel, so calling this again does not stack panels.
     */
    @Override
    public void initView() {
        if (isMeasureDistance) {
            initMeasureDistance();
            activityHxMapToolOperateBinding.titleBar.titleBarTitle.setText(R.string.mihx_ranging);
            bottomLayout = distanceBottomLayout();
            if (null != bottomLayout) {
                activityHxMapToolOperateBinding.mapToolKitBottomLayout.removeAllViews();
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                activityHxMapToolOperateBinding.mapToolKitBottomLayout.addView(bottomLayout, lp1);
                activityHxMapToolOperateBinding.mapToolKitBottomLayout.setVisibility(View.VISIBLE);
            } else {
                activityHxMapToolOperateBinding.mapToolKitBottomLayout.setVisibility(View.INVISIBLE);
            }
            // Creates an empty 4dp polyline. mapDistanceClick treats it as holding exactly one
            // point on the first click of a measurement.
            PolylineOptions ops = new PolylineOptions()
                    .width(MethodsUtils.dip2px(4))
                    .color(getResources().getColor(R.color.track_record_color));
            distancePolyline = aMap.addPolyline(ops);
            // The lists are created only when null, so points kept by the base class are not
            // dropped.
            if (everyPointDistanceSumList == null) {
                everyPointDistanceSumList = new ArrayList<>();
            }
            if (measureDistanceMarkerList == null) {
                measureDistanceMarkerList = new ArrayList<>();
            }
        } else if (isMeasureAltitude) {
            activityHxMapToolOperateBinding.titleBar.titleBarTitle.setText(R.string.altitude_h);
            bottomLayout = View.inflate(this, R.layout.map_tool_kit_bottom_inner_delete_layout, null);
            View deleteBtn = bottomLayout.findViewById(R.id.map_tool_kit_bottom_delete_btn);
            // The delete and back buttons send clicks to this activity's onClick handler.
            deleteBtn.setOnClickListener(this);
            toolKitBottomCenterPrompt = bottomLayout.findViewById(R.id.map_tool_kit_bottom_prompt);
            bottomLayout.findViewById(R.id.map_tool_kit_bottom_back_btn).setOnClickListener(this);
            toolKitBottomCenterPrompt.setText(R.string.click_map_measure_elevation);
            activityHxMapToolOperateBinding.mapToolKitBottomLayout.removeAllViews();
            activityHxMapToolOperateBinding.mapToolKitBottomLayout.addView(bottomLayout);
            activityHxMapToolOperateBinding.mapToolKitBottomLayout.setVisibility(View.VISIBLE);
            if (measureAltitudeMarkerList == null) {
                measureAltitudeMarkerList = new ArrayList<>();
            }
        } else {
            activityHxMapToolOperateBinding.titleBar.titleBarTitle.setText(R.string.latitude_and_longitude);
            bottomLayout = locationBottomLayout();
            if (null != bottomLayout) {
                activityHxMapToolOperateBinding.mapToolKitBottomLayout.removeAllViews();
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                activityHxMapToolOperateBinding.mapToolKitBottomLayout.addView(bottomLayout, lp1);
                activityHxMapToolOperateBinding.mapToolKitBottomLayout.setVisibility(View.VISIBLE);
            } else {
                activityHxMapToolOperateBinding.mapToolKitBottomLayout.setVisibility(View.INVISIBLE);
            }
            initMeasureLatLong();
        }

        // getPreLocation runs on a ThreadPool thread. Its result gives index 0 as latitude and
        // index 1 as longitude, which are used for both the self marker and the zoom-15 centre.
        if (null != mapOperate && checkPermission()) {
            ThreadPool.getSingleInstance().execute(() -> {
                double[] preLocation = MiTalkClientUtil.getPreLocation();
                mapOperate.setSelfLocationMarker(preLocation[0],preLocation[1]);
                mapOperate.setMapDefaultCenterZoom15(preLocation[0], preLocation[1]);
            });
        }
        // Toolbar, zoom and locate listeners are attached after the mode panel in every mode.
        initToolbarListener(activityHxMapToolOperateBinding.titleBar);
        initZoomListener(activityHxMapToolOperateBinding);
        initLocationListener(activityHxMapToolOperateBinding);
    }

    @Override
    public View distanceBottomLayout() {
        // Builds the distance panel in its starting state, with the prompt shown and undo and
        // clear hidden until a first point exists.
        View view = View.inflate(this, R.layout.map_hx_tool_kit_bottom_distance_layout, null);
        mDistanceBottomDataBinding = DataBindingUtil.bind(view);
        if (mDistanceBottomDataBinding != null) {
            mDistanceBottomDataBinding.tvDistance.setText(getString(R.string.location_distance_begin));
            mDistanceBottomDataBinding.ivDistanceRevoke.setVisibility(View.INVISIBLE);
            mDistanceBottomDataBinding.ivDistanceClear.setVisibility(View.INVISIBLE);
        }
        // Clear calls deleteAllOperateClicked and then puts the panel back to its starting state.
        view.findViewById(R.id.iv_distance_clear).setOnClickListener(view1 -> {
            deleteAllOperateClicked();
            if (mDistanceBottomDataBinding != null) {
                mDistanceBottomDataBinding.tvDistance.setText(getString(R.string.location_distance_begin));
                mDistanceBottomDataBinding.ivDistanceRevoke.setVisibility(View.INVISIBLE);
                mDistanceBottomDataBinding.ivDistanceClear.setVisibility(View.INVISIBLE);
            }
        });
        view.findViewById(R.id.iv_distance_revoke).setOnClickListener(view1 -> deletePreOperateClicked());
        return view;
    }

    /**
     * Passes clicks to the activity's own onClick, so views using this object share the same click
     * handling as the altitude buttons.
     */
    public class HandleListener{
        private Context context;
        public HandleListener(Context cont){
            this.context = cont;
        }
        public void onClicked(View v){
            MapHxToolOperateActivity.this.onClick(v);
        }
    }

    @Override
    public View locationBottomLayout() {
        View view = View.inflate(this, R.layout.map_hx_tool_kit_bottom_location_layout, null);
        mLocationBottomDataBinding = DataBindingUtil.bind(view);
        if (mLocationBottomDataBinding != null) {
            // The marker details stay hidden until mapLocationClick has a point to show.
            mLocationBottomDataBinding.markerLocation.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void mapLocationClick(LatLng latLng) {
        if (mLocationBottomDataBinding == null) return;
        // The hemisphere letters are added as fixed text after each formatted number. With the
        // default pattern, longitude 116.4 shows as "116.40000 E". Because Locale.getDefault() is
        // used, the decimal separator follows the device locale.
        String longitude = String.format(Locale.getDefault(), formatOfLocation, latLng.longitude)+ " E";
        mLocationBottomDataBinding.tvLongitude.setText(longitude);
        String latitude = String.format(Locale.getDefault(), formatOfLocation, latLng.latitude) + " N";
        mLocationBottomDataBinding.tvLatitude.setText(latitude);
        double[] preLocation = MiTalkClientUtil.getPreLocation();
        float[] results = new float[1];
        // The distance is measured from the stored location to the clicked point.
        // Location.distanceBetween writes metres into results[0], and the int cast truncates. For
        // example, 1234.9 m becomes 1234, which shows as "1.2km", while 999.7 m shows as "999m".
        Location.distanceBetween(preLocation[0], preLocation[1], latLng.latitude, latLng.longitude, results);
        int distance = (int) results[0]; //距离 单位m
        if (distance < 1000) {
            mLocationBottomDataBinding.tvDistance.setText(distance + "m");
        } else {
            String kmSum = String.format(Locale.getDefault(), "%.1fkm", distance / 1000f);
            mLocationBottomDataBinding.tvDistance.setText(kmSum);
        }
        mLocationBottomDataBinding.markerLocation.setVisibility(View.VISIBLE);
        mLocationBottomDataBinding.tvDef.setVisibility(View.GONE);
    }

    /**
     * A point is treated as the first one only when the polyline holds exactly one point, so the
     * clicked point must already be on distancePolyline when this method runs. The marker is held
     * in a one-element array so the Glide callback can assign it later.
     */
    @Override
    public void mapDistanceClick(LatLng latLng) {
        final Marker[] distanceMarker = new Marker[1];
        if (distancePolyline.getPoints().size() == 1) {//第一个点
            currentDistanceSum = 0;
            if (mDistanceBottomDataBinding != null) {
                mDistanceBottomDataBinding.tvDistance.setText(getString(R.string.map_kit_select_next_point));
                mDistanceBottomDataBinding.ivDistanceRevoke.setVisibility(View.VISIBLE);
                mDistanceBottomDataBinding.ivDistanceClear.setVisibility(View.VISIBLE);
            }
            // The first point gets its marker right away, anchored at its bottom centre, so the
            // icon's tip sits on the point.
            distanceMarker[0] = aMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.lat_icon_choose))
                    .position(latLng)
                    .anchor(0.5f, 1.0f)
                    .draggable(false));
            if (null != distanceMarker[0]) {
                distanceMarker[0].setClickable(false);
                measureDistanceMarkerList.add(distanceMarker[0]);
            }
        } else { //后续的点
            float[] results = new float[1];
            // Adds the straight-line distance from the previous point to the running total,
            // cutting off the fraction of each segment. For example, segments of 400.8 m and 700.6
            // m give 400 and then 1100.
            Location.distanceBetween(preLatLng.latitude, preLatLng.longitude, latLng.latitude, latLng.longitude, results);
            float distance = results[0]; //两个点间距离 单位m
            currentDistanceSum = currentDistanceSum + (int) distance;
            if (mDistanceBottomDataBinding != null) {
                // The label is rebuilt from startSpanText, and then the number and its unit span
                // are added to it.
                mDistanceBottomDataBinding.tvDistance.setText(startSpanText);
            }
            if (currentDistanceSum < 1000) {
                if (mDistanceBottomDataBinding != null) {
                    mDistanceBottomDataBinding.tvDistance.append(currentDistanceSum + "");
                    mDistanceBottomDataBinding.tvDistance.append(mSpanText);
                    mDistanceBottomDataBinding.ivDistanceRevoke.setVisibility(View.VISIBLE);
                    mDistanceBottomDataBinding.ivDistanceClear.setVisibility(View.VISIBLE);
                }
            } else if (currentDistanceSum < 1E6) {
                // The km value has one decimal. For example, 1500 m shows as
                // "1.5" followed by kmSpanText.
                String kmSum = String.format(Locale.getDefault(), "%.1f", currentDistanceSum / 1000f);
                if (mDistanceBottomDataBinding != null) {
                    mDistanceBottomDataBinding.tvDistance.append(kmSum);
                    mDistanceBottomDataBinding.tvDistance.append(kmSpanText);
                    mDistanceBottomDataBinding.ivDistanceRevoke.setVisibility(View.VISIBLE);
                    mDistanceBottomDataBinding.ivDistanceClear.setVisibility(View.VISIBLE);
                }
            } else {
                // Totals from 1,000,000 m upward are divided by 1e6 and rounded with no decimals.
                // For example, 3,400,000 becomes "3", followed by MmSpanText.
                String mmSum = String.format(Locale.getDefault(), "%.0f", currentDistanceSum / 1E6f);
                if (mDistanceBottomDataBinding != null) {
                    mDistanceBottomDataBinding.tvDistance.append(mmSum);
                    mDistanceBottomDataBinding.tvDistance.append(MmSpanText);
                    mDistanceBottomDataBinding.ivDistanceRevoke.setVisibility(View.VISIBLE);
                    mDistanceBottomDataBinding.ivDistanceClear.setVisibility(View.VISIBLE);
                }
            }
            // Later points get a 30.375dp bitmap marker anchored at its centre. The marker is
            // added to measureDistanceMarkerList only when Glide finishes loading. Until then the
            // marker list is one shorter than the list of totals.
            Glide.with(this)
                    .asBitmap()
                    .load(R.mipmap.icon_map_own)
                    .into(new SimpleTarget<Bitmap>((int) MethodsUtils.dip2px(30.375f), (int) MethodsUtils.dip2px(30.375f)) {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            distanceMarker[0] = aMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(resource))
                                    .position(latLng)
                                    .anchor(0.5f, 0.5f)
                                    .draggable(false));
                            if (null != distanceMarker[0]) {
                                distanceMarker[0].setClickable(false);
                                measureDistanceMarkerList.add(distanceMarker[0]);
                            }
                        }
                    });
        }
        // One total is stored for every clicked point, starting with 0 for the first. The list
        // therefore keeps the path length up to each point in click order.
        everyPointDistanceSumList.add(currentDistanceSum);
        preLatLng = latLng;
    }

    @Override
    public void deletePreOperateClicked() {
        // Undo does nothing when no marker exists or a point's marker is still loading.
        if (isMeasureDistance && !measureDistanceMarkerList.isEmpty()
                && measureDistanceMarkerList.size() == everyPointDistanceSumList.size()) {
            int lastIndex = measureDistanceMarkerList.size() - 1;
            // The map marker is removed before its list entry, so it disappears from the map as
            // well as from tracking.
            measureDistanceMarkerList.get(lastIndex).remove();
            measureDistanceMarkerList.remove(lastIndex);
            everyPointDistanceSumList.remove(everyPointDistanceSumList.size() - 1);
            currentDistanceSum = 0;
            // The line is rebuilt from the remaining marker positions, because the old polyline
            // cannot be shortened directly. This ties the drawn path to whatever markers are left.
            distancePolyline.remove();
            PolylineOptions ops = new PolylineOptions()
                    .width(MethodsUtils.dip2px(4))
                    .color(getResources().getColor(R.color.track_record_color));
            for (Marker marker : measureDistanceMarkerList) {
                ops.add(marker.getPosition());
            }
            distancePolyline = aMap.addPolyline(ops);

            // The chosen branch depends on how many points remain. With none, the next click
            // starts over with no previous point. With one, that point becomes the start again and
            // the total stays 0.
            if (everyPointDistanceSumList.isEmpty()) {
                preLatLng = null;
                mDistanceBottomDataBinding.tvDistance.setText(getString(R.string.map_kit_select_start_point));
                mDistanceBottomDataBinding.ivDistanceRevoke.setVisibility(View.INVISIBLE);
                mDistanceBottomDataBinding.ivDistanceClear.setVisibility(View.INVISIBLE);
            } else if (everyPointDistanceSumList.size() == 1) {
                preLatLng = measureDistanceMarkerList.get(0).getPosition();
                mDistanceBottomDataBinding.tvDistance.setText(getString(R.string.map_kit_select_next_point));
                mDistanceBottomDataBinding.ivDistanceRevoke.setVisibility(View.VISIBLE);
                mDistanceBottomDataBinding.ivDistanceClear.setVisibility(View.VISIBLE);
            } else {
                preLatLng = measureDistanceMarkerList.get(measureDistanceMarkerList.size() - 1).getPosition();
                // The stored total for the new last point becomes the running sum again. For
                // example, totals [0, 800, 1500] become [0, 800] after undo, and the label shows
                // 800 followed by mSpanText.
                int lastElement = everyPointDistanceSumList.get(everyPointDistanceSumList.size() - 1);
                currentDistanceSum = lastElement;
                mDistanceBottomDataBinding.tvDistance.setText(startSpanText);
                if (currentDistanceSum < 1000) {//m
                    mDistanceBottomDataBinding.tvDistance.append(lastElement + "");
                    mDistanceBottomDataBinding.tvDistance.append(mSpanText);
                } else {
                    String kmSum = String.format(Locale.getDefault(), "%.1f", lastElement / 1000f);
                    mDistanceBottomDataBinding.tvDistance.append(kmSum);
                    mDistanceBottomDataBinding.tvDistance.append(kmSpanText);
                }
                mDistanceBottomDataBinding.ivDistanceRevoke.setVisibility(View.VISIBLE);
                mDistanceBottomDataBinding.ivDistanceClear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
    }


    @Override
    public void locateClick() {
        // Bluetooth must be on before locating. If it is off, a prompt appears and nothing else
        // happens.
        if (!BluetoothUtils.isBluetoothEnabled()) {
            GlobalDialogUtil.getInstance().showAlertOpenBleDialog(null);
            return;
        }
        if (checkPermission()) {
            // Centres the map on the stored location at zoom 15, follows mCurrentLatlng, and
            // restarts the view model's location loop if the model exists.
            double[] preLocation = MiTalkClientUtil.getPreLocation();
            mapOperate.setMapDefaultCenterZoom15(preLocation[0], preLocation[1]);
            mapOperate.locationFollow(mCurrentLatlng);
            if (locationMapViewModel != null) {
                locationMapViewModel.getCurrentLocationLoop(this);
            }
        } else {
            // Without permission, the location permission group is wrapped in a
            // SerializableArrayList. It is then passed to PermissionRequestActivity along with the
            // explanation strings.
            ArrayList<List<String>> permissions = new ArrayList<>();
            permissions.add(UserPermissionsHelp.locationPermission);
            SerializableArrayList permissionArrayList =
                    new SerializableArrayList();
            permissionArrayList.setSerializableList(permissions);
            PermissionRequestActivity.start(this, intentActivityResultLauncher,
                    permissionArrayList,
                    getString(R.string.before_apply_location_permission),
                    getString(R.string.privacy_apply_location_permission));
        }
    }

    @Override
    public void deleteAllOperateClicked() {
        // The base class clears its state first, and then the prompt's size and text are reset for
        // a new measurement.
        super.deleteAllOperateClicked();
        if (toolKitBottomCenterPrompt != null) {
            toolKitBottomCenterPrompt.setTextSize(15);
            toolKitBottomCenterPrompt.setText(getString(R.string.map_kit_select_start_point));
        }
        if (mapOperate != null) {
            // The self marker is placed again from the stored location on a pool thread, the same
            // way initView places it.
            ThreadPool.getSingleInstance().execute(() -> {
                double[] preLocation = MiTalkClientUtil.getPreLocation();
                mapOperate.setSelfLocationMarker(preLocation[0],preLocation[1]);
            });
        }
        // A new empty polyline is added so that the next mapDistanceClick sees a single-point line
        // and starts a new measurement.
        PolylineOptions ops = new PolylineOptions()
                .width(MethodsUtils.dip2px(4))
                .color(getResources().getColor(R.color.track_record_color));
        distancePolyline = aMap.addPolyline(ops);
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, this stops the map wrapper and turns off the repeating location
        // request.
        super.onDestroy();
        if (mapOperate != null) {
            mapOperate.onDestroy();
        }
        if (locationMapViewModel != null) {
            locationMapViewModel.setLoopGetLocation(false);
        }
    }

    @Override
    public boolean isShowAllMarkerInMap() {
        return false;
    }

}
