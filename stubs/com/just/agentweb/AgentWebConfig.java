// Stand-in for AgentWeb (io.github.justson:agentweb-core), which no served repository holds.
package com.just.agentweb;

import android.webkit.CookieManager;

public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Sets {@code cookie} ("name=value") for {@code url} in the WebView cookie store. */
    public static void syncCookie(String url, String cookie) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setCookie(url, cookie);
        manager.flush();
    }
}
