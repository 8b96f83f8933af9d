// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): the states of an offline map, as the
// OfflineMapManager stand-in reports them. Written from the app's callers.
package com.amap.api.maps.offlinemap;

/** A city's offline map: downloading, waiting its turn, paused, complete, or not downloaded. */
public final class OfflineMapStatus {
    public static final int LOADING = 0;
    public static final int WAITING = 2;
    public static final int PAUSE = 3;
    public static final int SUCCESS = 4;
    /** Not downloaded (the state a city starts in and returns to when removed). */
    public static final int CHECKUPDATES = 6;

    private OfflineMapStatus() {
    }
}
