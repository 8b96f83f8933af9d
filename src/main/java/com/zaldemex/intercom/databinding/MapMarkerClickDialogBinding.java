/*
 * Binds the dialog shown for a tapped friend marker on the map. The LinearLayout root holds a
 * CirclrImageView icon and six text views: altitude, device name, frequency, location, location
 * update and update time. inflate creates the tree and leads into bind. bind checks all seven ids
 * in a fixed order, then builds the binding with every field non-null. The first missing view
 * stops the lookups and becomes the subject of a NullPointerException.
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

public final class MapMarkerClickDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView friendAltitude;

    public final TextView friendDeviceName;

    public final TextView friendFreq;

    /**
     * The only field that is not a TextView, so image content goes through this CirclrImageView
     * rather than through setText.
     */
    public final CirclrImageView friendIcon;

    public final TextView friendLocation;

    public final TextView friendUpdateLocation;

    public final TextView friendUpdateTime;

    /**
     * Private, with seven child views in the same order as bind resolves them. A new view must be
     * added here, to the field list and to bind together.
     */
    private MapMarkerClickDialogBinding(LinearLayout rootView, TextView friendAltitude, TextView friendDeviceName,
            TextView friendFreq, CirclrImageView friendIcon, TextView friendLocation, TextView friendUpdateLocation,
            TextView friendUpdateTime) {
        this.rootView = rootView;
        this.friendAltitude = friendAltitude;
        this.friendDeviceName = friendDeviceName;
        this.friendFreq = friendFreq;
        this.friendIcon = friendIcon;
        this.friendLocation = friendLocation;
        this.friendUpdateLocation = friendUpdateLocation;
        this.friendUpdateTime = friendUpdateTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MapMarkerClickDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapMarkerClickDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent for layout params but never attaches during inflation. Adding
        // happens only through addView, so bind always receives the dialog root.
        View root = inflater.inflate(R.layout.map_marker_click_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapMarkerClickDialogBinding bind(View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // Lookups run in field order, starting with friend_altitude and ending with
        // friend_update_time. If friend_icon is missing, id holds R.id.friend_icon at the break,
        // and the location, update location and update time lookups are skipped.
        missingId: {
            id = R.id.friend_altitude;
            TextView friendAltitude = ViewBindings.findChildViewById(rootView, id);
            if (friendAltitude == null) {
                break missingId;
            }

            id = R.id.friend_device_name;
            TextView friendDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (friendDeviceName == null) {
                break missingId;
            }

            id = R.id.friend_freq;
            TextView friendFreq = ViewBindings.findChildViewById(rootView, id);
            if (friendFreq == null) {
                break missingId;
            }

            id = R.id.friend_icon;
            CirclrImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
            if (friendIcon == null) {
                break missingId;
            }

            id = R.id.friend_location;
            TextView friendLocation = ViewBindings.findChildViewById(rootView, id);
            if (friendLocation == null) {
                break missingId;
            }

            id = R.id.friend_update_location;
            TextView friendUpdateLocation = ViewBindings.findChildViewById(rootView, id);
            if (friendUpdateLocation == null) {
                break missingId;
            }

            id = R.id.friend_update_time;
            TextView friendUpdateTime = ViewBindings.findChildViewById(rootView, id);
            if (friendUpdateTime == null) {
                break missingId;
            }

            // Six of the arguments share the TextView type, so a swap here would compile but show
            // text in the wrong view. The order must match the constructor exactly.
            return new MapMarkerClickDialogBinding((LinearLayout) rootView, friendAltitude, friendDeviceName,
                    friendFreq, friendIcon, friendLocation, friendUpdateLocation, friendUpdateTime);
        }
        // Reached only after a break. A layout missing several views reports only the first one in
        // lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
