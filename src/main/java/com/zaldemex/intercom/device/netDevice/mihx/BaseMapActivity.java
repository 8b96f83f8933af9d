/*
 * Base activity for the AMap tool screens that measure distance, altitude or latitude/longitude.
 * onCreate reads the mode and a starting camera position from the intent extras. A subclass then
 * calls onBaseMapCreate with its binding to find the map view, set the map type and register the
 * tap listener, and calls the init helpers its mode needs. A map tap either extends the distance
 * polyline or moves the lat/long pin, then passes the point to the subclass callback. The bottom
 * buttons undo the last point or clear everything. The polyline, marker lists and distance sums
 * are shared with subclasses, which must create them before any tap or delete.
 */
package com.zaldemex.intercom.device.netDevice.mihx;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.TitleBarLayoutBinding;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图工具（测距、测高、经纬度）页面的基类
 */
public abstract class BaseMapActivity<T extends ViewDataBinding> extends FyBaseMapActivity implements View.OnClickListener, AMap.OnMapClickListener, AMap.OnMyLocationChangeListener {
    private static final String TAG = "OsmMapToolOperateActivity";
    /**
     * At most one of the three mode flags is set, by onCreate; if none is set, taps take the
     * lat/long branch.
     */
    private boolean isMeasureLataAndLong;
    public static final String MEASURE_DISTANCE = "measure_distance";
    public static final String MEASURE_ALTITUDE = "measure_altitude";
    public static final String MEASURE_LATLONG = "measure_latLong";
    public boolean isMeasureDistance;
    public boolean isMeasureAltitude;

    private AppCompatImageView mapIconMyLocateIv;

    // 高德地图
    private TextureMapView mapView;
    public AMap aMap;
    private Marker latLngMarker; // 地图上显示的经纬度的点

    /**
     * Held from onCreate until the map finishes loading, then applied once.
     */
    private CameraPosition cameraPosition;

