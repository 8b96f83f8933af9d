// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap); see com.amap.api.maps.model.LatLng.
package com.amap.api.maps.model.animation;

/** Fades a marker from one alpha to another. */
public class AlphaAnimation extends Animation {
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.toAlpha = toAlpha;
    }

    @Override
    public float endAlpha() {
        return toAlpha;
    }
}
