// Stand-in for Xiaomi's account OAuth SDK (AuthorizeActivityBase), which no served repository
// holds. A sign-in service this build cannot reach: the stand-in lets the page run and refuses
// every sign-in. It shows its refusal in the web view, calls the error-UI hooks and returns
// RESULT_CANCELED with an "error" extra. The login page starts it with the app's id and redirect
// URI ("appId", "redirectUri"), which a sign-in would need.
package com.xiaomi.account.openauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public abstract class AuthorizeActivityBase extends Activity {
    /** Error text put in the result intent under "error". */
    public static final String ERROR_NOT_AVAILABLE = "sign-in service not available";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        authorize();
    }

    /** The web view the sign-in page would load in. */
    protected WebView getWebView() {
        return webView;
    }

    /** Tries the sign-in again, which is refused again. */
    protected void refreshWebView() {
        onHideErrorUI();
        authorize();
    }

    private void authorize() {
        onShowProgress();
        webView.loadData("<html><body><p>" + ERROR_NOT_AVAILABLE + "</p></body></html>", "text/html", "UTF-8");
        onUpdateProgress(100);
        onHideProgress();
        onShowErrorUI();
        setResult(RESULT_CANCELED, new Intent().putExtra("error", ERROR_NOT_AVAILABLE));
    }

    protected void onShowProgress() {
    }

    protected void onUpdateProgress(int newProgress) {
    }

    protected void onHideProgress() {
    }

    protected void onShowErrorUI() {
    }

    protected void onHideErrorUI() {
    }
}
