package com.zaldemex.intercom.utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries a page's argument map (from Flutter or a native event) in a Bundle under
 * "actionParams". The map is copied into a HashMap, so it serializes whatever map the caller had.
 */
public class FySerializableMap implements Serializable {
    private HashMap<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map == null ? null : new HashMap<>(map);
    }
}
