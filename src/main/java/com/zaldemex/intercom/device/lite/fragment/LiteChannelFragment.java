/*
 * Shows the lite device's channel list together with a board for the current channel, pushes
 * channel edits to the device through LiteViewModel, and can back up the whole list as a config
 * file. initViewModel registers LiveData observers, then queries the current channel and the
 * device model, and, after the enter animation, all channels. Results come back on those observers
 * and fill the adapter and the board. Tapping a row opens LiteChannelEditFragment for a result; a
 * returned model goes to updateChannel, and the confirmed channel arrives on getChannel, which
 * patches the list item and, when it is the current channel, the board. A RxBus LiteEvent.IMPORTED
 * subscription triggers a fresh query and is removed in onDestroy.
 */
package com.zaldemex.intercom.device.lite.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.FlutterBoostRouteOptions;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.databinding.FragmentLiteChannelBinding;
import com.zaldemex.intercom.device.common.configFile.viewModel.ConfigFileViewModel;
import com.zaldemex.intercom.device.common.util.RxBus;
import com.zaldemex.intercom.device.lite.base.recycler.BaseRecyclerAdapter2;
import com.zaldemex.intercom.device.lite.base.recycler.LinearLayoutManagerWapper;
import com.zaldemex.intercom.device.lite.base.recycler.RecyclerViewHolder;
import com.zaldemex.intercom.device.lite.event.LiteEvent;
import com.zaldemex.intercom.device.lite.utils.FormatUtil;
import com.zaldemex.intercom.device.lite.viewmodels.LiteViewModel;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.DeviceModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.List;

public class LiteChannelFragment extends BaseFragment {

    /**
     * Passed to startFragmentForResult; onFragmentResult does not check the request code, so any
     * RESULT_OK result carrying a channel is handled as an edit.
     */
    public static final int REQUEST_EDIT = 1;
    /**
     * Same "channel" value that LiteChannelEditFragment uses for its arguments and for its result
     * extras.
     */
    public static final String KEY_CHANNEL = "channel";

    private FragmentLiteChannelBinding liteChannelBinding;
    private LiteViewModel mViewModel;
    private ChannelListAdapter mChannelListAdapter;
    private ConfigFileViewModel mConfigFileViewModel;

