// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap); see MapsInitializer for why.
package com.amap.api.maps;

/** Which gestures and controls the map offers. The stand-in's view draws no controls. */
public final class UiSettings {

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setTiltGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setLogoLeftMargin(int margin) {
    }
}
