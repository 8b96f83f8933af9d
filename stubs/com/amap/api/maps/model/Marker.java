// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap); see LatLng for why.
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.animation.Animation;

/** A marker on the map. Its changes redraw the map; remove() takes it off. */
public final class Marker {
    /** The map the marker is on. */
    public interface Owner {
        void onMarkerChanged(Marker marker);

        void onMarkerRemoved(Marker marker);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String id;
    private final Owner owner;
    private volatile LatLng position;
    private volatile BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private volatile String snippet;
    private volatile boolean visible = true;
    private volatile boolean clickable = true;
    private volatile boolean removed;
    private volatile float alpha = 1f;
    private volatile Object object;
    private Animation animation;
    private Animation.AnimationListener animationListener;

    public Marker(String id, MarkerOptions options, Owner owner) {
        this.id = id;
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.snippet = options.snippet;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        owner.onMarkerChanged(this);
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        owner.onMarkerChanged(this);
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public String getSnippet() {
        return snippet;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.onMarkerChanged(this);
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        owner.onMarkerChanged(this);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Runs the set animation: the listener hears its start now and its end when the animation's
     * time has passed (on the main thread), when the marker also takes the animation's end state.
     */
    public boolean startAnimation() {
        Animation a = animation;
        if (a == null) {
            return false;
        }
        Animation.AnimationListener l = animationListener;
        if (l != null) {
            l.onAnimationStart();
        }
        // The stub draws no frames. Once the animation's duration has passed, it only applies the
        // end alpha (if the animation has one) and tells the listener. AMap instead plays the
        // animation on the map over that time, so a marker's scaling or movement shows there but
        // not here.
        MAIN.postDelayed(() -> {
            if (!Float.isNaN(a.endAlpha())) {
                setAlpha(a.endAlpha());
            }
            if (l != null) {
                l.onAnimationEnd();
            }
        }, a.getDuration());
        return true;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            owner.onMarkerRemoved(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Marker && ((Marker) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
