/*
 * Binds one row of a chat list for a voice message sent by the current user; the adapter routes
 * items of view type 102 here. For each row, convert shows a time label only when the previous
 * item in the adapter's data is more than five minutes older, or when there is no previous item.
 * It also loads the current user's avatar and sizes the audio bubble from the clip length. The
 * play icon's animation runs or stops according to the item's audio state.
 */
package com.zaldemex.intercom.ui.talk.adapter.provider;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.TalkMessagesAdapterMultipleEntity;
import com.zaldemex.intercom.utils.TimeUtils;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.utils.UIUtils;

/**
 * 自己发送的语音消息
 */
public class TalkMessageSelfAudioProvider extends BaseItemProvider<TalkMessagesAdapterMultipleEntity> {

    /**
     * Passed to ImageLoader whenever an avatar is loaded.
     */
    private final Fragment fragment;

    public TalkMessageSelfAudioProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType() {
        return 102;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_message_self_audio;
    }

    @Override
    public void convert(BaseViewHolder helper, TalkMessagesAdapterMultipleEntity item) {
        if (getAdapter() == null) return;

        // Converts the holder position into an index in getData(), so that header rows are not
        // counted when the previous message is looked up.
        int position = helper.getAbsoluteAdapterPosition() - getAdapter().getHeaderLayoutCount();
        final TextView tvMsgTime = helper.getView(R.id.tv_msg_time);
        if (position > 0) {
            TalkMessagesAdapterMultipleEntity lastItem = (TalkMessagesAdapterMultipleEntity) getAdapter().getData().get(position - 1);
            // A gap of 300000 ms or less hides the label; 10:00:00 then 10:04:59 is hidden, and
            // 10:00:00 then 10:06:00 is shown.
            if (item.getMsgTime() - lastItem.getMsgTime() > 5 * 60 * 1000) {
                tvMsgTime.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_msg_time, TimeUtils.getMsgHistoryTimeString(item.getMsgTime()));
            } else {
                // INVISIBLE rather than GONE keeps the label's space, so row heights stay the
                // same.
                tvMsgTime.setVisibility(View.INVISIBLE);
            }
        } else {
            // The first message always carries a time label because there is nothing to compare it
            // with.
            tvMsgTime.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_msg_time, TimeUtils.getMsgHistoryTimeString(item.getMsgTime()));
        }

        if (UserCache.getUserInfo() != null) {
            ImageView ivAvatar = helper.getView(R.id.iv_member_avatar);
            // The avatar is taken from the logged-in user and not from the item, since every row
            // of this type was sent by that user.
            ImageLoader.loadAvatar(fragment, ivAvatar, UserCache.getUserInfo().avatar);
        }

        View selfAudioView = helper.getView(R.id.layout_self_audio);
        LinearLayout.LayoutParams selfAudioParams = (LinearLayout.LayoutParams) selfAudioView.getLayoutParams();
        // In states 1 and 2 the bubble shows its length and grows with it; state 3 uses a fixed
        // 70dp bubble with no text; any other state leaves the width and text as they are.
        if (item.getAudioState() == 1
                || item.getAudioState() == 2) {
            int audioSecond = getAudioSecond(item);
            helper.setText(R.id.tv_audio_len, UIUtils.getString(R.string.talk_second_s, audioSecond));

            int width = getAudioLayoutDpWidthByAudioSecond(audioSecond);
            selfAudioParams.width = UIUtils.dp2px(width);
            selfAudioView.setLayoutParams(selfAudioParams);
        } else if (item.getAudioState() == 3) {
            selfAudioParams.width = UIUtils.dp2px(70);
            selfAudioView.setLayoutParams(selfAudioParams);
            helper.setText(R.id.tv_audio_len, null);
        }

        ImageView ivPlay = helper.getView(R.id.iv_audio_play);
        // States 2 and 3 animate the play icon and every other state stops it, so a recycled row
        // never keeps an old animation running.
        if (item.getAudioState() == 1) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivPlay.getDrawable();
            animationDrawable.stop();
        } else if (item.getAudioState() == 2) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivPlay.getDrawable();
            animationDrawable.start();
        } else if (item.getAudioState() == 3) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivPlay.getDrawable();
            animationDrawable.start();
        } else {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivPlay.getDrawable();
            animationDrawable.stop();
        }
    }

    /**
     * 获取audio 时长(秒), 限制在 1~60 之间
     */
    private int getAudioSecond(TalkMessagesAdapterMultipleEntity item) {
        // Rounds milliseconds up and clamps the result, so 2300 ms gives 3, 0 ms gives 1 and 75000
        // ms gives 60.
        int second = (int) Math.ceil(item.getAudioDuration() / 1000.0);
        return second < 1 ? 1 : second > 60 ? 60 : second;
    }

    /**
     * 获取audio 布局宽(dp)
     *
     * @param second audio消息时长(秒)
     * @return 布局宽(dp)
     */
    private int getAudioLayoutDpWidthByAudioSecond(int second) {
        // 1–3 s gives 70dp, 4–5 gives 80, 6–10 gives 100, 11–15 gives 120, 16–20 gives 140 and
        // more gives 150; for example, 12 s gives 120dp.
        return second <= 3 ? 70 : second <= 5 ? 80 : second <= 10 ? 100 : second <= 15 ? 120 : second <= 20 ? 140 : 150;
    }
}
