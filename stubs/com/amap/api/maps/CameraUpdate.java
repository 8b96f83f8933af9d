// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap); see MapsInitializer for why.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A change of the camera, applied by AMap.moveCamera or animateCamera. */
public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition from, Projection projection);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
