/*
 * Base activity that pins the font scale to 1.0, registers itself with ActivityListManager for its
 * lifetime, restores global dialogs shortly after creation and owns one reusable loading dialog.
 * That dialog is shown by showLoadingTipsDialog and closed by hideTipsDialog, by onDestroy or by a
 * 30-second timeout posted on mHandler. Success and fail messages appear as toasts and, one second
 * later, hide the dialog and call the listener. Those timers end at ON_DESTROY, and onDestroy
 * clears every pending handler callback.
 */
package com.zaldemex.intercom.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.dialog.impl.LoadingTipDialog;
import com.zaldemex.intercom.utils.ActivityListManager;
import com.zaldemex.intercom.utils.DensityManager;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.library.http.Transformer;
import com.zaldemex.library.utils.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * 普通的Activity、无数据绑定
 *
 */
public abstract class BaseFragmentActivity extends BaseRxFragmentActivity {
    private static final float DEFAULT_DENSITY = 1.0f;
    /**
     * Static, so it is shared by all activities in the process: setFixedDensity does its work only
     * once per process, and later activities rely on the getResources override.
     */
    private static boolean isDensitySet = false;

    protected LoadingTipDialog tipDialog;
    /**
     * Main-looper handler shared by the restore delay and the loading timeout; onDestroy empties
     * it.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a single instance so removeCallbacks can cancel exactly this timeout.
     */
    private final Runnable mLoadingTimeoutRunnable = () -> {
        if (tipDialog != null) {
            tipDialog.dismiss();
            Logger.d("超时机制", "30秒超时了去掉loading");
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the adjusted configuration is already in place for the
        // superclass setup.
        setFixedDensity();
        super.onCreate(savedInstanceState);
        setSkinManager(null);
        ActivityListManager.addActivity(this);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.transparent));

