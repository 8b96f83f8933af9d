/*
 * Lists the user's groups, and each row shows the group's display name, a member count, and a
 * nine-grid avatar built from the group's avatar string.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;
import com.zaldemex.library.widget.groupAdatar.NineGridImageViewAdapter;
import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.Group;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MyGroupAdapter extends BaseQuickAdapter<Group, BaseViewHolder> {

    /**
     * Built once from the fragment and shared by every row instead of being created per bind.
     */
    private final NineGridImageViewAdapter<Fragment> mNgivAdapter;

    public MyGroupAdapter(Fragment fragment, int layoutResId, List<Group> data) {
        super(layoutResId, data);
        mNgivAdapter = new NineGridImageViewAdapter<Fragment>(fragment);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, Group item) {
        String groupName = SlTalkClient.getGroupDisplayName(item);
        helper.setText(R.id.tv_name, groupName);
        // getMemberCount fills the placeholder in s_member_count, while DeviceGroupSelectAdapter
        // uses getAllMemberCount for the same string.
        helper.setText(R.id.tv_count, UIUtils.getString(R.string.s_member_count, item.getMemberCount()));
        NineGridImageView nineGridImageView = helper.getView(R.id.ngiv_group_avatar);
        nineGridImageView.setAdapter(mNgivAdapter);
        String groupAvatar = SlTalkClient.getGroupAvatar(item);
        nineGridImageView.setImagesData(groupAvatar);
    }
}
