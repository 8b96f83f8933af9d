// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap); see LatLng for why.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line on the map; its points are those of its options. */
public final class Polyline {
    /** The map the line is on. */
    public interface Owner {
        void onPolylineChanged(Polyline polyline);

        void onPolylineRemoved(Polyline polyline);
    }

    private final String id;
    private final PolylineOptions options;
    private final Owner owner;
    private boolean visible = true;

    public Polyline(String id, PolylineOptions options, Owner owner) {
        this.id = id;
        this.options = options;
        this.owner = owner;
    }

    public String getId() {
        return id;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public void setPoints(List<LatLng> points) {
        List<LatLng> copy = new ArrayList<>(points);
        options.points.clear();
        options.points.addAll(copy);
        owner.onPolylineChanged(this);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.onPolylineChanged(this);
    }

    public void remove() {
        owner.onPolylineRemoved(this);
    }
}
