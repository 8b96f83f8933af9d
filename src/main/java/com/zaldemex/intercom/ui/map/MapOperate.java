/*
 * Drives an AMap map view for a location-sharing screen: it sets map type, camera and gestures,
 * tracks the device's own position, and draws friends either as clustered items or as individual
 * markers. Own position comes from the platform LocationManager rather than the map's built-in
 * locating. Each fix is converted to map coordinates, saved as the previous location, and passed
 * to onMyLocationChange and then to an optional GLocationListener. A Handler re-posts location
 * requests on a timer, either until a fix arrives or indefinitely, depending on LocationStyle.
 * Friend positions are read from the database into the shared friendItems list and handed to a
 * ClusterOverlay, whose clicks open a dialog or a popup list. The host must forward onCreate,
 * onResume, onPause, onSaveInstanceState and onDestroy so the map view, location updates and
 * timers follow the activity.
 */
package com.zaldemex.intercom.ui.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.service.ShareLocationService;
import com.zaldemex.intercom.ui.map.adapter.MyFriendBaseAdapter;
import com.zaldemex.intercom.ui.map.cluster.Cluster;
import com.zaldemex.intercom.ui.map.cluster.ClusterClickListener;
import com.zaldemex.intercom.ui.map.cluster.ClusterItem;
import com.zaldemex.intercom.ui.map.cluster.ClusterOverlay;
import com.zaldemex.intercom.ui.widget.dialog.MapMarkerClickDialog;
import com.zaldemex.intercom.utils.FyBitmapUtils;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.MethodsUtils;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.base.BaseHandler;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.http.consumer.ErrorConsumer;
import com.zaldemex.library.http.exception.NewApiException;
import com.zaldemex.library.utils.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The lint suppression covers the LocationManager calls, which are guarded by hand-written
 * permission checks inside realGetLocation.
 */
@SuppressLint("MissingPermission")
public class MapOperate implements ClusterClickListener, AMap.OnMyLocationChangeListener {

    private final Activity activity;
    private final LocationHandler locationHandler;
    /**
     * Besides rendering, this view anchors the cluster popup and supplies the width and height
     * used to position it.
     */
    private final TextureMapView gaodeMapView;
    private UiSettings mUiSettings;

    //地图上包含自己和好友icon的所有item
    private ArrayList<ClusterItem> friendItems = new ArrayList<>();

    private AMap aMap;
    /**
     * Stays true until the first fix that passes the errorCode check in onMyLocationChange. That
     * fix always recentres the camera; later fixes do so only while continued following is on.
     */
    private boolean firstReceiveLocation = true;

    public AMap getaMap() {
        return aMap;
    }

    /**
     * Latest converted own position. While it is null, LOCATE-style loops keep retrying.
     */
    private LatLng mCurrentLatlng;

    /**
     * Duration in milliseconds for every camera animation in this class.
     */
    private long animDuration = 100;

    /**
     * Both null checks pass on a fresh instance because the fields start null. The map is bounded
     * to zoom levels 3 to 19, and the cluster overlay is built over friendItems with a 50dp
     * clustering distance. initMap must still be called to apply type, locating and gesture
     * settings.
     */
    public MapOperate(Activity activity, TextureMapView gaodeMapView) {
        this.activity = activity;
        this.gaodeMapView = gaodeMapView;
        this.locationHandler = new LocationHandler(activity);
        if (this.aMap == null) {
            aMap = this.gaodeMapView.getMap();
            aMap.setMaxZoomLevel(19);// 设置最大缩放值
            aMap.setMinZoomLevel(3);
            mUiSettings = aMap.getUiSettings();
        }

        if (mClusterOverlay == null) {
            //初始化事务管理器
            mClusterOverlay = new ClusterOverlay(aMap, friendItems, (int) MethodsUtils.dip2px(50), MiTalkiApp.getInstance());
            mClusterOverlay.setOnClusterClickListener(this);
        }
        mClusterOverlay.initCurrentZoom();
        // Starting with no own marker means the first setSelfLocationMarker call takes the
        // first-placement branch, which always moves the camera.
        current = null;
        markerList = new ArrayMap<>();
    }