    /**
     * The passed model is stored as the initial current channel, which initData pushes into the
     * view model.
     */
    public static LiteChannelFragment newInstance(FrequencyModel channelModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CHANNEL, channelModel);
        LiteChannelFragment fragment = new LiteChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_lite_channel, null);
        liteChannelBinding = DataBindingUtil.bind(root);
        // initView must run before initViewModel because the observers write into
        // mChannelListAdapter, which initView creates.
        initView();
        initViewModel();
        return liteChannelBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the addSubscribe in initViewModel so the import listener stops once the fragment
        // is destroyed.
        RxBus.getDefault().unsubscribe(this);
    }

    protected void initView() {
        liteChannelBinding.topBar.setBackgroundColor(UIUtils.getColor(R.color.transparent));
        QMUIAlphaImageButton backIBtn = liteChannelBinding.topBar.addLeftBackImageButton();
        backIBtn.setImageResource(R.drawable.svg_icon_back_white);
        backIBtn.setChangeAlphaWhenPress(true);
        backIBtn.setOnClickListener(v -> onBackPressed());

        // Starts without data; the channel-list observer supplies items through setItem.
        mChannelListAdapter = new ChannelListAdapter(getContext(), null);

        liteChannelBinding.recyclerView.setLayoutManager(new LinearLayoutManagerWapper(getContext(), RecyclerView.VERTICAL, false));
        liteChannelBinding.recyclerView.addItemDecoration((new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL)));
        liteChannelBinding.recyclerView.setAdapter(mChannelListAdapter);

        mChannelListAdapter.setOnItemClickListener(new BaseRecyclerAdapter2.OnItemClickListener<FrequencyModel>() {
            @Override
            public void onItemClick(View itemView, int position, FrequencyModel channelModel) {
                // The edit fragment receives the tapped row's model, and its result comes back
                // through onFragmentResult.
                startFragmentForResult(LiteChannelEditFragment.newInstance(channelModel), REQUEST_EDIT);
            }
        });

        liteChannelBinding.rlChannelBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackupConfirmDialog();
            }
        });
    }

    private void initViewModel() {
        // Scoped to this fragment, so the insert result seen here belongs to this screen's backup
        // request.
        mConfigFileViewModel = ViewModelProviders.of(this).get(ConfigFileViewModel.class);

        // A non-null inserted config file ends a backup: the loading tip started in
        // showBackupConfirmDialog is hidden and the finished dialog is shown. A null value is
        // ignored.
        mConfigFileViewModel.getInsertConfigFileResult().observe(this, configFileModel -> {
            if (configFileModel != null) {
                hideTipsDialog();
                showBackupFinishedDialog();
            }
        });

        mViewModel = ViewModelProviders.of(this).get(LiteViewModel.class);

        mViewModel.getCurrentChannel().observe(this, channelModel -> {
            if (channelModel != null) {
                updateBoard(channelModel);
                // The channel sequence is used as the adapter's checked index, so list position
                // and channel sequence have to line up.
                mChannelListAdapter.setCheckedIndex(channelModel.getChannelSeq());
            }
        });

        // Both outcomes hide the loading tip; a null list is treated as a failed query and shows a
        // fail tip that is dismissed after 1500 ms.
        mViewModel.getChannelList().observe(this, channelList -> {
            hideTipsDialog();
            if (channelList != null) {
                mChannelListAdapter.setItem(channelList);
            } else {
                QMUITipDialog dialog = new QMUITipDialog.Builder(getContext())
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL)
                        .setTipWord(getString(R.string.lite_query_channel_failed))
                        .create(true);
                dialog.show();
                liteChannelBinding.recyclerView.postDelayed(dialog::dismiss, 1500);
            }
        });

        // Emits the channel confirmed after updateChannel, which then goes into the list and
        // possibly the board.
        mViewModel.getChannel().observe(this, this::refreshChannelItem);
        // Any non-null operation state is shown as a failure; operationSuccess shows its text only
        // when it is not empty.
        mViewModel.getOperationState().observe(this, s -> {
            if (s != null) {
                showFailTipsDialog();
            }
        });
        mViewModel.operationSuccess.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                showSuccessTipsDialog(s);
            }
        });

        // These queries start at once, while the full channel query waits for the enter animation
        // behind a loading tip.
        mViewModel.queryCurrentChannel();
        mViewModel.queryDeviceModel();

        runAfterAnimation(() -> {
            showLoadingTipsDialog(true, UIUtils.getString(R.string.synchronous_seal_ch));
            mViewModel.queryAllChannel(1);
        }, true);

        // Posted by LiteConfigFileDetailFragment after a successful import; both the list and the
        // current channel are fetched again, since the import changes device data.
        RxBus.getDefault().addSubscribe(this, LiteEvent.class, event -> {
            if (event == LiteEvent.IMPORTED) {
                mViewModel.queryAllChannel(1);
                mViewModel.queryCurrentChannel();
            }
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            FrequencyModel currentChannel = bundle.getParcelable(KEY_CHANNEL);
            // Relies on mViewModel having been created in onCreateView. This value feeds the
            // current-channel observer and can later be replaced by the queryCurrentChannel
            // result.
            mViewModel.getCurrentChannel().setValue(currentChannel);
        }
    }

    private void updateBoard(FrequencyModel channelModel) {
        if (channelModel == null) return;
        // An empty channel shows only its name and the empty board; frequencies are filled in only
        // in the content branch.
        if (channelModel.isEmpty()) {
            liteChannelBinding.tvChannelName.setText(UIUtils.getString(R.string.lite_channel_name_placeholder, channelModel.getLiteDisplaySeq()));
            liteChannelBinding.contentBoard.setVisibility(View.GONE);
            liteChannelBinding.emptyBoard.setVisibility(View.VISIBLE);
        } else {
            liteChannelBinding.contentBoard.setVisibility(View.VISIBLE);
            liteChannelBinding.emptyBoard.setVisibility(View.GONE);

            liteChannelBinding.tvChannelName.setText(UIUtils.getString(R.string.lite_channel_name_placeholder, channelModel.getLiteDisplaySeq()));
            liteChannelBinding.tvReceiveFreq.setText(channelModel.getDisplayReceiveFreq());
            liteChannelBinding.tvSendFreq.setText(channelModel.getDisplaySendFreq());

            UIUtils.setTypeface(AppConstants.Weight_400_Regular, liteChannelBinding.tvReceiveFreq, liteChannelBinding.tvSendFreq);
        }
    }


    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        // Any missing piece (not OK, no intent, no extras, no channel) drops the result without
        // touching the device.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        Bundle bundle = data.getExtras();
        if (bundle == null) return;
        FrequencyModel channelModel = bundle.getParcelable(KEY_CHANNEL);
        if (channelModel == null) return;

        // The loading tip stays up until getChannel or the failure observer hides or replaces it.
        showLoadingTipsDialog();
        mViewModel.updateChannel(channelModel);
    }

    private void refreshChannelItem(FrequencyModel channelModel) {
        hideTipsDialog();

        // Looks up the list row by channel sequence and copies the six frequency and tone fields
        // into that existing object instead of replacing it.
        FrequencyModel model = mChannelListAdapter.getItem(channelModel.getChannelSeq());
        model.setReceiveFreq(channelModel.getReceiveFreq());
        model.setSendFreq(channelModel.getSendFreq());
        model.setReceiveToneType(channelModel.getReceiveToneType());
        model.setReceiveToneValue(channelModel.getReceiveToneValue());
        model.setSendToneType(channelModel.getSendToneType());
        model.setSendToneValue(channelModel.getSendToneValue());

        // A full refresh, because the row's position is not tracked separately here.
        mChannelListAdapter.notifyDataSetChanged();

        FrequencyModel currentChannel = mViewModel.getCurrentChannel().getValue();
        if (currentChannel != null) {
            // Only the channel currently shown on the board is pushed back into getCurrentChannel,
            // which then redraws the board and the checked row.
            if (channelModel.getChannelSeq() == currentChannel.getChannelSeq()) {
                mViewModel.getCurrentChannel().setValue(channelModel);
            }
        }
    }


    /**
     * Static so it holds no reference to the fragment; the checked flag in bindData follows
     * setCheckedIndex.
     */
    static class ChannelListAdapter extends BaseRecyclerAdapter2<FrequencyModel> {

        ChannelListAdapter(Context context, List<FrequencyModel> list) {
            super(context, list);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.lite_channel_list_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, FrequencyModel item, boolean checked) {
            TextView tvNumber = holder.getTextView(R.id.tv_number);
            tvNumber.setTypeface(AppConstants.TYPEFACE_Klight_Light);
            tvNumber.setText(item.getLiteDisplaySeq());

            TextView tvFreqReceive = holder.getTextView(R.id.tv_freq_receive);
            TextView tvFreqSend = holder.getTextView(R.id.tv_freq_send);

            // Empty channels show the empty container, and all others show the frequency
            // container.
            if (item.isEmpty()) {
                holder.setVisibility(R.id.empty_container, View.VISIBLE);
                holder.setVisibility(R.id.content_container, View.GONE);
            } else {
                holder.setVisibility(R.id.empty_container, View.GONE);
                holder.setVisibility(R.id.content_container, View.VISIBLE);
            }

            // The checked row uses accent colours and FormatUtil.getFormatFreqText2; other rows
            // use black tints and getFormatFreqText3 for the same frequency-with-tone strings.
            if (checked) {
                holder.setTextColor(R.id.tv_number, R.color.lite_colorAccent30);
                holder.setTextColor(R.id.tv_empty_title, R.color.lite_colorAccent);
                holder.setTextColor(R.id.tv_empty_detail, R.color.lite_colorAccent50);
                holder.setTextColor(R.id.tv_freq_receive, R.color.lite_colorAccent);
                holder.setTextColor(R.id.tv_freq_send, R.color.lite_colorAccent);
                holder.setTextColor(R.id.tv_receive, R.color.lite_colorAccent70);
                holder.setTextColor(R.id.tv_send, R.color.lite_colorAccent70);

                tvFreqReceive.setText(FormatUtil.getFormatFreqText2(item.getDisplayReceiveFreqWithTone()));
                tvFreqSend.setText(FormatUtil.getFormatFreqText2(item.getDisplaySendFreqWithTone()));
            } else {
                holder.setTextColor(R.id.tv_number, R.color.lite_channel_seq_text_color);
                holder.setTextColor(R.id.tv_empty_title, R.color.black70);
                holder.setTextColor(R.id.tv_empty_detail, R.color.black50);
                holder.setTextColor(R.id.tv_freq_receive, R.color.black70);
                holder.setTextColor(R.id.tv_freq_send, R.color.black70);
                holder.setTextColor(R.id.tv_receive, R.color.black50);
                holder.setTextColor(R.id.tv_send, R.color.black50);

                tvFreqReceive.setText(FormatUtil.getFormatFreqText3(item.getDisplayReceiveFreqWithTone()));
                tvFreqSend.setText(FormatUtil.getFormatFreqText3(item.getDisplaySendFreqWithTone()));
            }
        }
    }

    private void showBackupConfirmDialog() {
        new MessageDialogBuilder(getContext())
                .setMessage(R.string.config_file_backup_dialog_message)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    // The backup uses the adapter's current list; when it is empty, OK returns
                    // early and the dialog stays open.
                    List<FrequencyModel> channelModels = mChannelListAdapter.getData();

                    if (channelModels.size() == 0) return;

                    showLoadingTipsDialog();

                    // The device name is set as the source only if the device model query has
                    // already delivered a value; the create and update times both take the current
                    // time.
                    ConfigFileModel configFileModel = new ConfigFileModel();

                    configFileModel.setChannelModelList(channelModels);

                    DeviceModel deviceModel = mViewModel.getDeviceModelLiveData().getValue();
                    if (deviceModel != null) {
                        configFileModel.setFrom(deviceModel.getName());
                    }

                    configFileModel.setFromDeviceType(DeviceConstants.DEVICE_TYPE_LITE);
                    configFileModel.setCreateTime(System.currentTimeMillis());
                    configFileModel.setUpdateTime(System.currentTimeMillis());

                    // The outcome arrives on the getInsertConfigFileResult observer registered in
                    // initViewModel.
                    mConfigFileViewModel.genConfigFile(configFileModel);
                    dialog.dismiss();
                })
                .create(R.style.DialogTheme1).show();
    }

    private void showBackupFinishedDialog() {
        new MessageDialogBuilder(getContext())
                .setMessage(R.string.config_file_backup_finish_text)
                .addAction(0, R.string.btn_back, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, R.string.lookup, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    // Opens the Flutter page registered as "ConfigFileListPage" through
                    // FlutterBoost with an empty argument map.
                    FlutterBoostRouteOptions options = new FlutterBoostRouteOptions.Builder()
                            .arguments(new HashMap())
                            .pageName("ConfigFileListPage")
                            .build();
                    FlutterBoost.instance().open(options);
                    dialog.dismiss();
                })
                .create(R.style.DialogTheme1).show();
    }
}
