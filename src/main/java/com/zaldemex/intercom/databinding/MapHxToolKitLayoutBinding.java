/*
 * Binds the map toolkit layout, a ConstraintLayout holding three FyTextView entries for altitude,
 * latitude/longitude and ranging. inflate builds the tree without attaching, adds it to the parent
 * only on request, and passes the root to bind. bind resolves the three ids in order and returns a
 * binding only when all three exist. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
package com.zaldemex.intercom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldemex.intercom.R;
import com.zaldemex.library.widget.view.FyTextView;

public final class MapHxToolKitLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as FyTextView, not as a layout, so it can be given text and click handling directly.
     */
    public final FyTextView mapKitAltitudeBtnLayout;

    public final FyTextView mapKitLatandlongBtnLayout;

    public final FyTextView mapKitRangingBtnLayout;

    private MapHxToolKitLayoutBinding(ConstraintLayout rootView, FyTextView mapKitAltitudeBtnLayout,
            FyTextView mapKitLatandlongBtnLayout, FyTextView mapKitRangingBtnLayout) {
        this.rootView = rootView;
        this.mapKitAltitudeBtnLayout = mapKitAltitudeBtnLayout;
        this.mapKitLatandlongBtnLayout = mapKitLatandlongBtnLayout;
        this.mapKitRangingBtnLayout = mapKitRangingBtnLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MapHxToolKitLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MapHxToolKitLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false means parent may be null, as it is for the one-argument overload.
        // addView runs only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.map_hx_tool_kit_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapHxToolKitLayoutBinding bind(View rootView) {
        // id holds the view currently looked up, so a missing one can be reported by name.
        int id;
        // Order is altitude, then latandlong, then ranging. For example, with only the ranging
        // view missing, the first two lookups succeed, id ends as R.id.map_kit_ranging_btn_layout,
        // and that name appears in the message.
        missingId: {
            id = R.id.map_kit_altitude_btn_layout;
            FyTextView mapKitAltitudeBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapKitAltitudeBtnLayout == null) {
                break missingId;
            }

            id = R.id.map_kit_latandlong_btn_layout;
            FyTextView mapKitLatandlongBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapKitLatandlongBtnLayout == null) {
                break missingId;
            }

            id = R.id.map_kit_ranging_btn_layout;
            FyTextView mapKitRangingBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapKitRangingBtnLayout == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout. A root of another type that still
            // contains all three ids fails here with ClassCastException.
            return new MapHxToolKitLayoutBinding((ConstraintLayout) rootView, mapKitAltitudeBtnLayout,
                    mapKitLatandlongBtnLayout, mapKitRangingBtnLayout);
        }
        // Resolving the name needs the root's Resources, so the message depends on the view's
        // context and not only on the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
