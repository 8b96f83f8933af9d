/*
 * Binds the members of a talk dialog with an avatar, a device badge and a nickname. Members whose
 * entity state is 2 get an overlay with a running loading animation, and every other state hides
 * the overlay.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.DialogGroupAdapterEntity;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DialogTalkAdapter extends BaseQuickAdapter<DialogGroupAdapterEntity, BaseViewHolder> {

    private final Fragment fragment;

    public DialogTalkAdapter(Fragment fragment, int layoutResId, List<DialogGroupAdapterEntity> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, DialogGroupAdapterEntity item) {
        Member member = item.getMember();
        ImageView ivAvatar = helper.getView(R.id.iv_contact_avatar);
        ImageLoader.loadAvatar(fragment, ivAvatar, member.getUser().getAvatar());
        // Any role other than ROLE_NORMAL shows the device badge.
        helper.setGone(R.id.iv_is_device, member.getUser().getRole() != User.ROLE_NORMAL);
        helper.setText(R.id.tv_name, SlTalkClient.getMemberNickNameIn(member));

        FrameLayout group_not_entry = helper.getView(R.id.bg_not_enter_dialog_group);
        ImageView ivLoadingAnimation = helper.getView(R.id.iv_loading_animation);
        // Both branches check isRunning first, so a rebind never restarts an animation that is
        // already playing and never stops one that is already stopped. The casts assume the
        // loading image holds an AnimationDrawable, because any other drawable would throw
        // ClassCastException here.
        if (item.getState() == 2) {
            group_not_entry.setVisibility(View.VISIBLE);
            if (!((AnimationDrawable) ivLoadingAnimation.getDrawable()).isRunning()) {
                ((AnimationDrawable) ivLoadingAnimation.getDrawable()).start();
            }
        } else {
            group_not_entry.setVisibility(View.GONE);
            if (((AnimationDrawable) ivLoadingAnimation.getDrawable()).isRunning()) {
                ((AnimationDrawable) ivLoadingAnimation.getDrawable()).stop();
            }
        }
    }
}
