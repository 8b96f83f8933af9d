// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap); see com.amap.api.maps.model.LatLng.
package com.amap.api.maps.model.animation;

/** A marker animation. The stand-in has no frames: the marker takes the end state at the end. */
public abstract class Animation {
    long duration = 250;

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    public long getDuration() {
        return duration;
    }

    /** The marker alpha at the end, or NaN when the animation does not change it. */
    public abstract float endAlpha();
}
