/*
 * Wraps an app-supplied WebViewClient and forwards every callback to it, adding URL checks in
 * shouldOverrideUrlLoading and onPageStarted. Navigation requests are refused when they are unsafe
 * intents (if blocking is on), when the delegate handles them itself, or when mSafeUri rejects
 * them. At each page start the security flags are re-checked and the URL is classed as safe or as
 * unsafe but permitted, which adds or removes the JavaScript interface and switches SecWebView
 * settings. mPreLoadUnsafeUrl carries that state from one page start to the next, so the order of
 * loads decides whether a reload or a callback happens.
 */
package com.zaldemex.library.widget.secwebview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldemex.library.utils.Logger;

public class SecWebViewClientProxy extends WebViewClient {

    private static final String TAG = "SecWebViewClient";
    /**
     * Shared plain WebViewClient used as the default delegate, so forwarded calls get the base
     * class behaviour until an app client is set.
     */
    private static final WebViewClient mEmptyWebViewClient = new WebViewClient();
    private final SecWebView mSecWebView;
    private final WebSettings mWebSettings;
    private final SecWebSettings mSecWebSettings;
    private final SafeUri mSafeUri;
    /**
     * Never null: the constructor installs the shared default and setWebViewClient ignores null.
     */
    private WebViewClient mWebViewClient;
    /**
     * True after an unsafe but permitted URL has started loading; the next safe page start clears
     * it and fires the callback, and while it is true further unsafe pages are not restarted.
     */
    private boolean mPreLoadUnsafeUrl = false;

    /**
     * The SafeUri and both settings objects are read once here and kept in final fields, so the
     * SecWebView must already provide them when the proxy is built.
     */
    protected SecWebViewClientProxy(SecWebView secWebView) {
        super();
        mSecWebView = secWebView;
        mSafeUri = secWebView.getSafeUri();
        mSecWebSettings = secWebView.getSecWebSettings();
        mWebSettings = secWebView.getSettings();
        //default
        setWebViewClient(mEmptyWebViewClient);
    }

    protected void setWebViewClient(WebViewClient client) {
        if (client == null) return;
        mWebViewClient = client;
    }

