/*
 * Binds the views of one screen's layout to typed references and tracks whether a binding pass is
 * pending. A static table gives each view id a slot, and the public constructor has mapBindings
 * fill a 38-slot array from the root view. The private constructor casts each slot, hands the
 * views to the parent constructor, keeps the root, tags it and schedules a first pass. With no
 * variables or observed fields, the dirty flag is the only state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under this object's lock.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

public class ActivityMi5proMapBindingImpl extends ActivityMi5proMapBinding  {

    /**
     * Null because no included layouts are mapped; it is passed unchanged to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its index in the bindings array. Index 0 is kept for the root
     * layout, so 37 ids plus the root give the array size 38 used by the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes read in the private constructor; for example
        // mapView lands in slot 1 and is cast to TextureMapView there.
        sViewsWithIds.put(R.id.mapView, 1);
        sViewsWithIds.put(R.id.title_bar_left, 2);
        sViewsWithIds.put(R.id.title_bar_current, 3);
        sViewsWithIds.put(R.id.title_bar_title, 4);
        sViewsWithIds.put(R.id.title_bar_right, 5);
        sViewsWithIds.put(R.id.map_icon_zoom_layout, 6);
        sViewsWithIds.put(R.id.map_icon_zoom_big_iv, 7);
        sViewsWithIds.put(R.id.map_icon_zoom_small_iv, 8);
        sViewsWithIds.put(R.id.top_have_mcu_update_layout, 9);
        sViewsWithIds.put(R.id.top_mcu_update_tv, 10);
        sViewsWithIds.put(R.id.top_mcu_update_immediately, 11);
        sViewsWithIds.put(R.id.top_have_mcu_update_close, 12);
        sViewsWithIds.put(R.id.iv_nsew, 13);
        sViewsWithIds.put(R.id.layout_tools, 14);
        sViewsWithIds.put(R.id.map_kit_iv, 15);
        sViewsWithIds.put(R.id.line_kit_, 16);
        sViewsWithIds.put(R.id.map_switch_type_btn, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.layout_user, 19);
        sViewsWithIds.put(R.id.iv_avatar, 20);
        sViewsWithIds.put(R.id.tv_device_owner, 21);
        sViewsWithIds.put(R.id.tv_device_name, 22);
        sViewsWithIds.put(R.id.tv_location_tip, 23);
        sViewsWithIds.put(R.id.tv_longitude, 24);
        sViewsWithIds.put(R.id.tv_latitude, 25);
        sViewsWithIds.put(R.id.view_divide, 26);
        sViewsWithIds.put(R.id.point_center, 27);
        sViewsWithIds.put(R.id.tv_distance, 28);
        sViewsWithIds.put(R.id.tv_distance_tip, 29);
        sViewsWithIds.put(R.id.tv_frequency_value, 30);
        sViewsWithIds.put(R.id.tv_frequency, 31);
        sViewsWithIds.put(R.id.map_icon_my_locate_iv, 32);
        sViewsWithIds.put(R.id.map_icon_location_share_ll, 33);
        sViewsWithIds.put(R.id.la_location_share_starting, 34);
        sViewsWithIds.put(R.id.iv_location_share, 35);
        sViewsWithIds.put(R.id.map_icon_location_share_iv, 36);
        sViewsWithIds.put(R.id.voice_prompt_checkBox, 37);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Walks the root's view tree once through mapBindings, which collects the views listed in
     * sViewsWithIds into a 38-entry array, then passes that array to the private constructor.
     */
    public ActivityMi5proMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent's parameter order, not slot order: the first is slot 20
     * (iv_avatar), the second slot 35. A view whose real type differs from its cast fails here
     * with ClassCastException. The 0 tells the parent there are no observed local fields.
     */
    private ActivityMi5proMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Slot 0 is the root RelativeLayout, kept here because none of the arguments passed to the
        // parent is the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Leaves a pass pending from the start, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Sets only bit 0, replacing the all-ones start value. requestRebind runs after the lock is
     * released, so scheduling does not hold this object's monitor.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction and after each invalidateAll until the next executeBindings; the flag
     * is read under the same lock its writers take.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both the id and the value and reports success for any id; this class holds no
     * variables to store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered (the local field count is 0), so no outside change can
     * mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only clears the flag, which makes
     * hasPendingBindings return false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
