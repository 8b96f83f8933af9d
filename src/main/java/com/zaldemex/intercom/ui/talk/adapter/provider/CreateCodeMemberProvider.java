/*
 * Binds a member row of the create-by-code list from the entity's member change item: the item's
 * name, an avatar loaded through the fragment, and a device badge. The avatar source and the badge
 * depend on whether the item carries a User.
 */
package com.zaldemex.intercom.ui.talk.adapter.provider;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.CreateCodeAdapterEntity;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.talk.message.msgBody.MemberChangeBodyItem;
import com.ixlanex.et.model.User;

public class CreateCodeMemberProvider extends BaseItemProvider<CreateCodeAdapterEntity> {

    private final Fragment fragment;

    public CreateCodeMemberProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_create_group_bt_code_member;
    }

    @Override
    public int getItemViewType() {
        return CreateCodeAdapterEntity.TYPE_MEMBER;
    }

    @Override
    public void convert(BaseViewHolder helper, CreateCodeAdapterEntity entity) {
        MemberChangeBodyItem memberInfo = entity.getMemberInfo();
        helper.setText(R.id.tv_member_name, memberInfo.getName());
        // Without a User the avatar is requested with a null source and the badge is hidden.
        if (memberInfo.getUser() == null) {
            ImageLoader.loadAvatar(fragment, (ImageView) helper.getView(R.id.iv_member_avatar), null);
            helper.setGone(R.id.iv_is_device, true);
        } else {
            ImageLoader.loadAvatar(fragment, (ImageView) helper.getView(R.id.iv_member_avatar), memberInfo.getUser().getAvatar());
            // The badge is hidden for every role except ROLE_NORMAL, so it shows only when the
            // user's role equals ROLE_NORMAL.
            helper.setGone(R.id.iv_is_device, memberInfo.getUser().getRole() != User.ROLE_NORMAL);
        }
    }
}
