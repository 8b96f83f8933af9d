/*
 * Binds each selectable group row for the group-switch list. The row shows the group's display
 * name and a check icon: the icon's enabled state follows the entry's enable flag, and its
 * selected state follows the check flag.
 */
package com.zaldemex.intercom.device.mi3gw.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DeviceCurGroupSwitchAdapter extends BaseQuickAdapter<ItemSelectAdapterEntity<TempGroup>, BaseViewHolder> {

    public DeviceCurGroupSwitchAdapter(int layoutResId, @Nullable List<ItemSelectAdapterEntity<TempGroup>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull ItemSelectAdapterEntity<TempGroup> item) {
        TempGroup group = item.getData();

        helper.setText(R.id.tv_name, SlTalkClient.getGroupDisplayName(group));

        // 是否可以选择
        if (item.isEnable()) {
            // Only an enabled row applies its check flag as the selected state; a disabled row
            // only has its enabled flag cleared.
            helper.getView(R.id.iv_check).setEnabled(true);
            helper.getView(R.id.iv_check).setSelected(item.isCheck());
        } else {
            helper.getView(R.id.iv_check).setEnabled(false);
        }
    }
}
