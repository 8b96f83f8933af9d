/*
 * Builds the offline-map page: a top bar with a back button and a single row that opens the
 * activity listing downloaded AMap maps.
 */
package com.zaldemex.intercom.ui.fragment.tab.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentOfflineMapTypeselectBinding;
import com.zaldemex.intercom.ui.activity.GaodeMapDownLoadedActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.qmuiteam.qmui.util.QMUIViewHelper;

/**
 * Offline maps: the map whose offline maps to manage (the AMap standard map), which opens its
 * downloaded maps.
 */
public class OfflineMapTypeSelectFragment extends BaseFragment {

    /**
     * The arguments are empty, and the page reads nothing from them.
     */
    public static OfflineMapTypeSelectFragment newInstance() {
        Bundle args = new Bundle();
        OfflineMapTypeSelectFragment fragment = new OfflineMapTypeSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        FragmentOfflineMapTypeselectBinding binding = FragmentOfflineMapTypeselectBinding.inflate(LayoutInflater.from(getContext()));
        // Alpha 0 hides the top bar's bottom divider line.
        binding.topbar.setBottomDividerAlpha(0);
        binding.topbar.setTitle(R.string.download_offline_map);
        // The back button calls popBackStack rather than finishing the activity.
        binding.topbar.addLeftImageButton(R.drawable.svg_icon_back_black, QMUIViewHelper.generateViewId()).setOnClickListener(v -> popBackStack());
        binding.llGaodeDownload.setOnClickListener(v -> startActivity(new Intent(requireContext(), GaodeMapDownLoadedActivity.class)));
        return binding.getRoot();
    }
}
