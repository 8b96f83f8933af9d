/*
 * Gives the activity_mi_car_map layout its concrete binding, filling the parent's view fields from
 * a slot array. Its static table assigns 37 view ids to slots 1 to 37, and mapBindings fills those
 * slots and slot 0 (the root) from the inflated tree. The private constructor casts each slot into
 * the parent's alphabetical parameter order, keeps and tags the root, then requests a first pass.
 * No variables or observed fields exist, so one dirty flag is the only state, set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings under this object's
 * lock.
 */
package com.zaldemex.intercom.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldemex.intercom.R;

public class ActivityMiCarMapBindingImpl extends ActivityMiCarMapBinding  {

    /**
     * Null because this layout maps no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Resource id to array index; index 0 is not listed because the root always takes it, which is
     * why the array size is 38.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
        // Slot 16 of this id is what the constructor passes as the parent's lineKit argument.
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
     * Collects the mapped views in a single walk of the root through mapBindings, then delegates
     * to the private constructor with the filled array.
     */
    public ActivityMiCarMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is cast to the parent's parameter type in that order: the first is slot 20 for
     * ivAvatar, the seventeenth slot 1 for mapView. A layout view of a different type would throw
     * ClassCastException here.
     */
    private ActivityMiCarMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // The root RelativeLayout sits in slot 0 and is kept only here, since no parent field
        // receives it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can later be found from it.
        setRootTag(root);
        // Marks a pass as pending right away, so hasPendingBindings is true until executeBindings
        // first runs.
        invalidateAll();
    }

    /**
     * Writing 1 under the lock replaces whatever bits were set; requestRebind is called only after
     * the lock is left.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means a pass is still due; the read takes the same lock as the writes in
     * invalidateAll and executeBindings.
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
     * Returns true for every id and value without keeping either; no variable fields exist here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: with a local field count of 0 nothing is observed, so no field change can
     * dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions exist, so a pass only resets the flag to 0, after which hasPendingBindings
     * returns false.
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
