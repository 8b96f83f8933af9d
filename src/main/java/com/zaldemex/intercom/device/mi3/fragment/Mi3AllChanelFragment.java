/*
 * Shows every channel of the device on one screen, with a back button, a title and two tabs for
 * remote and custom channels. onCreateView inflates the binding and calls initView. initView wires
 * the pager to both list fragments, each opened with FROM_DEVICE, and lets TabLayoutMediator build
 * each tab from getTabView.
 */
package com.zaldemex.intercom.device.mi3.fragment;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.ChannelListEveryTypeBinding;
import com.zaldemex.intercom.device.mi3.viewModel.Mi3ViewModel;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.utils.UIUtils;

/**
 * Mi3 所有频道列表界面（Tab页）：按频道类型分 Tab 展示
 */
public class Mi3AllChanelFragment extends BaseFragment {
    protected ChannelListEveryTypeBinding binding;

    protected Mi3ViewModel mViewModel;

    /**
     * The order must match the fragments array in initView: index 0 is the remote list and index 1
     * the custom list.
     */
    private final String[] tabs = new String[]{
            UIUtils.getString(R.string.channel_remote),
            UIUtils.getString(R.string.channel_custom)
    };

    public static Mi3AllChanelFragment newInstance() {
        return new Mi3AllChanelFragment();
    }

    @Override
    protected View onCreateView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.channel_list_every_type, null, false);
        binding.setLifecycleOwner(getActivity());

        initView();

        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    private void initView() {
        FragmentActivity activity = getActivity();
        // Without an activity the method returns before the top bar, tabs or pager are set up.
        if (null == activity) {
            return;
        }

        binding.topBar.addLeftBackImageButton().setOnClickListener(view -> popBackStack());
        binding.topBar.setTitle(R.string.mi3_all_channels);

        TabLayout tabLayout = binding.tabLayout;
        ViewPager2 viewPager = binding.viewPager;

        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        Fragment[] fragments =
                {Mi3RemoteListFragment.newInstance(Mi3RemoteListFragment.FROM_DEVICE), Mi3CustomListFragment.newInstance(Mi3RemoteListFragment.FROM_DEVICE)};

        viewPager.setAdapter(new ChannelTypeTabAdapter(getActivity(), fragments));
        // Turns off the pager's own state saving, so it does not restore saved page state over the
        // adapter built here.
        viewPager.setSaveEnabled(false);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setCustomView(getTabView(position))).attach();
    }

    public View getTabView(int position) {
        TextView tabView = new TextView(getContext());
        int textColor = UIUtils.getColor(R.color.color_black_333333);

        // position indexes tabs directly, so the pager must not have more pages than tabs has
        // entries, or this throws ArrayIndexOutOfBoundsException.
        tabView.setText(tabs[position]);
        tabView.setTextColor(textColor);
        // The size is given as 14 sp converted to pixels, which is why the unit is
        // COMPLEX_UNIT_PX.
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.sp2px(14));
        tabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabView.setGravity(Gravity.CENTER);

        return tabView;
    }
}
