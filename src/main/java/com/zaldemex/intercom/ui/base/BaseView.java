/*
 * Contract for views that can show and hide a loading indicator.
 */
package com.zaldemex.intercom.ui.base;

public interface BaseView {
    void showLoading();

    void hideLoading();
}