    /**
     * setMapMyLocation is the only place that creates locationListener, which realGetLocation
     * registers. initMap therefore has to run before any of the getLatLongitude methods.
     */
    public void initMap() {
        setMapStyle();
        setMapMyLocation();
        setMapUiSettings();
    }

    /**
     * Camera events are forwarded so the overlay can regroup items as the view moves and zooms.
     */
    public void onCameraChange(CameraPosition cameraPosition) {
        if (mClusterOverlay != null) {
            mClusterOverlay.onCameraChange(cameraPosition);
        }
    }

    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (mClusterOverlay != null) {
            mClusterOverlay.onCameraChangeFinish(cameraPosition);
        }
    }

    private ClusterOverlay mClusterOverlay;

    /**
     * Handle to the pending delayed friend query. It is disposed before each new query and in
     * onDestroy.
     */
    private Disposable friendIconDisposable;

    //获取好友位置更新到地图上
    public void friendIcon() {
        // Disposing the previous handle makes rapid calls collapse into a single query, run 1000
        // ms after the last call.
        if (friendIconDisposable != null) {
            friendIconDisposable.dispose();
        }
        // After the delay, the map step rebuilds friendItems from the database rows and the
        // subscriber hands the same list object to the overlay. Errors are only printed.
        friendIconDisposable = Observable
                .timer(1000, TimeUnit.MILLISECONDS)//延迟加载
                .compose(Transformer.<Long>subIoObMain()).map(aLong -> {
            List<BeanUserLocation> queryFriendLocation = ShareLocationService.queryFriendLocationFromDataBase();
            //清空原图集合，避免重复复用
            friendItems.clear();
            //循环查询出的好友集合表，将参数设置进入add中去
            for (BeanUserLocation beanUserLocation : queryFriendLocation) {
                LatLng latLng = new LatLng(beanUserLocation.getLatitudeDouble(), beanUserLocation.getLongitudeDouble(), false);
                ClusterItem clusterItem = new ClusterItem(latLng, beanUserLocation);
                friendItems.add(clusterItem);
            }
            return queryFriendLocation;
        }).subscribe(beanUserLocations -> {
            // The overlay normally already exists from the constructor; it is rebuilt here only if
            // it is null.
            if (mClusterOverlay == null) {
                mClusterOverlay = new ClusterOverlay(aMap, friendItems, (int) MethodsUtils.dip2px(50),
                        MiTalkiApp.getInstance());
                mClusterOverlay.setOnClusterClickListener(this);
            }
            //避免出现其他判空条件。直接进行重新赋值
            mClusterOverlay.setClusterItems(friendItems);
            Logger.d("amap-MapOperate", "查询好友 :" + friendItems);
        }, new ErrorConsumer() {
            @Override
            public void accept(NewApiException error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Reads the saved map type. Only the normal and satellite constants are applied; any other
     * value leaves the map type unchanged.
     */
    private void setMapStyle() {
        int mapType = MiTalkClientUtil.getMapType();

        // 1: 普通地图, 2: 卫星地图
        if (mapType == AppConstants.GAODE_MAP_TYPE_NORMAL || mapType == AppConstants.GAODE_MAP_TYPE_SATELLITE) {
            aMap.setMapType(mapType);
        }
    }

    private MyLocationStyle myLocationStyle;

    /**
     * 定位设置
     */
    private void setMapMyLocation() {

        // The built-in locating style gets follow mode, the own icon, a 5000 ms interval and a
        // transparent accuracy circle. However, showMyLocation(false) and
        // setMyLocationEnabled(false) keep it switched off. The own position is drawn by
        // setSelfLocationMarker and fed by LocationManager instead.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
        myLocationStyle.interval(5000);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_own));
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.showMyLocation(false);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.strokeWidth(0f);

        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(false);

        // The camera opens at the saved previous location (index 0 is latitude, index 1 is
        // longitude) at zoom 15, so the map starts near the last fix before any new one arrives.
        double[] preLocation = MiTalkClientUtil.getPreLocation();
        aMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(new LatLng(preLocation[0], preLocation[1], true), 15));

        //fps频率设置
        aMap.setRenderFps(60);
        //开启缓存，当地图观察区域更改时，自动绘制上次缓存的分块数据，增加用户体验。
        aMap.setMapCustomEnable(true);
        //开启离线地图
        aMap.setLoadOfflineData(true);


        // Handles platform fixes. CoordinateConverter turns GPS coordinates into the map's
        // coordinate system. The converted values are written back into the Location so every
        // consumer sees map coordinates, and they are stored in mCurrentLatlng, which ends LOCATE
        // retries.
        locationListener = location -> {

            LatLng sourceLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            CoordinateConverter converter = new CoordinateConverter(MiTalkiApp.getInstance());
            // CoordType.GPS 待转换坐标类型
            converter.from(CoordinateConverter.CoordType.GPS);
            // sourceLatLng待转换坐标点 LatLng类型
            converter.coord(sourceLatLng);
            // 执行转换操作
            LatLng desLatLng = converter.convert();
            double lat = desLatLng.latitude;
            double lng = desLatLng.longitude;
            location.setLongitude(lng);
            location.setLatitude(lat);
            mCurrentLatlng = new LatLng(lat, lng);
            // Altitude is saved only when present and more than 0.1 m from zero. A reported 0.0 or
            // 0.05 is therefore treated as missing and goes to savePreLocation.
            if (location.hasAltitude() && Math.abs(location.getAltitude()) > 0.1) {
                MiTalkClientUtil.savePreLocationWithAltitude(lat, lng, location.getAltitude());
            } else {
                MiTalkClientUtil.savePreLocation(lat, lng);
            }

            location.setLatitude(lat);
            location.setLongitude(lng);
            // Both receivers get the same converted Location object: first this class, then the
            // external listener.
            onMyLocationChange(location);
            if (gLocationListener != null) {
                gLocationListener.onMyLocationChange(location);
            }
        };
    }

    /**
     * Optional extra receiver of own fixes. getLatLongitudeLooperByTypeLocate sets it and
     * getLatLongitudeLooper clears it; getLatLongitude leaves it as it was.
     */
    private GLocationListener gLocationListener;

    /**
     * LOCATE stops re-posting once mCurrentLatlng is non-null. FOLLOW re-requests every period
     * until the handler's callbacks are removed, as onDestroy does.
     */
    public enum LocationStyle {
        LOCATION_TYPE_LOCATE,//重复定位，直到获取到位置为止
        LOCATION_TYPE_FOLLOW//持续循环定位
    }


    /***
     * 通过循环机制,获取定位信息
     */
    public void getLatLongitude(int durationTime) {
        looperGetLatLongitude(durationTime, LocationStyle.LOCATION_TYPE_LOCATE);
    }

    public void getLatLongitudeLooper(int durationTime) {
        // With the listener cleared, follow-mode fixes reach only onMyLocationChange.
        gLocationListener = null;
        looperGetLatLongitude(durationTime, LocationStyle.LOCATION_TYPE_FOLLOW);
    }


    /**
     * Reads the map's built-in location state, not mCurrentLatlng, which holds the LocationManager
     * fixes.
     */
    public Location getMyLocation() {
        if (aMap != null)
            return aMap.getMyLocation();
        else
            return null;
    }

    public void getLatLongitudeLooperByTypeLocate(int durationTime, GLocationListener locationListener) {
        this.gLocationListener = locationListener;
        looperGetLatLongitude(durationTime, LocationStyle.LOCATION_TYPE_LOCATE);
        // This drops the retry that looperGetLatLongitude has just posted and posts an equivalent
        // one in its place. With durationTime 2000 there is a request at 0 ms; if no fix has
        // arrived by 2000 ms, another request is made and the LOCATE loop restarts, repeating
        // every 2000 ms until a fix arrives.
        locationHandler.removeCallbacksAndMessages(null);
        locationHandler.postDelayed(() -> {
            if (mCurrentLatlng == null) {
                realGetLocation();
                looperGetLatLongitude(durationTime, LocationStyle.LOCATION_TYPE_LOCATE);
            }
        }, durationTime);
    }

    /**
     * Requests updates now, removes all pending callbacks so only one chain runs per handler, then
     * schedules the next check after durationTime ms.
     */
    private void looperGetLatLongitude(final int durationTime, LocationStyle locationStyle) {
        realGetLocation();
        locationHandler.removeCallbacksAndMessages(null);
        locationHandler.postDelayed(() -> {
            if (locationStyle == LocationStyle.LOCATION_TYPE_LOCATE) {
                if (mCurrentLatlng == null) {
                    realGetLocation();
                    looperGetLatLongitude(durationTime, LocationStyle.LOCATION_TYPE_LOCATE);
                }
            } else if (locationStyle == LocationStyle.LOCATION_TYPE_FOLLOW) {
                realGetLocation();
                looperGetLatLongitude(durationTime, LocationStyle.LOCATION_TYPE_FOLLOW);
            }

        }, durationTime);
    }

    /**
     * Fetched lazily on the first realGetLocation call. Once it is non-null, the one-time
     * last-known-fix read is skipped on every later call.
     */
    private LocationManager locationManager;
    private LocationListener locationListener;

    /**
     * Synchronized, so two callers cannot both see locationManager as null and repeat the one-time
     * setup.
     */
    private synchronized void realGetLocation() {
        if (locationManager == null) {
            locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            //权限判断
            if (ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // If neither permission is granted on the first call, the manager is already
                // stored. Later calls therefore skip this block and go straight to the
                // fine-permission check below.
                return;
            }
            // The last known GPS fix gives a quick first position and is converted the same way as
            // in the listener. lon receives desLatLng.latitude and lat receives the longitude, and
            // they are passed in that order, so the LatLng and Location get latitude first, then
            // longitude.
            Location localLocation = locationManager.getLastKnownLocation("gps");
            if (localLocation != null) {
                CoordinateConverter converter = new CoordinateConverter(MiTalkiApp.getInstance());
                converter.from(CoordinateConverter.CoordType.GPS);
                converter.coord(new LatLng(localLocation.getLatitude(), localLocation.getLongitude()));
                LatLng desLatLng = converter.convert();
                double lon = desLatLng.latitude;//纬度
                double lat = desLatLng.longitude;//经度
                mCurrentLatlng = new LatLng(lon, lat);
                Logger.d("amap", "定位成功：Latitude: " + lon + " Longitude: " + lat);
                localLocation.setLatitude(lon);
                localLocation.setLongitude(lat);
                onMyLocationChange(localLocation);
                if (gLocationListener != null) {
                    gLocationListener.onMyLocationChange(localLocation);
                }
            }
        }

        // Continuous updates require fine permission, although the one-time read above accepts
        // coarse permission alone.
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Each enabled provider, GPS and then network, is registered with a 3000 ms minimum time
        // and a 0 m minimum distance, all to the same listener. LocationManager replaces an
        // earlier request from the same listener, so repeated loop calls do not stack
        // registrations.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Logger.d("MapOperate-amap", "GPS_PROVIDER 支持，使用GPS定位！");
            //获取GPS位置
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 3000,
                    0, locationListener);
        }
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            Logger.d("MapOperate-amap", "NETWORK_PROVIDER 支持，使用NETWORK_PROVIDER 支持定位！");
            //获取network位置
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 3000,
                    0, locationListener);
        }
    }

    /**
     * Rotate, tilt and zoom gestures stay on. The location button, scale, zoom and compass
     * controls are hidden, and the logo is offset 10dp from the left.
     */
    private void setMapUiSettings() {
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setRotateGesturesEnabled(true);
        mUiSettings.setTiltGesturesEnabled(true);
        mUiSettings.setMyLocationButtonEnabled(false);
        mUiSettings.setLogoLeftMargin((int) MethodsUtils.dip2px(10));
        mUiSettings.setScaleControlsEnabled(false);
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setCompassEnabled(false);
        mUiSettings.setZoomGesturesEnabled(true);
    }


    /**
     * The lifecycle methods forward to the map view, which needs these calls to render and release
     * resources.
     */
    public void onCreate(Bundle savedInstanceState) {
        gaodeMapView.onCreate(savedInstanceState);
    }

    public void onResume() {
        gaodeMapView.onResume();
    }

    public void onPause() {
        gaodeMapView.onPause();
    }

    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
        gaodeMapView.onSaveInstanceState(outState);
    }

    /**
     * Stops the delayed friend query, the overlay, the map view, the location updates and any
     * pending timer callbacks, so no loop or update reaches a destroyed map.
     */
    public void onDestroy() {
        if (friendIconDisposable != null) {
            friendIconDisposable.dispose();
        }
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        gaodeMapView.onDestroy();
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        if (locationHandler != null) {
            locationHandler.removeCallbacksAndMessages(null);
        }

        current = null;
    }

    /**
     * 获取所有好友位置信息，并重新添加到地图上
     */
    public void refreshAllFriendIconOnMap() {
        // Unlike friendIcon, this runs the database query on the calling thread without the 1000
        // ms delay. It also calls assignClusters, so the overlay regroups as soon as the list is
        // handed over.
        Logger.d("TAG", "重新获取所有好友数据，并重新添加到地图上");
        //清空，重新添加，防止复用
        friendItems.clear();

        List<BeanUserLocation> queryFriendLocation = ShareLocationService.queryFriendLocationFromDataBase();

        for (BeanUserLocation beanUserLocation : queryFriendLocation) {
            LatLng latLng = new LatLng(beanUserLocation.getLatitudeDouble(), beanUserLocation.getLongitudeDouble(), false);
            ClusterItem clusterItem = new ClusterItem(latLng, beanUserLocation);
            friendItems.add(clusterItem);
        }

        if (mClusterOverlay == null) {
            mClusterOverlay = new ClusterOverlay(aMap, friendItems, (int) MethodsUtils.dip2px(50),
                    MiTalkiApp.getInstance());
            mClusterOverlay.setOnClusterClickListener(this);
        }

        mClusterOverlay.setClusterItems(friendItems);
        mClusterOverlay.assignClusters();
    }

    /**
     * 移除地图上的所有好友位置信息
     */
    public void removeFriendIconOnMap() {
        // Only the overlay's markers are removed. friendItems and the individual markers in
        // markerList are left as they are.
        if (mClusterOverlay != null) {
            mClusterOverlay.removeAllMarker();
        }
    }

    public CameraPosition getMapCameraPosition() {
        return aMap.getCameraPosition();
    }

    /**
     * With a position, the camera centres there at zoom 15. With null, it falls back to the saved
     * previous location at zoom 15.
     */
    public void locationFollow(LatLng latLng) {
        if (latLng != null) {
            setMapDefaultCenter(latLng.latitude, latLng.longitude);
            aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, 15));
        } else {
            double[] preLocation = MiTalkClientUtil.getPreLocation();
            aMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(new LatLng(preLocation[0], preLocation[1], true), 15));
        }
    }

    /**
     * Each zoom call changes the zoom by one level, within the 3 to 19 bounds set in the
     * constructor.
     */
    public void zoomIn() {
        aMap.animateCamera(CameraUpdateFactory.zoomIn(), animDuration, null);
    }

    public void zoomOut() {
        aMap.animateCamera(CameraUpdateFactory.zoomOut(), animDuration, null);
    }

    public void switchToGaoDeNormal() {
        // 普通地图
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    }

    /**
     * 切换到卫星地图
     */
    public void switchToGaoDeSatellite() {
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        // The traffic layer is turned off whenever satellite mode is chosen.
        aMap.setTrafficEnabled(false);
    }

    public int getCurrentMapMode() {
        return aMap.getMapType();
    }


    /**
     * A marker stored under both a user ID and a unique ID is reached twice in this loop before
     * the map is emptied.
     */
    public synchronized void clearAllMark() {
        LogUtils.i("option ", "call all mark " + markerList.size());
        markerList.forEach((s, marker) -> {
            LogUtils.i("option ", "call all mark ");
            marker.remove();
        });
        markerList.clear();
    }


    @Override
    public void onClusterClick(Marker marker, Cluster cluster) {
        // The camera first recentres on the cluster; the popup offsets below rely on the cluster
        // sitting at the map centre.
        aMap.animateCamera(CameraUpdateFactory.newLatLng(cluster.getCenterLatLng()), animDuration, null);
        final List<ClusterItem> clusterItems = cluster.getClusterItems();
        // A single friend opens a detail dialog directly. Two or more friends get a scrolling list
        // in a popup, and each row opens the same dialog.
        if (clusterItems.size() == 1) {
            //show dialog
            ClusterItem clusterItem = clusterItems.get(0);
            new MapMarkerClickDialog(activity, clusterItem.getBeanUserLocation()).show();
        } else {
            View v = View.inflate(activity, R.layout.layout_cluster_marker_scroll, null);
            ListView listView = v.findViewById(R.id.friend_listview);
            listView.setAdapter(new MyFriendBaseAdapter(activity, clusterItems));
            listView.setOnItemClickListener((parent, view, position, id) -> {
                ClusterItem clusterItem = clusterItems.get(position);
                new MapMarkerClickDialog(activity, clusterItem.getBeanUserLocation()).show();
            });
            //显示一个popup
            float customViewWidth = UIUtils.getResources().getInteger(R.integer.cluster_marker_friend_list_view_wight);
            float customViewHeight = UIUtils.getResources().getInteger(R.integer.cluster_marker_friend_list_view_height);

            // Two rows take two thirds of the configured height. For example, a height of 150
            // becomes 150 / 3 * 2 = 100 dp.
            if (clusterItems.size() == 2) {
                customViewHeight = customViewHeight / 3 * 2;
            }

            PopupWindow popupWindow = new PopupWindow(v, (int) MethodsUtils.dip2px(customViewWidth), (int) MethodsUtils.dip2px(customViewHeight));
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // The background lets outside touches dismiss the popup. The x offset centres the
            // popup on the map. The negative y offset lifts it from the map's bottom edge by half
            // the map height, plus the popup height, plus 43dp. With a 1200 px map, a 300 px popup
            // and 43dp equal to 129 px, the popup spans 171 to 471, ending 129 px above the centre
            // at 600.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            //获取popup位置，进行显示
            popupWindow.showAsDropDown(gaodeMapView, (int) (gaodeMapView.getWidth() / 2f - MethodsUtils.dip2px(customViewWidth / 2)),
                    -(int) (gaodeMapView.getHeight() / 2 + MethodsUtils.dip2px(customViewHeight) +
                            MethodsUtils.dip2px(40) +
                            MethodsUtils.dip2px(3)));
        }
    }

    public void setSelfLocationMarker(Location locationInfo) {
        Logger.d("BMY_MapOperate", "设置自己的定位Marker 点 Latitude" + locationInfo.getLatitude() + " Longitude" + locationInfo.getLongitude());
        // Logs the fix, then delegates to the coordinate overload.
        setSelfLocationMarker(locationInfo.getLatitude(), locationInfo.getLongitude());
    }

    /**
     * The own-position marker. Each setSelfLocationMarker call removes it and replaces it with a
     * new one.
     */
    private Marker current = null;

    /**
     * The icon is loaded synchronously at 54dp on the calling thread. On replacement, the camera
     * follows only while continued location is on; the first placement always animates to the
     * point.
     */
    public void setSelfLocationMarker(double lat, double lng) {
        MarkerOptions markerOptions = new MarkerOptions();
        LatLng latLng = new LatLng(lat, lng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                ImageLoader.getInstance().loadImageSync(
                        ImageDownloader.Scheme.DRAWABLE.wrap(String.valueOf(R.mipmap.icon_map_own)),
                        new ImageSize((int) MethodsUtils.dip2px(54), (int) MethodsUtils.dip2px(54)))));
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        markerOptions.infoWindowEnable(true);
        LatLng ccLatLng = new LatLng(lat, lng);
        markerOptions.position(ccLatLng);
        if (current != null) {
            current.remove();
            current = aMap.addMarker(markerOptions);
            current.setPosition(ccLatLng);
            if (MiTalkiApp.getInstance().isLocationContinued()) {
                aMap.animateCamera(CameraUpdateFactory.
                                newLatLng(new LatLng(lat, lng, true))

                        , animDuration, null);
            }
        } else {
            current = aMap.addMarker(markerOptions);
            current.setPosition(ccLatLng);
            aMap.animateCamera(CameraUpdateFactory.
                    newLatLng(new LatLng(lat, lng, true)), animDuration, null);
        }
    }

    /**
     * Individual friend markers, keyed by user ID and by unique ID. One marker may be stored under
     * both keys.
     */
    private Map<String, Marker> markerList = new ArrayMap<>();

    public synchronized void setOtherMarkerToMap(BeanUserLocation beanUserLocation, ClusterItem clusterItem, BeanUserLocation selfMember) {
        LogUtils.d("map option set other marker to map");

        LogUtils.d("check temp member user id is empty " + TextUtils.isEmpty(beanUserLocation.getUserID()));
        // Any marker already stored under either of this user's IDs is removed first, so an update
        // redraws the user instead of adding a duplicate.
        if (!TextUtils.isEmpty(beanUserLocation.getUserID())) {
            Marker marker = markerList.get(beanUserLocation.getUserID());
            if (marker != null) {
                LogUtils.d("map option set other marker user id marker remove");
                marker.remove();
            }
        }
        LogUtils.d("map option temp member user unique id  ");
        Marker marker = markerList.get(beanUserLocation.getUserUniqueId());
        if (marker != null) {
            LogUtils.d("map option set other marker unique id marker remove");
            marker.remove();
        }

        MarkerOptions markerOptions = new MarkerOptions();
        LatLng latLng =
                new LatLng(beanUserLocation.getLatitudeDouble(), beanUserLocation.getLongitudeDouble());
        boolean isSelfMember = false;
        // The user counts as self when the self member's user ID, as a string, equals this
        // location's user ID. That choice changes the icon and triggers the RxBus post.
        if (selfMember != null) {
            isSelfMember = TextUtils.equals(String.valueOf(selfMember.getUserID()),
                    (beanUserLocation.getUserID()));
        }
        markerOptions.icon(FyBitmapUtils.getInstance().getBitmap(activity, clusterItem, isSelfMember));
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        markerOptions.infoWindowEnable(true);
        // The snippet carries the whole location bean as JSON, so marker click handlers can
        // rebuild it from the marker alone.
        markerOptions.snippet(GsonUtils.toJson(beanUserLocation));
        Marker addMarker = aMap.addMarker(markerOptions);

        if (isSelfMember) {
            // The user's own marker is published on the RxBus for subscribers elsewhere in the
            // app.
            RxBus.getDefault().post(addMarker);
        }

        // Only non-empty IDs become keys. If both IDs are empty, the marker is drawn but never
        // tracked, so clearAllMark will not remove it.
        if (!TextUtils.isEmpty(beanUserLocation.getUserID())) {
            markerList.put(beanUserLocation.getUserID(), addMarker);
        }
        if (!TextUtils.isEmpty(beanUserLocation.getUserUniqueId())) {
            markerList.put(beanUserLocation.getUserUniqueId(), addMarker);
        }


    }

    /**
     * Animates to the point at the current zoom; the Zoom15 variant below also sets zoom 15.
     */
    public void setMapDefaultCenter(double latitude, double longitude) {
        aMap.animateCamera(
                CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude, true)), animDuration, null);

    }

    public void setMapDefaultCenterZoom15(double latitude, double longitude) {
        LogUtils.d("设置地图默认中心");
        aMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude, true), 15), animDuration, null);

    }

    public void setMarkerListener(AMap.OnMarkerClickListener onMarkerClickListener) {
        // Replaces any marker click listener set earlier on the map.
        aMap.setOnMarkerClickListener(onMarkerClickListener);

    }

    public void setOnTouchListener(AMap.OnMapTouchListener onMapTouchListener) {
        if (aMap != null) {
            aMap.setOnMapTouchListener(onMapTouchListener);
        }
    }

    /**
     * Handles both the conversion listener's fixes and the last-known fix. It moves the camera and
     * persists the position.
     */
    @Override
    public void onMyLocationChange(Location location) {
        Log.e("amap", " 定位回调监听");
        if (location != null) {
            Bundle bundle = location.getExtras();
            // Bundle.getInt returns 0 for a missing key, so extras without an errorCode count as
            // success. Fixes with null extras are logged and ignored.
            if (bundle != null && bundle.getInt("errorCode") == 0) {
                bundle.getInt("locationType");
                // The first accepted fix always recentres the camera; later fixes do so only while
                // isLocationContinued is true.
                if (firstReceiveLocation) {
                    firstReceiveLocation = false;
                    aMap.animateCamera(
                            CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude(), true)), animDuration, null
                    );
                } else {
                    if (MiTalkiApp.getInstance().isLocationContinued()) {
                        aMap.animateCamera(
                                CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude(), true)), animDuration, null
                        );
                    }
                }
                if (location.hasAltitude() && Math.abs(location.getAltitude()) > 0.1) {
                    // The altitude is cast to int here, so 35.8 is saved as 35, whereas the
                    // listener passes the altitude uncast.
                    MiTalkClientUtil.savePreLocationWithAltitude(location.getLatitude(), location.getLongitude(), (int) location.getAltitude());

                } else {
                    MiTalkClientUtil.savePreLocation(location.getLatitude(), location.getLongitude());
                }
            } else {
                Log.e("amap", " bundle is null");
            }

        } else {
            Log.e("amap", "定位失败");
        }
    }

    /**
     * 添加或更新单个好友
     */
    public void addOrUpdateSingleFriendIcon(BeanUserLocation beanUserLocation) {
        // Adds one item straight to the overlay, which the constructor always creates.
        LatLng latLng = new LatLng(beanUserLocation.getLatitudeDouble(), beanUserLocation.getLongitudeDouble(), false);
        ClusterItem clusterItem = new ClusterItem(latLng, beanUserLocation);
        mClusterOverlay.addClusterItem(clusterItem);
    }

    /**
     * Callback for callers that want each converted own fix after this class has handled it.
     */
    public interface GLocationListener {
        /**
         * 定位回调
         */
        void onMyLocationChange(Location location);
    }



    /**
     * Used only to post and cancel delayed runnables; it handles no messages.
     */
    private static class LocationHandler extends BaseHandler<Activity> {
        public LocationHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, Activity activity) {
        }
    }
}
