/*
 * Guide screen for binding a gateway device: it sets up a collapsing toolbar with a title, a light
 * typeface and a back button that pops the stack. The connect button asks for camera permission,
 * and the base class's camera-permission-allowed hook opens the QR scan fragment.
 */
package com.zaldemex.intercom.device.mi3gw.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaldemex.config.FyTypefaceConfig;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.FragmentMi3GwAddGuideBinding;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.utils.UIUtils;

public class Mi3GWAddGuideFragment extends BaseFragment {

    protected FragmentMi3GwAddGuideBinding mi3GwAddGuideBinding;

    public static Mi3GWAddGuideFragment newInstance() {
        // The fragment is given an empty argument bundle, so getArguments() is non-null even
        // though nothing is stored in it.
        Bundle args = new Bundle();
        Mi3GWAddGuideFragment fragment = new Mi3GWAddGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        mi3GwAddGuideBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_mi3_gw_add_guide, null));
        initView();

        return mi3GwAddGuideBinding.getRoot();
    }

    protected void initView() {

        mi3GwAddGuideBinding.toolbar.setTitle(UIUtils.getString(R.string.bind_mi_gw_device));
        mi3GwAddGuideBinding.collapsingToolbar.setExpandedTitleTypeface(FyTypefaceConfig.INSTANCE.getWeight_300_Light());
        mi3GwAddGuideBinding.toolbarBack.setOnClickListener(v -> popBackStack());
        mi3GwAddGuideBinding.btnGotoConnect.setChangeAlphaWhenPress(true);
        mi3GwAddGuideBinding.btnGotoConnect.setOnClickListener(v -> {
            // The QR scanner is not opened here; navigation waits for the permission result.
            requestPermission(Manifest.permission.CAMERA);
        });
    }

    @Override
    protected void onCameraPermissionBeAllowed() {
        startFragment(AddDeviceQrScanFragment.newInstance());
    }
}
