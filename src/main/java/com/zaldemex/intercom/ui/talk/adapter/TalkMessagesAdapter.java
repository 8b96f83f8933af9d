/*
 * Renders a talk's message stream from three row kinds, the user's own audio, other members'
 * audio, and event rows, and each entity's type picks the provider that draws it.
 */
package com.zaldemex.intercom.ui.talk.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.ui.talk.adapter.provider.TalkMessageEventProvider;
import com.zaldemex.intercom.ui.talk.adapter.provider.TalkMessageOtherAudioProvider;
import com.zaldemex.intercom.ui.talk.adapter.provider.TalkMessageSelfAudioProvider;
import com.zaldemex.intercom.ui.talk.entity.TalkMessagesAdapterMultipleEntity;
import com.zaldemex.intercom.ui.talk.presenter.TalkPresenter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TalkMessagesAdapter extends BaseProviderMultiAdapter<TalkMessagesAdapterMultipleEntity> {

    public TalkMessagesAdapter(Fragment fragment, TalkPresenter presenter, List<TalkMessagesAdapterMultipleEntity> data) {
        super(data);
        addItemProvider(new TalkMessageSelfAudioProvider(fragment));
        // Only the other-audio provider receives the presenter along with the fragment; the event
        // provider takes neither.
        addItemProvider(new TalkMessageOtherAudioProvider(fragment, presenter));
        addItemProvider(new TalkMessageEventProvider());
        // Taps on either audio bubble or on a member avatar are reported to the adapter's item
        // child click listener.
        addChildClickViewIds(R.id.layout_self_audio, R.id.layout_other_audio, R.id.iv_member_avatar);
    }

    @Override
    protected int getItemType(@NotNull List<? extends TalkMessagesAdapterMultipleEntity> data, int position) {
        // An entity type that none of the three providers declares leaves the row with no layout.
        return data.get(position).getType();
    }
}
