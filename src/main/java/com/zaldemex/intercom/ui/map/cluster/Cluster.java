package com.zaldemex.intercom.ui.map.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of cluster items shown as one marker. The centre stays at the position of the item that
 * started the group, which ClusterOverlay measures the merge distance from.
 */
public class Cluster {
	private final LatLng mLatLng;
	private final List<ClusterItem> mClusterItems = new ArrayList<>();
	private Marker mMarker;

	public Cluster(LatLng latLng) {
		mLatLng = latLng;
	}

	public void addClusterItem(ClusterItem clusterItem) {
		mClusterItems.add(clusterItem);
	}

	public LatLng getCenterLatLng() {
		return mLatLng;
	}

	public void setMarker(Marker marker) {
		mMarker = marker;
	}

	public Marker getMarker() {
		return mMarker;
	}

	public List<ClusterItem> getClusterItems() {
		return mClusterItems;
	}
}
