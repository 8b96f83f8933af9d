/*
 * Binds channel entries to compact list rows that show a channel's name prefix and receive
 * frequency. As in the custom-list adapter, a style fixed at construction picks the look. The
 * add-listen style colors the text and background by the entry's status, the show-device style
 * reveals a right arrow, and the show-config style hides the arrow and clears the background.
 */
package com.zaldemex.intercom.device.mi3.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3.adapter.entity.ChannelListItemEntity;
import com.zaldemex.library.utils.UIUtils;

import java.util.List;

public class Mi3RemoteListAdapter extends BaseQuickAdapter<ChannelListItemEntity, BaseViewHolder> {

    public static final int ITEM_STYLE_ADD_LISTEN_CHANNEL = 1;
    public static final int ITEM_STYLE_SHOW_DEVICE_ALL_CHANNEL = 2;
    public static final int ITEM_STYLE_SHOW_CONFIG_ALL_CHANNEL = 3;

    private final int itemStyle;

    public Mi3RemoteListAdapter(int itemStyle, int layoutResId, List<ChannelListItemEntity> data) {
        super(layoutResId, data);
        this.itemStyle = itemStyle;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChannelListItemEntity itemEntity) {
        // Only the prefix is shown here, never the channel name, and the receive frequency string
        // is set as is, with no spans.
        baseViewHolder.setText(R.id.chSeq, itemEntity.getChannel().getDisplayNamePrefix());
        baseViewHolder.setText(R.id.chFreq, itemEntity.getChannel().getDisplayReceiveFreq());
        if (itemStyle == ITEM_STYLE_ADD_LISTEN_CHANNEL) {
            // Statuses other than the three below leave the row's previous colors and background
            // in place.
            switch (itemEntity.getStatus()) {
                case ChannelListItemEntity.STATUS_NORMAL:
                    baseViewHolder.setTextColor(R.id.chSeq, UIUtils.getColor(R.color.color_black_333333));
                    baseViewHolder.setTextColor(R.id.chFreq, UIUtils.getColor(R.color.color_black_333333));
                    baseViewHolder.setBackgroundResource(R.id.chContainer, R.drawable.bg_material_ripple_grey_corner);
                    break;
                case ChannelListItemEntity.STATUS_CURRENT:
                    baseViewHolder.setTextColor(R.id.chSeq, UIUtils.getColor(R.color.mi3_select));
                    baseViewHolder.setTextColor(R.id.chFreq, UIUtils.getColor(R.color.mi3_select));
                    baseViewHolder.setBackgroundResource(R.id.chContainer, R.drawable.bg_material_ripple_blue_corner);
                    break;
                // Unselectable channels are dimmed yet share the blue background used for the
                // current channel.
                case ChannelListItemEntity.STATUS_ANOTHER:
                    // 不可点击
                    baseViewHolder.setTextColor(R.id.chSeq, UIUtils.getColor(R.color.mi3_ch_can_not_click));
                    baseViewHolder.setTextColor(R.id.chFreq, UIUtils.getColor(R.color.mi3_ch_can_not_click));
                    baseViewHolder.setBackgroundResource(R.id.chContainer, R.drawable.bg_material_ripple_blue_corner);
                    break;
            }

        } else if (itemStyle == ITEM_STYLE_SHOW_DEVICE_ALL_CHANNEL) {
            baseViewHolder.setVisible(R.id.rightArrow, true);
        } else if (itemStyle == ITEM_STYLE_SHOW_CONFIG_ALL_CHANNEL) {
            // setGone drops the arrow's space, and the null background removes any background the
            // row had from its layout.
            baseViewHolder.setGone(R.id.rightArrow, true);
            baseViewHolder.getView(R.id.chContainer).setBackground(null);
        }
    }

}
