/*
 * Fragment base that creates its presenter in onCreate after BaseFragment's setup, attaches itself
 * and its lifecycle, and detaches in onDetach.
 */
package com.zaldemex.intercom.ui.base;

import android.os.Bundle;

public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment {
    protected P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        if (presenter != null) {
            // The unchecked cast requires the subclass to implement V.
            presenter.attachView((V) this);
            presenter.setLifecycle(getLifecycle());
        }
    }

    @Override
    public void onDetach() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDetach();
    }

    protected abstract P initPresenter();
}
