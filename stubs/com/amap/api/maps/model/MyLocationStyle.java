// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap); see LatLng for why.
package com.amap.api.maps.model;

/** How the own-position dot is shown. The stand-in's map draws no own-position dot. */
public final class MyLocationStyle {
    public static final int LOCATION_TYPE_FOLLOW = 2;

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }
}
