/*
 * Fills a BaseDialog anchored at the bottom with one member's details when it is created: the name
 * (or the user ID when the name is empty), frequency, latitude and longitude, altitude, the update
 * time and the avatar.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.BeanUserLocation;
import com.zaldemex.intercom.utils.TimeUtils;
import com.zaldemex.library.imageloder.ImageLoader;

import java.util.Locale;

/**
 * Bottom sheet for a member tapped on the map: avatar, name, frequency, position, altitude and
 * how long ago the position came in (the member's time is in seconds).
 */
public class MapMarkerClickDialog extends BaseDialog {

    private final Activity activity;
    private final BeanUserLocation userLocation;

    public MapMarkerClickDialog(Activity activity, BeanUserLocation userLocation) {
        super(activity);
        this.activity = activity;
        this.userLocation = userLocation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_marker_click_dialog);
        // Must come after setContentView, as setWidthMatchparent requires; isBottom() below makes
        // the window full width at the bottom.
        setWidthMatchparent(activity);
        setCanceledOnTouchOutside(true);
        // With a null member nothing is filled in and the views keep the layout's texts. Past this
        // check the location is formatted with Locale.US so the decimal separator is always a dot,
        // with six places each (e.g. 31.230416, 121.473701). The seconds are multiplied by 1000L,
        // giving milliseconds in long arithmetic.
        if (userLocation == null) {
            return;
        }
        ((TextView) findViewById(R.id.friend_device_name)).setText(TextUtils.isEmpty(userLocation.getName()) ? userLocation.getUserID() : userLocation.getName());
        ((TextView) findViewById(R.id.friend_freq)).setText(activity.getString(R.string.use_frequency) + " " + userLocation.getFreq());
        ((TextView) findViewById(R.id.friend_update_location)).setText(R.string.latitude_and_longitude);
        ((TextView) findViewById(R.id.friend_location)).setText(String.format(Locale.US, "%.6f, %.6f",
                userLocation.getLatitudeDouble(), userLocation.getLongitudeDouble()));
        ((TextView) findViewById(R.id.friend_altitude)).setText(activity.getString(R.string.altitude_h) + " " + userLocation.getAltitude());
        ((TextView) findViewById(R.id.friend_update_time)).setText(activity.getString(R.string.update_location_time,
                TimeUtils.formatSomeAgo(userLocation.getTime() * 1000L)));
        ImageLoader.loadAvatar(activity, (ImageView) findViewById(R.id.friend_icon), userLocation.getImgUrl());
    }

    /**
     * True selects bottom gravity and the bottom animation in setWidthMatchparent.
     */
    @Override
    protected boolean isBottom() {
        return true;
    }
}
