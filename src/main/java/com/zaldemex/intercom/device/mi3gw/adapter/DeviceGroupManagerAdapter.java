/*
 * Binds selectable group rows for group management with the same name label and check-icon rules
 * as the group switch list, and adds drag support by supplying a draggable module.
 */
package com.zaldemex.intercom.device.mi3gw.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseDraggableModule;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DeviceGroupManagerAdapter extends BaseQuickAdapter<ItemSelectAdapterEntity<TempGroup>, BaseViewHolder>
        implements DraggableModule {

    public DeviceGroupManagerAdapter(int layoutResId, @Nullable List<ItemSelectAdapterEntity<TempGroup>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull ItemSelectAdapterEntity<TempGroup> item) {
        TempGroup group = item.getData();
        helper.setText(R.id.tv_name, SlTalkClient.getGroupDisplayName(group));

        // 是否可以选择
        if (item.isEnable()) {
            // Only enabled rows take the check flag as their selected state; disabled rows only
            // lose their enabled state.
            helper.getView(R.id.iv_check).setEnabled(true);
            helper.getView(R.id.iv_check).setSelected(item.isCheck());
        } else {
            helper.getView(R.id.iv_check).setEnabled(false);
        }
    }

    /**
     * The adapter gets its draggable module through this method because it implements
     * DraggableModule. A plain BaseDraggableModule bound to this adapter is returned, so no custom
     * drag behaviour is added.
     */
    @Override
    public BaseDraggableModule addDraggableModule(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseDraggableModule(baseQuickAdapter);
    }
}
