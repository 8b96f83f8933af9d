/*
 * Presenter base that holds its view weakly and a Lifecycle for AutoDispose converters. attachView
 * and setLifecycle must come before bindLifecycle or bindUntilEvent, and detachView clears both.
 */
package com.zaldemex.intercom.ui.base;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.lang.ref.WeakReference;

/**
 * MVP中的Presenter基类，用于Model与View的交互
 *
 */
public class BasePresenter<V extends BaseView> {
    private WeakReference<V> mViewRef;
    private Lifecycle lifecycle;

    public void attachView(V view) {
        mViewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
            // The lifecycle is cleared only when a view was attached; otherwise it is kept.
            lifecycle = null;
        }
    }

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    protected final <T> AutoDisposeConverter<T> bindLifecycle() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle));
    }

    protected final <T> AutoDisposeConverter<T> bindUntilEvent(Lifecycle.Event event) {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, event));
    }

    /**
     * Returns null both after detachView and once the view has been garbage-collected, so callers
     * must check the result.
     */
    protected V getView() {
        // 视图已分离时返回null
        return mViewRef == null ? null : mViewRef.get();
    }
}
