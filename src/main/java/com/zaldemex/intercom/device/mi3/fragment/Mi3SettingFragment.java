/*
 * Shows and changes the settings of a connected Mi3 device through a Mi3ViewModel that belongs to
 * the hosting activity. onCreateView binds the layout and sets a title, then starts observing
 * device info and operation results. initData asks the view model for the device info, the two
 * channel slots and both channel lists. Each click is routed through onClick. Actions that change
 * the device first show a loading dialog, and the operation-result observer later hides it on
 * success or shows a failure tip. Unbinding deletes the device through BleCoreClient and restarts
 * MainActivity.
 */
package com.zaldemex.intercom.device.mi3.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayoutMediator;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.databinding.FragmentMi3SettingBinding;
import com.zaldemex.intercom.device.common.constants.ChNumberConstants;
import com.zaldemex.intercom.device.lite.fragment.FirmwareUpgradeFragment;
import com.zaldemex.intercom.device.lite.utils.ParcelHelper;
import com.zaldemex.intercom.device.mi3.adapter.Mi3CustomListAdapter;
import com.zaldemex.intercom.device.mi3.adapter.Mi3RemoteListAdapter;
import com.zaldemex.intercom.device.mi3.adapter.entity.ChannelListItemEntity;
import com.zaldemex.intercom.device.mi3.dialog.Mi3AddListenChDialogBuilder;
import com.zaldemex.intercom.device.mi3.models.Mi3ChannelState;
import com.zaldemex.intercom.device.mi3.viewModel.Mi3ViewModel;
import com.zaldemex.intercom.dialog.impl.EditTextDialogBuilder;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.protos.BleProtos;
import com.zaldemex.intercom.ui.MainActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.Mi3InputFilter;
import com.zaldemex.library.base.AlertDialogCallback;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Settings page of a connected Mi3 (type 14): the two channel slots, all channels, config files,
 * device name, free-PTT (VOX), location sharing, firmware version and unbinding.
 */
public class Mi3SettingFragment extends BaseFragment implements View.OnClickListener {

