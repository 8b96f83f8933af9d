/*
 * Binds channel entries to list rows that show each channel's name and its receive and send
 * frequencies. A style fixed at construction picks the row's look. In the add-listen style the
 * text colors and background follow the entry's status, the show-device style reveals a right
 * arrow, and the show-config style hides the arrow and clears the background. Frequency strings
 * that contain a slash are drawn smaller from the slash onward, with a custom typeface over the
 * whole text.
 */
package com.zaldemex.intercom.device.mi3.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.intercom.device.mi3.adapter.entity.ChannelListItemEntity;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.span.QMUICustomTypefaceSpan;

import java.util.List;

public class Mi3CustomListAdapter extends BaseQuickAdapter<ChannelListItemEntity, BaseViewHolder> {

    /**
     * Row styles chosen by the caller; any other value sets only the name and frequency texts.
     */
    public static final int ITEM_STYLE_ADD_LISTEN_CHANNEL = 1;
    public static final int ITEM_STYLE_SHOW_DEVICE_ALL_CHANNEL = 2;
    public static final int ITEM_STYLE_SHOW_CONFIG_ALL_CHANNEL = 3;

    private final int itemStyle;
    /**
     * Built once per adapter and set on every formatted frequency string, always covering the
     * whole text.
     */
    private final QMUICustomTypefaceSpan mKmediumSpan;

    public Mi3CustomListAdapter(int itemStyle, int layoutResId, List<ChannelListItemEntity> data) {
        super(layoutResId, data);
        this.itemStyle = itemStyle;
        mKmediumSpan = new QMUICustomTypefaceSpan("MiSansW-Regular.otf", AppConstants.Weight_400_Regular);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChannelListItemEntity channelListItemEntity) {
        // A channel with an empty or null name shows only its display name prefix instead of the
        // full display name.
        if (TextUtils.isEmpty(channelListItemEntity.getChannel().getChannelName())) {
            baseViewHolder.setText(R.id.chName, channelListItemEntity.getChannel().getDisplayNamePrefix());
        } else {
            baseViewHolder.setText(R.id.chName, channelListItemEntity.getChannel().getDisplayName());
        }
        baseViewHolder.setText(R.id.rxFreq, getFormatFreqText(channelListItemEntity.getChannel().getDisplayReceiveFreqWithTone()));
        baseViewHolder.setText(R.id.txFreq, getFormatFreqText(channelListItemEntity.getChannel().getDisplaySendFreqWithTone()));
        if (itemStyle == ITEM_STYLE_ADD_LISTEN_CHANNEL) {
            // Only the three listed statuses change colors, so any other status leaves the row's
            // colors and background as they were last set on this view.
            switch (channelListItemEntity.getStatus()) {
                case ChannelListItemEntity.STATUS_NORMAL:
                    baseViewHolder.setTextColor(R.id.chName, UIUtils.getColor(R.color.color_black_333333));
                    baseViewHolder.setTextColor(R.id.rxFreq, UIUtils.getColor(R.color.color_black_333333));
                    baseViewHolder.setTextColor(R.id.txFreq, UIUtils.getColor(R.color.color_black_333333));
                    baseViewHolder.setTextColor(R.id.rxFreqSub, UIUtils.getColor(R.color.color_black_333333));
                    baseViewHolder.setTextColor(R.id.txFreqSub, UIUtils.getColor(R.color.color_black_333333));
                    baseViewHolder.setBackgroundResource(R.id.chContainer, R.drawable.bg_material_ripple_grey_corner);
                    break;
                case ChannelListItemEntity.STATUS_CURRENT:
                    baseViewHolder.setTextColor(R.id.chName, UIUtils.getColor(R.color.mi3_select));
                    baseViewHolder.setTextColor(R.id.rxFreq, UIUtils.getColor(R.color.mi3_select));
                    baseViewHolder.setTextColor(R.id.txFreq, UIUtils.getColor(R.color.mi3_select));
                    baseViewHolder.setTextColor(R.id.rxFreqSub, UIUtils.getColor(R.color.mi3_select));
                    baseViewHolder.setTextColor(R.id.txFreqSub, UIUtils.getColor(R.color.mi3_select));
                    baseViewHolder.setBackgroundResource(R.id.chContainer, R.drawable.bg_material_ripple_blue_corner);
                    break;
                // Unselectable channels get the dimmed color but the same blue background as the
                // current channel.
                case ChannelListItemEntity.STATUS_ANOTHER:
                    // 不可点击
                    baseViewHolder.setTextColor(R.id.chName, UIUtils.getColor(R.color.mi3_ch_can_not_click));
                    baseViewHolder.setTextColor(R.id.rxFreq, UIUtils.getColor(R.color.mi3_ch_can_not_click));
                    baseViewHolder.setTextColor(R.id.txFreq, UIUtils.getColor(R.color.mi3_ch_can_not_click));
                    baseViewHolder.setTextColor(R.id.rxFreqSub, UIUtils.getColor(R.color.mi3_ch_can_not_click));
                    baseViewHolder.setTextColor(R.id.txFreqSub, UIUtils.getColor(R.color.mi3_ch_can_not_click));
                    baseViewHolder.setBackgroundResource(R.id.chContainer, R.drawable.bg_material_ripple_blue_corner);
                    break;
            }

        } else if (itemStyle == ITEM_STYLE_SHOW_DEVICE_ALL_CHANNEL) {
            baseViewHolder.setVisible(R.id.rightArrow, true);
        } else if (itemStyle == ITEM_STYLE_SHOW_CONFIG_ALL_CHANNEL) {
            // setGone hides the arrow and frees its space, unlike the device style, which makes it
            // visible.
            baseViewHolder.setGone(R.id.rightArrow, true);
            baseViewHolder.getView(R.id.chContainer).setBackground(null);
        }
    }

    /**
     * Returns the text unchanged when it has no slash, so the typeface span is then not applied
     * either. freq must not be null.
     */
    private CharSequence getFormatFreqText(String freq) {
        int assistIndex = freq.indexOf("/");
        if (assistIndex == -1) {
            return freq;
        }
        SpannableStringBuilder span = new SpannableStringBuilder(freq);
        // For "462.5625/88.5" the slash is at index 8, so characters 8 to 13, that is "/88.5", are
        // drawn at 12sp while "462.5625" keeps the view's own size.
        span.setSpan(new AbsoluteSizeSpan(UIUtils.sp2px(12.0F)),
                assistIndex,
                span.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(mKmediumSpan,
                0,
                span.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return span;
    }
}
