/*
 * Binds member rows in a selectable list. Each row loads the avatar through the fragment and shows
 * the in-group nickname, falling back to the user nickname. It hides the device icon unless the
 * user type is 0, and sets the check icon from the entry's enable and check flags.
 */
package com.zaldemex.intercom.device.mi3gw.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.library.imageloder.ImageLoader;
import com.zaldemex.talk.http.entity.TempMember;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MemberInDeviceGroupSelectAdapter extends BaseQuickAdapter<ItemSelectAdapterEntity<TempMember>, BaseViewHolder> {

    /**
     * Passed to every avatar load made by this adapter.
     */
    private final Fragment fragment;

    public MemberInDeviceGroupSelectAdapter(Fragment fragment, int layoutResId, @Nullable List<ItemSelectAdapterEntity<TempMember>> data) {
        super(layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull ItemSelectAdapterEntity<TempMember> item) {
        TempMember member = item.getData();

        // 头像
        ImageLoader.loadAvatar(fragment,
                (ImageView) helper.getView(R.id.iv_contact_avatar), member.getAvatar());

        // 群内昵称
        if (!TextUtils.isEmpty(member.getNicknameIn())) {
            // TextUtils.isEmpty treats both null and an empty string as missing, so either case
            // falls back to the user nickname.
            helper.setText(R.id.tv_contact_display_name, member.getNicknameIn());
        } else {
            // 如果没有群内成员备注名,就显示用户昵称
            helper.setText(R.id.tv_contact_display_name, member.getNickname());
        }

        // 是否是设备
        helper.setGone(R.id.iv_is_device, member.getUserType() != 0);

        // 是否可以选择
        if (item.isEnable()) {
            // Only an enabled entry applies its check flag to the icon.
            helper.getView(R.id.iv_check).setEnabled(true);
            helper.getView(R.id.iv_check).setSelected(item.isCheck());
        } else {
            helper.getView(R.id.iv_check).setEnabled(false);
        }
    }
}
