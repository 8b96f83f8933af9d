// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap). The served 8.0.0 jar's map view renders
// through native code that never runs on the JVM, so this plain stand-in draws the map's lines
// and markers itself on a plain background (no map tiles: those come from the map service), and
// turns taps and drags into marker clicks, map clicks and camera moves. Written from the app's
// callers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextureMapView extends FrameLayout {
    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        MapsInitializer.initialize(context);
        setWillNotDraw(false);
        setClickable(true);
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Empty, as are onResume, onPause and onSaveInstanceState: the map exists from the constructor
     * and no camera or overlay state goes into the bundle, while the SDK creates its map in
     * onCreate and saves its state in onSaveInstanceState.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Only empties the markers and lines, and the map stays usable afterwards, unlike the SDK,
     * which releases the map here.
     */
    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (right - left > 0 && bottom - top > 0) {
            post(map::onViewLaidOut);
        }
    }

    /** The topmost visible, clickable marker whose image covers (x, y), or null. */
    Marker markerAt(float x, float y) {
        List<Marker> list = map.getMapScreenMarkers();
        Collections.reverse(list);
        Projection p = map.getProjection();
        for (Marker m : list) {
            if (!m.isVisible() || !m.isClickable() || m.getPosition() == null) {
                continue;
            }
            if (iconRect(m, p).contains(x, y)) {
                return m;
            }
        }
        return null;
    }

    private RectF iconRect(Marker m, Projection p) {
        Point at = p.toScreenLocation(m.getPosition());
        float density = getResources().getDisplayMetrics().density;
        float w = m.getIcon() != null && m.getIcon().getWidth() > 0 ? m.getIcon().getWidth() : 24 * density;
        float h = m.getIcon() != null && m.getIcon().getHeight() > 0 ? m.getIcon().getHeight() : 24 * density;
        float left = at.x - w * m.getAnchorU();
        float top = at.y - h * m.getAnchorV();
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(map.getMapType() == AMap.MAP_TYPE_SATELLITE ? Color.rgb(60, 70, 60) : Color.rgb(242, 239, 233));
        Projection p = map.getProjection();
        for (Polyline line : map.polylines()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getOptions().getColor());
            paint.setStrokeWidth(line.getOptions().getWidth());
            Point prev = null;
            for (LatLng ll : new ArrayList<>(line.getPoints())) {
                Point pt = p.toScreenLocation(ll);
                if (prev != null) {
                    canvas.drawLine(prev.x, prev.y, pt.x, pt.y, paint);
                }
                prev = pt;
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : map.getMapScreenMarkers()) {
            if (!m.isVisible() || m.getPosition() == null) {
                continue;
            }
            RectF r = iconRect(m, p);
            paint.setAlpha((int) (255 * Math.max(0f, Math.min(1f, m.getAlpha()))));
            Bitmap b = m.getIcon() != null ? m.getIcon().getBitmap() : null;
            if (b != null) {
                canvas.drawBitmap(b, r.left, r.top, paint);
            } else {
                paint.setColor(Color.rgb(33, 150, 243));
                canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, paint);
            }
            paint.setAlpha(255);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.dispatchTouch(event);
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // One finger only: a drag pans and a short touch taps, with no pinch zoom, rotation,
        // double-tap zoom or fling, all of which the SDK's map gestures provide.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                }
                if (dragging) {
                    map.dragBy(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragEnded();
                } else {
                    map.dispatchTap(event.getX(), event.getY());
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.dragEnded();
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
