/*
 * Lays out a group's member grid from three row kinds, normal member tiles plus add and remove
 * operation tiles, and each entity's type picks the provider that draws it.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zaldemex.intercom.ui.talk.adapter.provider.GroupDetailMemberNormalProvider;
import com.zaldemex.intercom.ui.talk.adapter.provider.GroupDetailOperateAddProvider;
import com.zaldemex.intercom.ui.talk.adapter.provider.GroupDetailOperateRemoveProvider;
import com.zaldemex.intercom.ui.talk.entity.GroupDetailAdapterMultipleEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class GroupDetailMemberAdapter extends BaseProviderMultiAdapter<GroupDetailAdapterMultipleEntity> {

    public GroupDetailMemberAdapter(Fragment fragment, List<GroupDetailAdapterMultipleEntity> data) {
        super(data);
        // Only the member provider needs the fragment; the two operation providers take no
        // arguments.
        addItemProvider(new GroupDetailMemberNormalProvider(fragment));
        addItemProvider(new GroupDetailOperateAddProvider());
        addItemProvider(new GroupDetailOperateRemoveProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends GroupDetailAdapterMultipleEntity> data, int position) {
        // An entity type that none of the three providers declares has no layout to draw with.
        return data.get(position).getType();
    }
}
