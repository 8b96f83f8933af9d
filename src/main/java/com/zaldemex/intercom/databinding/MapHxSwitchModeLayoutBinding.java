/*
 * Binds the map mode switch layout, which offers a normal choice and a satellite choice. Each
 * choice has an AppCompatImageView icon, a FyTextView label and a LinearLayout container. Callers
 * get all six views as final fields after bind has confirmed each one exists under the
 * LinearLayout root. Inflation and binding follow the same path as the other view bindings:
 * inflate, then optional attach, then bind.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;

public final class MapHxSwitchModeLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView mapModeNormalIv;

    public final AppCompatImageView mapModeSatelliteIv;

    /**
     * Typed as LinearLayout, not as a text view, so text for this choice goes through normalTv.
     * This container is the one to use for whole-row handling.
     */
    public final LinearLayout mapSwitchModeNormalTv;

    /**
     * Also a LinearLayout container. Its label is satelliteTv and its icon is mapModeSatelliteIv.
     */
    public final LinearLayout mapSwitchModeSatelliteTv;

    public final FyTextView normalTv;

    public final FyTextView satelliteTv;

    private MapHxSwitchModeLayoutBinding(LinearLayout rootView, AppCompatImageView mapModeNormalIv,
            AppCompatImageView mapModeSatelliteIv, LinearLayout mapSwitchModeNormalTv,
            LinearLayout mapSwitchModeSatelliteTv, FyTextView normalTv, FyTextView satelliteTv) {
        this.rootView = rootView;
        this.mapModeNormalIv = mapModeNormalIv;
        this.mapModeSatelliteIv = mapModeSatelliteIv;
        this.mapSwitchModeNormalTv = mapSwitchModeNormalTv;
        this.mapSwitchModeSatelliteTv = mapSwitchModeSatelliteTv;
        this.normalTv = normalTv;
        this.satelliteTv = satelliteTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MapHxSwitchModeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapHxSwitchModeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so bind is always given the
        // layout root even when attachToParent is true.
        View root = inflater.inflate(R.layout.map_hx_switch_mode_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapHxSwitchModeLayoutBinding bind(View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // The normal and satellite icons are resolved first, then the two containers, then the two
        // labels. The first one missing decides the id named in the exception, and later lookups
        // are skipped.
        missingId: {
            id = R.id.map_mode_normal_iv;
            AppCompatImageView mapModeNormalIv = ViewBindings.findChildViewById(rootView, id);
            if (mapModeNormalIv == null) {
                break missingId;
            }

            id = R.id.map_mode_satellite_iv;
            AppCompatImageView mapModeSatelliteIv = ViewBindings.findChildViewById(rootView, id);
            if (mapModeSatelliteIv == null) {
                break missingId;
            }

            id = R.id.map_switch_mode_normal_tv;
            LinearLayout mapSwitchModeNormalTv = ViewBindings.findChildViewById(rootView, id);
            if (mapSwitchModeNormalTv == null) {
                break missingId;
            }

            id = R.id.map_switch_mode_satellite_tv;
            LinearLayout mapSwitchModeSatelliteTv = ViewBindings.findChildViewById(rootView, id);
            if (mapSwitchModeSatelliteTv == null) {
                break missingId;
            }

            id = R.id.normal_tv;
            FyTextView normalTv = ViewBindings.findChildViewById(rootView, id);
            if (normalTv == null) {
                break missingId;
            }

            id = R.id.satellite_tv;
            FyTextView satelliteTv = ViewBindings.findChildViewById(rootView, id);
            if (satelliteTv == null) {
                break missingId;
            }

            // Argument order must match the constructor: icons, then containers, then labels.
            // Swapping two views of the same type would still compile but bind the wrong views.
            return new MapHxSwitchModeLayoutBinding((LinearLayout) rootView, mapModeNormalIv, mapModeSatelliteIv,
                    mapSwitchModeNormalTv, mapSwitchModeSatelliteTv, normalTv, satelliteTv);
        }
        // id holds the last id assigned before the break, so the message names the view that
        // failed and not the one after it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
