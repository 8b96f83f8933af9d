/*
 * Binds the entries of a device-type picker in the feedback tab, using a fixed layout and
 * highlighting the selected entry's name and check mark.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.ui.fragment.tab.entity.DeviceTitleSelectPopEntity;
import com.zaldemex.library.utils.UIUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FeedBackSelectPopAdapter extends BaseQuickAdapter<DeviceTitleSelectPopEntity, BaseViewHolder> {

    public FeedBackSelectPopAdapter(@Nullable List<DeviceTitleSelectPopEntity> data) {
        super(R.layout.item_tab_feed_back_pop_list, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DeviceTitleSelectPopEntity entity) {
        // The background is reset to borderless on every bind, and no selected border is applied
        // afterward.
        helper.getView(R.id.bg_item_layout).setBackground(UIUtils.getDrawable(R.drawable.qmui_s_list_item_bg_with_border_none));

        // The label is looked up in DeviceConstants from the entity's device value, as in the
        // device-title picker.
        helper.setText(R.id.device_type, DeviceConstants.nameOfDType(entity.getDevice().getValue()));
        helper.setTextColor(R.id.device_type, UIUtils.getColor(entity.isSelected() ? R.color.text_select : R.color.black));

        helper.setVisible(R.id.device_check, entity.isSelected());
    }
}
