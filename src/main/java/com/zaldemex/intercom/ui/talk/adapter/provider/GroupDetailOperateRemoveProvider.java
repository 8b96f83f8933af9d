/*
 * Binds the remove tile (type 1003) of the group detail grid by setting the delete icon on the
 * operate image; it shares its layout with the invite tile, which differs only in icon and type.
 */
package com.zaldemex.intercom.ui.talk.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.entity.GroupDetailAdapterMultipleEntity;

public class GroupDetailOperateRemoveProvider extends BaseItemProvider<GroupDetailAdapterMultipleEntity> {

    @Override
    public int getItemViewType() {
        return 1003;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_detail_operate;
    }

    @Override
    public void convert(BaseViewHolder helper, GroupDetailAdapterMultipleEntity entity) {
        helper.setImageResource(R.id.iv_operate, R.drawable.group_icon_delete);
    }
}
