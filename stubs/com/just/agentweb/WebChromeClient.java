// Stand-in for AgentWeb (io.github.justson:agentweb-core), which no served repository holds.
// Written from the app's callers: the chrome client an AgentWeb page uses; it moves the progress
// indicator and answers the page's file inputs through AgentWeb's file chooser.
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        AgentWeb agentWeb = AgentWeb.of(view);
        if (agentWeb != null) {
            agentWeb.getIndicatorController().progress(view, newProgress);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        AgentWeb agentWeb = AgentWeb.of(webView);
        if (agentWeb == null) {
            return false;
        }
        String[] accept = params != null ? params.getAcceptTypes() : null;
        agentWeb.chooseFile(webView, accept, filePathCallback);
        return true;
    }
}
