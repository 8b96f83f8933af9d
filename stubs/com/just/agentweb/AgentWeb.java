// Stand-in for AgentWeb (io.github.justson:agentweb-core), which no served repository holds.
// Written from the app's callers, over Android's WebView: it puts a WebView with a thin progress
// indicator into the given parent, applies the settings, clients and JavaScript interfaces, loads
// the page, and answers the page's file inputs with the camera or the system file picker (the
// picked files pass through FileCompressor first).
package com.just.agentweb;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ClipDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.just.agentweb.filechooser.FileCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class AgentWeb {
    private static final Map<WebView, AgentWeb> BY_VIEW = new WeakHashMap<>();
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frame;
    private final IAgentWebSettings settings;
    private final IndicatorController indicator;
    private final AgentWebUIControllerImplBase uiController;
    private final WebCreator webCreator;
    private final WebLifeCycle lifeCycle;

    static AgentWeb of(WebView view) {
        synchronized (BY_VIEW) {
            return BY_VIEW.get(view);
        }
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    private AgentWeb(AgentBuilder b) {
        activity = b.activity;
        webView = new WebView(activity);
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar bar = null;
        if (b.indicatorColor != null) {
            bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setProgressDrawable(new ClipDrawable(new ColorDrawable(b.indicatorColor), Gravity.START, ClipDrawable.HORIZONTAL));
            bar.setMax(100);
            bar.setVisibility(View.GONE);
            float density = activity.getResources().getDisplayMetrics().density;
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (2 * density)), Gravity.TOP));
        }
        indicator = new IndicatorController(bar);
        settings = b.settings != null ? b.settings : new AgentWebSettingsImpl();
        settings.toSetting(webView);
        uiController = b.uiController != null ? b.uiController : new AgentWebUIControllerImplBase();
        uiController.context = activity;
        webView.setWebChromeClient(b.chromeClient != null ? b.chromeClient : new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        for (Map.Entry<String, Object> e : b.jsInterfaces.entrySet()) {
            webView.addJavascriptInterface(e.getValue(), e.getKey());
        }
        webCreator = new WebCreator(webView);
        lifeCycle = new WebLifeCycle(webView);
        synchronized (BY_VIEW) {
            BY_VIEW.put(webView, this);
        }
        if (b.parent != null) {
            if (b.layoutParams != null) {
                b.parent.addView(frame, b.layoutParams);
            } else {
                b.parent.addView(frame);
            }
        }
    }

    /** Goes back in the page history; false when there is none. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Handles the back key as {@link #back()}; other keys are not handled. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    public IndicatorController getIndicatorController() {
        return indicator;
    }

    /** Asks the UI controller how to pick, then takes a photo or opens the file picker. */
    void chooseFile(WebView view, String[] acceptTypes, ValueCallback<Uri[]> callback) {
        final boolean[] answered = {false};
        String[] ways = {"camera", "file"};
        uiController.onSelectItemsPrompt(view, view.getUrl(), ways, new Handler.Callback() {
            @Override
            public boolean handleMessage(android.os.Message msg) {
                // a prompt is answered once; later messages are ignored
                if (answered[0]) {
                    return true;
                }
                answered[0] = true;
                if (msg.what == AgentWebUIControllerImplBase.WAY_CAMERA) {
                    takePhoto(callback);
                } else if (msg.what == AgentWebUIControllerImplBase.WAY_FILE) {
                    pickFiles(acceptTypes, callback);
                } else {
                    callback.onReceiveValue(null);
                }
                return true;
            }
        });
    }

    private void takePhoto(ValueCallback<Uri[]> callback) {
        File photo = new File(AgentWebUtils.getAgentWebFilePath(activity), "photo_" + System.currentTimeMillis() + ".jpg");
        Uri out = AgentWebUtils.getUriFromFile(activity, photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, out)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        launch(intent, "image/jpeg", callback, data -> photo.length() > 0 ? new Uri[]{Uri.fromFile(photo)} : null);
    }

    private void pickFiles(String[] acceptTypes, ValueCallback<Uri[]> callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        String type = "*/*";
        if (acceptTypes != null && acceptTypes.length > 0 && acceptTypes[0] != null && !acceptTypes[0].isEmpty()) {
            type = acceptTypes[0];
        }
        intent.setType(type);
        launch(intent, type, callback, AgentWeb::urisOf);
    }

    private interface ResultReader {
        Uri[] read(Intent data);
    }

    private void launch(Intent intent, String type, ValueCallback<Uri[]> callback, ResultReader reader) {
        if (!(activity instanceof ComponentActivity)) {
            uiController.onShowMessage("cannot pick files here", "chooseFile");
            callback.onReceiveValue(null);
            return;
        }
        final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "agentweb_chooser_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    holder[0].unregister();
                    Uri[] uris = result.getResultCode() == Activity.RESULT_OK ? reader.read(result.getData()) : null;
                    if (uris == null || uris.length == 0) {
                        callback.onReceiveValue(null);
                    } else {
                        FileCompressor.getInstance().fileCompress(type, uris, callback);
                    }
                });
        try {
            holder[0].launch(intent);
        } catch (RuntimeException e) {
            holder[0].unregister();
            uiController.onShowMessage("no app can pick files", "chooseFile");
            callback.onReceiveValue(null);
        }
    }

    private static Uri[] urisOf(Intent data) {
        if (data == null) {
            return null;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris.toArray(new Uri[0]);
    }

    /** Builds an AgentWeb: parent, indicator, settings, clients, then createAgentWeb(). */
    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private Integer indicatorColor;
        private IAgentWebSettings settings;
        private AgentWebUIControllerImplBase uiController;
        private android.webkit.WebChromeClient chromeClient;
        private final Map<String, Object> jsInterfaces = new LinkedHashMap<>();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            this.indicatorColor = color;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        public AgentBuilder setWebChromeClient(android.webkit.WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public AgentBuilder addJavascriptInterface(String name, Object object) {
            jsInterfaces.put(name, object);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** A built AgentWeb before its first page. */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            // ready() does nothing here but return this, because createAgentWeb() has already
            // applied the settings, clients and JavaScript interfaces. In AgentWeb, ready()
            // performs that setup once and go() calls it when it was skipped, so leaving out
            // ready() or calling it twice makes no difference in this stub either way.
            return this;
        }

        /** Loads {@code url} (nothing for an empty one) and returns the AgentWeb. */
        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }

    public static final class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    /** Passes the page's host lifecycle to the WebView. */
    public static final class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            synchronized (BY_VIEW) {
                BY_VIEW.remove(webView);
            }
            webView.stopLoading();
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    /** The thin bar on top of the page that shows the load progress. */
    public static final class IndicatorController {
        private final ProgressBar bar;

        IndicatorController(ProgressBar bar) {
            this.bar = bar;
        }

        public void progress(WebView view, int newProgress) {
            if (bar == null) {
                return;
            }
            if (newProgress >= 100) {
                finish();
                return;
            }
            bar.setVisibility(View.VISIBLE);
            bar.setProgress(newProgress);
        }

        public void finish() {
            if (bar != null) {
                bar.setProgress(100);
                bar.setVisibility(View.GONE);
            }
        }
    }
}
