/*
 * Shows a strip of online talk members, each with an avatar loaded through the fragment, a device
 * badge for any role other than normal, and the member's group nickname from SlTalkClient.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TalkTopOnlineAdapter extends BaseQuickAdapter<Member, BaseViewHolder> {

    private final Fragment fragment;

    public TalkTopOnlineAdapter(Fragment fragment, int layoutResId, List<Member> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Member item) {
        ImageView ivAvatar = helper.getView(R.id.iv_contact_avatar);
        ImageLoader.loadAvatar(fragment, ivAvatar, item.getUser().getAvatar());
        // Normal users get the badge removed with setGone, so it takes no space in their cell.
        helper.setGone(R.id.iv_is_device, item.getUser().getRole() != User.ROLE_NORMAL);
        helper.setText(R.id.tv_name, SlTalkClient.getMemberNickNameIn(item));
    }
}
