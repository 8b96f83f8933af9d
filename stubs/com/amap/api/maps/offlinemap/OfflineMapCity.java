// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): one city's offline map, as the
// OfflineMapManager stand-in lists it (from offline-cities.json). Written from the app's callers.
package com.amap.api.maps.offlinemap;

/** A city's offline map: name, code, size in bytes, state (OfflineMapStatus) and percent done. */
public class OfflineMapCity {
    private final String city;
    /** Its map's file name in the app's files, once downloaded. */
    final String code;
    private final long size;
    volatile int state = OfflineMapStatus.CHECKUPDATES;
    volatile int completeCode;

    OfflineMapCity(String city, String code, long size) {
        this.city = city;
        this.code = code;
        this.size = size;
    }

    public String getCity() {
        return city;
    }

    public long getSize() {
        return size;
    }

    public int getState() {
        return state;
    }

    public int getcompleteCode() {
        return completeCode;
    }
}
