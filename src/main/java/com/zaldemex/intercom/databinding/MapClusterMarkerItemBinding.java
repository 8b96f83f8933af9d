/*
 * Binds the map cluster marker layout, a LinearLayout that holds a count text view and a
 * CirclrImageView portrait, so map code can set both on one marker view. inflate builds the view
 * tree and hands it to bind, which checks both ids before wrapping them. A missing view ends in a
 * NullPointerException that names its id.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.widget.view.CirclrImageView;

public final class MapClusterMarkerItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView mapClusterItemNumberTv;

    public final CirclrImageView mapClusterItemPortraitIv;

    private MapClusterMarkerItemBinding(LinearLayout rootView, TextView mapClusterItemNumberTv,
            CirclrImageView mapClusterItemPortraitIv) {
        this.rootView = rootView;
        this.mapClusterItemNumberTv = mapClusterItemNumberTv;
        this.mapClusterItemPortraitIv = mapClusterItemPortraitIv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MapClusterMarkerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapClusterMarkerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately by addView, so
        // the value passed to bind is always the item root and never the parent.
        View root = inflater.inflate(R.layout.map_cluster_marker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapClusterMarkerItemBinding bind(View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // The number view is checked before the portrait. If both are missing, the message names
        // map_cluster_item_number_tv.
        missingId: {
            id = R.id.map_cluster_item_number_tv;
            TextView mapClusterItemNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (mapClusterItemNumberTv == null) {
                break missingId;
            }

            id = R.id.map_cluster_item_portrait_iv;
            CirclrImageView mapClusterItemPortraitIv = ViewBindings.findChildViewById(rootView, id);
            if (mapClusterItemPortraitIv == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind works only on views inflated from a layout
            // with that root type.
            return new MapClusterMarkerItemBinding((LinearLayout) rootView, mapClusterItemNumberTv,
                    mapClusterItemPortraitIv);
        }
        // Reached only through a break, at which point id holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
