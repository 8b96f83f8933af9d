/*
 * Binds row content for a RecyclerView. Each child view is found by id on first use and cached for
 * the life of the holder. Every setter gets its view through that cache and returns the holder, so
 * calls can be chained, e.g. holder.setText(id, text).setVisibility(id, View.GONE).
 */
package com.zaldemex.intercom.device.lite.base.recycler;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder for BaseRecyclerAdapter2. Child views are looked up once by id and kept.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public RecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // An id that is not in the row is cached as null, so findViewById runs again on every
        // later call for that id.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with ClassCastException
        // where the result is assigned or used.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
        return this;
    }

    public RecyclerViewHolder setText(int viewId, int textRes) {
        getTextView(viewId).setText(textRes);
        return this;
    }

    /**
     * colorRes is a color resource id, not a color value.
     */
    public RecyclerViewHolder setTextColor(int viewId, int colorRes) {
        // Turns the resource id into a color through the context given to the constructor.
        getTextView(viewId).setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    /**
     * The size is in pixels.
     */
    public RecyclerViewHolder setTextSize(int viewId, float px) {
        // Because the unit is pixels, the value is not scaled by the user's font size setting.
        getTextView(viewId).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        return this;
    }

    public RecyclerViewHolder setTypeface(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            getTextView(viewId).setTypeface(typeface);
        }
        return this;
    }

    public RecyclerViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
