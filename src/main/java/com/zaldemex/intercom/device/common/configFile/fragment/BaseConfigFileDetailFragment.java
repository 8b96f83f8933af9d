/*
 * Shows the channels held in a saved config file and lets the user import them. The
 * ConfigFileModel arrives in the arguments and must be set by initBundle before onCreateView runs,
 * or nothing is loaded and the view stays empty. Lite device types get a flat list, and MI3 gets a
 * two-tab pager. An activity-scoped ConfigFileViewModel loads the file's channels. Each list it
 * delivers goes to the flat adapter, is stored back on the model, and is split into custom and
 * remote channels posted as a sticky ConfigFileEvent. Confirming the import dialog hands the
 * stored list to the subclass's onImportConfirmClicked.
 */
package com.zaldemex.intercom.device.common.configFile.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.AppConstants;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.databinding.FragmentConfigFileDetailBinding;
import com.zaldemex.intercom.device.common.configFile.viewModel.ConfigFileViewModel;
import com.zaldemex.intercom.device.common.event.ConfigFileEvent;
import com.zaldemex.intercom.device.lite.base.recycler.BaseRecyclerAdapter2;
import com.zaldemex.intercom.device.lite.base.recycler.LinearLayoutManagerWapper;
import com.zaldemex.intercom.device.lite.base.recycler.RecyclerViewHolder;
import com.zaldemex.intercom.device.mi3.fragment.ChannelTypeTabAdapter;
import com.zaldemex.intercom.device.mi3.fragment.Mi3CustomListFragment;
import com.zaldemex.intercom.device.mi3.fragment.Mi3RemoteListFragment;
import com.zaldemex.intercom.dialog.impl.MessageDialogBuilder;
import com.zaldemex.intercom.models.ConfigFileModel;
import com.zaldemex.intercom.models.FrequencyModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.span.QMUICustomTypefaceSpan;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseConfigFileDetailFragment extends BaseFragment {
    /**
     * The argument key under which a parcelable ConfigFileModel is expected.
     */
    public final static String KEY_CONFIG_FILE = "config_file";
    /**
     * Tab titles are indexed by pager position, with 0 for remote and 1 for custom, matching the
     * order of the fragments built in initView.
     */
    private final String[] mi3Tabs = {
            UIUtils.getString(R.string.channel_remote),
            UIUtils.getString(R.string.channel_custom)
    };
    private FragmentConfigFileDetailBinding binding;
    /**
     * Stays null when the argument is missing. Loading, view setup and import all check for that.
     */
    private ConfigFileModel configFileModel;

    /**
     * Created only for the lite device types. For MI3 it stays null, and the observer skips it.
     */
    private LiteConfigFileDetailAdapter liteConfigFileDetailAdapter;

    @Override
    protected void initBundle(Bundle bundle) {
        if (bundle != null) {
            configFileModel = bundle.getParcelable(KEY_CONFIG_FILE);
        }
    }

    @Override
    protected View onCreateView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_config_file_detail, null, false);
        // The binding follows the activity's lifecycle, not the fragment's.
        binding.setLifecycleOwner(getActivity());
        // The observer is registered before the views exist. LiveData delivers only once this
        // fragment is started, and by then initView has created the lite adapter.
        initViewModel();
        initView();
        return binding.getRoot();
    }

    protected void initViewModel() {
        // Scoped to the activity, so every fragment of the activity that asks for this ViewModel
        // shares the same instance.
        ConfigFileViewModel viewModel = new ViewModelProvider(requireActivity()).get(ConfigFileViewModel.class);
        // Observed with the fragment as owner, so the observer stays until the fragment is
        // destroyed, not just its view.
        viewModel.getConfigAllChannels().observe(this, list -> {
            if (liteConfigFileDetailAdapter != null) {
                liteConfigFileDetailAdapter.setData(list);
            }
            // Keeps the latest list on the model so that the import dialog imports what was last
            // loaded.
            if (configFileModel != null) {
                configFileModel.setChannelModelList(list);
            }
            List<FrequencyModel> remoteChannels = new ArrayList<>();
            List<FrequencyModel> customChannels = new ArrayList<>();
            if (list != null) {
                for (FrequencyModel frequencyModel : list) {
                    // The two checks are independent. A channel with both flags lands in both
                    // lists, and one with neither lands in neither. For example, flags (custom,
                    // remote) of (true, true), (false, true) and (false, false) give 1 custom and
                    // 2 remote.
                    if (frequencyModel.getIsCustomCh()) {
                        customChannels.add(frequencyModel);
                    }
                    if (frequencyModel.getIsRemoteCh()) {
                        remoteChannels.add(frequencyModel);
                    }
                }
            }
            // The event is sticky, so a tab fragment that subscribes after this post still gets
            // the latest split. A null list still posts an event with two empty lists.
            EventBus.getDefault().postSticky(new ConfigFileEvent(customChannels, remoteChannels));
        });
        if (configFileModel != null) {
            // Starts the load. Results come back only through the observer above.
            viewModel.loadChannelByConfig(configFileModel);
        }
    }

    private void initView() {
        // Without a config file or an activity, no top bar actions or list are set up.
        if (getActivity() == null || configFileModel == null) {
            return;
        }

        binding.topBar.addLeftBackImageButton().setOnClickListener(view -> popBackStack());
        Button rightButton = binding.topBar.addRightTextButton(R.string.config_file_import, QMUIViewHelper.generateViewId());
        rightButton.setTextColor(AppCompatResources.getColorStateList(getActivity(), R.color.topbar_right_btn_color_state_list));
        rightButton.setOnClickListener(view -> showImportConfirmDialog());
        binding.topBar.setTitle(configFileModel.getName());

        // 按配置文件来源设备类型选择列表样式
        switch (configFileModel.getFromDeviceType()) {
            case DeviceConstants.DEVICE_TYPE_LITE:
            case DeviceConstants.DEVICE_TYPE_MI3_LITE:
                binding.liteRecyclerView.setVisibility(View.VISIBLE);
                binding.mi3TabAndViewPager.setVisibility(View.GONE);
                // Starts with no data. The observer fills it once channels load.
                liteConfigFileDetailAdapter = new LiteConfigFileDetailAdapter(getContext(), null);
                binding.liteRecyclerView.setLayoutManager(new LinearLayoutManagerWapper(getContext(), RecyclerView.VERTICAL, false));
                binding.liteRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
                binding.liteRecyclerView.setAdapter(liteConfigFileDetailAdapter);
                break;
            case DeviceConstants.DEVICE_TYPE_MI3:
                binding.liteRecyclerView.setVisibility(View.GONE);
                binding.mi3TabAndViewPager.setVisibility(View.VISIBLE);

                TabLayout tabLayout = binding.mi3TabLayout;
                ViewPager2 viewPager = binding.mi3ViewPager;
                viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
                // The order must match mi3Tabs: remote first, then custom. Both pages are created
                // in config-file mode.
                Fragment[] fragments = new Fragment[]{
                        Mi3RemoteListFragment.newInstance(Mi3RemoteListFragment.FROM_CONFIG_FILE),
                        Mi3CustomListFragment.newInstance(Mi3RemoteListFragment.FROM_CONFIG_FILE)
                };
                ChannelTypeTabAdapter tabAdapter = new ChannelTypeTabAdapter(getActivity(), fragments);
                viewPager.setAdapter(tabAdapter);
                // The pager's own state is not saved or restored with the view hierarchy.
                viewPager.setSaveEnabled(false);

                // The mediator creates one tab for each adapter page and gives it the custom view
                // for that position.
                new TabLayoutMediator(tabLayout, viewPager, (tab1, position) ->
                        tab1.setCustomView(getMi3TabView(position))
                ).attach();

                break;
        }
    }

    /**
     * index must be 0 or 1, since it indexes the two-entry title array.
     */
    public View getMi3TabView(int index) {
        TextView tab = new TextView(getContext());
        int colorText = UIUtils.getColor(R.color.color_black_333333);
        tab.setText(mi3Tabs[index]);
        tab.setTextColor(colorText);
        // sp2px already returns pixels, so the unit is PX to avoid scaling twice.
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.sp2px(14));
        tab.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        );
        tab.setGravity(Gravity.CENTER);
        return tab;
    }

    private void showImportConfirmDialog() {
        new MessageDialogBuilder(getContext())
                .setMessage(R.string.import_config_file_confirm_message)
                .addAction(0, R.string.common_cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction(0, R.string.common_ok, QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    dialog.dismiss();
                    // When no list has been loaded yet, confirming only closes the dialog.
                    if (configFileModel != null) {
                        List<FrequencyModel> channelModelList = configFileModel.getChannelModelList();
                        if (channelModelList != null) {
                            onImportConfirmClicked(channelModelList);
                        }
                    }
                })
                .create(R.style.DialogTheme1)
                .show();
    }

    /**
     * Subclasses decide how the channels are imported. They receive a non-null list.
     */
    protected abstract void onImportConfirmClicked(List<FrequencyModel> channelModelList);

    static class LiteConfigFileDetailAdapter extends BaseRecyclerAdapter2<FrequencyModel> {
        private final QMUICustomTypefaceSpan mKmediumSpan = new QMUICustomTypefaceSpan("MiSansW-Regular.otf",
                AppConstants.Weight_400_Regular);

        public LiteConfigFileDetailAdapter(Context ctx, List<FrequencyModel> list) {
            super(ctx, list);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.lite_config_file_detail_list_item;
        }

        @Override
        public void bindData(RecyclerViewHolder holder, int position, FrequencyModel item, boolean isChecked) {
            holder.setText(R.id.tv_number, item.getLiteDisplaySeq());
            holder.setTypeface(AppConstants.TYPEFACE_Klight_Light, R.id.tv_number);

            // An empty slot shows only the placeholder text. Both branches set the visibility of
            // the same four views, so a recycled row never keeps the other branch's layout.
            if (!item.isEmpty()) {
                holder.setVisibility(R.id.line, View.VISIBLE);
                holder.setVisibility(R.id.tv_detail1, View.VISIBLE);
                holder.setVisibility(R.id.tv_title2, View.VISIBLE);
                holder.setVisibility(R.id.tv_detail2, View.VISIBLE);
                holder.setText(R.id.tv_title1, getFormatFreqText(item.getDisplayReceiveFreqWithTone()));
                holder.setText(R.id.tv_title2, getFormatFreqText(item.getDisplaySendFreqWithTone()));
                holder.setText(R.id.tv_detail1, R.string.lite_receive);
                // The size is set on every bind because the empty branch uses 15sp on the same
                // view.
                holder.setTextSize(R.id.tv_title1, UIUtils.sp2px(18));
            } else {
                holder.setVisibility(R.id.line, View.GONE);
                holder.setVisibility(R.id.tv_detail1, View.GONE);
                holder.setVisibility(R.id.tv_title2, View.GONE);
                holder.setVisibility(R.id.tv_detail2, View.GONE);
                holder.setText(R.id.tv_title1, mContext.getString(R.string.lite_empty_channel_text));
                holder.setTypeface(AppConstants.TYPEFACE_Global_Custom, R.id.tv_title1);
                holder.setTextSize(R.id.tv_title1, UIUtils.sp2px(15));
            }
        }

        private CharSequence getFormatFreqText(String desc) {
            // desc must contain a slash. For "A/B", the part from the slash onward, "/B", is drawn
            // at 12sp while "A" keeps the view's text size.
            int kHzIndex = desc.indexOf("/");
            SpannableStringBuilder builder = new SpannableStringBuilder(desc);
            builder.setSpan(new AbsoluteSizeSpan(UIUtils.sp2px(12)), kHzIndex, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The typeface span covers the whole string, including the smaller tail.
            builder.setSpan(mKmediumSpan, 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            return builder;
        }
    }
}
