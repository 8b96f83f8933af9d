/*
 * Builds a selectable member list from section rows and contact rows, each drawn by its own
 * registered provider; only the contact provider receives the fragment.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zaldemex.intercom.ui.talk.adapter.provider.MemberAddContactProvider;
import com.zaldemex.intercom.ui.talk.adapter.provider.MemberAddSectionProvider;
import com.zaldemex.intercom.ui.talk.entity.ItemSelectAdapterEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ContactListMemberSelectAdapter extends BaseProviderMultiAdapter<ItemSelectAdapterEntity<Object>> {

    public ContactListMemberSelectAdapter(Fragment fragment, List<ItemSelectAdapterEntity<Object>> data) {
        super(data);
        addItemProvider(new MemberAddSectionProvider());
        addItemProvider(new MemberAddContactProvider(fragment));
    }

    @Override
    protected int getItemType(@NotNull List<? extends ItemSelectAdapterEntity<Object>> data, int position) {
        // The type stored on each selectable entity picks the provider, so an entity whose type no
        // registered provider declares has no layout to render with.
        return data.get(position).getType();
    }
}
