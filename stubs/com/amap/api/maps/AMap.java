// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap). The served 8.0.0 jar loads, but its map
// engine is native code that never runs on the JVM (camera moves, projection and markers stay
// inert), so this plain stand-in carries the types and members the app calls. Written from the
// app's callers: it keeps the camera, the markers and lines, projects them in Web Mercator and
// tells the listeners about camera changes, taps and marker clicks.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class AMap implements Marker.Owner, Polyline.Owner {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    /** Where a new map looks before any camera move. */
    static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.924216, 116.3978653), 10f, 0f, 0f);

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();
    }

    private final TextureMapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextId = new AtomicInteger();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private volatile CameraPosition camera = DEFAULT_CAMERA;
    private volatile float minZoom = 3f;
    private volatile float maxZoom = 20f;
    private volatile int mapType = MAP_TYPE_NORMAL;
    private volatile boolean myLocationEnabled;
    private volatile boolean loaded;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapTouchListener onMapTouchListener;
    private OnCameraChangeListener onCameraChangeListener;

    AMap(TextureMapView view) {
        this.view = view;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    /** Moves at once (the stand-in has no frames) and then calls back. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        applyCamera(update, callback);
    }

    private void applyCamera(CameraUpdate update, CancelableCallback callback) {
        CameraPosition next;
        synchronized (this) {
            CameraPosition c = update.change.apply(camera, getProjection());
            float zoom = Math.max(minZoom, Math.min(maxZoom, c.zoom));
            float bearing = ((c.bearing % 360f) + 360f) % 360f;
            next = new CameraPosition(c.target, zoom, Math.max(0f, Math.min(60f, c.tilt)), bearing);
            camera = next;
        }
        view.postInvalidate();
        runOnMain(() -> {
            OnCameraChangeListener l = onCameraChangeListener;
            if (l != null) {
                l.onCameraChange(next);
                l.onCameraChangeFinish(next);
            }
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    /** Metres per screen pixel at the camera target. */
    public float getScalePerPixel() {
        return Projection.scalePerPixel(camera);
    }

    public void setMaxZoomLevel(float zoom) {
        maxZoom = zoom;
    }

    public void setMinZoomLevel(float zoom) {
        minZoom = zoom;
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("Marker" + nextId.incrementAndGet(), options, this);
        synchronized (markers) {
            markers.add(marker);
        }
        view.postInvalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, this);
        synchronized (polylines) {
            polylines.add(polyline);
        }
        view.postInvalidate();
        return polyline;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        synchronized (markers) {
            return new ArrayList<>(markers);
        }
    }

    List<Polyline> polylines() {
        synchronized (polylines) {
            return new ArrayList<>(polylines);
        }
    }

    public void clear() {
        clear(false);
    }

    /** Removes every marker and line; {@code isKeepMyLocationOverlay} keeps the own-position dot. */
    public void clear(boolean isKeepMyLocationOverlay) {
        synchronized (markers) {
            markers.clear();
        }
        synchronized (polylines) {
            polylines.clear();
        }
        view.postInvalidate();
    }

    @Override
    public void onMarkerChanged(Marker marker) {
        view.postInvalidate();
    }

    @Override
    public void onMarkerRemoved(Marker marker) {
        synchronized (markers) {
            markers.remove(marker);
        }
        view.postInvalidate();
    }

    @Override
    public void onPolylineChanged(Polyline polyline) {
        view.postInvalidate();
    }

    @Override
    public void onPolylineRemoved(Polyline polyline) {
        synchronized (polylines) {
            polylines.remove(polyline);
        }
        view.postInvalidate();
    }

    // ---- settings ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
        view.postInvalidate();
    }

    public int getMapType() {
        return mapType;
    }

    /**
     * An empty body, so no traffic layer is ever drawn, where the SDK shows live traffic on the
     * map when this is enabled.
     */
    public void setTrafficEnabled(boolean enabled) {
    }

    /**
     * Ignored here; in the SDK the style sets how the own-position layer is drawn and whether the
     * camera follows it.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /**
     * Only a flag read by getMyLocation: no own-position dot is drawn and no locating starts,
     * unlike the SDK, which turns on its position layer here.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * The phone's last known position (from Android's location service) while the own-position
     * layer is on; null when it is off or no position is known.
     */
    public Location getMyLocation() {
        if (!myLocationEnabled) {
            return null;
        }
        LocationManager lm = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        try {
            Location l = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return l != null ? l : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            return null;
        }
    }

    public void setRenderFps(int fps) {
    }

    /**
     * Ignored: no custom map style is applied.
     */
    public void setMapCustomEnable(boolean enable) {
    }

    public void setLoadOfflineData(boolean enable) {
    }

    // ---- listeners ----

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
        if (loaded && listener != null) {
            main.post(listener::onMapLoaded);
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        onMapTouchListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    // ---- from the view ----

    /** The view has its size: the map counts as loaded. */
    void onViewLaidOut() {
        if (loaded) {
            return;
        }
        loaded = true;
        OnMapLoadedListener l = onMapLoadedListener;
        if (l != null) {
            l.onMapLoaded();
        }
    }

    void dispatchTouch(MotionEvent event) {
        OnMapTouchListener l = onMapTouchListener;
        if (l != null) {
            l.onTouch(event);
        }
    }

    /** A tap at (x, y): the topmost clickable marker under it, else the map. */
    void dispatchTap(float x, float y) {
        Marker hit = view.markerAt(x, y);
        if (hit != null) {
            OnMarkerClickListener l = onMarkerClickListener;
            if (l != null) {
                // The listener's boolean is ignored, so returning false does nothing more here,
                // where the SDK goes on to its default marker handling.
                l.onMarkerClick(hit);
            }
            return;
        }
        OnMapClickListener l = onMapClickListener;
        if (l != null) {
            l.onMapClick(getProjection().fromScreenLocation(new android.graphics.Point((int) x, (int) y)));
        }
    }

    /** Pans the camera by a drag of (dx, dy) pixels. */
    void dragBy(float dx, float dy) {
        Projection p = getProjection();
        android.graphics.Point centre = p.toScreenLocation(camera.target);
        LatLng target = p.fromScreenLocation(new android.graphics.Point((int) (centre.x - dx), (int) (centre.y - dy)));
        CameraPosition c = camera;
        camera = new CameraPosition(target, c.zoom, c.tilt, c.bearing);
        view.invalidate();
        OnCameraChangeListener l = onCameraChangeListener;
        if (l != null) {
            l.onCameraChange(camera);
        }
    }

    void dragEnded() {
        OnCameraChangeListener l = onCameraChangeListener;
        if (l != null) {
            l.onCameraChangeFinish(camera);
        }
    }

    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            main.post(r);
        }
    }
}
