/*
 * Binds one member tile of the group detail grid: the avatar, the member's nickname in the group
 * from the talk client, and a badge shown only when the member's user has role ROLE_NORMAL.
 */
package com.zaldemex.intercom.ui.talk.adapter.provider;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.GroupDetailAdapterMultipleEntity;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.User;

public class GroupDetailMemberNormalProvider extends BaseItemProvider<GroupDetailAdapterMultipleEntity> {

    final private Fragment fragment;

    public GroupDetailMemberNormalProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType() {
        // Type 1001 separates member tiles from the invite and remove tiles, which use 1002 and
        // 1003 in the same grid.
        return 1001;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_detail_member;
    }

    @Override
    public void convert(BaseViewHolder helper, GroupDetailAdapterMultipleEntity entity) {
        // The entity must hold a member with a non-null user, since its avatar and role are read
        // without checks.
        ImageLoader.loadAvatar(fragment, (ImageView) helper.getView(R.id.iv_member_avatar), entity.getMember().getUser().getAvatar());
        helper.setText(R.id.tv_member_name, SlTalkClient.getMemberNickNameIn(entity.getMember()));
        helper.setGone(R.id.iv_is_device, entity.getMember().getUser().getRole() != User.ROLE_NORMAL);
    }
}
