/*
 * Binds incoming friend and group-join requests. Each row shows the requester's avatar, name and
 * device badge, a message chosen by request type, and either an accept button or a processed-state
 * label chosen by status. Taps on the accept button are reported through the adapter's child-click
 * mechanism set up in the constructor.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.library.account.UserInfo;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.SystemMsgEntity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class NewApplyAdapter extends BaseQuickAdapter<SystemMsgEntity, BaseViewHolder> {

    private final Fragment fragment;

    public NewApplyAdapter(Fragment fragment, int layoutResId, List<SystemMsgEntity> data) {
        super(layoutResId, data);
        this.fragment = fragment;
        // Registers the accept button for child clicks, so a tap on it reaches the host's item
        // child click listener rather than the row click.
        addChildClickViewIds(R.id.btn_accept);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SystemMsgEntity item) {
        UserInfo user = item.getUser();
        // Without a user record, the row falls back to a default avatar load, the inviter id as
        // the name and a hidden badge, so the request still renders.
        if (user != null) {
            ImageView ivAvatar = helper.getView(R.id.iv_avatar);
            ImageLoader.loadAvatar(fragment, ivAvatar, user.avatar);
            helper.setText(R.id.tv_name, user.nickname);
            // Any userType other than 0 shows the device badge.
            helper.setGone(R.id.iv_is_device, user.userType != 0);
        } else {
            ImageView ivAvatar = helper.getView(R.id.iv_avatar);
            ImageLoader.loadAvatar(fragment, ivAvatar, null);
            helper.setText(R.id.tv_name, String.valueOf(item.getInviterId()));
            // setVisible with false makes the badge invisible but keeps its space, unlike the
            // setGone used in the other branch.
            helper.setVisible(R.id.iv_is_device, false);
        }

        // Type 1 is a friend request and type 2 a group-join request that needs a group; any other
        // case clears the text.
        if (item.getMsgType() == 1) {
            helper.setText(R.id.tv_verify_msg, UIUtils.getString(R.string.someone_apply_to_your_friend));
        } else if (item.getMsgType() == 2 && item.getGroup() != null) {
            helper.setText(R.id.tv_verify_msg, UIUtils.getString(R.string.public_ch_group_apply_join_to_s, SlTalkClient.getGroupDisplayName(item.getGroup())));
        } else {
            helper.setText(R.id.tv_verify_msg, "");
        }
        // Status 0 shows only the accept button and makes it fade while pressed. Statuses 1, 2 and
        // 3 hide the button and show the processed label with the accepted, refused or expired
        // text. Each of these four branches sets both views because holders are reused, so a row
        // that was accepted cannot keep its button when it is rebound.
        if (item.getStatus() == 0) {
            helper.setGone(R.id.processed_state, true);
            helper.setGone(R.id.btn_accept, false);
            ((QMUIRoundButton)helper.getView(R.id.btn_accept)).setChangeAlphaWhenPress(true);
        } else if (item.getStatus() == 1) {
            helper.setGone(R.id.processed_state, false);
            helper.setGone(R.id.btn_accept, true);
            helper.setText(R.id.processed_state, R.string.had_accept_friend_apply);
        } else if (item.getStatus() == 2) {
            helper.setGone(R.id.processed_state, false);
            helper.setGone(R.id.btn_accept, true);
            helper.setText(R.id.processed_state, R.string.my_system_msg_had_refused);
        } else if (item.getStatus() == 3) {
            helper.setGone(R.id.processed_state, false);
            helper.setGone(R.id.btn_accept, true);
            helper.setText(R.id.processed_state, R.string.my_system_msg_had_expired);
        }
    }
}
