/*
 * Binds an event row (type 103) of the talk message list: a time label shown for the first row or
 * after a long gap from the previous row, and the event text taken from the row's history entity.
 */
package com.zaldemex.intercom.ui.talk.adapter.provider;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.TalkMessagesAdapterMultipleEntity;
import com.zaldemex.intercom.utils.TimeUtils;

public class TalkMessageEventProvider extends BaseItemProvider<TalkMessagesAdapterMultipleEntity> {

    @Override
    public int getItemViewType() {
        return 103;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_message_event;
    }

    @Override
    public void convert(BaseViewHolder helper, TalkMessagesAdapterMultipleEntity entity) {
        // Without an attached adapter neither the position nor the previous row can be read, so
        // the row is left as it is.
        if (getAdapter() == null) {
            return;
        }
        // Subtracting the header count turns the view position into an index into the adapter's
        // data list.
        int pos = helper.getAbsoluteAdapterPosition() - getAdapter().getHeaderLayoutCount();
        TextView tvTime = helper.getView(R.id.tv_msg_time);
        if (pos > 0) {
            TalkMessagesAdapterMultipleEntity preEntity = getAdapter().getData().get(pos - 1);
            // The label shows only when this row is more than 300*1000 later than the previous
            // row; for example, times 1000000 and 1200000 differ by 200000, which hides it, and
            // INVISIBLE keeps the label's space.
            if (entity.getMsgTime() - preEntity.getMsgTime() > 300*1000) {
                tvTime.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_msg_time, TimeUtils.getMsgHistoryTimeString(entity.getMsgTime()));
            } else {
                tvTime.setVisibility(View.INVISIBLE);
            }
        } else {
            tvTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_msg_time, TimeUtils.getMsgHistoryTimeString(entity.getMsgTime()));
        }
        // The content is set for non-empty text and cleared otherwise.
        if (!TextUtils.isEmpty(entity.getHistoryEntity().getToWord())) {
            helper.setText(R.id.tv_event_content, entity.getHistoryEntity().getToWord());
        } else {
            helper.setText(R.id.tv_event_content, "");
        }
    }
}
