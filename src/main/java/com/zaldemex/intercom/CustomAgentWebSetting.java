/*
 * Adjusts the WebView settings produced by the AgentWeb base implementation: after the parent
 * applies its defaults, it blocks mixed HTTP content on secure pages, appends an app tag and the
 * app version to the user agent, and enables JavaScript and DOM storage.
 */
package com.zaldemex.intercom;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AgentWebSettingsImpl;
import com.just.agentweb.IAgentWebSettings;
import com.qmuiteam.qmui.util.QMUIPackageHelper;

public final class CustomAgentWebSetting extends AgentWebSettingsImpl {

    @Override
    public IAgentWebSettings toSetting(WebView webview) {
        // The parent runs first, so the settings below override its defaults.
        IAgentWebSettings iAgentWebSettings = super.toSetting(webview);
        WebSettings settings = iAgentWebSettings.getWebSettings();
        //处理混合请求
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        //添加UA
        settings.setUserAgentString(settings.getUserAgentString() + " MiPTT/" + QMUIPackageHelper.getAppVersion(webview.getContext()));
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        return iAgentWebSettings;
    }
}
