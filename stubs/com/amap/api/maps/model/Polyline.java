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

    private final PolylineOptions options;
    private final Owner owner;

    public Polyline(PolylineOptions options, Owner owner) {
        this.options = options;
        this.owner = owner;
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

    public void remove() {
        owner.onPolylineRemoved(this);
    }
}
