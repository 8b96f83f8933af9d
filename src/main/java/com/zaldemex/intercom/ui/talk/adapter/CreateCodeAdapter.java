/*
 * Shows member rows and a loading row in one list, and each entity's type chooses which of the two
 * registered providers draws it.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zaldemex.intercom.ui.talk.adapter.provider.CreateCodeLoadingProvider;
import com.zaldemex.intercom.ui.talk.adapter.provider.CreateCodeMemberProvider;
import com.zaldemex.intercom.ui.talk.entity.CreateCodeAdapterEntity;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CreateCodeAdapter extends BaseProviderMultiAdapter<CreateCodeAdapterEntity> {

    private final Fragment fragment;

    public CreateCodeAdapter(Fragment fragment, List<CreateCodeAdapterEntity> data) {
        super(data);
        this.fragment = fragment;
        // Providers are added member first, then loading; the member provider needs the fragment,
        // while the loading provider takes no arguments.
        addItemProvider(new CreateCodeMemberProvider(fragment));
        addItemProvider(new CreateCodeLoadingProvider());
    }

    @Override
    protected int getItemType(@NotNull List<? extends CreateCodeAdapterEntity> data, int position) {
        // An entity type that neither provider declares leaves that row without a provider to draw
        // it.
        return data.get(position).getType();
    }
}
