// Stand-in for AgentWeb (io.github.justson:agentweb-core), which no served repository holds.
// Written from the app's callers: the page client an AgentWeb page uses; it shows and hides the
// progress indicator as pages start and finish.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        AgentWeb agentWeb = AgentWeb.of(view);
        if (agentWeb != null) {
            agentWeb.getIndicatorController().progress(view, 10);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AgentWeb agentWeb = AgentWeb.of(view);
        if (agentWeb != null) {
            agentWeb.getIndicatorController().finish();
        }
    }
}
