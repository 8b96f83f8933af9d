/*
 * Callback that receives the tapped map marker and the Cluster attached to it.
 */
package com.zaldemex.intercom.ui.map.cluster;

import com.amap.api.maps.model.Marker;

/**
 * 聚合点的点击事件
 */

public interface ClusterClickListener {
	void onClusterClick(Marker marker, Cluster cluster);
}
