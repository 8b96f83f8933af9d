/*
 * Base activity that gives subclasses AutoDispose converters tied to its lifecycle and keeps
 * dialogs managed by GlobalDialogUtil in step with the activity. Dialogs are dismissed on every
 * destroy and restored shortly after a configuration change. Their saved states are dropped only
 * when the activity is finishing.
 */
package com.zaldemex.intercom.ui.base;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public abstract class BaseRxFragmentActivity extends QMUIFragmentActivity {

    /**
     * Streams converted with this are disposed when the given event, such as ON_DESTROY, is
     * reached.
     */
    protected final <T> AutoDisposeConverter<T> bindUntilEvent(Lifecycle.Event untilEvent) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle(), untilEvent));
    }

    /**
     * The disposal event is picked from the current state, e.g. subscribing in onStart disposes at
     * onStop.
     */
    protected final <T> AutoDisposeConverter<T> bindToLifecycle() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle()));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 使用Handler延迟执行，确保Activity/Fragment完全重建后再恢复Dialog
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            GlobalDialogUtil.getInstance().restoreDialogs(this);
        }, 300);
    }

    @Override
    protected void onDestroy() {
        GlobalDialogUtil.getInstance().dismissDialog(this);
        super.onDestroy();
        // 如果是真正的Activity销毁（非配置变更），则清除状态
        if (isFinishing()) {
            // A destroy caused by a configuration change keeps the states, so restoreDialogs can
            // bring the dialogs back afterwards.
            GlobalDialogUtil.getInstance().clearDialogStates();
        }
    }
}
