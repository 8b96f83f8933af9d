package com.zaldemex.library.widget.secwebview;

/**
 * Registered through SecWebView.setAllowUnsafeUrl and kept only while unsafe URLs are allowed.
 */
public interface SafeUrlSettingsCallback {

    /**
     * 加载不安全的Url 时，回调该方法 对该URL 进行处理
     * 通过调用 {@link SecWebView#setSecuritySettings(boolean, String, String)} 设置安全的 url 加载模式
     * @param view 回调 WebView
     */
    void onSafeUrlLoading(SecWebView view);
}
