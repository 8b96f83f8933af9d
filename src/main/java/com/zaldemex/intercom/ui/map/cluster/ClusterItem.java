/*
 * Holds one user's map position together with the BeanUserLocation it came from. The user ID is
 * copied into a final field so ClusterOverlay can match and replace items for the same user.
 */
package com.zaldemex.intercom.ui.map.cluster;

import com.amap.api.maps.model.LatLng;
import com.zaldemex.intercom.bean.BeanUserLocation;

/**
 * 每个聚合元素
 */
public class ClusterItem {
	private final LatLng mLatLng;
	private final BeanUserLocation beanUserLocation;
	private final String userID;

	public ClusterItem(LatLng latLng, BeanUserLocation beanUserLocation) {
		this.mLatLng = latLng;
		// A null beanUserLocation throws here.
		this.userID = beanUserLocation.getUserID();
		this.beanUserLocation = beanUserLocation;
	}

	/**
	 * 返回点的位置
	 */
	public LatLng getPosition() {
		return mLatLng;
	}

	public String getUserID() {
		return userID;
	}

	public BeanUserLocation getBeanUserLocation() {
		return beanUserLocation;
	}
}
