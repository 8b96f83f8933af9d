// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap); see MapsInitializer for why.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

/**
 * Converts a point to the map's datum (GCJ02). GPS (WGS84) points inside China get the GCJ02
 * offset; Baidu (BD09) points lose Baidu's extra offset; the other sources are GCJ02 already.
 */
public class CoordinateConverter {
    public enum CoordType {
        BAIDU, MAPBAR, MAPABC, SOSOMAP, ALIYUN, GOOGLE, GPS
    }

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    private CoordType from = CoordType.GPS;
    private LatLng coord;

    public CoordinateConverter(Context context) {
        MapsInitializer.initialize(context);
    }

    public CoordinateConverter from(CoordType type) {
        this.from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng latLng) {
        this.coord = latLng;
        return this;
    }

    public LatLng convert() {
        if (coord == null) {
            return null;
        }
        switch (from) {
            case GPS:
                return wgs84ToGcj02(coord);
            case BAIDU:
                return bd09ToGcj02(coord);
            default:
                return coord;
        }
    }

    static boolean outOfChina(double lat, double lon) {
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    static LatLng wgs84ToGcj02(LatLng p) {
        if (outOfChina(p.latitude, p.longitude)) {
            return p;
        }
        double dLat = transformLat(p.longitude - 105.0, p.latitude - 35.0);
        double dLon = transformLon(p.longitude - 105.0, p.latitude - 35.0);
        double radLat = p.latitude / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new LatLng(p.latitude + dLat, p.longitude + dLon);
    }

    static LatLng bd09ToGcj02(LatLng p) {
        double xPi = Math.PI * 3000.0 / 180.0;
        double x = p.longitude - 0.0065;
        double y = p.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
