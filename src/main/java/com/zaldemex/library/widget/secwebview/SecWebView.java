/*
 * Wraps WebView so that loading, JavaScript bridges and the web view client all go through safety
 * checks. Every constructor builds the same state and then runs safeSettings. It installs a
 * SecWebViewClientProxy, applies the static hardening and sets the app's data directory as the
 * only allowed file folder. loadUrl asks SafeUri before loading. Added JavaScript objects are only
 * recorded and reach the page when the protected addJavascriptInterface() is called.
 */
package com.zaldemex.library.widget.secwebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldemex.library.utils.Logger;

import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class SecWebView extends WebView {
    private final String TAG = "SecWebView";
    private final SafeUri mSafeUri;
    /**
     * Maps each interface name to its object and keeps all requested bridges; mAddedJsList lists
     * names currently registered with WebView, so the difference is what still needs registering.
     */
    private final Map<String, Object> mJsMap;

    private boolean mBlockUnsafeIntent;
    private SecWebViewClientProxy mWebViewClient;
    private SecWebSettings mSecWebSettings;
    private final List<String> mAddedJsList;
    private SafeUrlSettingsCallback mSafeUrlSettingsCallback;

    public SecWebView(Context context) {
        super(context);
        mSafeUri = new SafeUri();
        mJsMap = new ConcurrentHashMap<>();
        mAddedJsList = new Vector<>();
        mBlockUnsafeIntent = true;
        safeSettings();
    }

    public SecWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSafeUri = new SafeUri();
        mJsMap = new ConcurrentHashMap<>();
        mAddedJsList = new Vector<>();
        mBlockUnsafeIntent = true;
        safeSettings();
    }

    public SecWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSafeUri = new SafeUri();
        mJsMap = new ConcurrentHashMap<>();
        mAddedJsList = new Vector<>();
        mBlockUnsafeIntent = true;
        safeSettings();
    }

    public SecWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mSafeUri = new SafeUri();
        mJsMap = new ConcurrentHashMap<>();
        mAddedJsList = new Vector<>();
        mBlockUnsafeIntent = true;
        safeSettings();
    }

    public SecWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
        mSafeUri = new SafeUri();
        mJsMap = new ConcurrentHashMap<>();
        mAddedJsList = new Vector<>();
        mBlockUnsafeIntent = true;
        safeSettings();
    }

    /**
     * The proxy is installed through super.setWebViewClient because the overridden setter forwards
     * to mWebViewClient; a failure in setSafeFilePath leaves no allowed directory, so only asset
     * and resource file URLs load.
     */
    private void safeSettings() {
        mSecWebSettings = new SecWebSettings(this);
        safeWebViewClient();
        SecWebSettings.safeSettings(this);
        setSafeFilePath();
    }

    public void addWhiteHost(String host) {
        mSafeUri.addWhiteHost(host);
    }

    public void removeWhiteHost(String host) {
        mSafeUri.removeWhiteHost(host);
    }

    public void addWhitePath(String path) {
        mSafeUri.addWhitePath(path);
    }

    public void removeWhitePath(String path) {
        mSafeUri.removeWhitePath(path);
    }

    public SafeUri getSafeUri() {
        return mSafeUri;
    }


    /**
     * Registers every recorded bridge not yet registered; calling it again adds only new or
     * replaced objects.
     */
    protected void addJavascriptInterface() {
        for (Map.Entry<String, Object> entry : mJsMap.entrySet()) {
            if (!mAddedJsList.contains(entry.getKey())) {
                super.addJavascriptInterface(entry.getValue(), entry.getKey());
                mAddedJsList.add(entry.getKey());
            }
        }
    }

    /**
     * Unregisters all recorded bridges from WebView but keeps them in mJsMap, so a later
     * addJavascriptInterface() registers them again.
     */
    public void removeJavascriptInterface() {
        for (String key : mJsMap.keySet()) {
            super.removeJavascriptInterface(key);
            mAddedJsList.remove(key);
        }
    }

    @Override
    public void addJavascriptInterface(Object object, String name) {
        // Only records the object; removing the name from the registered list makes the next
        // addJavascriptInterface() register the new object under it.
        mAddedJsList.remove(name);
        mJsMap.put(name, object);
    }

    @Override
    public void removeJavascriptInterface(String name) {
        // ConcurrentHashMap throws NullPointerException on a null key, so a null name is ignored.
        if (name == null) {
            return;
        }

        mJsMap.remove(name);
        mAddedJsList.remove(name);
        super.removeJavascriptInterface(name);
    }

    private void setSafeFilePath() {
        try {
            mSafeUri.setAllowFilePath(getContext().getDataDir().getCanonicalPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void loadUrl(String url) {
        // A refused URL is only logged; nothing is loaded and no callback runs.
        if (mSafeUri.isAllowUrlLoading(url)) {
            Logger.d(TAG, "load url " + url);
            super.loadUrl(url);
        } else {
            Logger.e(TAG, "url is not allow");
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (mSafeUri.isAllowUrlLoading(url)) {
            Logger.d(TAG, "load url " + url);
            super.loadUrl(url, additionalHttpHeaders);
        } else {
            Logger.e(TAG, "url is not allow");
        }
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // The client is handed to the proxy rather than installed, so the proxy stays the
        // WebView's client and wraps the one passed here.
        mWebViewClient.setWebViewClient(client);
        Logger.d(TAG, "setWebViewClient" + client);
    }

    private void safeWebViewClient() {
        mWebViewClient = new SecWebViewClientProxy(this);
        Logger.d(TAG, "safeWebViewClient");
        super.setWebViewClient(mWebViewClient);
    }


    /**
     * 设置是否拦截不安全的 Intent
     *
     * @param block true 拦截，false 不拦截
     */
    public void setBlockUnsafeIntent(boolean block) {
        mBlockUnsafeIntent = block;
    }

    /**
     * 获取是否拦截不安全的 Intent URI
     *
     * @return true 拦截  false 不拦截
     */
    public boolean isBlockUnsafeIntent() {
        return mBlockUnsafeIntent;
    }


    /**
     * @param allow    设置是否允许加载不安全允许加载，包括非白名单中Host的https URL Intent URL ,http URL,
     * @param callback 当检测出不安全的URL 待加载时回调
     */
    public void setAllowUnsafeUrl(boolean allow, SafeUrlSettingsCallback callback) {
        // The callback is kept only while unsafe mode is on; turning it off clears any earlier
        // callback.
        mSafeUri.setAllowUnsafeUrl(allow);
        if (allow) {
            mSafeUrlSettingsCallback = callback;
        } else {
            mSafeUrlSettingsCallback = null;
        }
    }

    protected SafeUrlSettingsCallback getSafeUrlSettingsCallback() {
        return mSafeUrlSettingsCallback;
    }

    /**
     * 设置是否加载 http 得URL
     * @param allow true 允许， false 不允许
     */
    protected void setAllowHttp(boolean allow) {
        mSafeUri.setAllowHttp(allow);
    }

    /**
     * 设置webView 的安全参数
     *
     * @param allow     allow 是否允许
     * @param type      调用的类型
     * @param signature 签名（Base64），用内置公钥验签
     */
    public void setSecuritySettings(boolean allow, String type, String signature) {
        // Changes only SecWebSettings' flags; SafeUri's unsafe mode, which loadUrl consults, is
        // set through setAllowUnsafeUrl.
        mSecWebSettings.setSecuritySettings(allow, type, signature);
    }


    public SecWebSettings getSecWebSettings() {
        return mSecWebSettings;
    }
}