        // 延迟恢复全局弹窗
        mHandler.postDelayed(() -> {
            // The activity may finish within the 300 ms delay, so dialogs are restored only onto a
            // live activity.
            if (!isFinishing() && !isDestroyed()) {
                GlobalDialogUtil.getInstance().restoreDialogs(BaseFragmentActivity.this);
            }
        }, 300);
    }

    /**
     * 强制固定字体比例DPI
     */
    protected void setFixedDensity() {
        if (isDensitySet) {
            return;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Configuration configuration = getResources().getConfiguration();

        // Read before the configuration is changed, so the values saved below are the device's
        // own.
        float originalDensity = displayMetrics.density;
        float originalScaledDensity = displayMetrics.scaledDensity;
        int originalDensityDpi = displayMetrics.densityDpi;

        // 强制字体缩放比例为1.0
        configuration.fontScale = DEFAULT_DENSITY;
        // 保持屏幕密度不变
        configuration.densityDpi = DensityManager.getOriginalDensity(getResources());
        // 更新DisplayMetrics以强制应用新的缩放比例
        getResources().updateConfiguration(configuration, displayMetrics);

        // 保存原始配置
        DensityManager.saveOriginalDensity(originalDensity, originalScaledDensity, originalDensityDpi);
        
        // Set only after the update and the save, so a throw above leaves it false and the next
        // activity tries again.
        isDensitySet = true;
    }

    @Override
    protected void performTranslucent() {
        super.performTranslucent();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }


    @Override
    protected void onDestroy() {
        ActivityListManager.removeActivity(this);
        // A null token removes every pending callback and message, including the dialog restore
        // and the loading timeout.
        mHandler.removeCallbacksAndMessages(null);
        // Closes the loading dialog before the superclass tears the window down.
        hideTipsDialog();
        super.onDestroy();
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (newConfig.fontScale != 1.0f) {
            // Called only for its side effect: the override below resets the font scale when it
            // differs from 1.0; the return value is unused.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
        GlobalDialogUtil.getInstance().dismissAndRestoreDialogs(this);
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Checked on every call. When the scale is not 1.0, a configuration from setToDefaults,
        // whose fontScale is 1.0, is applied to the resources.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    @Override
    public void onBackPressed() {
        try {
            // Exceptions thrown while handling back are printed and swallowed, so the activity
            // stays open.
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    protected void showLoadingTipsDialog() {
        // By default the dialog can be cancelled by a touch outside or the back key.
        showLoadingTipsDialog(true);
    }

    protected void showLoadingTipsDialog(boolean canceledOnOutU) {
        showLoadingTipsDialog(canceledOnOutU, getResources().getString(R.string.please_wait));
    }

    protected void showLoadingTipsDialog(boolean canceledOnOutU, String words) {
        // Drops the previous 30 s timeout, if still pending.
        mHandler.removeCallbacks(mLoadingTimeoutRunnable);
        try {
            // Created once and then reused; type, text, icon and cancel behaviour are reset on
            // every call.
            if (tipDialog == null) {
                tipDialog = new LoadingTipDialog(this);
            }
            tipDialog.setType(LoadingTipDialog.TYPE_LOADING);
            tipDialog.setText(words);
            tipDialog.setIconRes(R.drawable.load_spinner);
            tipDialog.setCanceledOnTouchOutside(canceledOnOutU);
            tipDialog.setCancelable(canceledOnOutU);
            // Skips show() when already visible, so a second call only updates the text and
            // restarts the timeout.
            if (!tipDialog.isShowing()) {
                tipDialog.show();
            }
            if (mHandler != null) {
                // 30秒后自动关闭loading
                mHandler.postDelayed(mLoadingTimeoutRunnable, 30 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showSuccessTipsDialog(String tipWord) {
        showSuccessTipsDialog(tipWord, null);
    }

    protected void showSuccessTipsDialog(String tipWord, final SuccessTipsDialogListener successTipsDialogListener) {
        // Empty or null text returns at once, and the listener is never called, unlike the fail
        // path.
        if (TextUtils.isEmpty(tipWord)) {
            return;
        }
        try {
            ToastUtils.showShort(tipWord);
            // After 1000 ms the loading dialog is hidden and the listener called. The subscription
            // ends at ON_DESTROY, so if the activity is destroyed first, neither happens.
            Observable.timer(1000, TimeUnit.MILLISECONDS).compose(Transformer.subIoObMain())
                    .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(tick -> {
                        hideTipsDialog();
                        if (successTipsDialogListener != null) {
                            successTipsDialogListener.onHideTipsDialog();
                        }
                    });

        } catch (Exception e) {
            // If setup throws, the listener still runs at once, but the loading dialog is not
            // hidden.
            if (successTipsDialogListener != null) {
                successTipsDialogListener.onHideTipsDialog();
            }
            e.printStackTrace();
        }
    }

    protected void showFailTipsDialog(String tipWord) {
        showFailTipsDialog(tipWord, null);
    }

    /**
     * 显示无图标的失败提示
     *
     * @param errorMsgInt 提示文字资源id
     */
    protected void showFailTipsWithoutIcon(int errorMsgInt) {
        // A centred toast on a dark background; it leaves the loading dialog as it is.
        ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .setBgResource(R.drawable.bg_error_toast_black)
                .setTextColor(Color.parseColor("#FFFFFFFF"))
                .show(getString(errorMsgInt));
    }

    protected void showFailTipsDialog(String tipWord, final FailTipsDialogListener failTipsDialogListener) {
        showFailTipsDialog(tipWord, R.drawable.load_fail, failTipsDialogListener);
    }

    protected void showFailTipsDialog(String tipWord, @DrawableRes int iconRes, final FailTipsDialogListener failTipsDialogListener) {
        // Empty or null text hides the dialog and calls the listener at once, with no toast.
        if (TextUtils.isEmpty(tipWord)) {
            hideTipsDialog();
            if (failTipsDialogListener != null) {
                failTipsDialogListener.onHideTipsDialog();
            }
            return;
        }
        try {
            ToastUtils.showShort(tipWord);
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .compose(Transformer.subIoObMain())
                    .as(bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(tick -> {
                        hideTipsDialog();
                        if (failTipsDialogListener != null) {
                            failTipsDialogListener.onHideTipsDialog();
                        }
                    });

        } catch (Exception e) {
            // On a setup failure the listener is not called.
            e.printStackTrace();
        }
    }


    protected void hideTipsDialog() {
        // Does nothing when no dialog was ever created or it is already hidden, so repeated calls
        // have no effect.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected boolean isTipsDialogShowing() {
        return tipDialog != null && tipDialog.isShowing();
    }


    public interface SuccessTipsDialogListener {
        void onHideTipsDialog();
    }

    public interface FailTipsDialogListener {
        void onHideTipsDialog();
    }
}
