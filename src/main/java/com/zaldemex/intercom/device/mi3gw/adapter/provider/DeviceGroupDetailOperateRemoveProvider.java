/*
 * Draws the remove cell of the group detail grid for view type 1003; it shares the operate layout
 * with the add cell and differs only by its delete icon.
 */
package com.zaldemex.intercom.device.mi3gw.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3gw.entity.DeviceGroupDetailAdapterMultipleEntity;

import org.jetbrains.annotations.NotNull;

public class DeviceGroupDetailOperateRemoveProvider extends BaseItemProvider<DeviceGroupDetailAdapterMultipleEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_group_detail_operate;
    }

    @Override
    public int getItemViewType() {
        return 1003;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DeviceGroupDetailAdapterMultipleEntity entity) {
        // The icon is the only thing set, so the entity's fields are never read.
        helper.setImageResource(R.id.iv_operate, R.drawable.group_icon_delete);
    }
}
