/*
 * Shows, for six capabilities (notifications, camera, location, microphone, storage and
 * Bluetooth), whether the app currently holds the matching permission, and lets the user open a
 * help page or the system permission settings. onCreateView inflates and binds the layout, and
 * then initView installs a HandleListener as the binding's handler. Clicks routed through that
 * listener reach onViewClicked, which picks a destination by the clicked view's id. The status
 * texts are rebuilt in refreshPermissionState on every onResume, so coming back from the settings
 * screen shows the current state.
 */
package com.zaldemex.intercom.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zaldemex.config.FyTypefaceConfig;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.HtmlResources;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.databinding.FragmentSystemPermissionBinding;
import com.zaldemex.intercom.device.lite.WebActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.library.utils.UIUtils;

public class SystemPermissionFragment extends BaseFragment{

    /**
     * Assigned in onCreateView and read by initView and refreshPermissionState, so both must run
     * only after the view has been created.
     */
    protected FragmentSystemPermissionBinding systemPermissionBinding;

    public SystemPermissionFragment() {}

    /**
     * The Bundle is empty, and none of the shown code reads arguments back.
     */
    public static SystemPermissionFragment newInstance() {
        Bundle args = new Bundle();
        SystemPermissionFragment fragment = new SystemPermissionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View onCreateView() {
        // The layout is inflated without a parent and then bound. The binding must be stored
        // before initView runs, because initView dereferences it.
        systemPermissionBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_system_permission, null));
        initView();
        return systemPermissionBinding.getRoot();
    }

    protected void initView() {
        // The layout's click bindings call into this handler, which forwards each click to
        // onViewClicked.
        systemPermissionBinding.setHandler(new HandleListener(requireActivity()));

        systemPermissionBinding.toolbar.setTitle(R.string.system_permission);
        systemPermissionBinding.collapsingToolbar.setExpandedTitleTypeface(FyTypefaceConfig.INSTANCE.getWeight_300_Light());
        // The toolbar's back control pops this fragment off the back stack instead of finishing
        // the activity.
        systemPermissionBinding.toolbarBack.setOnClickListener(view -> popBackStack());
    }

    /**
     * Exposed to the data-binding layout as its handler; onClicked passes the clicked view
     * straight to the enclosing fragment's onViewClicked.
     */
    public class HandleListener{

        private final Context context;

        public HandleListener(Context cont){
            context = cont;
        }
        public void onClicked(View v){
            onViewClicked(v);
        }
    }


    /**
     * Each of the six left-layout ids opens WebActivity with the same title and its own HTML help
     * resource; for example, cameraLeftLayout loads CAMERA_AUTH. Any other id falls through to the
     * permission-settings intent from PermissionUtils.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.notifyLeftLayout) {
            WebActivity.start(getContext(), UIUtils.getString(R.string.system_permission_use_rule), UrlAdd.getHtmlResource(HtmlResources.NOTIFY_AUTH_HELP));
        } else if (view.getId() == R.id.cameraLeftLayout) {
            WebActivity.start(getContext(), UIUtils.getString(R.string.system_permission_use_rule), UrlAdd.getHtmlResource(HtmlResources.CAMERA_AUTH));
        } else if (view.getId() == R.id.locationLeftLayout) {
            WebActivity.start(getContext(), UIUtils.getString(R.string.system_permission_use_rule), UrlAdd.getHtmlResource(HtmlResources.LOCATION_ANDROID_AUTH_HELP));
        } else if (view.getId() == R.id.recordLeftLayout) {
            WebActivity.start(getContext(), UIUtils.getString(R.string.system_permission_use_rule), UrlAdd.getHtmlResource(HtmlResources.MIC_AUTH_HELP));
        } else if (view.getId() == R.id.storageLeftLayout) {
            WebActivity.start(getContext(), UIUtils.getString(R.string.system_permission_use_rule), UrlAdd.getHtmlResource(HtmlResources.STORAGE_AUTH_HELP));
        } else if (view.getId() == R.id.bleLeftLayout) {
            WebActivity.start(getContext(), UIUtils.getString(R.string.system_permission_use_rule), UrlAdd.getHtmlResource(HtmlResources.BLE_AUTH));
        } else {
            startActivity(PermissionUtils.getSetPermissionIntent());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        // Status is recomputed on every resume, so a permission granted or revoked in system
        // settings shows up as soon as the user returns.
        super.onResume();
        refreshPermissionState();
    }

    private void refreshPermissionState() {
        // If the activity lookup or the notification query throws, the row shows the
        // go-to-settings text rather than crashing.
        try {
            NotificationManager manager = (NotificationManager) getActivity().getSystemService(Activity.NOTIFICATION_SERVICE);
            if (manager.areNotificationsEnabled()) {
                systemPermissionBinding.notifyValue.setText(UIUtils.getString(R.string.system_permission_opened));
            } else {
                systemPermissionBinding.notifyValue.setText(UIUtils.getString(R.string.go_to_setting));
            }
        } catch (Exception e) {
            systemPermissionBinding.notifyValue.setText(UIUtils.getString(R.string.go_to_setting));
        }

        // Each row follows one pattern: "opened" text when the permission check passes, otherwise
        // the go-to-settings text.
        if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.CAMERA)){
            systemPermissionBinding.cameraValue.setText(UIUtils.getString(R.string.system_permission_opened));
        }else {
            systemPermissionBinding.cameraValue.setText(UIUtils.getString(R.string.go_to_setting));
        }

        if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_FINE_LOCATION)){
            systemPermissionBinding.locationValue.setText(UIUtils.getString(R.string.system_permission_opened));
        }else {
            systemPermissionBinding.locationValue.setText(UIUtils.getString(R.string.go_to_setting));
        }

        if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.RECORD_AUDIO)){
            systemPermissionBinding.recordValue.setText(UIUtils.getString(R.string.system_permission_opened));
        }else {
            systemPermissionBinding.recordValue.setText(UIUtils.getString(R.string.go_to_setting));
        }

        // From API 33 (TIRAMISU) onward, storage status is judged by READ_MEDIA_IMAGES; below that
        // level, it is judged by WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.READ_MEDIA_IMAGES)){
                systemPermissionBinding.storageValue.setText(UIUtils.getString(R.string.system_permission_opened));
            }else {
                systemPermissionBinding.storageValue.setText(UIUtils.getString(R.string.go_to_setting));
            }
        } else {
            if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                systemPermissionBinding.storageValue.setText(UIUtils.getString(R.string.system_permission_opened));
            }else {
                systemPermissionBinding.storageValue.setText(UIUtils.getString(R.string.go_to_setting));
            }
        }

        // From API 31 (S) onward, the Bluetooth row checks BLUETOOTH_SCAN and BLUETOOTH_CONNECT
        // together. On older levels, the same row checks coarse and fine location instead, so on
        // those devices it can report a state linked to the location row.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)){
                systemPermissionBinding.bleValue.setText(UIUtils.getString(R.string.system_permission_opened));
            }else {
                systemPermissionBinding.bleValue.setText(UIUtils.getString(R.string.go_to_setting));
            }
        } else {
            if (PermissionUtils.hadBeAllowedPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)){
                systemPermissionBinding.bleValue.setText(UIUtils.getString(R.string.system_permission_opened));
            }else {
                systemPermissionBinding.bleValue.setText(UIUtils.getString(R.string.go_to_setting));
            }
        }

    }
}
