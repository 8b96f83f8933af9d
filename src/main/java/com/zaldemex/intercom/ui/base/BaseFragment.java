/*
 * Base fragment that passes loading and tip dialogs to a BaseFragmentActivity and runs a
 * one-permission-at-a-time request flow. When requestPermission finds a permission missing, it
 * stores it as the only entry of the permissions list and starts PermissionRequestActivity through
 * the launcher registered in onCreate. The launcher callback reads that entry to report the
 * outcome, and on full grant it calls the matching on...BeAllowed hook. Subclasses build the view
 * in onCreateView, read arguments in initBundle and load data in initData, which runs right after
 * the view is created. The launcher is registered in onCreate, so requestPermission works only
 * after onCreate has run.
 */
package com.zaldemex.intercom.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.zaldemex.intercom.MiTalkiApp;
import com.zaldemex.intercom.PermissionRequestActivity;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.FyPermissionResult;
import com.zaldemex.intercom.bean.SerializableArrayList;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.intercom.utils.UserPrivacyReportUtil;
import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.library.utils.SPUtils;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends BaseRxFragment {
    /**
     * Uses the runtime subclass's simple name, so each subclass logs under its own name.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Holds at most one entry: requestPermission clears it and adds one permission just before it
     * starts the request screen, and the result callback reads only index 0 to know which
     * permission the answer is for. It stays empty until the first launch, and until then the
     * callback reports nothing. The entry is kept after the result until the next launching
     * request replaces it.
     */
    private final ArrayList<String> permissions = new ArrayList<>();/*多个权限 逐个申请*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the launcher is registered and gets null when the fragment was given no
        // arguments.
        initBundle(getArguments());

        // AndroidX requires result launchers to be registered before the fragment is started, so
        // registering here lets requestPermission launch at any later time.
        intentActivityResultLauncherAboveS = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only a non-null data intent together with RESULT_OK counts as an answer;
                    // anything else, such as backing out with RESULT_CANCELED, goes to the deny
                    // branch.
                    if (result.getData() != null && result.getResultCode() == Activity.RESULT_OK) {
                        // The "permission_result" key must match the extra that
                        // PermissionRequestActivity returns. If the extra is missing, the value is
                        // null, and neither a grant nor a deny is reported.
                        final FyPermissionResult permissionResult = (FyPermissionResult) result.getData().getSerializableExtra("permission_result");
                        Logger.d("BMY", "申请权限回调" + permissionResult);
                        // Under RESULT_OK, any value other than all_granted reports nothing at
                        // all: neither a grant nor a deny.
                        if (permissionResult == FyPermissionResult.all_granted) {
                            Logger.d("BMY", "拥有权限");
                            if (!permissions.isEmpty()) {
                                // Example: after requestPermission(CAMERA) the entry is CAMERA, so
                                // a full grant reports "camera" and calls
                                // onCameraPermissionBeAllowed. A stored permission outside these
                                // four cases falls through silently.
                                switch (permissions.get(0)) {
                                    case Manifest.permission.CAMERA: {
                                        UserPrivacyReportUtil.grantPermissionReport("camera");
                                        onCameraPermissionBeAllowed();
                                        break;
                                    }
                                    case Manifest.permission.RECORD_AUDIO: {
                                        UserPrivacyReportUtil.grantPermissionReport("record");
                                        onRecordAudioPermissionBeAllowed();
                                        break;
                                    }
                                    case Manifest.permission.ACCESS_FINE_LOCATION: {
                                        UserPrivacyReportUtil.grantPermissionReport("location");
                                        onLocationPermissionBeAllowed();
                                        break;
                                    }
                                    case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
                                        UserPrivacyReportUtil.grantPermissionReport("storage");
                                        onStoragePermissionBeAllowed();
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        //权限申请未通过
                        if (!permissions.isEmpty()) {
                            // Mirrors the grant reports but calls no hook, so subclasses hear only
                            // about grants.
                            switch (permissions.get(0)) {
                                case Manifest.permission.CAMERA: {
                                    UserPrivacyReportUtil.denyPermissionReport("camera");
                                    break;
                                }
                                case Manifest.permission.RECORD_AUDIO: {
                                    UserPrivacyReportUtil.denyPermissionReport("record");
                                    break;
                                }
                                case Manifest.permission.ACCESS_FINE_LOCATION: {
                                    UserPrivacyReportUtil.denyPermissionReport("location");
                                    break;
                                }
                                case Manifest.permission.WRITE_EXTERNAL_STORAGE: {
                                    UserPrivacyReportUtil.denyPermissionReport("storage");
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void popBackStack() {
        // Any exception is swallowed, for example the NullPointerException from getActivity()
        // after detachment. Back navigation that already happened stands, and only the keyboard
        // hide is skipped.
        try {
            super.popBackStack();
            //关闭fragment的时候判断当前的window界面不是销毁的状态并且强制隐藏软键盘（避免关闭fragment留顶的输入框不自动隐藏）
            View view = getActivity().getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Subclasses must build and return the root view; this QMUIFragment variant takes no inflater
     * or container.
     */
    @Override
    protected abstract View onCreateView();

    @Override
    protected void onViewCreated(@NonNull View rootView) {
        super.onViewCreated(rootView);
        // Called after super.onViewCreated, so the root view and its children are already in place
        // when subclasses load data.
        initData();
    }

    /**
     * Hook that receives the fragment's arguments during onCreate; it may be null.
     */
    protected void initBundle(Bundle bundle) {

    }

    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /****************************************************************
     * 一句话介绍：侧滑返回操作视图缩放效果
     *
     */

    @Override
    protected boolean canDragBack(Context context, int degrees, int edge) {
        // Returning false turns off swipe-back for every subclass that does not override it, so
        // the offset below matters only where a subclass turns it back on.
        return false;
    }

    @Override
    protected int backViewInitOffset(Context context, int dragDirection, int moveEdge) {
        // For move edges 4 and 8 the back view starts unshifted. For any other edge it starts
        // offset by 100 dp in pixels, for example 300 px at density 3.
        if (moveEdge == 4 || moveEdge == 8) {
            return 0;
        }
        return QMUIDisplayHelper.dp2px(context, 100);
    }

    /**
     * Prefers the host activity. If the host is not a BaseFragmentActivity, for example when
     * getActivity() returns null after detachment, it falls back to the app's current activity
     * when that is one. Otherwise it returns null, and every dialog helper below does nothing.
     */
    private BaseFragmentActivity getBaseActivity() {
        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity instanceof BaseFragmentActivity) {
            return (BaseFragmentActivity) fragmentActivity;
        } else {
            MiTalkiApp app = MiTalkiApp.getInstance();
            if (app != null) {
                Activity activity = app.getCurActivity();
                if (activity != null) {
                    if (activity instanceof BaseFragmentActivity) {
                        return (BaseFragmentActivity) activity;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Each helper resolves the activity again on every call, so a dialog may appear on the app's
     * current activity instead of the host.
     */
    protected void showLoadingTipsDialog() {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            baseFragmentActivity.showLoadingTipsDialog();
        }
    }

    protected void showLoadingTipsDialog(boolean canceledOnOutU) {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            baseFragmentActivity.showLoadingTipsDialog(canceledOnOutU);
        }
    }

    protected void showLoadingTipsDialog(boolean canceledOnOutU, String words) {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            baseFragmentActivity.showLoadingTipsDialog(canceledOnOutU, words);
        }
    }

    protected void showSuccessTipsDialog(int resId) {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            // The resource id is resolved to text here, so the activity's empty-text check applies
            // to the resolved string.
            baseFragmentActivity.showSuccessTipsDialog(UIUtils.getString(resId));
        }
    }

    protected void showSuccessTipsDialog(String tipWord) {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            baseFragmentActivity.showSuccessTipsDialog(tipWord);
        }
    }

    protected void showSuccessTipsDialog(String tipWord, BaseFragmentActivity.SuccessTipsDialogListener successTipsDialogListener) {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            baseFragmentActivity.showSuccessTipsDialog(tipWord, successTipsDialogListener);
        }
    }

    protected void showFailTipsDialog() {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            // With no message given, the set_failed string is shown.
            baseFragmentActivity.showFailTipsDialog(UIUtils.getString(R.string.set_failed));
        }
    }

    protected void showFailTipsDialog(int errorMsgInt) {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            baseFragmentActivity.showFailTipsDialog(UIUtils.getString(errorMsgInt));
        }
    }

    protected void showFailTipsDialog(String tipWord) {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            baseFragmentActivity.showFailTipsDialog(tipWord);
        }
    }

    protected void showFailTipsDialog(String tipWord, BaseFragmentActivity.FailTipsDialogListener failTipsDialogListener) {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            baseFragmentActivity.showFailTipsDialog(tipWord, failTipsDialogListener);
        }
    }

    /**
     * 显示无图标的失败提示
     *
     * @param errorMsgInt 提示文字资源id
     */
    public void showFailTipDialogWithoutIcon(int errorMsgInt) {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            // Unlike its siblings this helper is public and passes the raw resource id; the
            // activity resolves it.
            baseFragmentActivity.showFailTipsWithoutIcon(errorMsgInt);
        }
    }

    protected void showFailTipsDialog(String tipWord, int iconRes, BaseFragmentActivity.FailTipsDialogListener failTipsDialogListener) {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            baseFragmentActivity.showFailTipsDialog(tipWord, iconRes, failTipsDialogListener);
        }
    }


    protected void hideTipsDialog() {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        if (baseFragmentActivity != null) {
            baseFragmentActivity.hideTipsDialog();
        }
    }

    protected boolean isTipsDialogShowing() {
        BaseFragmentActivity baseFragmentActivity = getBaseActivity();
        // Reports false when no BaseFragmentActivity can be found, even if a dialog is showing
        // elsewhere.
        return baseFragmentActivity != null && baseFragmentActivity.isTipsDialogShowing();
    }


    /*
     **************权限申请及回调 start **************
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncherAboveS; //权限申请页面的启动器

    /**
     * 请求权限，记录已选中的权限
     *
     * @param permission 权限名称
     * @return 是否拥有此权限
     */
    protected boolean requestPermission(String permission) {
        Logger.d("BMY", " 请求权限 " + permission);
        // Location and record permissions need both the system grant and a stored agreement flag;
        // other permissions need only the system grant. A permission found in one of these two
        // lists but equal to neither ACCESS_FINE_LOCATION nor RECORD_AUDIO matches no inner branch
        // and returns false without launching anything.
        if (UserPermissionsHelp.locationPermission.contains(permission) || UserPermissionsHelp.recordPermission.contains(permission)) {
            if (TextUtils.equals(permission, Manifest.permission.ACCESS_FINE_LOCATION)) {//定位权限
                // The agreement flag defaults to false when unset, so the request screen is shown
                // even when the system grant already exists. When both checks pass, the hook runs
                // synchronously before true is returned.
                if (PermissionUtils.hadBeAllowedPermissions(permission)  && SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                    onLocationPermissionBeAllowed();
                    return true;
                } else {
                    // Clearing before adding keeps the list at one entry, so the callback's index
                    // 0 is this permission.
                    permissions.clear();
                    permissions.add(permission);
                    ArrayList<List<String>> permissionList = new ArrayList<>();
                    // The whole location group is passed as a single inner list, wrapped in
                    // SerializableArrayList so it can travel in the intent. The same string
                    // resource fills both text arguments.
                    permissionList.add(UserPermissionsHelp.locationPermission);
                    SerializableArrayList serializableArrayList = new SerializableArrayList();
                    serializableArrayList.setSerializableList(permissionList);
                    // The answer arrives later in the launcher callback, so this path returns
                    // false and the caller must wait for onLocationPermissionBeAllowed.
                    PermissionRequestActivity.start(getActivity(), intentActivityResultLauncherAboveS, serializableArrayList, getString(R.string.before_apply_location_permission), getString(R.string.before_apply_location_permission));
                }
            } else if (TextUtils.equals(permission, Manifest.permission.RECORD_AUDIO)) {  //录音权限
                if (PermissionUtils.hadBeAllowedPermissions(permission) && SPUtils.getInstance().getBoolean("agree_record_private", false)) {
                    onRecordAudioPermissionBeAllowed();
                    return true;
                } else {
                    permissions.clear();
                    permissions.add(permission);
                    ArrayList<List<String>> permissionList = new ArrayList<>();
                    permissionList.add(UserPermissionsHelp.recordPermission);
                    SerializableArrayList serializableArrayList = new SerializableArrayList();
                    serializableArrayList.setSerializableList(permissionList);
                    // As with location, the caller gets false here and learns of a grant only
                    // through onRecordAudioPermissionBeAllowed.
                    PermissionRequestActivity.start(getActivity(), intentActivityResultLauncherAboveS, serializableArrayList, getString(R.string.before_apply_record_permissions), getString(R.string.before_apply_record_permissions));
                }
            }
        } else {
            // Any permission with a system grant returns true, but only CAMERA and
            // WRITE_EXTERNAL_STORAGE also call a hook.
            if (PermissionUtils.hadBeAllowedPermissions(permission)) {  //已有权限
                switch (permission) {
                    case Manifest.permission.CAMERA:{
                        onCameraPermissionBeAllowed();
                        break;
                    }
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:{
                        onStoragePermissionBeAllowed();
                        break;
                    }
                }
                return true;
            } else { //尚未授予权限
                // The permission is stored even when the switch below has no case for it. In that
                // case nothing is launched and false is returned.
                permissions.clear();
                permissions.add(permission);
                switch (permission) {
                    case (Manifest.permission.CAMERA): { //相机权限
                        ArrayList<List<String>> permissionList = new ArrayList<>();
                        permissionList.add(UserPermissionsHelp.cameraPermission);
                        SerializableArrayList serializableArrayList = new SerializableArrayList();
                        serializableArrayList.setSerializableList(permissionList);
                        PermissionRequestActivity.start(getActivity(), intentActivityResultLauncherAboveS, serializableArrayList, getString(R.string.before_apply_camera_permissions), getString(R.string.before_apply_camera_permissions));
                        break;
                    }
                    case (Manifest.permission.WRITE_EXTERNAL_STORAGE): { //存储权限
                        ArrayList<List<String>> permissionList = new ArrayList<>();
                        permissionList.add(UserPermissionsHelp.storagePermission);
                        SerializableArrayList serializableArrayList = new SerializableArrayList();
                        serializableArrayList.setSerializableList(permissionList);
                        PermissionRequestActivity.start(getActivity(), intentActivityResultLauncherAboveS, serializableArrayList, getString(R.string.before_apply_storage_permission), getString(R.string.before_apply_storage_permission));
                        break;
                    }
                }
            }
        }
        // False means a request screen was started or nothing was done; it never means the
        // permission was refused.
        return false;
    }

    /**
     * 相机权限获取回调
     */
    protected void onCameraPermissionBeAllowed() {
    }


    /**
     * 录音权限获取回调
     */
    protected void onRecordAudioPermissionBeAllowed() {
    }

    /**
     * 定位权限获取回调
     */
    protected void onLocationPermissionBeAllowed() {
    }

    /**
     * 存储权限获取回调
     */
    protected void onStoragePermissionBeAllowed() {
    }

    /*
     **************权限申请及回调 end **************
     */
}
