/*
 * Keeps one shared LocationManager and the listener currently registered with it, so that
 * startLocation can swap listeners and stopLocation can later unregister the active one.
 * startLocation checks location permission, unregisters the previous listener, then calls
 * requestLocationFormGpsOrNetWork to register the new listener with the GPS and network providers.
 * The update interval depends on the connected BLE device. getLastKnownLocation reads a cached
 * fix, preferring GPS over network. converterLocation converts a GPS fix to AMap coordinates in
 * place and saves it through MiTalkClientUtil.
 */
package com.zaldemex.intercom.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.bleManager.BleCoreClient;

public class LocationUtil {

    private final static String TAG = "LocationUtil";

    /**
     * Shared by every method; startLocation and getLastKnownLocation both replace it with the
     * system service taken from the context they are given.
     */
    private static LocationManager m_locationManager;  //用于获取手机位置信息

    /**
     * Holds the listener from the latest startLocation that passed the permission check;
     * stopLocation unregisters this one.
     */
    private static LocationListener m_locationListener;

    /**
     * 启动定位
     */
    public static void startLocation(Context context, LocationListener locationListener) {
        // Proceeds when either fine or coarse permission is granted; when both are denied nothing
        // is stored or registered, so any earlier listener stays active.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.d(TAG, "没有权限");
            return;
        }

        // The previous listener is read before the field is overwritten, otherwise it could not be
        // removed and would keep receiving updates alongside the new one.
        LocationListener lastListener = m_locationListener;
        m_locationListener = locationListener;

        // On the first call both are null, so nothing is removed.
        if (m_locationManager != null && lastListener != null) {
            Logger.d(TAG, "移除上一次的监听");
            m_locationManager.removeUpdates(lastListener);
        }

        m_locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        requestLocationFormGpsOrNetWork(context, m_locationManager, locationListener);
    }


    /**
     * 把gps定位转换为高德地图定位
     *
     * @return 坐标已转换的Location
     */
    public static Location converterLocation(Location location) {
        double latitude, longitude;
        String s = "定时获取---纬度为：" + location.getLatitude() + ",经度为：" + location.getLongitude();
        Logger.i("ShareLocationService", "string" + s);
        LatLng sourceLatLng = new LatLng(location.getLatitude(),
                location.getLongitude());
        // The application instance supplies the converter's context, so callers need not pass one.
        CoordinateConverter converter = new CoordinateConverter(MiTalkiApp.getInstance());
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        latitude = desLatLng.latitude;
        longitude = desLatLng.longitude;
        // The passed Location is changed in place and the same object is returned, so every holder
        // of it sees the converted coordinates.
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // A missing altitude, or one within 0.1 m of zero, is treated as absent: 0.05 saves only
        // latitude and longitude, while 12.3 is saved together with the coordinates.
        if (location.hasAltitude() && Math.abs(location.getAltitude()) > 0.1) {
            MiTalkClientUtil.savePreLocationWithAltitude(latitude, longitude, location.getAltitude());
            Logger.d(TAG, "存储定位海拔" + location.getAltitude());
        } else {
            MiTalkClientUtil.savePreLocation(latitude, longitude);
            Logger.d(TAG, "存储定位海拔 0");
        }
        return location;
    }


    /**
     * 停止定位
     */
    public static void stopLocation() {
        // The fields are left set, so a later startLocation still calls removeUpdates on this
        // listener before registering its own.
        if (m_locationManager != null && m_locationListener != null) {
            Logger.d(TAG, "移除的监听");
            m_locationManager.removeUpdates(m_locationListener);
        }
    }

    public static Location getLastKnownLocation(Context context) {
        Location mLocation = null;
        // Replaces the shared manager even when permission is missing, so a later stopLocation
        // removes through this instance.
        m_locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        // A cached GPS fix is preferred; the network provider is only asked when GPS has none, and
        // null is returned when neither has one.
        mLocation = m_locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (mLocation == null) {
            mLocation = m_locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (mLocation != null) {
            String s = "纬度为：" + mLocation.getLatitude() + ",经度为："
                    + mLocation.getLongitude() + "---" + mLocation.getAltitude();
            Logger.i(TAG, "string" + s);
            s = "纬度为：" + mLocation.getLatitude() + ",经度为：" + mLocation.getLongitude()
                    + "---" + mLocation.getAltitude();
            Logger.i(TAG, "string" + s);
            return mLocation;
        }

        return null;
    }


    /**
     * 请求定位，GPS和网络定位可用时分别请求位置更新
     */
    private static void requestLocationFormGpsOrNetWork(Context context,
                                                        LocationManager mLocationManager,
                                                        LocationListener locationListener) {
        //定位时间间隔 单位毫秒
        long interval = 1000 * 60 * 3;   //3分钟定位一次

        // The default of 1000 * 60 * 3 = 180000 ms applies only while no BLE device address is
        // known; otherwise the interval saved for that address is used.
        String curAddress = BleCoreClient.instance().getCurAddress();
        if (!TextUtils.isEmpty(curAddress)) {
            interval = MiTalkClientUtil.getLocInterval(curAddress);
        }

        if (mLocationManager != null) {
            //首先判断gps是否有效，有效则定位，判断网络定位是否有效，有效则定位
            if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Logger.d(TAG, "GPS_PROVIDER 支持，使用GPS定位！");
                if (ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED && ActivityCompat.
                        checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Returning here also skips the network provider below.
                    return;
                }
                // A minimum distance of 0 means updates are limited by time only; when both
                // providers are enabled the same listener is registered with each and can receive
                // fixes from both.
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        interval, 0, locationListener);
            }
            if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Logger.d(TAG, "NETWORK_PROVIDER 支持，使用NETWORK_PROVIDER 支持定位！");
                if (ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED && ActivityCompat.
                        checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, interval, 0,
                        locationListener);
            }
        }
    }
}
