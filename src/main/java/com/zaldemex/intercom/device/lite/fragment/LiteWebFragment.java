/*
 * Hosts a web page in an AgentWeb view inside the fragment's layout, with the URL and title taken
 * from the fragment arguments. Before loading, the user's access token is written as a cookie for
 * the URL, and an "androidBridge" object is exposed so the page can submit feedback. The fragment
 * registers itself as AgentWeb's file compressor, so chosen images are compressed on a background
 * thread before being returned to the page's file chooser. The volatile isDestroyed flag, set in
 * onDestroy, keeps late results from reaching the page. Upload prompts open the app's photo
 * dialog, and pause, resume, destroy and key events are forwarded to AgentWeb.
 */
package com.zaldemex.intercom.device.lite.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.zaldemex.config.StringConstants;
import com.zaldemex.imp.base.FyBaseIFailClick;
import com.zaldemex.intercom.CustomAgentWebSetting;
import com.zaldemex.intercom.LogIntentService;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.HtmlEnum;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.databinding.FragmentWebBinding;
import com.zaldemex.intercom.device.lite.WebActivity;
import com.zaldemex.intercom.ui.base.BaseFragment;
import com.zaldemex.intercom.utils.GlobalDialogUtil;
import com.zaldemex.intercom.utils.Logger;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.utils.FileUtils;
import com.zaldemex.library.utils.UIUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.AgentWebUIControllerImplBase;
import com.just.agentweb.AgentWebUtils;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.filechooser.FileCompressor;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.Luban;

public class LiteWebFragment extends BaseFragment implements FileCompressor.FileCompressEngine {

    private AgentWeb mAgentWeb;

    private FragmentWebBinding webBinding;

    private String loadUrl;

    /**
     * Read from the compression worker thread, hence volatile; once it is true, compressFile
     * neither starts work nor delivers results.
     */
    private volatile boolean isDestroyed = false;

    /**
     * Supplies page titles to the top bar.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Empty titles and titles found within the current URL are ignored, so only a distinct
            // page title replaces the top bar text.
            if (!TextUtils.isEmpty(title)) {
                if (!view.getUrl().contains(title)) {
                    webBinding.topBar.setTitle(title);
                }
            }
        }
    };

    /**
     * Stores only title and URL, so fragments made here read the HTML code argument as 0.
     */
    public static LiteWebFragment newInstance(String title, String url) {
        Bundle args = new Bundle();
        args.putString(StringConstants.INSTANCE.getEXTRA_TITLE(), title);
        args.putString(StringConstants.INSTANCE.getEXTRA_URL(), url);
        LiteWebFragment fragment = new LiteWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps mAgentWeb across configuration changes, so initWeb may find
        // an earlier one to destroy when the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    protected View onCreateView() {
        webBinding = DataBindingUtil.bind(LayoutInflater.from(getContext()).inflate(R.layout.fragment_web, null));
        initToolBar();
        initWeb();

        return webBinding.getRoot();
    }

