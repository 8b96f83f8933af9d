/*
 * Fragment base offering AutoDispose converters that end subscriptions at a chosen view-lifecycle
 * event or at the fragment's matching end event.
 */
package com.zaldemex.intercom.ui.base;

import androidx.annotation.CheckResult;
import androidx.lifecycle.Lifecycle;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Fragment RxLifeCycle
 *
 */
public abstract class BaseRxFragment extends QMUIFragment {

    protected final <T> AutoDisposeConverter<T> bindUntilEvent(Lifecycle.Event event) {
        // getViewLifecycleOwner throws when the fragment has no view, so use this only while the
        // view exists.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this.getViewLifecycleOwner(), event));
    }

    @CheckResult
    protected final <T> AutoDisposeConverter<T> bindToLifecycle() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }

}
