/*
 * Binds selectable group rows. Each row shows the group's display name, a member count, a grid
 * avatar built from the group's avatar string, and a check mark whose enabled and selected states
 * follow the wrapping entity. One grid image adapter, built from the fragment, serves every row.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;
import com.zaldemex.library.utils.UIUtils;
import com.zaldemex.library.widget.groupAdatar.NineGridImageView;
import com.zaldemex.library.widget.groupAdatar.NineGridImageViewAdapter;
import com.zaldemex.talk.SlTalkClient;
import com.ixlanex.et.model.Group;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class DeviceGroupSelectAdapter extends BaseQuickAdapter<ItemSelectAdapterEntity<Group>, BaseViewHolder> {

    /**
     * Created once in the constructor and attached to each bound row, so rebinding a row does not
     * build a new image adapter.
     */
    private final NineGridImageViewAdapter<Fragment> mNgivAdapter;

    public DeviceGroupSelectAdapter(Fragment fragment, int layoutResId, List<ItemSelectAdapterEntity<Group>> data) {
        super(layoutResId, data);
        mNgivAdapter = new NineGridImageViewAdapter<Fragment>(fragment);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ItemSelectAdapterEntity<Group> item) {
        Group group = item.getData();
        String groupName = SlTalkClient.getGroupDisplayName(group);
        helper.setText(R.id.tv_name, groupName);
        // The count comes from getAllMemberCount, while MyGroupAdapter fills the same string from
        // getMemberCount.
        helper.setText(R.id.tv_count, UIUtils.getString(R.string.s_member_count, group.getAllMemberCount()));
        NineGridImageView nineGridImageView = helper.getView(R.id.ngiv_group_avatar);
        nineGridImageView.setAdapter(mNgivAdapter);
        String groupAvatar = SlTalkClient.getGroupAvatar(group);
        nineGridImageView.setImagesData(groupAvatar);
        // An enabled entry mirrors isCheck in the selected state; a disabled entry only turns
        // enabled off and keeps whatever selected state the reused view already had.
        if (item.isEnable()) {
            helper.getView(R.id.iv_check).setEnabled(true);
            helper.getView(R.id.iv_check).setSelected(item.isCheck());
        } else {
            helper.getView(R.id.iv_check).setEnabled(false);
        }
    }
}
