/*
 * Renders a contact list that mixes section rows and contact rows by registering one item provider
 * for each; only the contact provider receives the fragment.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zaldemex.intercom.ui.talk.adapter.provider.ContactContactProvider;
import com.zaldemex.intercom.ui.talk.adapter.provider.ContactSectionProvider;
import com.zaldemex.intercom.ui.talk.entity.ItemAdapterEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ContactAdapter extends BaseProviderMultiAdapter<ItemAdapterEntity<Object>> {

    public ContactAdapter(Fragment fragment, List<ItemAdapterEntity<Object>> data) {
        super(data);
        addItemProvider(new ContactSectionProvider());
        addItemProvider(new ContactContactProvider(fragment));
    }

    @Override
    protected int getItemType(@NotNull List<? extends ItemAdapterEntity<Object>> data, int position) {
        // The view type is read from each entity itself, so it must match the type one of the two
        // registered providers declares for the row to be drawn.
        return data.get(position).getType();
    }
}
