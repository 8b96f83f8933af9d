/*
 * Binds a list of Bluetooth device beans to list rows, reusing inflated rows through a holder kept
 * in each row's tag. Each row shows the bean's name, or its address when the name is empty, and
 * hides the extra view only on the first row. The one row whose address matches the client's
 * current address shows its icon with the shared alpha animation.
 */
package com.zaldemex.intercom.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.BluetoothDeviceBean;
import com.zaldemex.intercom.bleManager.BleCoreClient;

import java.util.List;

public class BleDeviceAdapter extends BaseAdapter {
    protected List<BluetoothDeviceBean> mDataSource;
    protected LayoutInflater mInflater;
    protected Context mContext;

    /**
     * Loaded once in the constructor, and the same instance is attached to whichever row matches
     * the current address on each bind.
     */
    private final Animation alphaAnim;

    public BleDeviceAdapter(Context mContext, List<BluetoothDeviceBean> mDataSource) {
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mDataSource = mDataSource;
        alphaAnim = AnimationUtils.loadAnimation(mContext, R.anim.connect_ble_icon_alpha);
    }

    static class ViewHolder {
        TextView deviceName;
        ImageView ivArrow;
        ImageView ivBle;
        View view;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.connect_device_item, parent, false);
            holder = new ViewHolder();
            holder.deviceName = (TextView) convertView.findViewById(R.id.tv_device_name);
            holder.ivArrow = (ImageView) convertView.findViewById(R.id.iv_connect_icon_arrow);
            holder.ivBle = (ImageView) convertView.findViewById(R.id.iv_connect_icon_ble);
            holder.view = convertView.findViewById(R.id.view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Rows are recycled, so both branches must set visibility; otherwise a reused first row
        // would carry its hidden view into a later position.
        if (position == 0) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        // For a null list or a position past its end, the row keeps whatever content it last held.
        if (mDataSource != null && mDataSource.size() > position) {
            BluetoothDeviceBean bean = mDataSource.get(position);
            holder.deviceName.setText(TextUtils.isEmpty(bean.getName()) ? bean.getAddress() : bean.getName());
            if (TextUtils.equals(bean.getAddress(), BleCoreClient.instance().getCurAddress())) {
                holder.ivBle.setVisibility(View.VISIBLE);
                holder.ivBle.setAnimation(alphaAnim);
            } else {
                // Resets alpha, animation and visibility so that a recycled row that once showed
                // the current device no longer shows the icon.
                holder.deviceName.setAlpha(1f);
                holder.ivBle.clearAnimation();
                holder.ivBle.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero rows.
        return mDataSource == null || mDataSource.isEmpty() ? 0 : mDataSource.size();
    }

    @Override
    public BluetoothDeviceBean getItem(int position) {
        // The position must be below getCount(); null comes back only for a null or empty list.
        if (mDataSource != null && !mDataSource.isEmpty()) {
            return mDataSource.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list order changes.
        return position;
    }
}
