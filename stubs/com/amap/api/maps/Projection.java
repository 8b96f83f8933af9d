// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap); see MapsInitializer for why.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/**
 * Screen positions of a camera, in Web Mercator with 256-pixel tiles: the camera target is the
 * view's centre, the map turned by the bearing (tilt is not drawn).
 */
public final class Projection {
    static final int TILE = 256;

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = Math.max(1, width);
        this.height = Math.max(1, height);
    }

    static double worldSize(float zoom) {
        return TILE * Math.pow(2, zoom);
    }

    static double worldX(double lon, double world) {
        return (lon + 180.0) / 360.0 * world;
    }

    static double worldY(double lat, double world) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double r = Math.toRadians(clamped);
        return (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * world;
    }

    static double lonOf(double x, double world) {
        return x / world * 360.0 - 180.0;
    }

    static double latOf(double y, double world) {
        double n = Math.PI - 2 * Math.PI * y / world;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    /** Metres per pixel at the camera target. */
    static float scalePerPixel(CameraPosition camera) {
        double circumference = 2 * Math.PI * AMapUtils.EARTH_RADIUS;
        return (float) (circumference * Math.cos(Math.toRadians(camera.target.latitude)) / worldSize(camera.zoom));
    }

    public Point toScreenLocation(LatLng point) {
        double world = worldSize(camera.zoom);
        double dx = worldX(point.longitude, world) - worldX(camera.target.longitude, world);
        double dy = worldY(point.latitude, world) - worldY(camera.target.latitude, world);
        if (dx > world / 2) {
            dx -= world;
        } else if (dx < -world / 2) {
            dx += world;
        }
        double b = Math.toRadians(-camera.bearing);
        double rx = dx * Math.cos(b) - dy * Math.sin(b);
        double ry = dx * Math.sin(b) + dy * Math.cos(b);
        return new Point((int) Math.round(width / 2.0 + rx), (int) Math.round(height / 2.0 + ry));
    }

    public LatLng fromScreenLocation(Point point) {
        double world = worldSize(camera.zoom);
        double rx = point.x - width / 2.0;
        double ry = point.y - height / 2.0;
        double b = Math.toRadians(camera.bearing);
        double dx = rx * Math.cos(b) - ry * Math.sin(b);
        double dy = rx * Math.sin(b) + ry * Math.cos(b);
        double x = worldX(camera.target.longitude, world) + dx;
        double y = worldY(camera.target.latitude, world) + dy;
        return new LatLng(latOf(y, world), lonOf(x, world));
    }

    public VisibleRegion getVisibleRegion() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(fromScreenLocation(new Point(0, 0)));
        b.include(fromScreenLocation(new Point(width, 0)));
        b.include(fromScreenLocation(new Point(0, height)));
        b.include(fromScreenLocation(new Point(width, height)));
        return new VisibleRegion(b.build());
    }

    /** The largest zoom (at most 20) at which {@code bounds} fits inside the view less padding. */
    float zoomToFit(LatLngBounds bounds, int padding) {
        double w = Math.max(1, width - 2 * padding);
        double h = Math.max(1, height - 2 * padding);
        double spanX = (worldX(bounds.northeast.longitude, 1) - worldX(bounds.southwest.longitude, 1));
        double spanY = (worldY(bounds.southwest.latitude, 1) - worldY(bounds.northeast.latitude, 1));
        double zx = spanX <= 0 ? 20 : Math.log(w / (TILE * spanX)) / Math.log(2);
        double zy = spanY <= 0 ? 20 : Math.log(h / (TILE * spanY)) / Math.log(2);
        return (float) Math.min(20, Math.min(zx, zy));
    }
}
