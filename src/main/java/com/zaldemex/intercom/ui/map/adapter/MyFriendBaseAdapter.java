/*
 * Fills an AdapterView with one row per ClusterItem, showing that user's name and avatar. getView
 * reuses the recycled row or inflates friend_cluster_marker_item, then fills friend_name and
 * friend_icon from the item's BeanUserLocation.
 */
package com.zaldemex.intercom.ui.map.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.ui.map.cluster.ClusterItem;
import com.zaldemex.intercom.ui.widget.view.CirclrImageView;
import com.zaldemex.library.base.BaseApp;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.utils.UIUtils;

import java.util.List;

public class MyFriendBaseAdapter extends BaseAdapter {

	/**
	 * Held by reference, so later changes to the caller's list show up in getCount and getView.
	 */
	private final List<ClusterItem> clusterItems;
	private final Activity activity;

	public MyFriendBaseAdapter(Activity activity, List<ClusterItem> clusterItems) {
		this.clusterItems = clusterItems;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return clusterItems.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with the application context from BaseApp. A recycled row skips this step
			// and is refilled below, so both the name and the icon must be set on every call.
			convertView = View.inflate(BaseApp.getInstance(), R.layout.friend_cluster_marker_item, null);
		}
		ClusterItem clusterItem = clusterItems.get(position);

		final BeanUserLocation beanUserLocation = clusterItem.getBeanUserLocation();
		TextView userName = (TextView) convertView.findViewById(R.id.friend_name);
		CirclrImageView headIcon = (CirclrImageView) convertView.findViewById(R.id.friend_icon);
		userName.setText(beanUserLocation.getName());
		// A URL that is null, empty or the four-character text "null" counts as missing. For any
		// of these the default head drawable is shown, which also clears an avatar left over from
		// a recycled row.
		if (beanUserLocation.getImgUrl() != null && beanUserLocation.getImgUrl().length() > 0 && !beanUserLocation.getImgUrl().equals("null")) {
			ImageLoader.loadAvatar(activity, headIcon, beanUserLocation.getImgUrl());
		}else {
			Drawable drawable = UIUtils.getResources().getDrawable(R.drawable.my_head_default);
			headIcon.setImageDrawable(drawable);
		}
		return convertView;
	}
}
