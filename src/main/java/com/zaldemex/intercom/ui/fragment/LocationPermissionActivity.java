/*
 * Asks for the fine and coarse location permissions one at a time in a small window near the top
 * of the screen, then reports the outcome to the caller as a FyPermissionResult stored under
 * "permission_result" in the result intent. requestMustPermissions works through a queue of
 * pending permissions, removing the head after each answer and calling itself again until the
 * queue is empty. Granted permissions are collected so their count can be compared with the number
 * requested. A stored "agree_location_private" flag decides whether the activity finishes by
 * itself or waits for the agree and exit buttons handled by HandleListener. A permanent denial
 * shows a dialog instead and finishes with denied_do_not_ask_again.
 */
package com.zaldemex.intercom.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.bean.FyPermissionResult;
import com.zaldemex.intercom.databinding.FragmentLocationPermissionBinding;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.intercom.utils.UserPrivacyReportUtil;
import com.zaldemex.library.base.AlertDialogCallback;
import com.zaldemex.library.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationPermissionActivity extends Activity {

    protected FragmentLocationPermissionBinding locationPermissionBinding;
    /**
     * One result intent is shared by every path. Each result write merges a new
     * "permission_result" extra into it and replaces the earlier value, so the value stored last
     * is what the caller receives.
     */
    protected Intent intent = new Intent();

    /**
     * Queue of permissions still to request. The head is always the one being asked, and both
     * callbacks remove it before the next request.
     */
    private final List<String> permissionList = new ArrayList<>();
    private final List<String> grantedPermissionList = new ArrayList<>();
    /**
     * Number of permissions requested, fixed in onCreate before the queue starts shrinking. With
     * both permissions granted, grantedPermissionList.size() is 2 and matches it.
     */
    private int permissionCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationPermissionBinding = DataBindingUtil.setContentView(this, R.layout.fragment_location_permission);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With Gravity.TOP, y is an offset down from the top edge, so the wrap-content window sits
        // 300 pixels below it.
        layoutParams.y = 300;
        layoutParams.gravity = Gravity.TOP;
        window.setAttributes(layoutParams);

        locationPermissionBinding.setOnHandlerClick(new HandleListener(this));

        locationPermissionBinding.permissionInfo.setText(getString(R.string.before_apply_location_permission));

        //动态申请位置权限
        permissionList.add(Permission.ACCESS_FINE_LOCATION);
        permissionList.add(Permission.ACCESS_COARSE_LOCATION);
        // Captured here because permissionList is emptied as the requests complete.
        permissionCount = permissionList.size();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.d("BMY", "申请 Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION 权限！");
        // Starts the request chain each time the activity becomes visible. An empty queue goes
        // straight to the final result branch.
        requestMustPermissions();
    }

    private void requestMustPermissions() {
        if (!permissionList.isEmpty()) {
            Logger.d("BMY", "申请权限 :" + permissionList.get(0));

            XXPermissions.with(this).permission(permissionList.get(0)).request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    Logger.d("BMY", "同意权限 " + permissionList.get(0));
                    // Adds the permissions the callback reports rather than the queue head, so the
                    // final comparison counts the permissions actually granted.
                    grantedPermissionList.addAll(permissions);

                    // Once either location permission is granted, the text switches to the privacy
                    // explanation. The buttons show only while the privacy flag is still unset.
                    if (!permissions.isEmpty() && (permissions.contains(Permission.ACCESS_FINE_LOCATION) || permissions.contains(Permission.ACCESS_COARSE_LOCATION))) {
                        locationPermissionBinding.permissionInfo.setText(getString(R.string.privacy_apply_location_permission));

                        boolean hasAgreeLocationPrivate = SPUtils.getInstance().getBoolean("agree_location_private", false);
                        if (hasAgreeLocationPrivate) {
                            locationPermissionBinding.layoutActionButton.setVisibility(View.GONE);
                        } else {
                            locationPermissionBinding.layoutActionButton.setVisibility(View.VISIBLE);
                        }
                    }
                    // Removing the head before recursing makes the next call request the following
                    // permission; without it the same permission would be requested again and
                    // again.
                    permissionList.remove(0);
                    requestMustPermissions();
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // The head is dropped before branching, so the queue has already moved on in
                    // both the dialog path and the recursive path.
                    permissionList.remove(0);
                    //拒绝，并勾选不在询问
                    if (never) {
                        Logger.d("BMY", "拒绝 Permission.ACCESS_FINE_LOCATION");
                        // Both dialog buttons end the activity with the same result, so any
                        // permissions left in the queue are never requested on this path.
                        GlobalDialogUtil.getInstance().showApplyPermissionBeRefusedDialog(LocationPermissionActivity.this, permissions, new AlertDialogCallback() {
                            @Override
                            public void positiveButton(DialogInterface dialog, int which) {
                                setPermissionResultWithoutPrivacy(FyPermissionResult.denied_do_not_ask_again);
                            }

                            @Override
                            public void negativeButton(DialogInterface dialog, int which) {
                                setPermissionResultWithoutPrivacy(FyPermissionResult.denied_do_not_ask_again);
                            }
                        });
                    } else {
                        Logger.d("BMY", "拒绝 Permission.ACCESS_FINE_LOCATION, Permission.ACCESS_COARSE_LOCATION 权限");
                        UserPrivacyReportUtil.denyPermissionReport("location");
                        // An ordinary denial is not counted as granted, so once the queue empties
                        // the counts differ and denied_someone is stored. For example, fine
                        // granted and coarse denied gives 1 against 2.
                        requestMustPermissions();
                    }
                }
            });
        } else {
            boolean hasAgreeLocationPrivate = SPUtils.getInstance().getBoolean("agree_location_private", false);
            // Finishes on its own only when the privacy flag is already set and every requested
            // permission was granted. Otherwise the result is stored, denied_someone when a
            // permission was denied, and waits for a button click.
            if (hasAgreeLocationPrivate && permissionCount == grantedPermissionList.size()) {
                locationPermissionBinding.layoutActionButton.setVisibility(View.GONE);
                setPermissionResult(FyPermissionResult.all_granted);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                locationPermissionBinding.layoutActionButton.setVisibility(View.VISIBLE);
                setPermissionResult(permissionCount == grantedPermissionList.size()
                        ? FyPermissionResult.allGranted_not_agree_private : FyPermissionResult.denied_someone);
            }
        }
    }

    /**
     * Click handler bound to the layout. Both buttons record the privacy choice in SPUtils and
     * finish with the result already stored in the shared intent.
     */
    public class HandleListener {
        private final Context context;

        public HandleListener(Context context) {
            this.context = context;
        }

        public void onClicked(View view) {
            if (view.getId() == R.id.btnExit) {
                // Exit leaves the stored result unchanged, so the caller may receive
                // allGranted_not_agree_private or denied_someone. If the buttons are tapped before
                // the queue has emptied, the intent carries no result extra at all.
                UserPrivacyReportUtil.denyPermissionReport("location");
                SPUtils.getInstance().put("agree_location_private", false);
                setResult(RESULT_OK, intent);
                finish();
            } else if (view.getId() == R.id.btnAgree) {
                UserPrivacyReportUtil.grantPermissionReport("location");
                SPUtils.getInstance().put("agree_location_private", true);
                setResult(RESULT_OK, doPermissionAndPrivacy(intent, true));
                finish();
            }
        }

        /**
         * Upgrades only allGranted_not_agree_private to all_granted when privacy is accepted.
         * denied_someone, any other value, or a missing extra (read as null) passes through
         * unchanged, and the intent passed in is modified in place and returned.
         */
        private Intent doPermissionAndPrivacy(Intent intent, boolean isAgreePrivacy) {
            FyPermissionResult fyPermissionResult = (FyPermissionResult) intent.getSerializableExtra("permission_result");
            if (isAgreePrivacy) {
                if (fyPermissionResult == FyPermissionResult.allGranted_not_agree_private) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("permission_result", FyPermissionResult.all_granted);
                    intent.putExtras(bundle);
                }
            }
            return intent;
        }
    }

    /**
     * Stores the result and ends the activity at once; it is used when the privacy choice does not
     * affect the outcome.
     */
    public void setPermissionResultWithoutPrivacy(FyPermissionResult fyPermissionResult) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("permission_result", fyPermissionResult);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only records the result. Nothing is delivered until a later setResult call, either right
     * after it in the auto-finish branch or from a button click.
     */
    private void setPermissionResult(FyPermissionResult fyPermissionResult) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("permission_result", fyPermissionResult);
        intent.putExtras(bundle);
    }
}
