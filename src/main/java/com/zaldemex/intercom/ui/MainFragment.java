/*
 * Shows the main screen: a bottom tab bar over a ViewPager2 with three page fragments (device,
 * recent talk, mine). onCreate lets the window draw behind the system bars, and the insets
 * listener set in onViewCreated pushes the root view up by the bottom bar height. initView builds
 * the pages and adapter, wires tab selection to page switching through TabLayoutMediator, and
 * opens the page whose index MainActivity gives. onSaveInstanceState hands the current page index
 * back to MainActivity. The icon and title arrays are indexed by tab position, so each must hold
 * one entry per page.
 */
package com.zaldemex.intercom.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentMainBinding;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.ui.fragment.tab.DeviceFragment;
import com.zaldemex.intercom.ui.fragment.tab.MyFragment;
import com.zaldemex.intercom.ui.fragment.tab.RecentTalkFragment;
import com.zaldemex.library.utils.Logger;
import com.zaldemex.library.utils.UIUtils;

import java.util.Objects;

/**
 * 主页面
 */
public class MainFragment extends BaseFragment {
    private FragmentMainBinding mainBinding;
    private TabPagerAdapter tabPagerAdapter;
    /**
     * Bottom system-bar inset in pixels, written only by the insets listener, so the value logged
     * in onViewCreated is the one from the previous inset pass (0 on first creation).
     */
    private int navBarHeight;
    /**
     * Unselected icons, indexed by tab position; getTabView and changeTabStatus read it, so a page
     * without an entry here throws ArrayIndexOutOfBoundsException.
     */
    public final int[] mTabResNormal = new int[]{
            R.drawable.svg_tab_icon_device_normal,
            R.drawable.svg_tab_icon_intercom_uncheck,
            R.drawable.svg_tab_icon_mine_uncheck
    };

    /**
     * Selected icons, indexed the same way as mTabResNormal; changeTabStatus swaps between the two
     * arrays.
     */
    public final int[] mTabResPressed = new int[]{
            R.drawable.svg_tab_icon_device_select,
            R.drawable.svg_tab_icon_intercom_select,
            R.drawable.svg_tab_icon_mine_select
    };

    /**
     * Tab titles, loaded when the fragment object is constructed, not when its view is created.
     */
    public final String[] mTabTitle = UIUtils.getStringArr(R.array.main_tab_title);
    /**
     * Placeholder of the right length; initView replaces it with the real page instances.
     */
    Fragment[] fragments = new Fragment[3];

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With decor fitting turned off, content lays out under the status and navigation bars, so
        // the bottom margin applied in onViewCreated is what keeps the tab bar above the
        // navigation bar.
        if (getActivity() != null) {
            //内容绘制到系统栏区域
            WindowCompat.setDecorFitsSystemWindows(getActivity().getWindow(), false);
        }

    }

    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_main, null);
        // initView reads mainBinding, so binding has to come before it.
        mainBinding = DataBindingUtil.bind(view);
        initView();
        return mainBinding.getRoot();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        Logger.i("TAG", "MainFragment onViewCreated  " + navBarHeight);
        // For example, a 48px navigation bar makes the root's bottom margin 48 while the top
        // margin stays 0, so content still runs under the status bar. The insets are returned
        // unconsumed, so child views also receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view, new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
                navBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
                // The cast requires the root's parent to have given it MarginLayoutParams.
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                mlp.topMargin = 0;
                mlp.bottomMargin = navBarHeight;
                v.setLayoutParams(mlp);
                return insets;
            }
        });
    }

    @SuppressLint("SwitchIntDef")
    private void initView() {
        // Without a host activity no adapter is built and the pager stays empty.
        if (getActivity() == null) {
            return;
        }
        // New page instances are created each time the view is created.
        fragments = new Fragment[]{DeviceFragment.newInstance(),
                RecentTalkFragment.newInstance(), MyFragment.newInstance()};

        tabPagerAdapter = new TabPagerAdapter(getActivity(), fragments);
        mainBinding.homeContainer.setAdapter(tabPagerAdapter);
        // Swiping is off, so pages change only through tab taps. Saving is off so the pager does
        // not restore its own position, and the start page comes from MainActivity instead. A
        // limit of 3 with 3 pages keeps every page alive.
        mainBinding.homeContainer.setUserInputEnabled(false);
        mainBinding.homeContainer.setSaveEnabled(false);
        mainBinding.homeContainer.setOffscreenPageLimit(3);

        // Selecting a tab applies the pressed icon and colour and jumps to its page without
        // animation; unselecting restores the normal style; reselecting does nothing.
        mainBinding.bottomTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabStatus(tab, true);
                mainBinding.homeContainer.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mainBinding.bottomTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mainBinding.bottomTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The mediator calls the lambda once per page to give each tab its custom view, which
        // changeTabStatus later depends on. attach needs the pager's adapter to be set already, so
        // this has to follow setAdapter.
        new TabLayoutMediator(mainBinding.bottomTabLayout, mainBinding.homeContainer,
                (tab, position) -> tab.setCustomView(getTabView(position))).attach();
        // The cast requires the host to be MainActivity. The mediator keeps the selected tab in
        // step with the page, so onTabSelected applies the pressed style to the matching tab.
        mainBinding.homeContainer.setCurrentItem(((MainActivity) getActivity()).getPosition(), false);

        // When a page is selected, the same position is set again with smooth scrolling off.
        mainBinding.homeContainer.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mainBinding.homeContainer.setCurrentItem(position, false);
            }
        });
    }

    /**
     * Builds one tab's view with its normal icon and title; position must be 0 to 2.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_tab_content, null);
        ImageView tabIcon = view.findViewById(R.id.iv_tab_icon);
        TextView tabTitle = view.findViewById(R.id.tv_tab_title);
        tabIcon.setImageResource(mTabResNormal[position]);
        tabTitle.setText(mTabTitle[position]);
        return view;
    }

    /**
     * Requires the custom view that getTabView supplied; a tab without one throws
     * NullPointerException from requireNonNull.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean isSelected) {
        View view = tab.getCustomView();
        ImageView tabIcon = Objects.requireNonNull(view).findViewById(R.id.iv_tab_icon);
        TextView tabTitle = view.findViewById(R.id.tv_tab_title);
        if (isSelected) {
            tabIcon.setImageResource(mTabResPressed[tab.getPosition()]);
            tabTitle.setTextColor(UIUtils.getColor(R.color.device_connected));
        } else {
            tabIcon.setImageResource(mTabResNormal[tab.getPosition()]);
            tabTitle.setTextColor(UIUtils.getColor(R.color.dialog_message_content_text_color));
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the current page in MainActivity before the state is saved; this is skipped if
        // the view was never bound.
        if (getActivity() != null && mainBinding != null) {
            ((MainActivity) getActivity()).setLastItemPosition(mainBinding.homeContainer.getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }


    /**
     * Serves the fragment instances built in initView by position, rather than creating new ones,
     * and reports the array length as the page count.
     */
    public static class TabPagerAdapter extends FragmentStateAdapter {
        private final Fragment[] fragments;

        public TabPagerAdapter(FragmentActivity fragmentActivity, Fragment[] fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        // Create a new Fragment to be displayed via the ViewPager2.
        @Override
        public Fragment createFragment(int position) {
            // Returns the same instance on every call for a position; position must be below
            // fragments.length.
            return fragments[position];
        }

        // Return the number of Fragments we have defined.
        @Override
        public int getItemCount() {
            return fragments.length;
        }
    }

}
