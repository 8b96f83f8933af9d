/*
 * Carries one row's display settings, which BottomSheetListAdapter reads straight from these
 * package-private fields. The chained setters return the model, so options can be added after a
 * constructor.
 */
package com.zaldemex.intercom.dialog.list;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

/**
 * One row of an ItemListBuilder list: its text, and optionally a detail line, an icon, a
 * background, a text colour, a red dot, or a disabled look.
 */
public class BottomSheetListItemModel {

    CharSequence text;
    String detailText;
    /**
     * When set, this Drawable is shown instead of imageRes; with neither set, the row has no icon.
     */
    Drawable image;
    @DrawableRes
    int imageRes;
    Drawable background;
    /**
     * 0 means unset, and the row then takes the adapter's text colour.
     */
    int textColor;
    boolean redPoint;
    boolean disabled;

    public BottomSheetListItemModel(CharSequence text, String tag) {
        this.text = text;
    }

    public BottomSheetListItemModel(CharSequence text, String tag, String detailText) {
        this(text, tag);
        this.detailText = detailText;
    }

    public BottomSheetListItemModel(CharSequence text, String tag, Drawable background) {
        this(text, tag);
        this.background = background;
    }

    /**
     * Chains through the background constructor, which chains through the text one, so text,
     * background and colour are all set.
     */
    public BottomSheetListItemModel(CharSequence text, String tag, Drawable background, int textColor) {
        this(text, tag, background);
        this.textColor = textColor;
    }

    public BottomSheetListItemModel image(Drawable image) {
        this.image = image;
        return this;
    }

    public BottomSheetListItemModel image(@DrawableRes int imageRes) {
        this.imageRes = imageRes;
        return this;
    }

    public BottomSheetListItemModel redPoint(boolean redPoint) {
        this.redPoint = redPoint;
        return this;
    }

    public BottomSheetListItemModel disabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }
}
