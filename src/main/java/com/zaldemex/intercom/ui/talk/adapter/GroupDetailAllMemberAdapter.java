/*
 * Binds each group member as a row with a grid-image avatar, the user's name, and a device badge
 * shown for any role other than normal.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.GroupDetailAdapterMultipleEntity;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;
import com.zaldemex.library.widget.groupAdatar.NineGridImageViewAdapter;
import com.ixlanex.et.model.User;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GroupDetailAllMemberAdapter extends BaseQuickAdapter<GroupDetailAdapterMultipleEntity, BaseViewHolder> {

    private final Fragment fragment;
    /**
     * Built once from the fragment in the constructor and shared by all rows.
     */
    private final NineGridImageViewAdapter<Fragment> mAvatarAdapter;

    public GroupDetailAllMemberAdapter(Fragment fragment, int layoutResId, List<GroupDetailAdapterMultipleEntity> data) {
        super(layoutResId, data);
        this.fragment = fragment;
        this.mAvatarAdapter = new NineGridImageViewAdapter<>(fragment);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, GroupDetailAdapterMultipleEntity item) {
        User user = item.getMember().getUser();
        NineGridImageView ivAvatar = helper.getView(R.id.iv_contact_avatar);
        ivAvatar.setAdapter(mAvatarAdapter);
        // The user's single avatar string goes to the grid view, which draws it through the shared
        // adapter attached just before, the same order the group adapters use.
        ivAvatar.setImagesData(user.getAvatar());
        // Shows the raw user name, whereas the talk adapters show the group nickname from
        // SlTalkClient.
        helper.setText(R.id.tv_contact_display_name, user.getName());
        helper.setGone(R.id.iv_is_device, user.getRole() != User.ROLE_NORMAL);
    }
}
