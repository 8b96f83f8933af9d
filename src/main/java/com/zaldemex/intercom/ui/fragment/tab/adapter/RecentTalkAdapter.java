/*
 * Shows recent talks as a multi-type list, where each row's talk type picks the provider that
 * binds it.
 */
package com.zaldemex.intercom.ui.fragment.tab.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.RecentCurrentTalkProvider;
import com.zaldemex.intercom.ui.fragment.tab.adapter.provider.RecentNormalTalkProvider;
import com.zaldemex.talk.models.RecentTalkModel;

import java.util.List;

public class RecentTalkAdapter extends BaseProviderMultiAdapter<RecentTalkModel> {
    private final Fragment fragment;

    public RecentTalkAdapter(Fragment fragment, List<RecentTalkModel> data) {
        super(data);
        this.fragment = fragment;

        // Both providers are registered here, and the view types they return, 1 and 0, are the
        // talk types they accept.
        addItemProvider(new RecentCurrentTalkProvider(fragment));
        addItemProvider(new RecentNormalTalkProvider(fragment));
    }

    @Override
    protected int getItemType(List<? extends RecentTalkModel> list, int i) {
        // The talk type is returned unchanged, so type 1 rows go to the current-talk provider and
        // type 0 rows to the normal one.
        return list.get(i).getTalkType();
    }
}
