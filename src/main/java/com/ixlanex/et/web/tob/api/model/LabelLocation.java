package com.ixlanex.et.web.tob.api.model;

import java.io.Serializable;

/**
 * Where a label sits (GCJ-02 longitude and latitude).
 */
public class LabelLocation implements Serializable {
    private double lng;
    private double lat;

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
