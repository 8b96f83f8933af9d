package com.zaldemex.intercom.device.lite.base.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The linear layout manager the Lite lists use.
 */
public class LinearLayoutManagerWapper extends LinearLayoutManager {

    public LinearLayoutManagerWapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
