// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): a province and its cities' offline maps,
// as the OfflineMapManager stand-in lists them (from offline-cities.json). Written from the app's
// callers.
package com.amap.api.maps.offlinemap;

import java.util.ArrayList;

/** A province (or the country, or a group of municipalities) with its cities. */
public class OfflineMapProvince {
    private final String provinceName;
    private final String provinceCode;
    private final ArrayList<OfflineMapCity> cityList = new ArrayList<>();

    OfflineMapProvince(String provinceName, String provinceCode) {
        this.provinceName = provinceName;
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public ArrayList<OfflineMapCity> getCityList() {
        return cityList;
    }
}
