/*
 * Extends Holder with a BaseAdapter and a DialogPlus item listener for list-backed dialog content.
 */
package com.zaldemex.intercom.ui.widget.dialog;

import android.widget.BaseAdapter;

public interface HolderAdapter extends Holder {
    /**
     * 设置Adapter
     */
    void setAdapter(BaseAdapter adapter);

    /**
     * 设置item或view点击事件
     */
    void setOnItemClickListener(DialogPlus.OnHolderListener onHolderListener);

}
