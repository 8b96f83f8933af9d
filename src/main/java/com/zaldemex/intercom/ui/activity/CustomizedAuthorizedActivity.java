/*
 * Shows an authorization web page inside a screen with its own top bar. onCreate sets a
 * translucent, light status bar, binds the layout, registers the activity with
 * ActivityListManager, then builds the top bar and the web container. The base activity supplies
 * the web view and calls the progress and error hooks below. Those hooks only switch the
 * visibility or progress of mProgressBar and mRefreshBtn, which are created in initTopbar and
 * initWebview.
 */
package com.zaldemex.intercom.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.databinding.ActivityCustomizedAuthorizedBinding;
import com.zaldemex.intercom.utils.ActivityListManager;
import com.zaldemex.library.utils.UIUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.xiaomi.account.openauth.AuthorizeActivityBase;

public class CustomizedAuthorizedActivity extends AuthorizeActivityBase {

    private ActivityCustomizedAuthorizedBinding customizedAuthorizedBinding;

    private QMUIAlphaImageButton mRefreshBtn;

    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The binding returned here gives the topBar and webContainer views that both init methods
        // use.
        customizedAuthorizedBinding = DataBindingUtil.setContentView(this, R.layout.activity_customized_authorized);
        ActivityListManager.addActivity(this);

        // do init work
        initTopbar();
        initWebview();
    }

    private void initTopbar() {
        customizedAuthorizedBinding.topBar.setTitle(R.string.login_with_xiaomi);

        customizedAuthorizedBinding.topBar.addLeftBackImageButton().setOnClickListener(view -> CustomizedAuthorizedActivity.this.onBackPressed());
        // The refresh button gets a freshly generated view id. It is shown only by onShowErrorUI
        // and hidden only by onHideErrorUI.
        mRefreshBtn = customizedAuthorizedBinding.topBar.addRightImageButton(R.drawable.login_icon_refresh_gray, QMUIViewHelper.generateViewId());
        mRefreshBtn.setOnClickListener(view -> CustomizedAuthorizedActivity.this.refreshWebView());
    }

    private void initWebview() {
        // The web view is added only when the base returns one, but the progress bar is always
        // added after it.
        if (getWebView() != null) {
            customizedAuthorizedBinding.webContainer.addView(getWebView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mProgressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.login_progress_bar_states));
        // The bar fills the width and is 4 dp tall; dp2px converts that height to pixels for the
        // screen density.
        customizedAuthorizedBinding.webContainer.addView(mProgressBar, ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dp2px(4.0F));
    }

    @Override
    protected void onShowProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onUpdateProgress(int newProgress) {
        // newProgress is passed straight to the bar, which uses the default maximum of 100, so 50
        // fills half of it.
        mProgressBar.setProgress(newProgress);
    }

    @Override
    protected void onHideProgress() {
        // GONE rather than INVISIBLE, so the hidden bar takes up no space in the container.
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onShowErrorUI() {
        mRefreshBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onHideErrorUI() {
        mRefreshBtn.setVisibility(View.GONE);
    }
}
