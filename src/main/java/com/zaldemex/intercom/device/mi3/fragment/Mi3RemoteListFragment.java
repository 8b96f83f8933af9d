/*
 * Lists long-distance channels in one of two modes chosen by the from argument. In device mode it
 * observes Mi3ViewModel.getRemoteChannels from the activity-scoped view model, and a tap calls
 * startEdit with a copy before opening Mi3ChannelEditFragment. In config mode it registers on
 * EventBus and shows the remote list of the sticky ConfigFileEvent. Both paths rebuild one item
 * list shared with the adapter, and Mi3CustomListFragment.statusOf decides which items are marked
 * current.
 */
package com.zaldemex.intercom.device.mi3.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentMi3RemoteListBinding;
import com.zaldemex.intercom.device.common.event.ConfigFileEvent;
import com.zaldemex.intercom.device.mi3.adapter.Mi3RemoteListAdapter;
import com.zaldemex.intercom.device.mi3.adapter.entity.ChannelListItemEntity;
import com.zaldemex.intercom.device.mi3.models.Mi3ChannelState;
import com.zaldemex.intercom.device.mi3.viewModel.Mi3ViewModel;
import com.zaldemex.intercom.device.lite.utils.ParcelHelper;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.ui.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The long-distance channels, either of the connected device (FROM_DEVICE: tap to edit) or of a
 * config file being viewed (FROM_CONFIG_FILE: read only, taken from the sticky ConfigFileEvent).
 */
public class Mi3RemoteListFragment extends BaseFragment {

    /**
     * Mi3CustomListFragment also reads these values. Only FROM_DEVICE is tested, so any other
     * value behaves like FROM_CONFIG_FILE.
     */
    public static final int FROM_DEVICE = 105;
    public static final int FROM_CONFIG_FILE = 106;
    private static final String KEY_FROM = "from";

    private FragmentMi3RemoteListBinding binding;
    private final List<ChannelListItemEntity> items = new ArrayList<>();
    private Mi3RemoteListAdapter adapter;
    private int from;

    public static Mi3RemoteListFragment newInstance(int from) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, from);
        Mi3RemoteListFragment fragment = new Mi3RemoteListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        // Missing arguments or a missing key both fall back to device mode.
        from = getArguments() != null ? getArguments().getInt(KEY_FROM, FROM_DEVICE) : FROM_DEVICE;
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_mi3_remote_list, null, false);
        int style = from == FROM_DEVICE ? Mi3RemoteListAdapter.ITEM_STYLE_SHOW_DEVICE_ALL_CHANNEL
                : Mi3RemoteListAdapter.ITEM_STYLE_SHOW_CONFIG_ALL_CHANNEL;
        adapter = new Mi3RemoteListAdapter(style, R.layout.item_mi3_show_all_remote_channel_list, items);
        binding.remoteList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.remoteList.setAdapter(adapter);
        if (from == FROM_DEVICE) {
            Mi3ViewModel viewModel = new ViewModelProvider(requireActivity()).get(Mi3ViewModel.class);
            // The current slots are read from getChannelState only when the remote list changes.
            viewModel.getRemoteChannels().observe(this, list -> show(list, viewModel.getChannelState().getValue()));
            adapter.setOnItemClickListener((a, view, position) -> {
                // Edits work on a Parcel copy, so the listed item stays as the device reported it.
                viewModel.startEdit(ParcelHelper.copy(items.get(position).getChannel()));
                startFragment(Mi3ChannelEditFragment.newInstance());
            });
        } else {
            // Sticky delivery means a file event posted before this tab was created still fills it
            // as soon as it registers.
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onConfigFileEvent(ConfigFileEvent event) {
        // Only the file's remote list is shown, with a null state, so no item is marked current.
        show(event.getRemoteList(), null);
    }

    /**
     * Channels in a slot of the device are marked current.
     */
    private void show(List<FrequencyModel> channels, Mi3ChannelState state) {
        // items is the list the adapter holds, so it is refilled in place; a null list leaves the
        // screen empty.
        items.clear();
        if (channels != null) {
            for (FrequencyModel channel : channels) {
                items.add(new ChannelListItemEntity(Mi3CustomListFragment.statusOf(channel, state), channel));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only config mode registered, so device-mode instances skip unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
