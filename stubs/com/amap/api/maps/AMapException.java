// Stand-in for AMap's 3D map SDK (com.amap.api:3dmap): the exception its offline map manager
// throws for a download it can't start. Written from the app's callers.
package com.amap.api.maps;

/** A request the map SDK refused, with the reason. */
public class AMapException extends Exception {

    public AMapException(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
