/*
 * Binds temporary groups as rows that show the display name, a formatted member count and a
 * nine-cell avatar grid; only the first data row gets rounded corners and a shadow.
 */
package com.zaldemex.intercom.device.mi3gw.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;
import com.zaldemex.library.widget.groupAdatar.NineGridImageViewAdapter;
import com.zaldemex.talk.SlTalkClient;
import com.zaldemex.talk.http.entity.TempGroup;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DeviceDetailAdapter extends BaseQuickAdapter<TempGroup, BaseViewHolder> {

    /**
     * One grid adapter, built once from the fragment, is shared by the avatar grid of every row.
     */
    private final NineGridImageViewAdapter<Fragment> mNgivAdapter;

    public DeviceDetailAdapter(Fragment fragment, int layoutResId, @Nullable List<TempGroup> data) {
        super(layoutResId, data);

        mNgivAdapter = new NineGridImageViewAdapter<>(fragment);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull TempGroup item) {
        QMUIFrameLayout qmuiFl = helper.getView(R.id.group_container_layout);
        // Subtracting the header count turns the holder position into a data index, so with one
        // header the row at position 1 is the first group. The else branch resets radius and
        // shadow because a recycled holder may still carry the first row's styling.
        if (helper.getLayoutPosition() - getHeaderLayoutCount() == 0) {
            qmuiFl.setRadiusAndShadow(UIUtils.dp2px(16), 3, UIUtils.dp2px(5), 0.5f);
        } else {
            qmuiFl.setRadiusAndShadow(0, 0, 0);
        }

        helper.setText(R.id.tv_name, SlTalkClient.getGroupDisplayName(item));
        helper.setText(R.id.tv_count, UIUtils.getString(R.string.s_member_count, item.getUserCount()));

        NineGridImageView ngiv = helper.getView(R.id.ngiv_group_avatar);
        ngiv.setAdapter(mNgivAdapter);
        ngiv.setImagesData(SlTalkClient.getTempGroupAvatar(item));
    }
}
