/*
 * Base activity that fixes screen density and font scale once, while the static flag stays set,
 * and sets a translucent, light status bar. It registers each instance with ActivityListManager
 * and restores global dialogs 300 ms after creation. When a subclass returns true from
 * showActionBar, setContentView places the layout inside the view with id root_view and pads
 * title_bar by the status bar height. One shared dialogProgress field backs all the progress
 * helpers. The activation flow runs in order: showActivateDialog stores the callback,
 * goToActivateDevice shows progress, arms a 5000 ms failure task and sends the activate command
 * for the last device type, and that task offers a retry or a cancel.
 */
package com.zaldemex.intercom.ui.base.old;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.Variables;
import com.zaldemex.intercom.bleManager.BleCoreClient;
import com.zaldemex.intercom.constants.DeviceConstants;
import com.zaldemex.intercom.ui.base.CommonActivity;
import com.zaldemex.intercom.ui.widget.dialog.ActivateDeviceDialog;
import com.zaldemex.intercom.ui.widget.dialog.CommonDialog;
import com.zaldemex.intercom.ui.widget.dialog.DialogProgress;
import com.zaldemex.intercom.utils.APIUtils;
import com.zaldemex.intercom.utils.ActivityListManager;
import com.zaldemex.intercom.utils.DensityManager;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.intercom.utils.WindowUtil;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class BaseActivity1 extends CommonActivity {
    /**
     * Static, so it is shared by every instance and subclass; once the first activity has applied
     * the density, later onCreate calls skip setFixedDensity.
     */
    private static boolean isDensitySet = false;

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * True only between onResume and onPause; isVisible reads it.
     */
    private boolean visible = false;
    /**
     * Makes adapterScreen run on the first onResume; later resumes rerun it only when the portrait
     * screen height is not positive.
     */
    private boolean isFirstAdapter = true;
    //自定义状态栏
    private int mStatusBarImageResId = -1;
    private View mCustomStatusBar;
    /**
     * Assigned in setContentView(View) only when showActionBar is true.
     */
    private LinearLayout mRootView;
    /**
     * Found lazily in getActionBarToolbar; setLeftView, setRightView and setTitle use it directly,
     * so they need it to be set first.
     */
    protected Toolbar mActionBarToolbar;
    protected TextView mTitle;
    protected ImageView mLeftView;
    protected TextView mRightTextView;
    protected ImageView mRightView;
    protected LinearLayout mRightLayout;
    private long mPreTime;
    /**
     * Set to true at the end of goToActivateDevice, whatever the device type or connection state.
     */
    protected boolean mIsSendActivateDevice;
    /**
     * Stored by showActivateDialog and read by the cancel and failure paths.
     */
    public ActivateCallback mActivateCallback;

    /**
     * One instance is shared by showProgress, setLoadIcon, setLoadText and dismissProgress.
     */
    protected DialogProgress dialogProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the changed configuration is already in place when the
        // superclass creates the activity.
        setFixedDensity();
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Paired with removeActivity in onDestroy.
        ActivityListManager.addActivity(this);

        setStatusBarColor(R.color.white);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent));
        // 恢复对话框
        new Handler(Looper.getMainLooper()).postDelayed(() -> GlobalDialogUtil.getInstance().restoreDialogs(this),300L);
    }

    //状态栏沉浸
    public void extendToNavigationBar(int statusBarColorResId) {
        if (findViewById(android.R.id.content) != null) {
            initCustomStatusBar();
        }
    }

    private void initCustomStatusBar() {
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        // The first child of the content container is the layout root that setContentView
        // installed.
        View rootView = contentView.getChildAt(0);
        if (rootView != null) {
            // The cast relies on the content container being a FrameLayout; other parent types
            // would throw ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            }
            // Negative margin of twice the status bar height; for example, a 24 px status bar
            // gives -48, which pulls the root up under the bar.
            layoutParams.topMargin = -WindowUtil.getStatusBarHeight(this) * 2;
            rootView.setLayoutParams(layoutParams);
        }
    }


    protected void setFixedDensity() {
        if (isDensitySet) {
            return;
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Configuration configuration = getResources().getConfiguration();
        // 记录原始值
        float mOriginalDensity = displayMetrics.density;
        // The original metrics are read before updateConfiguration, so DensityManager stores the
        // values from before the change.
        float mOriginalScaleDensity = displayMetrics.scaledDensity;
        int mOriginalDensityDpi = displayMetrics.densityDpi;
        // 设置字体大小不随系统设置改变
        configuration.fontScale = 1.0f;
        // 获取原始屏幕密度Dpi
        configuration.densityDpi = DensityManager.getOriginalDensity(getResources());
        // Applies fontScale 1.0 and the densityDpi from DensityManager to these resources, keeping
        // the current display metrics object.
        getResources().updateConfiguration(configuration, displayMetrics);
        DensityManager.saveOriginalDensity(mOriginalDensity, mOriginalScaleDensity, mOriginalDensityDpi);
        // Set only after the update succeeds, so an exception above leaves the next activity to
        // retry.
        isDensitySet = true;
    }

    public void setStatusBarColor(int color) {
        Window window = this.getWindow();
        // setStatusBarColor has no effect unless the window draws the system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // color is a color resource id resolved through ContextCompat; a raw ARGB value would fail
        // the resource lookup.
        window.setStatusBarColor(ContextCompat.getColor(this, color));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        visible = true;
        // The first resume always adapts; later resumes recompute screen info and adapt only when
        // the stored height is 0 or below.
        if (isFirstAdapter) {
            adapterScreen();
            isFirstAdapter = false;
        } else {
            if (Variables.screenHeightForPortrait <= 0) {
                Variables.initScreenInfo(this);
                adapterScreen();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        visible = false;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the list never holds an activity that is being
        // torn down.
        ActivityListManager.removeActivity(this);
        super.onDestroy();

        try {
            //每个Activity销毁时，强制隐藏键盘
            View peekDecorView = getWindow().peekDecorView();
            // peekDecorView returns null when no decor exists, so no window is created just to
            // hide the keyboard.
            if (null != peekDecorView) {
                // Any exception here is swallowed so that destruction completes.
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(peekDecorView.getWindowToken(), 0);
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates with a null parent and hands off to setContentView(View), which attaches the
        // view under root_view.
        if (showActionBar()) {
            View view = View.inflate(BaseActivity1.this, layoutResID, null);
            setContentView(view);
        } else
            super.setContentView(layoutResID);
        // On the showActionBar path this runs twice, once inside setContentView(View) and once
        // here; the padding is the same both times, so the repeat is harmless.
        setTitleBarAndStatusBarHeight();
    }

    @Override
    public void setContentView(View view) {
        if (showActionBar()) {
            // root_view must already exist in the window; if it does not, the view is not added
            // and no title-bar padding is applied.
            mRootView = find(R.id.root_view);
            if (mRootView == null)
                return;

            //使用view方式加载布局
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mRootView.addView(view, layoutParams);
        } else {
            super.setContentView(view);
        }
        setTitleBarAndStatusBarHeight();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources has the side effect of resetting a non-default font scale before
        // the superclass handles the change.
        if (newConfig.fontScale != 1) // 非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
        // 执行恢复关闭操作
        GlobalDialogUtil.getInstance().dismissAndRestoreDialogs(this);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A non-default font scale is replaced with a default configuration on every access; for
        // example, a system setting of 1.3 is brought back to 1.0.
        if (res.getConfiguration().fontScale != 1) { //非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults(); //设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    private void setTitleBarAndStatusBarHeight() {
        // title_bar is optional; when present, its top padding equals the status bar height so its
        // content sits below the bar.
        ViewGroup view = find(R.id.title_bar);
        if (view != null)
            view.setPadding(0, Variables.getStatusBarHeight(), 0, 0);
    }

    /**
     * @return true 使用自定义ActionBar, false使用系统自带ActionBar
     */

    protected boolean showActionBar() {
        // The default false makes both setContentView overloads pass straight to the superclass.
        return false;
    }

    public boolean isVisible() {
        return visible;
    }
    /**
     * 默认返回按钮
     */
    protected void setLeftView() {
        // Needs mActionBarToolbar to be non-null; the listener finishes the activity on tap.
        mLeftView = mActionBarToolbar.findViewById(R.id.left);
        mLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 默认右边操作按键
     */
    protected void setRightView() {
        mRightView = mActionBarToolbar.findViewById(R.id.right);
        mRightTextView = mActionBarToolbar.findViewById(R.id.right_text);
        mRightLayout = mActionBarToolbar.findViewById(R.id.right_layout);
    }

    /**
     * 默认标题view (子类一般将自己Activity的名字设进去)
     */
    protected void setTitle() {
        mTitle = mActionBarToolbar.findViewById(R.id.title);
    }


    /**
     * 子类可以根据需求复写该方法
     */
    protected Toolbar getActionBarToolbar() {
        // If toolbar_actionbar is missing, the field stays null and the next line throws.
        if (mActionBarToolbar == null) {
            mActionBarToolbar = find(R.id.toolbar_actionbar);
        }

        mActionBarToolbar.setContentInsetsAbsolute(0, 0);
        mActionBarToolbar.setBackgroundColor(getResources().getColor(R.color.white));

        // The title display is turned off after the toolbar becomes the support action bar, so the
        // custom title view is used instead.
        setSupportActionBar(mActionBarToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // These run on every call, which looks the views up again and replaces the left listener.
        setLeftView();
        setRightView();
        setTitle();
        return mActionBarToolbar;
    }

    /**
     * Empty hook called from onResume for subclasses to lay out for the current screen.
     */
    protected void adapterScreen() {
    }

    protected void startActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }

    protected void startActivityForResult(Class<?> pclass, int requestCode) {
        startActivityForResult(new Intent(this, pclass), requestCode);
    }

    public void popFragment() {
        // Pops one entry when more than one fragment is held, otherwise finishes the activity.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling pops one back stack entry, or finishes the activity when there is
        // none.
        super.onBackPressed();
    }

    /**
     * Unchecked cast; a mismatched target type fails with ClassCastException where the result is
     * used.
     */
    public <T> T find(int id) {
        return (T) findViewById(id);
    }


    public void showProgress(boolean cancleOnTouchOutside, boolean cancleOnBack, int strId,
                             int resId) {
        String info = getString(strId);
        showProgress(cancleOnTouchOutside, cancleOnBack, info, resId);
    }

    public void showProgress(boolean cancleOnTouchOutside, boolean cancleOnBack, String info,
                             int resId) {

        // Any existing dialog is dismissed and replaced, so at most one progress dialog from this
        // activity is showing.
        if (dialogProgress == null) {
            dialogProgress = new DialogProgress(this);
        } else {
            dialogProgress.dismiss();
            dialogProgress = new DialogProgress(this);
        }
        dialogProgress.setLoadText(info);
        dialogProgress.setLoadIcon(resId);
        dialogProgress.setCanceledOnTouchOutside(cancleOnTouchOutside);
        dialogProgress.setCancelable(cancleOnBack);
        // A fresh dialog is never showing, so show is attempted; exceptions, such as showing for a
        // finishing activity, are only printed.
        if (!dialogProgress.isShowing()) {
            try {
                dialogProgress.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setLoadIcon(int srcId) {
        // -1 means keep the current icon.
        if (dialogProgress != null && srcId != -1) {
            dialogProgress.setLoadIcon(srcId);
        }
    }

    public void setLoadText(int strId) {
        String info = getString(strId);
        setLoadText(info);
    }

    public void setLoadText(String info) {
        if (dialogProgress != null) {
            dialogProgress.setLoadText(info);
        }
    }

    public void dismissProgress() {

        // A dialog that is null or already hidden is left alone, so repeated calls are harmless.
        if (dialogProgress != null && dialogProgress.isShowing()) {

            try {
                dialogProgress.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int checkSelfPermission(String permission) {
        // When hasMarshMallow is false, every permission is reported as granted without asking the
        // framework.
        if (APIUtils.hasMarshMallow()) {
            return super.checkSelfPermission(permission);
        } else {
            return PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        if (APIUtils.hasMarshMallow()) {
            return super.shouldShowRequestPermissionRationale(permission);
        } else {
            return false;
        }
    }

    public void showActivateDialog(ActivateCallback callback) {
        // Replaces any earlier callback; both dialog buttons and the timeout task read this field.
        mActivateCallback = callback;
        ActivateDeviceDialog dialog = new ActivateDeviceDialog(this);
        dialog.setClickListener(new ActivateDeviceDialog.ActivateDialogClickListener() {
            @Override
            public void onActivateClick() {
                goToActivateDevice();
            }

            @Override
            public void onCancelClick() {
                if (mActivateCallback != null)
                    mActivateCallback.activateCancel();
            }
        });
        dialog.show();
    }

    private void goToActivateDevice() {
        // The progress dialog cannot be cancelled by touch or back, so the user waits for the
        // result or the timeout.
        showProgress(false, false, R.string.dialog_activating, R.drawable.load_spinner);
        // The timeout is armed before the command is sent, so it starts even when the device is
        // not connected or its type matches no case.
        UIUtils.postTaskDelayed(mActivateFailedTask, 5000);
        String address = MiTalkClientUtil.getPreDeviceAddress();
        // 按上次连接的设备类型发送激活指令
        switch (MiTalkClientUtil.getPreDeviceType()) {
            // Each case sends the command only if the last device address is connected; any other
            // type sends nothing.
            case DeviceConstants.DEVICE_TYPE_DOLPHIN:
                if (BleCoreClient.instance().isConnected(address)) {
                    BleCoreClient.instance().getDolphinBleManager(address).sendDolphinActivateDevice();
                }
                break;
            case DeviceConstants.DEVICE_TYPE_SHARK:
                if (BleCoreClient.instance().isConnected(address)) {
                    BleCoreClient.instance().getSharkBleManager(address).sendSharkActivateDevice();
                }
                break;
            case DeviceConstants.DEVICE_TYPE_SEAL:
                if (BleCoreClient.instance().isConnected(address)) {
                    BleCoreClient.instance().getSealBleManager(address).sendSealActivateDevice();
                }
                break;
        }
        mIsSendActivateDevice = true;
    }

    public Runnable mActivateFailedTask = new Runnable() {
        @Override
        public void run() {
            // The callback hears of the failure before progress is dismissed and the retry dialog
            // appears.
            if (mActivateCallback != null)
                mActivateCallback.activateFailed();
            dismissProgress();
            new CommonDialog(BaseActivity1.this).setAutoDismiss(true)
                    .setTitle(R.string.active_device_fail)
                    .setMessage(getString(R.string.activate_note))
                    .setNegativeButton(R.string.active_device_reactive,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Retrying runs the whole flow again, showing progress and
                                    // arming another 5000 ms timeout.
                                    goToActivateDevice();
                                }
                            })
                    .setPositiveButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mActivateCallback != null)
                                mActivateCallback.activateCancel();
                        }
                    }).build()
                    .show();
        }
    };

    /**
     * Receiver for activation outcomes; this class raises activateCancel from both cancel buttons
     * and activateFailed from the timeout task.
     */
    public interface ActivateCallback {
        void activateCancel();

        void activateFailed();

        void activateSuccess();
    }
}
