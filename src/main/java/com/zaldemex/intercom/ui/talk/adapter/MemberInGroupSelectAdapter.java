/*
 * Binds group members for selection, showing an avatar, the nickname within the group, a device
 * badge for non-normal roles, and a check mark driven by the entity's enable and check flags.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.Member;
import com.ixlanex.et.model.User;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MemberInGroupSelectAdapter extends BaseQuickAdapter<ItemSelectAdapterEntity<Member>, BaseViewHolder> {

    private final Fragment fragment;

    public MemberInGroupSelectAdapter(Fragment fragment, int layoutResId, List<ItemSelectAdapterEntity<Member>> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ItemSelectAdapterEntity<Member> item) {
        Member member = item.getData();
        ImageView ivAvatar = helper.getView(R.id.iv_contact_avatar);
        ImageLoader.loadAvatar(fragment, ivAvatar, member.getUser().getAvatar());
        // Uses the member's group nickname from SlTalkClient rather than the raw user name.
        helper.setText(R.id.tv_contact_display_name, SlTalkClient.getMemberNickNameIn(member));
        helper.setGone(R.id.iv_is_device, member.getUser().getRole() != User.ROLE_NORMAL);
        // Enabled rows mirror isCheck in the selected state; disabled rows only lose enabled and
        // keep whatever selected state the reused view had.
        if (item.isEnable()) {
            helper.getView(R.id.iv_check).setEnabled(true);
            helper.getView(R.id.iv_check).setSelected(item.isCheck());
        } else {
            helper.getView(R.id.iv_check).setEnabled(false);
        }
    }
}
