/*
 * Shows one of four help or policy pages in a WebView, with a thin progress bar over it. The
 * "forWhat" extra, read in onCreate, selects the page. initWebView picks a remote URL and a
 * bundled asset URL for that page and loads the remote one only when the network is up. PageClient
 * and ChromeClient switch to the asset copy when the main document fails, when an SSL error occurs
 * or, below API 23, when the error title appears. ChromeClient drives the bar through
 * animateProgress and fadeOutProgress, sharing lastProgress and pageLoading with them. JavaScript
 * is enabled only between onResume and onPause.
 */
package com.zaldemex.intercom.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.util.Logger;
import com.zaldemex.intercom.util.NetworkUtil;
import com.zaldemex.intercom.util.Prefs;
import com.zaldemex.intercom.ui.baseui.BaseActivity;
import com.zaldemex.intercom.ui.widget.view.AutoFitSizeTextView;

public class MoreSettingWebActivity extends BaseActivity {

    private WebView webView;

    private ProgressBar progressBar;
    private WebSettings webSettings;
    private String localUrl;
    private String remoteUrl;

    /**
     * Bar value read just before each progress report; it is the start point of the tween that
     * animateProgress builds.
     */
    private int lastProgress;
    /**
     * Set while the fade-out after a report of 100 runs and cleared when that fade ends, so
     * repeated reports of 100 start only one fade; despite the name it is false during ordinary
     * loading.
     */
    private boolean pageLoading;
    private AutoFitSizeTextView titleView;

    private String pageType;  // 显示webview的界面


    private class PageClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A finished load leaves the bar hidden with alpha 0, so both are restored here before
            // the next page's progress arrives.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setAlpha(1.0f);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // A load error of the main document replaces the page with the bundled asset copy of
            // the same page.
            if (request.isForMainFrame()) {
                webView.loadUrl(localUrl);
            }
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error on any request switches the view to the bundled asset copy; the super
            // call then applies WebViewClient's default handling to the failing request.
            webView.loadUrl(localUrl);
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link followed inside the page loads in this same WebView; returning true marks
            // the navigation as handled here.
            view.loadUrl(url);
            return true;
        }
    }

    //自定义ChromeClient
    private class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // lastProgress is taken before the new value is applied, so the tween starts from what
            // the bar currently shows.
            lastProgress = progressBar.getProgress();
            // Only the first report of 100 while no fade is running snaps the bar to 100 and
            // starts the fade. For example, reports 30, 80, 100, 100 animate twice and then fade
            // once, and the second 100 goes to animateProgress because pageLoading is already
            // true.
            if (newProgress >= 100 && !pageLoading) {
                pageLoading = true;
                progressBar.setProgress(newProgress);
                fadeOutProgress(progressBar.getProgress());
            } else {
                animateProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            Logger.info("MoreSettingWebActivity", "onReceivedTitle:" + title);
            // The main-frame onReceivedError overload is only delivered from API 23, so on older
            // systems the error page is recognised by its title, loading is stopped and the asset
            // copy is loaded.
            if (!Prefs.isApiAtLeast(23)
                    && ("找不到网页".equals(title))) {
                view.stopLoading();
                view.loadUrl(localUrl);
            }
            super.onReceivedTitle(view, title);
        }
    }

    private void animateProgress(int newProgress) {
        ObjectAnimator progressAnimator = ObjectAnimator.ofInt(
                progressBar,
                "progress",
                lastProgress,
                newProgress);
        // Each report starts its own 300 ms decelerating tween of the bar's progress property,
        // from lastProgress to newProgress.
        progressAnimator.setDuration(300);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        progressAnimator.start();
    }

    private void fadeOutProgress(int start) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f);
        fadeAnimator.setDuration(1500);
        fadeAnimator.setInterpolator(new DecelerateInterpolator());
        final int finalStart = start;
        // Fill the remaining progress while fading out
        fadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                // Fills the bar from start toward 100 as the fade advances. With start 70 and
                // fraction 0.5 the bar shows 70 + 30 × 0.5 = 85. The caller passes the value it
                // has just set, so when that value is 100 the bar simply stays full while fading.
                progressBar.setProgress((int) (finalStart + (100 - finalStart) * f));
            }
        });
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the bar is reset to 0 and hidden, and pageLoading is cleared, so the
                // next page's report of 100 can fade again.
                progressBar.setProgress(0);
                progressBar.setVisibility(View.GONE);
                pageLoading = false;
            }
        });

        fadeAnimator.start();
    }

    private void initWebView() {
        initTitleBar();

        // 设置progressBar的最大值
        progressBar = (ProgressBar) findViewById(R.id.pb);
        progressBar.setMax(100);

        titleView = (AutoFitSizeTextView) findView(R.id.pager_title);
        webView = (WebView) findViewById(R.id.webview);

        webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setHapticFeedbackEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        webView.setScrollContainer(false);

        webView.setWebChromeClient(new ChromeClient());
        // 设置内切客户端
        webView.setWebViewClient(new PageClient());

        // pageType must be non-null here, since equals is called on it. Each known value sets the
        // title plus a matching asset page and remote page; any other value sets no title and
        // leaves both URLs null.
        if (pageType.equals("product")) {
            titleView.setText(getString(R.string.setting_more_device_instructions));
            localUrl = "file:///android_asset/html/product.html";
            remoteUrl = "https://m.vendor.example/resources/product.html";
        } else if (pageType.equals("helper")) {
            titleView.setText(getString(R.string.setting_more_use_help));
            localUrl = "file:///android_asset/html/helper.html";
            remoteUrl = "https://m.vendor.example/resources/helper.html";
        } else if (pageType.equals("agreement")) {
            titleView.setText(getString(R.string.setting_more_user_protocol));
            localUrl = "file:///android_asset/html/a_p.html";
            remoteUrl = "https://m.vendor.example/resources/a_p.html";
        } else if (pageType.equals("connect_helper")) {
            titleView.setText(getString(R.string.connect_helper));
            localUrl = "file:///android_asset/html/c_h.html";
            remoteUrl = "https://m.vendor.example/resources/c_h.html";
        }

        // The remote page is tried only when connected; otherwise the asset copy loads at once.
        // The error handlers above fall back to the same asset later.
        if (NetworkUtil.isConnected(MoreSettingWebActivity.this)) {
            webView.loadUrl(remoteUrl);
        } else {
            webView.loadUrl(localUrl);
        }
    }

    /**
     * 初始化标题栏
     */
    @Override
    protected void initTitleBar() {
        backButton = (ImageView) findView(R.id.left_back_iv);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击返回按钮关闭当前页
                MoreSettingWebActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // The "forWhat" extra is read before setContentView and initWebView because initWebView
        // branches on pageType.
        pageType = bundle.getString("forWhat");

        setContentView(R.layout.activity_more_setting_web);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is blanked and its history and cache cleared. It is then detached from its
            // parent before destroy, and the field is nulled so the guard above skips this block
            // on any later call.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup)webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // JavaScript runs only while the activity is resumed. onResume also follows onCreate, and
        // that is where it is first enabled.
        webSettings.setJavaScriptEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webSettings.setJavaScriptEnabled(true);
    }
}