    private FragmentMi3SettingBinding binding;
    private Mi3ViewModel mViewModel;
    /**
     * Read from the "device_mac_address" argument and used only when unbinding. It stays null when
     * no bundle arrives, and unbinding then skips the disconnect.
     */
    private String macAddress;

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            macAddress = bundle.getString("device_mac_address");
        }
    }

    @Override
    protected View onCreateView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_mi3_setting, null, false);
        // Lets LiveData-bound expressions in the layout refresh while this fragment is active.
        binding.setLifecycleOwner(this);
        // Scoped to the activity rather than the fragment, so other fragments of the activity that
        // ask the same way get this instance. editChannel stores the channel to edit here before
        // it starts the edit screen.
        mViewModel = new ViewModelProvider(requireActivity()).get(Mi3ViewModel.class);
        binding.setViewModel(mViewModel);
        binding.setClickListener(this);
        binding.topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        String name = getArguments() != null ? getArguments().getString("device_name") : null;
        // Falls back to the generic settings title when the argument is missing or empty.
        // showDeviceInfo later replaces it with the name the device reports.
        binding.topBar.setTitle(TextUtils.isEmpty(name) ? UIUtils.getString(R.string.device_setting) : name);

        mViewModel.getDeviceInfo().observe(this, this::showDeviceInfo);
        mViewModel.getOperationResult().observe(this, result -> {
            // reset and startEdit clear the result to null, which must not count as a failure.
            if (result == null) {
                return;
            }
            // Applies to every operation, queries included. A failed OP_QUERY reply therefore also
            // shows the set_failed tip.
            if (result.isSuccess()) {
                hideTipsDialog();
            } else {
                showFailTipsDialog(R.string.set_failed);
            }
        });
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // The three queries are independent requests. If the add-listen dialog opens before the
        // list replies arrive, the lists are still null and its pages are empty.
        mViewModel.queryDeviceInfo();
        mViewModel.queryChannelState();
        mViewModel.queryAllChannels();
    }

    /**
     * Runs for query replies, for update replies and for device notifications. Sub-messages
     * missing from the info leave their rows as they were.
     */
    private void showDeviceInfo(BleProtos.DeviceInfo info) {
        if (info == null) {
            return;
        }
        // Also closes a loading dialog left open by an update, because the reply DeviceInfo is
        // posted before the success result.
        hideTipsDialog();
        String name = Mi3ViewModel.deviceName(info);
        binding.itemDeviceName.setValueText(name);
        // An empty decoded name keeps whatever title is already shown.
        if (!TextUtils.isEmpty(name)) {
            binding.topBar.setTitle(name);
        }
        if (info.hasTalkInfo()) {
            // Every VOX type except VOX_OFF counts as on.
            binding.itemFreePttKey.getSwitch().setChecked(info.getTalkInfo().getVox() != BleProtos.VoxType.VOX_OFF);
        }
        if (info.hasConfigInfo()) {
            binding.itemShareLocation.getSwitch().setChecked(info.getConfigInfo().getShareLoc() == BleProtos.Switch.ON);
        }
        if (info.hasVerSoft()) {
            binding.itemUpdate.setValueText(String.valueOf(info.getVerSoft()));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Read at click time; it is null until the first channel reply has been posted.
        Mi3ChannelState state = mViewModel.getChannelState().getValue();
        if (id == R.id.ch1Layout) {
            // Only slot 1 opens the editor directly, and an empty slot 1 ignores the click.
            if (state != null && state.getCh1Model() != null) {
                editChannel(state.getCh1Model());
            }
        } else if (id == R.id.ch2Layout) {
            if (state != null && state.getCh2Model() != null) {
                showListenChannelDialog(state.getCh2Model());
            }
        } else if (id == R.id.btnAddListenCh) {
            // state may be null here; showAddListenChannelDialog then targets slot 1.
            showAddListenChannelDialog(state);
        } else if (id == R.id.itemAllChannel) {
            startFragment(Mi3AllChanelFragment.newInstance());
        } else if (id == R.id.itemConfigFile) {
            // Opens the Flutter page "ConfigFileListPage" through FlutterBoost with no arguments.
            FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                    .arguments(new HashMap<>())
                    .pageName("ConfigFileListPage")
                    .build();
            FlutterBoost.instance().open(options);
        } else if (id == R.id.itemDeviceName) {
            showRenameDialog();
        } else if (id == R.id.itemFreePttKey) {
            showLoadingTipsDialog();
            // Requests the opposite of what the switch shows now. showDeviceInfo later sets the
            // switch from the DeviceInfo that comes back.
            mViewModel.updateVox(!binding.itemFreePttKey.getSwitch().isChecked());
        } else if (id == R.id.itemShareLocation) {
            showLoadingTipsDialog();
            mViewModel.updateShareLocation(!binding.itemShareLocation.getSwitch().isChecked());
        } else if (id == R.id.item_update) {
            startFragment(FirmwareUpgradeFragment.newInstance(null));
        } else if (id == R.id.itemUnbind) {
            showUnbindDialog();
        }
    }

    private void editChannel(FrequencyModel channel) {
        // startEdit also clears any earlier operation result, so the edit screen does not react to
        // an old outcome.
        mViewModel.startEdit(ParcelHelper.copy(channel));
        startFragment(Mi3ChannelEditFragment.newInstance());
    }

    /**
     * The second slot can be edited or emptied.
     */
    private void showListenChannelDialog(FrequencyModel channel) {
        new QMUIDialog.MenuDialogBuilder(getContext())
                .addItems(new String[]{UIUtils.getString(R.string.channel_setting), UIUtils.getString(R.string.mi3_remove_listen_channel)},
                        (dialog, which) -> {
                            dialog.dismiss();
                            // Item 0 is channel settings; any other index removes the slot 2
                            // channel.
                            if (which == 0) {
                                editChannel(channel);
                            } else {
                                showLoadingTipsDialog();
                                mViewModel.removeListenChannel();
                            }
                        })
                .create(R.style.DialogTheme1).show();
    }

    /**
     * Lists the long-distance and custom channels; the picked one goes into the empty slot.
     * Channels already in a slot cannot be picked.
     */
    private void showAddListenChannelDialog(Mi3ChannelState state) {
        Mi3AddListenChDialogBuilder builder = new Mi3AddListenChDialogBuilder(getContext());
        QMUIDialog dialog = builder.create(R.style.DialogTheme1);
        // When ch1 is empty the pick fills slot 1; otherwise it goes to slot 2, even if slot 2
        // already holds a channel. The slot is fixed when the dialog opens.
        int slot = state == null || state.getCh1Model() == null
                ? ChNumberConstants.MI3_STATE_CH_1_INDEX : ChNumberConstants.MI3_STATE_CH_2_INDEX;
        List<List<ChannelListItemEntity>> pages = new ArrayList<>();
        // Page 0 holds long-distance channels and page 1 custom ones. Both are snapshots taken
        // now, so later list updates do not reach an open dialog.
        pages.add(entities(mViewModel.getRemoteChannels().getValue(), state));
        pages.add(entities(mViewModel.getCustomChannels().getValue(), state));
        builder.getViewPager().setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewPager2 requires each page to fill the pager, hence MATCH_PARENT on both
                // axes.
                RecyclerView list = new RecyclerView(parent.getContext());
                list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
                return new RecyclerView.ViewHolder(list) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                List<ChannelListItemEntity> items = pages.get(position);
                // The page position picks the adapter type and must match the order in which pages
                // were added above.
                BaseQuickAdapter<ChannelListItemEntity, ?> adapter = position == 0
                        ? new Mi3RemoteListAdapter(Mi3RemoteListAdapter.ITEM_STYLE_ADD_LISTEN_CHANNEL, R.layout.item_mi3_remote_channel_list, items)
                        : new Mi3CustomListAdapter(Mi3CustomListAdapter.ITEM_STYLE_ADD_LISTEN_CHANNEL, R.layout.item_mi3_custom_channel_list, items);
                adapter.setOnItemClickListener((a, view, index) -> {
                    ChannelListItemEntity entity = items.get(index);
                    // Channels already in a slot are marked STATUS_ANOTHER by entities. Tapping
                    // one does nothing and the dialog stays open.
                    if (entity.getStatus() != ChannelListItemEntity.STATUS_NORMAL) {
                        return;
                    }
                    dialog.dismiss();
                    showLoadingTipsDialog();
                    // The result observer in onCreateView closes the loading dialog once the
                    // switch reply arrives.
                    mViewModel.switchChannel(entity.getChannel(), slot);
                });
                ((RecyclerView) holder.itemView).setAdapter(adapter);
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        String[] tabs = {UIUtils.getString(R.string.channel_remote), UIUtils.getString(R.string.channel_custom)};
        // Tab titles are indexed by page position, in the same order as pages.
        new TabLayoutMediator(builder.getTabLayout(), builder.getViewPager(), (tab, position) -> tab.setText(tabs[position])).attach();
        dialog.show();
    }

    /**
     * A null list gives an empty page. A channel that Mi3CustomListFragment.statusOf reports as
     * STATUS_CURRENT for this state becomes STATUS_ANOTHER; every other channel becomes
     * STATUS_NORMAL.
     */
    private static List<ChannelListItemEntity> entities(List<FrequencyModel> channels, Mi3ChannelState state) {
        List<ChannelListItemEntity> items = new ArrayList<>();
        if (channels != null) {
            for (FrequencyModel channel : channels) {
                int status = Mi3CustomListFragment.statusOf(channel, state) == ChannelListItemEntity.STATUS_CURRENT
                        ? ChannelListItemEntity.STATUS_ANOTHER : ChannelListItemEntity.STATUS_NORMAL;
                items.add(new ChannelListItemEntity(status, channel));
            }
        }
        return items;
    }

    /**
     * The device keeps at most 14 GB2312 bytes of name.
     */
    private void showRenameDialog() {
        // Uses an empty string when the row has no value yet.
        String current = binding.itemDeviceName.getValueText() == null ? "" : binding.itemDeviceName.getValueText().toString();
        EditTextDialogBuilder builder = new EditTextDialogBuilder(getContext());
        builder.setTitle(R.string.common_intercom_name)
                .setPlaceholder(R.string.please_input_name)
                .setDefaultText(current)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    String name = builder.getEditText().getText().toString().trim();
                    // GB2312 takes one byte per ASCII character and two per Chinese character, so
                    // up to 7 Chinese or 14 ASCII characters pass. A rejected name returns without
                    // dismissing, which keeps the dialog open.
                    if (TextUtils.isEmpty(name) || name.getBytes(Charset.forName("GB2312")).length > 14) {
                        return;
                    }
                    dialog.dismiss();
                    // An unchanged name only closes the dialog and sends nothing.
                    if (!name.equals(current)) {
                        showLoadingTipsDialog();
                        mViewModel.updateDeviceName(name);
                    }
                });
        QMUIDialog dialog = builder.create(R.style.DialogTheme1);
        // The filter limits typing to 14. The OK handler still rechecks the byte length after
        // trimming.
        builder.getEditText().setFilters(new InputFilter[]{new Mi3InputFilter(14)});
        dialog.show();
    }

    private void showUnbindDialog() {
        GlobalDialogUtil.getInstance().showUnBindDeviceDialog(getContext(), DeviceConstants.DEVICE_TYPE_MI3, new AlertDialogCallback() {
            @Override
            public void positiveButton(DialogInterface dialog, int which) {
                dialog.dismiss();
                // With no known MAC address, the page still closes, but no disconnect or delete is
                // issued.
                if (!TextUtils.isEmpty(macAddress)) {
                    BleCoreClient.instance().disConnectAndDeleteDevice(macAddress);
                }
                if (getActivity() != null) {
                    getActivity().finish();
                    MainActivity.start(getActivity());
                }
            }

            @Override
            public void negativeButton(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