    /**
     * 检查安全设置
     */
    private void checkSecuritySettings() {
        // Each check turns off a flag that was switched on although the matching SecWebSettings
        // field disallows it. Because this runs on every page start, a later attempt to enable one
        // of them is undone at the next load.
        if (!mSecWebSettings.isAllowUnsafeUrl && mSafeUri.isAllowUnsafeUrl()) {
            Logger.e(TAG, "can't enable setAllowUnsafeUrl");
            mSafeUri.setAllowUnsafeUrl(false);
        }
        if (!mSecWebSettings.isAllowUniversalAccessFromFileURLs && mWebSettings.getAllowUniversalAccessFromFileURLs()) {
            Logger.e(TAG, "can't enable setAllowUniversalAccessFromFileURLs");
            mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (!mSecWebSettings.isAllowFileAccessFromFileURLs && mWebSettings.getAllowFileAccessFromFileURLs()) {
            Logger.e(TAG, "can't enable isAllowFileAccessFromFileURLs");
            mWebSettings.setAllowFileAccessFromFileURLs(false);
        }
    }

    /**
     * url加载控制
     *
     * @param url 链接
     * @return true 可加载
     */
    private boolean isAllowUrlLoading(WebView webView, String url) {
        // Runs before the safe check, so a reset of the allow-unsafe flag already applies to this
        // URL's decision.
        checkSecuritySettings();
        boolean result = false;
        // A non-null result from toSafeUrl counts as a safe URL; the JavaScript interface is added
        // again for it.
        if (mSafeUri.toSafeUrl(url) != null) {
            mSecWebView.addJavascriptInterface();
            // 从不安全链接回到安全链接时通知回调
            if (mSafeUri.isAllowUnsafeUrl() && mPreLoadUnsafeUrl) {
                mPreLoadUnsafeUrl = false;
                SafeUrlSettingsCallback callback = mSecWebView.getSafeUrlSettingsCallback();
                if (callback != null) {
                    callback.onSafeUrlLoading(mSecWebView);
                }
            }
            result = true;
        } else if (mSafeUri.isAllowUnsafeUrlLoading(url)) {
            // Unsafe but permitted URL: the JavaScript interface is removed and safe settings are
            // applied. The removal only applies from the next load, so coming from a safe page the
            // load is restarted. The flag makes the next safe load notify the callback.
            boolean restart = !mPreLoadUnsafeUrl;
            mSecWebView.removeJavascriptInterface();
            SecWebSettings.safeSettings(mSecWebView);
            mPreLoadUnsafeUrl = true;
            // Example: safe page A, then unsafe B. The flag is false, so restart is true and B is
            // stopped and loaded again. The second onPageStarted for B sees the flag true, so it
            // is not restarted and no loop follows.
            if (restart) {
                webView.stopLoading();
                webView.loadUrl(url);
            }
            result = true;
        }
        // False only when the URL is neither safe nor permitted as unsafe; onPageStarted then
        // stops the load.
        return result;
    }

    /**
     * 拦截不安全或不允许加载的链接
     *
     * @param view WebView
     * @param url  链接
     * @return true 拦截该链接.
     *
     * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(WebView, String)
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Checked before the delegate, so with blocking on the delegate never sees such a URL;
        // returning true cancels the navigation.
        if (mSecWebView.isBlockUnsafeIntent() && SafeUri.isUnsafeIntent(url)) {
            Logger.e(TAG, "load url is unsafe ");
            Logger.d(TAG, "load url is unsafe " + url);
            return true;
        }
        // The delegate decides first; if it returns true the proxy's own check is skipped,
        // otherwise the URL is refused when mSafeUri does not allow loading it.
        boolean result = mWebViewClient.shouldOverrideUrlLoading(view, url);
        if (!result) {
            result = !mSafeUri.isAllowUrlLoading(url);
        }
        Logger.d(TAG, "invoke shouldOverrideUrlLoading ret is " + result);
        return result;
    }

    /**
     * 拦截不安全或不允许加载的链接
     *
     * @param view    WebView
     * @param request 链接请求数据.
     * @return true 拦截该链接.
     *
     * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(WebView,
     * WebResourceRequest)
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Same order of checks as the String variant, using the request's URI as a string.
        String url = request.getUrl().toString();
        if (mSecWebView.isBlockUnsafeIntent() && SafeUri.isUnsafeIntent(url)) {
            Logger.e(TAG, "load url is unsafe");
            Logger.d(TAG, "load url is unsafe " + url);
            return true;
        }
        boolean result = mWebViewClient.shouldOverrideUrlLoading(view, request);
        if (!result) {
            result = !mSafeUri.isAllowUrlLoading(url);
        }
        Logger.d(TAG, "invoke shouldOverrideUrlLoading ret is " + result);
        return result;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The delegate is told about a page start only for allowed URLs; a refused one is stopped
        // without reaching it.
        if (isAllowUrlLoading(view, url)) {
            mWebViewClient.onPageStarted(view, url, favicon);
        } else {
            Logger.e(TAG, "onPageStarted: url is not allow, stop loading");
            view.stopLoading();
        }
    }

    /**
     * From here on each callback goes straight to the delegate and its result is returned
     * unchanged.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        mWebViewClient.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        mWebViewClient.onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        mWebViewClient.onPageCommitVisible(view, url);
    }

    @SuppressWarnings("deprecation")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return mWebViewClient.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return mWebViewClient.shouldInterceptRequest(view, request);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        mWebViewClient.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        mWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        mWebViewClient.onReceivedError(view, request, error);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        mWebViewClient.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        mWebViewClient.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        mWebViewClient.doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        mWebViewClient.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        mWebViewClient.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        mWebViewClient.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return mWebViewClient.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        mWebViewClient.onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        mWebViewClient.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        mWebViewClient.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // The delegate is called only on API 26 and above; on older levels false is returned
        // without calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return mWebViewClient.onRenderProcessGone(view, detail);
        }
        return false;
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        // The delegate is called only on API 27 and above; on older levels the hit is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            mWebViewClient.onSafeBrowsingHit(view, request, threatType, callback);
        }
    }
}
