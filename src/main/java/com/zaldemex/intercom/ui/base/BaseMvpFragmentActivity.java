/*
 * Activity base that creates and attaches its presenter before BaseFragmentActivity.onCreate, so
 * it exists during that setup, and detaches it before super.onDestroy.
 */
package com.zaldemex.intercom.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Activity
 *
 */
public abstract class BaseMvpFragmentActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseFragmentActivity {
    protected P presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so initPresenter must not rely on views or on the density
        // fix.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView((V) this);
            presenter.setLifecycle(getLifecycle());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract P initPresenter();
}
