/*
 * Lists custom channels in one of two modes read from the arguments, using the mode constants of
 * Mi3RemoteListFragment. In device mode it observes the activity-scoped Mi3ViewModel, and a tap on
 * an item or on the add button calls startEdit before opening Mi3ChannelEditFragment. In config
 * mode it registers on EventBus and takes the list from the sticky ConfigFileEvent. Both paths end
 * in show, which rebuilds the single item list the adapter holds. statusOf is shared with
 * Mi3RemoteListFragment so both tabs mark current channels the same way.
 */
package com.zaldemex.intercom.device.mi3.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentMi3CustomListBinding;
import com.zaldemex.intercom.device.common.event.ConfigFileEvent;
import com.zaldemex.intercom.device.lite.utils.ParcelHelper;
import com.zaldemex.intercom.device.mi3.adapter.Mi3CustomListAdapter;
import com.zaldemex.intercom.device.mi3.adapter.entity.ChannelListItemEntity;
import com.zaldemex.intercom.device.mi3.models.Mi3ChannelState;
import com.zaldemex.intercom.device.mi3.viewModel.Mi3ViewModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom channels, of the connected device (FROM_DEVICE: tap to edit, add a new one) or of a
 * config file being viewed (FROM_CONFIG_FILE: read only).
 */
public class Mi3CustomListFragment extends BaseFragment {

    private static final String KEY_FROM = "from";

    private FragmentMi3CustomListBinding binding;
    /**
     * The adapter was given this very list, so show must clear and refill it in place and then
     * notify; assigning a new list would leave the adapter on the old one.
     */
    private final List<ChannelListItemEntity> items = new ArrayList<>();
    private Mi3CustomListAdapter adapter;

    public static Mi3CustomListFragment newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, from);
        Mi3CustomListFragment fragment = new Mi3CustomListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        // Missing arguments or a missing key both fall back to FROM_DEVICE.
        int from = getArguments() != null ? getArguments().getInt(KEY_FROM, Mi3RemoteListFragment.FROM_DEVICE)
                : Mi3RemoteListFragment.FROM_DEVICE;
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_mi3_custom_list, null, false);
        int style = from == Mi3RemoteListFragment.FROM_DEVICE ? Mi3CustomListAdapter.ITEM_STYLE_SHOW_DEVICE_ALL_CHANNEL
                : Mi3CustomListAdapter.ITEM_STYLE_SHOW_CONFIG_ALL_CHANNEL;
        adapter = new Mi3CustomListAdapter(style, R.layout.item_mi3_show_all_custom_channel_list, items);
        binding.customList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.customList.setAdapter(adapter);
        if (from == Mi3RemoteListFragment.FROM_DEVICE) {
            // Scoped to the activity, so this is the same Mi3ViewModel instance the edit screen
            // and the other tab use.
            Mi3ViewModel viewModel = new ViewModelProvider(requireActivity()).get(Mi3ViewModel.class);
            // The channel state is read only when the channel list changes; a state change on its
            // own does not re-mark the items.
            viewModel.getCustomChannels().observe(this, list -> show(list, viewModel.getChannelState().getValue()));
            adapter.setOnItemClickListener((a, view, position) -> {
                // startEdit gets a Parcel copy, so edits change the copy and not the object shown
                // in this list.
                viewModel.startEdit(ParcelHelper.copy(items.get(position).getChannel()));
                startFragment(Mi3ChannelEditFragment.newInstance());
            });
            binding.btnAddChannel.setOnClickListener(v -> {
                FrequencyModel channel = viewModel.newCustomChannel();
                // A null from newCustomChannel is treated as every custom slot being taken,
                // reported by a toast, and no edit is started.
                if (channel == null) {
                    ToastUtils.showShort(R.string.mi3_custom_channel_full);
                    return;
                }
                viewModel.startEdit(channel);
                startFragment(Mi3ChannelEditFragment.newInstance());
            });
        } else {
            // A config file is read only, so there is no add button.
            binding.btnAddChannel.setVisibility(View.GONE);
            // Because the subscriber is sticky, a ConfigFileEvent posted before this registration
            // is delivered right away, on the main thread.
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onConfigFileEvent(ConfigFileEvent event) {
        // A config file has no device state, so no item is marked current.
        show(event.getCustomList(), null);
    }

    private void show(List<FrequencyModel> channels, Mi3ChannelState state) {
        items.clear();
        if (channels != null) {
            for (FrequencyModel channel : channels) {
                items.add(new ChannelListItemEntity(statusOf(channel, state), channel));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * STATUS_CURRENT for a channel in one of the device's two slots, STATUS_NORMAL otherwise.
     */
    static int statusOf(FrequencyModel channel, Mi3ChannelState state) {
        // Example: with ch1Model a custom channel with channelSeq 3, a custom channel with seq 3
        // is STATUS_CURRENT, while a non-custom channel with seq 3 or a custom one with seq 4 is
        // STATUS_NORMAL.
        if (state != null && (same(channel, state.getCh1Model()) || same(channel, state.getCh2Model()))) {
            return ChannelListItemEntity.STATUS_CURRENT;
        }
        return ChannelListItemEntity.STATUS_NORMAL;
    }

    private static boolean same(FrequencyModel a, FrequencyModel b) {
        // Only the sequence number and the custom flag are compared, not the frequencies, and an
        // empty slot (null) never matches.
        return b != null && a.getChannelSeq() == b.getChannelSeq() && a.getIsCustomCh() == b.getIsCustomCh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only config mode registers, so in device mode the unregister step is skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
