/*
 * Lists scanned Bluetooth earpiece entries in a RecyclerView, showing each device name or, if that
 * is empty, the entry's key. One row at a time is marked as selected with a connect icon and is
 * not clickable. The adapter is the shared click listener for every row: a tap records that row's
 * position, rebinds all rows, then passes the position and entry to an optional listener. The list
 * is kept by reference, so later changes to it show after a notify call.
 */
package com.zaldemex.intercom.device.oldDevice.sealshark.seal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.BtEarBean;

import java.util.ArrayList;
import java.util.Map;

public class BtEarAdapter extends RecyclerView.Adapter<BtEarAdapter.BtEarViewHolder> implements View.OnClickListener {
    private final Context context;
    private final ArrayList<Map.Entry<String, BtEarBean>> btEarSortList;
    private OnBtEarItemClickListener mOnBtEarItemClickListener;
    /**
     * -1 matches no row, so no row is marked until a tap or a call to setCurrentClickPosition.
     */
    private int currentClickPosition = -1;

    public BtEarAdapter(Context context, ArrayList<Map.Entry<String, BtEarBean>> btEarArrayList) {
        this.context = context;
        this.btEarSortList = btEarArrayList;
    }

    @Override
    public BtEarViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new BtEarViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_scaned_bt_ear, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BtEarViewHolder btEarViewHolder, int i) {
        Map.Entry<String, BtEarBean> entry = btEarSortList.get(i);
        BtEarBean btEarBean = entry.getValue();
        // TextUtils.isEmpty is true for null as well as "", so a nameless device shows its map
        // key.
        if (TextUtils.isEmpty(btEarBean.getDevice().getName())) {
            btEarViewHolder.btEarName.setText(entry.getKey());
        } else {
            btEarViewHolder.btEarName.setText(btEarBean.getDevice().getName());
        }

        if (currentClickPosition == i) {
            btEarViewHolder.rightIv.setImageResource(R.drawable.bluetooth_icon_connect);
            btEarViewHolder.itemView.setClickable(false);
        } else {
            btEarViewHolder.rightIv.setImageResource(com.zaldemex.library.R.drawable.arrow_icon_right_gray);
            btEarViewHolder.itemView.setClickable(true);
        }

        // The holder is stored as the tag so the single shared onClick can find which row was
        // tapped.
        btEarViewHolder.itemView.setTag(btEarViewHolder);
        btEarViewHolder.itemView.setOnClickListener(this);
        // setOnClickListener makes a view clickable again, so the selected row's clickable state
        // must be set after it.
        btEarViewHolder.itemView.setClickable(currentClickPosition != i);
    }

    @Override
    public void onClick(View view) {
        BtEarViewHolder btEarViewHolder = (BtEarViewHolder) view.getTag();
        // For example, tapping the third visible row gives position 2, which becomes the selected
        // row.
        int position = btEarViewHolder.getLayoutPosition();
        currentClickPosition = position;
        // A full rebind resets the previously selected row to the arrow icon and makes it
        // clickable again.
        notifyDataSetChanged();
        Map.Entry<String, BtEarBean> entry = btEarSortList.get(position);
        if (mOnBtEarItemClickListener != null) {
            mOnBtEarItemClickListener.onItemClick(view, position, entry);
        }
    }

    @Override
    public int getItemCount() {
        return btEarSortList.size();
    }

    public void setOnItemClickListener(OnBtEarItemClickListener itemClickListener) {
        mOnBtEarItemClickListener = itemClickListener;
    }

    /**
     * Does not rebind, so the caller must call a notify method before the new selection shows.
     */
    public void setCurrentClickPosition(int currentClickPosition) {
        this.currentClickPosition = currentClickPosition;
    }

    protected class BtEarViewHolder extends RecyclerView.ViewHolder {
        public TextView btEarName;
        public ImageView rightIv;

        public BtEarViewHolder(View view) {
            super(view);
            this.btEarName = view.findViewById(R.id.bt_ear_name);
            this.rightIv = view.findViewById(R.id.item_right_iv);
        }
    }

    public interface OnBtEarItemClickListener {
        void onItemClick(View view, int position, Map.Entry<String, BtEarBean> entry);
    }
}
