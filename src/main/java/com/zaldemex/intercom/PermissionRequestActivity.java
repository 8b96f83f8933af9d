/*
 * Shows a dimmed, top-anchored page that asks for runtime permissions one group at a time and
 * returns the outcome to the caller's ActivityResultLauncher. A start overload puts the groups and
 * texts into the launch Intent. onCreate reads them and notes whether the whole location or record
 * group is present. requestMustPermissions then asks XXPermissions for the head group and calls
 * itself again from the grant or deny callback until the queue is empty. A granted location or
 * record group may also need a stored privacy agreement, which HandleListener's buttons answer.
 */
package com.zaldemex.intercom;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zaldemex.intercom.bean.FyPermissionResult;
import com.zaldemex.intercom.bean.SerializableArrayList;
import com.zaldemex.intercom.databinding.ActivityPermissionRequestBinding;
import com.zaldemex.intercom.utils.DensityManager;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.UserPermissionsHelp;
import com.zaldemex.intercom.utils.UserPrivacyReportUtil;
import com.zaldemex.library.base.AlertDialogCallback;
import com.zaldemex.library.utils.SPUtils;
import com.zaldemex.library.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PermissionRequestActivity extends Activity {
    protected ActivityPermissionRequestBinding permissionBinding;
    /**
     * Reply Intent, separate from getIntent(); setPermissionResult fills it and setResult hands it
     * back to the caller's launcher.
     */
    protected Intent intent = new Intent();
    /**
     * Queue of permission groups still to request. The head (index 0) is the group in flight and
     * is removed once a callback settles it.
     */
    private List<List<String>> permissionList = new ArrayList<>();
    private final List<List<String>> grantedPermissionList = new ArrayList<>();
    /**
     * Refused groups, stored as onDenied received them after any background-location removal;
     * empty at the end means all_granted, otherwise denied_someone.
     */
    private final List<List<String>> deniedPermissionList = new ArrayList<>();
    private int permissionCount = 0;
    /**
     * Only the keys LOCATION and RECORD are used, and only their presence matters. A key marks
     * that the whole location or record group was requested and may need a privacy agreement; the
     * Boolean value is never read.
     */
    private final Map<String, Boolean> privacyMap = new ArrayMap<>();
    /**
     * When false, on Android 10 and up ACCESS_BACKGROUND_LOCATION is dropped from denied lists, so
     * that permission alone never counts as a refusal.
     */
    private boolean checkLocationBackPermission = false;
    private static WeakReference<Context> formActivityContextRef;
    /**
     * Static, so the density fix runs once per process rather than once per Activity instance.
     */
    private static boolean isDensitySet = false;

    /**
     * @param context                          发起申请的上下文
     * @param launcher                         用于启动本页面并接收结果
     * @param request_permission_list          需要申请的权限组
     * @param request_before_string            申请权限前展示的说明
     * @param denied_permission_privacy_string 权限被拒绝时的隐私说明
     */
    public static void start(Context context, ActivityResultLauncher<Intent> launcher,
                             SerializableArrayList request_permission_list, String request_before_string,
                             String denied_permission_privacy_string) {
        formActivityContextRef = new WeakReference<>(context);
        // The extra keys written here are read back in onCreate, and the launcher's callback later
        // receives the reply intent built by setPermissionResult.
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra("request_permission_list", request_permission_list);
        intent.putExtra("before_string", request_before_string);
        intent.putExtra("denied_privacy_string", denied_permission_privacy_string);
        launcher.launch(intent);
    }

    /**
     * @param context                          发起申请的上下文
     * @param checkLocationBackPermission      是否申请后台位置权限
     * @param launcher                         用于启动本页面并接收结果
     * @param request_permission_list          需要申请的权限组
     * @param request_before_string            申请权限前展示的说明
     * @param denied_permission_privacy_string 权限被拒绝时的隐私说明
     */
    public static void start(Context context, boolean checkLocationBackPermission, ActivityResultLauncher<Intent> launcher,
                             SerializableArrayList request_permission_list, String request_before_string,
                             String denied_permission_privacy_string) {
        formActivityContextRef = new WeakReference<>(context);
        Intent intent = new Intent(context, PermissionRequestActivity.class);
        intent.putExtra("request_permission_list", request_permission_list);
        intent.putExtra("before_string", request_before_string);
        // Only this overload writes check_back_permission; the other overload leaves it absent,
        // and onCreate reads an absent value as false.
        intent.putExtra("check_back_permission", checkLocationBackPermission);
        intent.putExtra("denied_privacy_string", denied_permission_privacy_string);
        launcher.launch(intent);
    }

    /**
     * 设置固定的屏幕密度（不可调节）
     */
    protected void setFixedDensity() {
        // 避免重复设置
        if (isDensitySet) {
            return;
        }

        // The default density values are read before updateConfiguration, so saveOriginalDensity
        // records the values that were in effect before the override.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Configuration configuration = getResources().getConfiguration();

        // 记录系统默认密度
        float density = displayMetrics.density;
        float scaledDensity = displayMetrics.scaledDensity;
        int densityDpi = displayMetrics.densityDpi;
        LogUtils.d("获取系统默认密度（不包含用户缩放）: density=" + displayMetrics.density +
               ", scaledDensity=" + displayMetrics.scaledDensity + ", densityDpi=" + displayMetrics.densityDpi);

        // 设置字体缩放比例为 1.0，禁用用户对字体大小的调节
        configuration.fontScale = 1.0f;
        // fontScale 1.0 ignores the user's font size setting, and densityDpi is replaced with the
        // value that DensityManager returns.
        configuration.densityDpi = DensityManager.getOriginalDensity(getResources());
        getResources().updateConfiguration(configuration, displayMetrics);

        // 保存原始密度信息
        DensityManager.saveOriginalDensity(density, scaledDensity, densityDpi);

        // Set only after the update, so a later instance in the same process skips this whole
        // method.
        isDensitySet = true;

        LogUtils.d("固定密度设置完成: density=" + displayMetrics.density +
                ", scaledDensity=" + displayMetrics.scaledDensity +
                ", densityDpi=" + displayMetrics.densityDpi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 容器Activity 也要使用固定密度
        setFixedDensity();

        // setFixedDensity runs before super.onCreate, ahead of any layout inflation on this page.
        super.onCreate(savedInstanceState);
        Logger.d("==", "申请权限");
        // 如果是系统恢复的场景，则结束掉本Activity
        LogUtils.d("申请权限 检查是否为系统恢复的场景（savedInstanceState非空）" + (savedInstanceState != null));
        // Fields such as the permission queue are not kept in the saved state, so a restored
        // instance finishes at once without calling setResult.
        if (savedInstanceState != null) {
            finish();
            return;
        }

        permissionBinding = DataBindingUtil.setContentView(this, R.layout.activity_permission_request);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window is full width and as tall as its content, pinned to the top with a 0.25 dim
        // behind it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.dimAmount = 0.25f;
        params.gravity = Gravity.TOP;
        window.setAttributes(params);

        permissionBinding.setOnHandlerClick(new HandleListener(this));

        if (getIntent() != null) {
            // 需要申请的权限组
            SerializableArrayList serializableArrayList = (SerializableArrayList) getIntent().getSerializableExtra("request_permission_list");
            if (serializableArrayList != null) {
                permissionList.clear();
                // The Intent's list becomes the working queue itself, so the callbacks' remove(0)
                // calls change this list directly.
                permissionList = serializableArrayList.getSerializableList();
            }
            checkLocationBackPermission = getIntent().getBooleanExtra("check_back_permission", false);

            // 申请权限前的说明
            String beforeString = getIntent().getStringExtra("before_string");
            if (!TextUtils.isEmpty(beforeString)) {
                permissionBinding.permissionInfo.setVisibility(View.VISIBLE);
                permissionBinding.permissionInfo.setText(beforeString);
            } else {
                permissionBinding.permissionInfo.setVisibility(View.GONE);
            }

            // Both sets hold the same groups. contains uses List.equals, so a tag is set only when
            // a group equals the helper's location or record list element for element and in the
            // same order; a group with only part of the location permissions sets no LOCATION tag.
            Set<List<String>> recordSet = new HashSet<>(permissionList);
            Set<List<String>> locationSet = new HashSet<>(permissionList);

            if (locationSet.contains(UserPermissionsHelp.locationPermission)) {
                privacyMap.put("LOCATION", true);
            }
            if (recordSet.contains(UserPermissionsHelp.recordPermission)) {
                privacyMap.put("RECORD", true);
            }
        }

        permissionCount = permissionList.size();

        // With an empty queue finish() is called, yet requestMustPermissions still runs and takes
        // its completion branch. With no tags and no denials, that branch replies all_granted.
        if (permissionList.isEmpty()) {
            Logger.d("==", "权限为空直接返回");
            finish();
        }

        requestMustPermissions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the hasBeenOpened flag in the Pref preferences each time this page is destroyed,
        // including the early finish of a restored instance.
        SharedPreferences pref = getSharedPreferences("Pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("hasBeenOpened", false);
        editor.apply();
    }

    @Override
    public void onLowMemory() {
        Logger.d("BMY-PermissionRequestActivity", "onLowMemory！");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.d("BMY-PermissionRequestActivity", "onConfigurationChanged！");
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        Logger.d("BMY-PermissionRequestActivity", "onSaveInstanceState！");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.d("BMY-PermissionRequestActivity", "onRestoreInstanceState！");
    }

    /**
     * Requests only the head group; each callback removes that group and calls this method again.
     * This asks the groups strictly in order, one system dialog at a time, and an empty queue ends
     * the flow by building the reply.
     */
    private void requestMustPermissions() {
        if (!permissionList.isEmpty()) {
            Logger.d("BMY-PermissionRequestActivity", "申请第一组权限 :" + permissionList.get(0));
            List<String> first = permissionList.get(0);
            String[] permissions = new String[first.size()];
            for (int i = 0; i < first.size(); i++) {
                permissions[i] = first.get(i);
            }

            Set<String> allPermissions = new HashSet<>(first);
            Set<String> bluePermissions = new HashSet<>(UserPermissionsHelp.bluePermission);
            Set<String> locationPermissions = new HashSet<>(UserPermissionsHelp.locationPermission);

            // The explanation depends on the group's contents. A group made only of
            // Bluetooth-helper permissions shows the BLE text on Android 12 and up and the
            // location text below that. A group made only of location permissions shows the
            // location text, and a mixed group keeps the text already shown.
            if (bluePermissions.containsAll(allPermissions)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissionBinding.permissionInfo.setVisibility(View.VISIBLE);
                    permissionBinding.permissionInfo.setText(R.string.ble_request_desc);
                } else {
                    permissionBinding.permissionInfo.setVisibility(View.VISIBLE);
                    permissionBinding.permissionInfo.setText(R.string.before_apply_location_permission);
                }
            } else if (locationPermissions.containsAll(allPermissions)) {
                permissionBinding.permissionInfo.setVisibility(View.VISIBLE);
                permissionBinding.permissionInfo.setText(R.string.before_apply_location_permission);
            }
            Logger.d("BMY-PermissionRequestActivity", "申请第一组权限 :" + Arrays.toString(permissions));

            // The same activity is the host for every request, and the callbacks below are the
            // only place the queue advances.
            XXPermissions.with(this)
                    .permission(permissions)
                    .request(new OnPermissionCallback() {
                        // permissions holds the members of this group that were granted, and all
                        // tells whether the whole group was granted.
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            Logger.d("BMY-PermissionRequestActivity", "同意权限 " + permissions);
                            // 统计已经同意的权限组
                            grantedPermissionList.add(permissions);

                            if (!permissions.isEmpty()) {
                                // If every granted permission belongs to the location group and no
                                // location agreement is stored, the privacy text and buttons
                                // appear while the queue keeps going. The record branch below
                                // works the same way.
                                if (new HashSet<>(UserPermissionsHelp.locationPermission).containsAll(permissions)) {
                                    // 检测是否同意了位置隐私
                                    if (SPUtils.getInstance().getBoolean("agree_location_private", false)) {
                                        // 已经同意隐私则隐藏说明
                                        permissionBinding.permissionInfo.setVisibility(View.GONE);
                                        permissionBinding.layoutActionButton.setVisibility(View.GONE);
                                    } else {
                                        // 申请隐私
                                        permissionBinding.permissionInfo.setVisibility(View.VISIBLE);
                                        permissionBinding.layoutActionButton.setVisibility(View.VISIBLE);
                                        permissionBinding.permissionInfo.setText(getString(R.string.privacy_apply_location_permission));
                                    }
                                } else if (new HashSet<>(UserPermissionsHelp.recordPermission).containsAll(permissions)) {
                                    if (SPUtils.getInstance().getBoolean("agree_record_private", false)) {
                                        // 已经同意隐私则隐藏说明
                                        permissionBinding.permissionInfo.setVisibility(View.GONE);
                                        permissionBinding.layoutActionButton.setVisibility(View.GONE);
                                    } else {
                                        permissionBinding.permissionInfo.setVisibility(View.VISIBLE);
                                        permissionBinding.layoutActionButton.setVisibility(View.VISIBLE);
                                        permissionBinding.permissionInfo.setText(getString(R.string.privacy_apply_record_permissions));
                                    }
                                }
                            }

                            // A partly granted group also gets onDenied, which moves on to the
                            // next group, so only a fully granted one does so here.
                            if (!all) {
                                return;
                            }
                            // The guard keeps remove(0) from throwing when the queue is already
                            // empty.
                            if (!permissionList.isEmpty()) {
                                permissionList.remove(0);
                            }
                            requestMustPermissions();
                        }

                        // never is true when the library reports a permanent refusal for the group
                        // being handled.
                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Logger.d("BMY-PermissionRequestActivity", "拒绝权限 " + permissions);

                            // 如果是android 10 及以上且没有申请后台权限
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !checkLocationBackPermission) {
                                // This changes the list handed to the callback, which is then
                                // stored and shown. With background checking off, a denial of only
                                // background location leaves an empty list, so nothing is recorded
                                // and no dialog appears.
                                permissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                            }

                            if (!permissions.isEmpty()) {
                                deniedPermissionList.add(permissions);
                            }

                            // The head group is settled either way, so it is removed before
                            // deciding whether to go on.
                            if (!permissionList.isEmpty()) {
                                permissionList.remove(0);
                            }
                            // A permanent refusal stops the queue. After 300 ms a dialog lists the
                            // permissions, and either button ends the page with
                            // denied_do_not_ask_again, so later groups are never requested.
                            if (never && !permissions.isEmpty()) {
                                // 弹窗提示权限被拒绝
                                Logger.d("BMY-PermissionRequestActivity", "拒绝 " + permissions);
                                UIUtils.postTaskDelayed(() -> GlobalDialogUtil.getInstance()
                                        .showApplyPermissionBeRefusedDialog(null, permissions, new AlertDialogCallback() {
                                            @Override
                                            public void positiveButton(DialogInterface dialog, int pos) {
                                                setPermissionResultWithoutPrivacy(FyPermissionResult.denied_do_not_ask_again);
                                            }

                                            @Override
                                            public void negativeButton(DialogInterface dialog, int pos) {
                                                setPermissionResultWithoutPrivacy(FyPermissionResult.denied_do_not_ask_again);
                                            }
                                        }), 300);
                            } else {
                                Logger.d("BMY-PermissionRequestActivity", "拒绝权限 " + permissions);
                                requestMustPermissions();
                            }
                        }
                    });
        } else {
            Logger.d("BMY-PermissionRequestActivity", "说明必要的权限全部申请完成 ");
            // With no location or record tag there is no privacy step, so the reply depends only
            // on whether any denial was recorded.
            if (privacyMap.isEmpty()) {
                permissionBinding.layoutActionButton.setVisibility(View.GONE);
                if (deniedPermissionList.isEmpty()) {
                    setPermissionResult(FyPermissionResult.all_granted);
                } else {
                    setPermissionResult(FyPermissionResult.denied_someone);
                }
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // If both tags are present, both blocks run, and the page finishes only when
                // neither of them still needs its privacy agreed.
                boolean agreed = true;
                if (privacyMap.get("LOCATION") != null) {
                    // This matches only if a recorded denial equals the whole location group. A
                    // partly denied location group falls to the stored-agreement check.
                    // 权限被拒绝时无需同意隐私
                    if (!new HashSet<>(deniedPermissionList).contains(UserPermissionsHelp.locationPermission)) {
                        agreed = SPUtils.getInstance().getBoolean("agree_location_private", false);
                    }
                }

                if (privacyMap.get("RECORD") != null) {
                    // 权限被拒绝时无需同意隐私
                    if (!new HashSet<>(deniedPermissionList).contains(UserPermissionsHelp.recordPermission)) {
                        agreed &= SPUtils.getInstance().getBoolean("agree_record_private", false);
                    }
                }
                // Example: the location group is granted and the record group is fully denied.
                // agreed then equals the stored location agreement, and if that is false the page
                // stays open with the buttons shown.
                setResultAndFinish(agreed);
            }
        }
    }

    // 根据是否同意隐私设置结果
    private void setResultAndFinish(boolean isAgree) {
        // On agreement the buttons are hidden and the grant outcome is returned. Otherwise
        // denied_someone is written into the reply, but setResult and finish are not called, so
        // the page stays up until a button is pressed.
        if (isAgree) {
            permissionBinding.layoutActionButton.setVisibility(View.GONE);
            if (deniedPermissionList.isEmpty()) {
                setPermissionResult(FyPermissionResult.all_granted);
            } else {
                setPermissionResult(FyPermissionResult.denied_someone);
            }
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // 未同意隐私，显示操作按钮
            Logger.d("BMY", "有拒绝的权限 没同意隐私或者权限");
            permissionBinding.layoutActionButton.setVisibility(View.VISIBLE);
            setPermissionResult(FyPermissionResult.denied_someone);
        }
    }

    /**
     * Both buttons act on every tag in privacyMap together. One press answers the location and
     * record agreements at once, reports the choice through UserPrivacyReportUtil, and stores it
     * where onGranted and the completion branch read it.
     */
    public class HandleListener {
        private final Context context;

        public HandleListener(Context context) {
            this.context = context;
        }

        public void onClicked(View view) {
            // Exit stores a refusal and returns RESULT_OK with whatever the reply intent already
            // holds, such as denied_someone from setResultAndFinish(false), without recomputing
            // it.
            if (view.getId() == R.id.btnExit) {
                if (!privacyMap.isEmpty()) {
                    Set<String> keys = privacyMap.keySet();

                    if (keys.contains("LOCATION")) {
                        UserPrivacyReportUtil.denyPermissionReport("location");
                        SPUtils.getInstance().put("agree_location_private", false);
                    }

                    if (keys.contains("RECORD")) {
                        UserPrivacyReportUtil.denyPermissionReport("record");
                        SPUtils.getInstance().put("agree_record_private", false);
                    }
                }

                setResult(RESULT_OK, intent);
                finish();
            }

            if (view.getId() == R.id.btnAgree) {
                if (!privacyMap.isEmpty()) {
                    Set<String> keys = privacyMap.keySet();
                    if (keys.contains("LOCATION")) {
                        UserPrivacyReportUtil.grantPermissionReport("location");
                        SPUtils.getInstance().put("agree_location_private", true);
                    }

                    if (keys.contains("RECORD")) {
                        UserPrivacyReportUtil.grantPermissionReport("record");
                        SPUtils.getInstance().put("agree_record_private", true);
                    }
                }

                // After Agree the outcome comes from the denial list alone: no denials give
                // all_granted, any denial gives denied_someone.
                setResultAndFinish(true);
            }
        }
    }

    public void setPermissionResultWithoutPrivacy(FyPermissionResult permissionResult) {
        // A result is written only when no privacy tag exists. With tags present the page just
        // finishes, so the caller gets whatever result was set earlier, or the Activity default of
        // RESULT_CANCELED if none was set.
        if (privacyMap.isEmpty()) {
            permissionBinding.layoutActionButton.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putSerializable("permission_result", permissionResult);
            intent.putExtras(bundle);
            if (getIntent() != null && getIntent().getExtras() != null) {
                // The launch extras are copied after the result, so the caller gets its own
                // request list and texts back next to permission_result.
                intent.putExtras(getIntent().getExtras());
            }
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    // 把权限结果和启动参数写入返回的 intent
    private void setPermissionResult(FyPermissionResult permissionResult) {
        // A later call replaces the permission_result key in the reply intent, so the last outcome
        // written is the one returned.
        Bundle bundle = new Bundle();
        bundle.putSerializable("permission_result", permissionResult);
        intent.putExtras(bundle);
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
    }
}
