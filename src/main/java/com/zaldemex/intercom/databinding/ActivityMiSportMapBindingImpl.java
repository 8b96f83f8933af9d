/*
 * Concrete binding for activity_mi_sport_map that finds the views and hands them to
 * ActivityMiSportMapBinding. A static table maps each view id to a slot number. The public
 * constructor asks mapBindings to walk the root view and fill a 38-slot array, where slot 0 is the
 * root and slots 1 to 37 hold the views with ids. The private constructor casts each slot to its
 * field type, passes them up in field order, then tags the root and marks the binding dirty. The
 * layout has no variables or expressions, so the dirty flag only records whether executeBindings
 * has run, and that method just clears it.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMiSportMapBindingImpl extends ActivityMiSportMapBinding  {

    /**
     * Null because the layout pulls in no other layouts through include tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.mapView goes to
        // slot 1, which the private constructor casts to TextureMapView for the mapView field. A
        // new view needs an entry here, a slot count that covers it, and a matching constructor
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaldemex.intercom.R.id.mapView, 1);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.title_bar_left, 2);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.title_bar_current, 3);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.title_bar_title, 4);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.title_bar_right, 5);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_zoom_layout, 6);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_zoom_big_iv, 7);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_zoom_small_iv, 8);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.top_have_mcu_update_layout, 9);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.top_mcu_update_tv, 10);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.top_mcu_update_immediately, 11);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.top_have_mcu_update_close, 12);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.iv_nsew, 13);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.layout_tools, 14);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_kit_iv, 15);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.line_kit_, 16);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_switch_type_btn, 17);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.line, 18);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.layout_user, 19);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.iv_avatar, 20);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_device_owner, 21);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_device_name, 22);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_location_tip, 23);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_longitude, 24);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_latitude, 25);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.view_divide, 26);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.point_center, 27);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_distance, 28);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_distance_tip, 29);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_frequency_value, 30);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.tv_frequency, 31);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_my_locate_iv, 32);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_location_share_ll, 33);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.la_location_share_starting, 34);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.iv_location_share, 35);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.map_icon_location_share_iv, 36);
        sViewsWithIds.put(com.zaldemex.intercom.R.id.voice_prompt_checkBox, 37);
    }
    /**
     * Root RelativeLayout taken from slot 0; it has no entry in the id table and is not exposed as
     * a public field.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Bit set of pending work. It starts with every bit set, invalidateAll resets it to 1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityMiSportMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is slot 0 for the root plus the 37 slots in sViewsWithIds, so the count must cover
        // every slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivityMiSportMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order, so ivAvatar comes from
        // slot 20 and ivLocationShare from slot 35. A local field count of 0 means no observable
        // objects are watched.
        super(bindingComponent, root, 0
            , (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[34]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[16]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[15]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[17]
            , (com.amap.api.maps.TextureMapView) bindings[1]
            , (android.view.View) bindings[27]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (com.zaldemex.intercom.ui.widget.view.ShadowLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[22]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[21]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[28]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[29]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[31]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[30]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[25]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[23]
            , (com.zaldemex.library.widget.view.FyTextView) bindings[24]
            , (android.view.View) bindings[26]
            , (com.zaldemex.library.widget.view.SwitchButton) bindings[37]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the base class schedules executeBindings from here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due. Right after construction this returns
            // true until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there are no expressions, so no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