    //测距
    public Polyline distancePolyline;
    public int currentDistanceSum;//累加距离，含上次
    public ArrayList<Integer> everyPointDistanceSumList;//每个点下的距离sum点集合
    public LatLng preLatLng;
    public SpannableString startSpanText; // 当前距离的文字描述 TOTAL DISTANCE:
    public SpannableString mSpanText;
    public SpannableString kmSpanText;
    public SpannableString MmSpanText;
    public ArrayList<Marker> measureDistanceMarkerList;//测距用户点击添加的markers
    public ArrayList<Marker> measureAltitudeMarkerList;//测高类用户点击添加的marker

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() must not be null here; a missing or unrecognized mode string leaves all
        // three flags false.
        String measureWhat = getIntent().getExtras().getString("map_kit_measure_what");
        if ("measure_distance".equals(measureWhat)) {
            isMeasureDistance = true;
        } else if ("measure_altitude".equals(measureWhat)) {
            isMeasureAltitude = true;
        } else if ("measure_latLong".equals(measureWhat)) {
            isMeasureLataAndLong = true;
        }
        cameraPosition = getIntent().getExtras().getParcelable("gaode_map_cameraposition");
    }


    /**
     * Must run after the layout is inflated and before any tap, because aMap and the click
     * listener are only set up here.
     */
    public void onBaseMapCreate(T binding, Bundle savedInstanceState) {
        View rootView = binding.getRoot();

        mapView = rootView.findViewById(R.id.mapView);
        aMap = mapView.getMap();

        int mapType = MiTalkClientUtil.getMapType();
        // Only map type 1 shows the normal map; any other value, for example 0 or 2, shows
        // satellite.
        aMap.setMapType(mapType != 1 ? AMap.MAP_TYPE_SATELLITE : AMap.MAP_TYPE_NORMAL);

        initMap();
    }

    private void initMap() {
        //地图加载完毕后回调
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // The move is deferred until the map has loaded, so the saved camera position is
                // applied to a ready map.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        });
        aMap.setOnMapClickListener(this);

    }

    public abstract void initView();

    public void initToolbarListener(TitleBarLayoutBinding binding) {
        binding.titleBarLeft.setOnClickListener(v -> finish());
    }

    public void initZoomListener(T binding) {
        View rootView = binding.getRoot();
        // Each zoom step animates over 1000 ms, with no completion callback.
        rootView.findViewById(R.id.map_icon_zoom_big_iv).setOnClickListener(v -> aMap.animateCamera(CameraUpdateFactory.zoomIn(), 1000, null));
        rootView.findViewById(R.id.map_icon_zoom_small_iv).setOnClickListener(v -> aMap.animateCamera(CameraUpdateFactory.zoomOut(), 1000, null));
    }

    public void initLocationListener(T binding) {
        mapIconMyLocateIv = binding.getRoot().findViewById(R.id.map_icon_my_locate_iv);
        mapIconMyLocateIv.setOnClickListener(v -> locateClick());
    }

    public abstract void locateClick();

    public abstract View locationBottomLayout();

    public abstract View distanceBottomLayout();

    /**
     * Returns true only when fine and coarse location are both granted and the stored
     * "agree_location_private" flag is true, which defaults to false if never saved; it requests
     * nothing itself.
     */
    public boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || !SPUtils.getInstance().getBoolean("agree_location_private", false)) {
            Logger.d("AG", "申请蓝牙扫描，连接，位置权限，或 位置隐私没同意打开申请权限弹窗");
            return false;
        }
        return true;
    }

    public void initMeasureDistance() {
        // The prefix and the m, km and Mm unit suffixes are built once, for subclasses to assemble
        // the total-distance label.
        startSpanText = new SpannableString(getString(R.string.map_tool_total_distance) + " ");
        mSpanText = new SpannableString(" m");
        kmSpanText = new SpannableString(" km");
        MmSpanText = new SpannableString(" Mm");
    }

    public void initMeasureLatLong() {

        // The anchor (0.5, 1.0) puts the icon's bottom centre on the coordinate, so the pin tip
        // marks the point; the pin stays hidden until the first tap.
        latLngMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.lat_icon_choose)).anchor(0.5f, 1.0f).draggable(false));
        latLngMarker.setClickable(false);
        latLngMarker.setVisible(false);
    }

    //地图的点击监听
    @Override
    public void onMapClick(LatLng location) {
        if (isMeasureDistance) {
            // The tapped point is appended to the polyline's options and the points are re-set to
            // redraw the line before the subclass works out the distance; distancePolyline must
            // already exist.
            distancePolyline.getOptions().add(location);
            distancePolyline.setPoints(distancePolyline.getPoints());
            mapDistanceClick(location);
        } else {
            // Altitude mode also lands here, and this branch relies on latLngMarker having been
            // created by initMeasureLatLong.
            latLngMarker.setVisible(true);
            latLngMarker.setPosition(location);
            mapLocationClick(location);
        }
    }

    public abstract void mapDistanceClick(LatLng location);

    public abstract void mapLocationClick(LatLng location);

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mapView is only assigned in onBaseMapCreate, so each lifecycle forward checks it for
        // null first.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (isMeasureAltitude) {
            // In altitude mode the marker list reference is dropped on destroy.
            measureAltitudeMarkerList = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Delete undoes the last point, back clears every point, and the logo turns the map to
        // bearing 0 and resets the icon's own rotation to match.
        if (v.getId() == R.id.map_tool_kit_bottom_delete_btn) {
            deletePreOperateClicked();
        } else if (v.getId() == R.id.map_tool_kit_bottom_back_btn) {
            deleteAllOperateClicked();
        } else if (v.getId() == R.id.ic_logo) {
            if (mapView != null) {
                mapView.getMap().moveCamera(CameraUpdateFactory.changeBearing(0));
                v.setRotation(0);
            }
        }
    }

    public void deleteAllOperateClicked() {
        if (isMeasureDistance) {
            // The running sum and the per-point sums are reset together, so they stay in step with
            // the emptied marker and point lists.
            currentDistanceSum = 0;
            everyPointDistanceSumList.clear();
            for (Marker marker : measureDistanceMarkerList) {
                marker.remove();
            }
            measureDistanceMarkerList.clear();
            List<LatLng> linesList = distancePolyline.getPoints();
            linesList.clear();
            distancePolyline.setPoints(linesList);
            // This also clears the map's other overlays, not only the measurement markers and
            // line.
            mapView.getMap().clear(true);
        } else if (isMeasureAltitude) {
            for (Marker marker : measureAltitudeMarkerList) {
                marker.remove();
            }
            measureAltitudeMarkerList.clear();
        }
    }

    public void deletePreOperateClicked() {
        // Both the point list and the marker list must be non-empty, so an undo on an empty line
        // does nothing. Otherwise the points, markers and per-point sums each lose their last
        // entry, for example three of each become two.
        if (isMeasureDistance && !distancePolyline.getPoints().isEmpty() && !measureDistanceMarkerList.isEmpty()) {
            List<LatLng> linesList = distancePolyline.getPoints();  //every polyline has points
            linesList.remove(linesList.size() - 1);
            distancePolyline.setPoints(linesList);
            measureDistanceMarkerList.get(measureDistanceMarkerList.size() - 1).remove();
            measureDistanceMarkerList.remove(measureDistanceMarkerList.size() - 1);
            everyPointDistanceSumList.remove(everyPointDistanceSumList.size() - 1);
        } else if (isMeasureAltitude && measureAltitudeMarkerList.size() > 0) {
            // In altitude mode only the newest marker is removed, both from the map and from the
            // list.
            measureAltitudeMarkerList.get(measureAltitudeMarkerList.size() - 1).remove();
            measureAltitudeMarkerList.remove(measureAltitudeMarkerList.size() - 1);
        }
    }


}
