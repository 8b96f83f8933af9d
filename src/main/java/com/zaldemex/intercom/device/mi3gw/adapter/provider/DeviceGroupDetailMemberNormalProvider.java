/*
 * Draws a member cell of the group detail grid for entities of view type 1001. It loads the
 * member's avatar through the held fragment and shows the in-group nickname, or else the user
 * nickname. It hides the device icon whenever the member's user type is not 0.
 */
package com.zaldemex.intercom.device.mi3gw.adapter.provider;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.device.mi3gw.entity.DeviceGroupDetailAdapterMultipleEntity;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.talk.http.entity.TempMember;

import org.jetbrains.annotations.NotNull;

public class DeviceGroupDetailMemberNormalProvider extends BaseItemProvider<DeviceGroupDetailAdapterMultipleEntity> {

    private final Fragment fragment;

    public DeviceGroupDetailMemberNormalProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_detail_member;
    }

    @Override
    public int getItemViewType() {
        // This value must match the type the detail adapter reads from each entity, or member
        // cells never reach this provider.
        return 1001;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DeviceGroupDetailAdapterMultipleEntity item) {
        TempMember member = item.getMember();

        // 头像
        ImageLoader.loadAvatar(fragment,
                (ImageView) helper.getView(R.id.iv_member_avatar), member.getAvatar());

        // 群内昵称
        if (!TextUtils.isEmpty(member.getNicknameIn())) {
            // A null or empty in-group nickname falls back to the user nickname.
            helper.setText(R.id.tv_member_name, member.getNicknameIn());
        } else {
            // 如果没有群内成员备注名,就显示用户昵称
            helper.setText(R.id.tv_member_name, member.getNickname());
        }

        // 是否是设备
        helper.setGone(R.id.iv_is_device, item.getMember().getUserType() != 0);
    }
}
