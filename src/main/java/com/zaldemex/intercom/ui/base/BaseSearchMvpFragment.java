/*
 * Adds a presenter to the search fragment: it is created in onCreate, attached with this fragment
 * as its view and lifecycle, and detached in onDetach.
 */
package com.zaldemex.intercom.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseSearchMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseSearchFragment {
    protected P presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = initPresenter();
        if (presenter != null) {
            // The fragment must implement V, since it is handed to the presenter as the view.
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
