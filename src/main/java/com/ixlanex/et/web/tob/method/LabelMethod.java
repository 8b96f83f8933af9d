/*
 * Resolves a label's creator through PocAccountManager and builds a static map thumbnail URL
 * centred and marked at the label's location.
 */
package com.ixlanex.et.web.tob.method;

import com.ixlanex.et.core.manager.PocAccountManager;
import com.ixlanex.et.model.User;
import com.ixlanex.et.web.tob.api.model.LabelLocation;

public abstract class LabelMethod {

    public abstract long getCreatorId();

    public abstract LabelLocation getLabelLocation();

    public User getCreator() {
        return PocAccountManager.instance().getUser(getCreatorId());
    }

    public String getThumbnailUrl() {
        // Default thumbnail is 400 by 300 at zoom 18.
        return getThumbnailUrl(400, 300, 18);
    }

    /**
     * 获取 缩略图 地址
     */
    public String getThumbnailUrl(int width, int height, int size) {
        LabelLocation location = getLabelLocation();
        String url = "https://api.map.baidu.com/staticimage?width=%s&height=%s&center=%s,%s&zoom=%s&markers=%s,%s&coordtype=gcj02ll";
        // Longitude comes before latitude, and the pair is used twice, as centre and as marker.
        // The size argument fills the zoom slot, so getThumbnailUrl(400, 300, 18) asks for zoom
        // 18.
        url = String.format(url, width, height, location.getLng(), location.getLat(), size, location.getLng(),
                location.getLat());
        return url;
    }
}
