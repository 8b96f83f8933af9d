/*
 * Binds an incoming voice message row (type 101) of the talk list. convert shows a time label for
 * the first row or after a long gap from the previous row. It then looks up the sender through the
 * presenter to fill the avatar, badge and name. Last, it sizes the voice bubble and drives its
 * play animation from the message's audio state, with the width growing in steps with the clip
 * length.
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
import com.zaldemex.intercom.ui.talk.presenter.TalkPresenter;
import com.zaldemex.intercom.utils.TimeUtils;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;

public class TalkMessageOtherAudioProvider extends BaseItemProvider<TalkMessagesAdapterMultipleEntity> {

    private final Fragment fragment;
    /**
     * The presenter resolves sender ids to member or user records for the name, avatar and badge.
     */
    private final TalkPresenter presenter;

    public TalkMessageOtherAudioProvider(Fragment fragment, TalkPresenter presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType() {
        return 101;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_message_other_audio;
    }

    @Override
    public void convert(BaseViewHolder helper, TalkMessagesAdapterMultipleEntity entity) {
        if (getAdapter() == null) {
            return;
        }
        // Header rows are subtracted so pos indexes the adapter's data, letting the previous
        // message be read at pos - 1.
        int pos = helper.getAbsoluteAdapterPosition() - getAdapter().getHeaderLayoutCount();

        TextView tvTime = helper.getView(R.id.tv_msg_time);
        if (pos > 0) {
            TalkMessagesAdapterMultipleEntity preEntity = getAdapter().getData().get(pos - 1);
            // A gap above 300*1000 from the previous row's time shows the label; a smaller gap
            // hides it but keeps its space.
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

        // 处理用户头像和名称
        Object user = presenter.getMemberInfo(entity.getAudioUid());
        // A Member gives the nickname in the group and a plain User gives the user's name. For
        // anything else the raw audio uid is shown as the name, with a null avatar source and no
        // badge.
        if (user instanceof Member) {
            Member member = (Member) user;
            ImageLoader.loadAvatar(fragment, (ImageView) helper.getView(R.id.iv_member_avatar), member.getUser().getAvatar());
            helper.setGone(R.id.iv_is_device, member.getUser().getRole() != User.ROLE_NORMAL);
            helper.setText(R.id.tv_member_name, SlTalkClient.getMemberNickNameIn(member));
        } else if (user instanceof User) {
            User u = (User) user;
            ImageLoader.loadAvatar(fragment, (ImageView) helper.getView(R.id.iv_member_avatar), u.getAvatar());
            helper.setGone(R.id.iv_is_device, u.getRole() != User.ROLE_NORMAL);
            helper.setText(R.id.tv_member_name, u.getName());
        } else {
            ImageLoader.loadAvatar(fragment, (ImageView) helper.getView(R.id.iv_member_avatar), null);
            helper.setGone(R.id.iv_is_device, true);
            helper.setText(R.id.tv_member_name, String.valueOf(entity.getAudioUid()));
        }

        // States 1 and 2 show the length and scale the bubble, state 3 uses the 70 dp minimum with
        // no text, and other states keep the size and text of the reused view.
        if (entity.getAudioState() == 1 || entity.getAudioState() == 2) {
            helper.setText(R.id.tv_audio_len, UIUtils.getString(R.string.talk_second_s, getAudioSecond(entity)));
            View layoutAudio = helper.getView(R.id.layout_other_audio);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutAudio.getLayoutParams();
            // For example, a 4200 ms duration rounds up to 5 seconds, which gives an 80 dp bubble.
            lp.width = UIUtils.dp2px(getAudioLayoutDpWidthByAudioSecond(getAudioSecond(entity)));
            layoutAudio.setLayoutParams(lp);
        } else if (entity.getAudioState() == 3) {
            View layoutAudio = helper.getView(R.id.layout_other_audio);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) layoutAudio.getLayoutParams();
            lp.width = UIUtils.dp2px(70f);
            layoutAudio.setLayoutParams(lp);
            helper.setText(R.id.tv_audio_len, null);
        }
        ImageView ivPlay = helper.getView(R.id.iv_audio_play);
        // The animation runs only in states 2 and 3 and is stopped in every other state; the
        // drawable must be an AnimationDrawable for the casts.
        if (entity.getAudioState() == 1) {
            (((AnimationDrawable) ivPlay.getDrawable())).stop();
        } else if (entity.getAudioState() == 2) {
            (((AnimationDrawable) ivPlay.getDrawable())).start();
        } else if (entity.getAudioState() == 3) {
            (((AnimationDrawable) ivPlay.getDrawable())).start();
        } else {
            (((AnimationDrawable) ivPlay.getDrawable())).stop();
        }
    }

    /**
     * Examples: a duration of 0 gives 1, 1001 ms gives ceil(1.001) = 2, and 61000 ms gives 61,
     * which is clamped to 60.
     */
    private int getAudioSecond(TalkMessagesAdapterMultipleEntity entity) {
        // 取整,最小1秒,最大60秒
        int second = (int) Math.ceil(entity.getAudioDuration() / 1000.0);
        if (second < 1) {
            second = 1;
        } else if (second > 60) {
            second = 60;
        }
        return second;
    }

    /**
     * Up to 3 s gives 70 dp, 4-5 gives 80, 6-10 gives 100, 11-15 gives 120, 16-20 gives 140 and
     * anything longer gives 150, so 12 s maps to 120 dp.
     */
    private int getAudioLayoutDpWidthByAudioSecond(int second) {
        return second <= 3 ? 70 : second <= 5 ? 80 : second <= 10 ? 100 : second <= 15 ? 120 : second <= 20 ? 140 : 150;
    }
}