    private void initToolBar() {
        // Steps back through the page's history first, and leaves the fragment only when AgentWeb
        // reports nothing to go back to.
        webBinding.toolbarLayout.titleBarLeft.setOnClickListener(v -> {
            if (!mAgentWeb.back()) {
                popBackStack();
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only the feedback page gets the right-hand button, which opens the feedback history
            // in a new WebActivity.
            if (bundle.getInt(StringConstants.INSTANCE.getEXTRA_HTML_CODE(), 0) == HtmlEnum.FEED_BACK.getCode()) {
                webBinding.toolbarLayout.titleBarRight.setVisibility(View.VISIBLE);
                webBinding.toolbarLayout.titleBarRight.setImageResource(R.drawable.svg_feefback_history);
                webBinding.toolbarLayout.titleBarRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.start(getContext(), UIUtils.getString(R.string.history_feedback),
                                UrlAdd.getHtmlResource(HtmlEnum.FEED_BACK_HISTORY),
                                HtmlEnum.FEED_BACK_HISTORY.getCode());
                    }
                });
            }
        }
    }


    private void initWeb() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            final String title = bundle.getString(StringConstants.INSTANCE.getEXTRA_TITLE());
            final String url = bundle.getString(StringConstants.INSTANCE.getEXTRA_URL());
            webBinding.toolbarLayout.titleBarTitle.setText(title);
            int webType = bundle.getInt(StringConstants.INSTANCE.getEXTRA_HTML_CODE(), 0);
            // Code 0 shows the title at once; other codes start with it hidden, and feedback pages
            // fade it in as the view scrolls.
            webBinding.toolbarLayout.titleBarTitle.setAlpha(webType == 0 ? 1f : 0f);
            // Destroys any earlier AgentWeb before a new one replaces it.
            if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
                mAgentWeb.getWebLifeCycle().onDestroy();
            }
            //同步cookie信息到本次请求
            if (UserCache.getUserInfo() != null) {
                // Only the cached accessToken is synced; with no cached user the page loads
                // without that cookie.
                AgentWebConfig.syncCookie(url, "accessToken=" + UserCache.getUserInfo().tokens.accessToken);
            }
            // Builds the web view full-size in the scroll container with an accent-coloured
            // progress indicator, custom settings, the upload controller and the JavaScript
            // bridge, then loads the URL.
            mAgentWeb = AgentWeb.with(LiteWebFragment.this)
                    .setAgentWebParent(webBinding.nestedScrollView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                    .useDefaultIndicator(UIUtils.getColor(R.color.lite_colorAccent))
                    .setWebChromeClient(mWebChromeClient)
                    .setAgentWebWebSettings(new CustomAgentWebSetting())
                    .setAgentWebUIController(new UIController(getActivity()))
                    .addJavascriptInterface("androidBridge", new JsInterface())
                    .createAgentWeb()
                    .ready()
                    .go(url);
            //禁止https页面加载http混合内容
            mAgentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            // Makes this fragment the compressor for file choices until onDestroy unregisters it.
            FileCompressor.getInstance().registerFileCompressEngine(this);
            if (bundle != null) {
                int htmlTypeCode = bundle.getInt(StringConstants.INSTANCE.getEXTRA_HTML_CODE(), 0);
                Logger.d("==", "htmlTypeCode2 = " + htmlTypeCode);
                // On both feedback pages, the title's opacity follows how far the WebView has
                // scrolled.
                if (htmlTypeCode == HtmlEnum.FEED_BACK.getCode() || htmlTypeCode == HtmlEnum.FEED_BACK_HISTORY.getCode()) {
                    mAgentWeb.getWebCreator().getWebView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                            Logger.d("==", "scrollX = " + scrollY);
                            // Opacity rises linearly over the first 51 dp of scroll; e.g. if 51 dp
                            // is 153 px, a scrollY of 76 gives about 0.5, and 153 or more gives 1.
                            if (scrollY >= UIUtils.dp2px(51)) {
                                webBinding.toolbarLayout.titleBarTitle.setAlpha(1f);
                            } else {
                                webBinding.toolbarLayout.titleBarTitle.setAlpha((float)scrollY / UIUtils.dp2px(51));
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void compressFile(String type, Uri[] uris, ValueCallback<Uri[]> callback) {
        Log.e(TAG, "compressFile type:" + type);
        // After destroy the callback is not called at all.
        if (isDestroyed) {
            return;
        }
        // With nothing to compress, the callback gets the same array straight back, including
        // null.
        if (uris == null || uris.length == 0) {
            callback.onReceiveValue(uris);
            return;
        }
        // If no file paths can be resolved from the Uris, the originals are passed back unchanged.
        String[] paths = AgentWebUtils.uriToPath(getActivity(), uris);
        if (paths == null || paths.length == 0) {
            callback.onReceiveValue(uris);
            return;
        }
        // The application context is taken here on the UI thread, so the worker does not need the
        // activity later.
        final Context appContext = getActivity().getApplicationContext();
        //图片文件在后台线程中压缩，非图片文件保持原样。
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                // Slot i is filled from paths[i], or keeps uris[i] when the extension's MIME type
                // is missing or not an image.
                Uri[] new_uras = new Uri[paths.length];
                for (int i = 0; i < paths.length; i++) {
                    String path = paths[i];
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtensionByFilePath(path));
                    if (TextUtils.isEmpty(mimeType) || !mimeType.startsWith("image")) {
                        new_uras[i] = uris[i];
                        continue;
                    }
                    File file = new File(path);
                    // Luban writes the compressed copy into AgentWeb's file directory, and a Uri
                    // for that new file replaces the original.
                    File imgeFile = Luban.with(appContext).ignoreBy(100).setTargetDir(AgentWebUtils.getAgentWebFilePath(appContext)).get(path);
                    Log.e(TAG, "原文件大小：" + FileUtils.byte2FitMemorySize(file.length()));
                    Log.e(TAG, "压缩后文件大小：" + FileUtils.byte2FitMemorySize(imgeFile.length()));
                    new_uras[i] = AgentWebUtils.getUriFromFile(appContext, imgeFile);
                }
                // Results go back on the UI thread and are dropped if the fragment was destroyed
                // in the meantime.
                AgentWebUtils.runInUiThread(() -> {
                    if (!isDestroyed) {
                        callback.onReceiveValue(new_uras);
                    }
                });
            } catch (IOException e) {
                // Any IOException abandons the whole batch and returns the original, uncompressed
                // Uris.
                e.printStackTrace();
                AgentWebUtils.runInUiThread(() -> {
                    if (!isDestroyed) {
                        callback.onReceiveValue(uris);
                    }
                });

            }
        });
    }

    /**
     * Exposed to page scripts as androidBridge; methods marked JavascriptInterface are called on
     * the WebView's own background thread, not the UI thread.
     */
    private class JsInterface {
        @JavascriptInterface
        public void submitFeedback(String message) {
            Log.d("LiteWebFragment", "popBack");
            // Turns off writing logs to file and starts LogIntentService with ACTION_PROCESS_DATA
            // before leaving the page.
            LogUtils.getConfig().setLog2FileSwitch(false);
            Intent intent = new Intent(requireActivity(), LogIntentService.class);
            intent.setAction("ACTION_PROCESS_DATA");
            requireActivity().startService(intent);
            popBackStack();
        }

        @JavascriptInterface
        public void onScroll(int scrollY) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // AgentWeb gets each key first; only keys it does not handle reach the base fragment.
        if (mAgentWeb.handleKeyEvent(keyCode, keyEvent)) {
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public class UIController extends AgentWebUIControllerImplBase {
        public UIController(Activity activity) {
        }

        @Override
        public void onShowMessage(String message, String from) {
            super.onShowMessage(message, from);
            Log.i(TAG, "message:" + message);
        }


        /**
         *   上传文件
         */
        @Override
        public void onSelectItemsPrompt(WebView webView, String mUrl, String[] ways, Handler.Callback callback) {
            // Maps the dialog's buttons to the chooser callback: retry sends what 0, cancel sends
            // 1 and help sends -1.
            GlobalDialogUtil.getInstance().showUploadPhoto(LiteWebFragment.this.getActivity(), 0, new FyBaseIFailClick() {
                @Override
                public void retry() {
                    if (callback != null) {
                        Message message = Message.obtain();
                        message.what = 0;
                        callback.handleMessage(message);
                    }
                }

                @Override
                public void cancel() {
                    if (callback != null) {
                        Message message = Message.obtain();
                        message.what = 1;
                        callback.handleMessage(message);
                    }
                }

                @Override
                public void help() {
                    if (callback != null) {
                        // Message.obtain(null, -1) gives a message with no target and what set to
                        // -1.
                        Message message = Message.obtain(null,-1);
                        callback.handleMessage(message);
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume reach AgentWeb only once it and its lifecycle exist.
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            final String title = bundle.getString(StringConstants.INSTANCE.getEXTRA_TITLE());
            // Each resume sets the top bar back to the argument title, replacing any page title
            // set by onReceivedTitle.
            webBinding.topBar.setTitle(title);
        }
    }

    @Override
    public void onDestroy() {
        // Set before the teardown so that compression work still running drops its result.
        isDestroyed = true;
        if (mAgentWeb != null && mAgentWeb.getWebLifeCycle() != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        FileCompressor.getInstance().unregisterFileCompressEngine(this);
        super.onDestroy();
    }
}
