// Stand-in for AgentWeb (io.github.justson:agentweb-core), which no served repository holds.
// Written from the app's callers.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** Applies settings to a WebView and keeps its WebSettings. */
public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
