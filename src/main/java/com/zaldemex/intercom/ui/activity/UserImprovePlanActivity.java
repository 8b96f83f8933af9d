/*
 * Hosts the user improvement plan page in an AgentWeb view, with a button that records whether the
 * user joins the plan. onCreate loads the page, installs a WebViewClient that sends privacy links
 * to UrlAdd.openHtmlAtPhoneWebApp instead of loading them, and registers a JavaScript bridge named
 * androidBridge. It then sets the button's first state from the logged-in user or, if no user is
 * logged in, from the source passed to start(). After that, the button's own label is the only
 * record of the state: onClick reads it through getBtnStatus, flips it and saves the new value
 * with MiTalkClientUtil. Through the bridge, the page can ask for a PDF download through
 * DownloadManager or open the privacy policy.
 */
package com.zaldemex.intercom.ui.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zaldemex.intercom.CustomAgentWebSetting;
import com.zaldemex.intercom.R;
import com.zaldemex.intercom.constants.HtmlResources;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.ui.base.old.BaseActivity1;
import com.zaldemex.intercom.utils.MiTalkClientUtil;
import com.zaldemex.library.account.UserCache;
import com.zaldemex.library.base.PermissionCallback;
import com.zaldemex.library.utils.PermissionUtils;
import com.zaldemex.library.utils.UIUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class UserImprovePlanActivity extends BaseActivity1 implements View.OnClickListener{

    /**
     * joinImprovePlanFrom picks where the join state is read from when no user is logged in: 1
     * login, 2 register, 3 privacy. Any other value leaves the button as the layout defines it.
     * The value is also passed along whenever the state is saved.
     */
    public static void start(Context context, int joinImprovePlanFrom) {
        Intent intent = new Intent(context, UserImprovePlanActivity.class);
        // The key must match the one read in onCreate; getIntExtra falls back to 0 there, and 0
        // takes the switch's default branch.
        intent.putExtra("isJoinImprovePlanForm",joinImprovePlanFrom);
        context.startActivity(intent);
    }

    ImageView leftBackIv;
    TextView pagerTitle;
    FrameLayout mWebContainer;
    TextView joinOrExitImproveBtn;
    /**
     * Read from the intent in onCreate and passed unchanged to every
     * MiTalkClientUtil.setIsJoinImprovePlan call in onClick.
     */
    private int joinImprovePlanFrom;
    /**
     * Set once in onCreate; the lifecycle overrides below forward to it only when it is non-null.
     */
    private AgentWeb mAgentWeb;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_plan);
        leftBackIv = find(R.id.title_bar_left);
        pagerTitle = find(R.id.title_bar_title);
        mWebContainer = find(R.id.web_container);

        //初始化WebView
        String html = UrlAdd.getHtmlResource(HtmlResources.USER_PLAN);
        // The USER_PLAN page fills the container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWebContainer, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(UIUtils.getColor(R.color.lite_colorAccent))
                .setAgentWebWebSettings(new CustomAgentWebSetting())
                .createAgentWeb()
                .ready()
                .go(html);

        //添加拦截器
        mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // 拦截特定URL
                LogUtils.d("拦截到URL加载: " + url);
                // Any URL containing typ=userPrivacy is never loaded in this view. For example, a
                // link ending in ?typ=userPrivacy stops the load, clears the progress bar and
                // opens the privacy-policy resource through UrlAdd.
                if (url.contains("typ=userPrivacy")) {
                    view.stopLoading();
                    // The bar is reset to 0 and finished so it does not keep showing progress for
                    // the load that was just stopped; this is skipped if AgentWeb has no indicator
                    // controller.
                    if (mAgentWeb != null && mAgentWeb.getIndicatorController() != null){
                        LogUtils.d("拦截到URL加载: mAgentWeb.getIndicatorController()");
                        mAgentWeb.getIndicatorController().progress(view,0);
                        mAgentWeb.getIndicatorController().finish();
                    }
                    UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.PRIVACY_POLICY));
                    // Returning true tells the WebView the app handled the URL; all other URLs
                    // return false and load in place as usual.
                    return true;
                }
                return false;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        // Page scripts reach JsInterface as window.androidBridge. JsInterface holds the activity
        // only through a WeakReference, so the bridge object does not keep the activity reachable.
        mAgentWeb.getWebCreator().getWebView().addJavascriptInterface(new JsInterface(this),"androidBridge");
        // With MIXED_CONTENT_NEVER_ALLOW, a page loaded over HTTPS cannot load HTTP subresources.
        mAgentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);


        //同步 cookie
        if (UserCache.getUserInfo() != null && UserCache.getUserInfo().tokens != null) {
            // The cookie is set for the page URL only when a logged-in user with tokens exists, so
            // that later requests to that URL carry the access token; logged-out visitors get no
            // cookie.
            AgentWebConfig.syncCookie(html, "accessToken=" + UserCache.getUserInfo().tokens.accessToken);
        }

        //放置按钮
        joinImprovePlanFrom = getIntent().getIntExtra("isJoinImprovePlanForm",0);
        joinOrExitImproveBtn = find(R.id.add_or_exit_user_improve);
        // A logged-in user's stored choice takes priority, and joinImprovePlanFrom only matters
        // when no one is logged in. The null checks are the same as in the cookie sync above.
        if(UserCache.getUserInfo() != null && UserCache.getUserInfo().tokens != null) {
            setBtnStatus(MiTalkClientUtil.isJoinImprovePlan());
        }else {
            // In the default case setBtnStatus is never called. getBtnStatus then reports not
            // joined unless the layout's text equals the exit label, so the first tap joins.
            switch (joinImprovePlanFrom){
                case 1:
                    setBtnStatus(MiTalkClientUtil.isLoginJoinImprovePlan());
                    break;
                case 2:
                    setBtnStatus(MiTalkClientUtil.isRegisterJoinImprovePlan());
                    break;
                case 3:
                    setBtnStatus(MiTalkClientUtil.isPrivacyJoinImprovePlan());
                    break;
                default:
                    break;
            }
        }

        //修改标题
        pagerTitle.setText(getString(R.string.user_improve_plan));

        //注册点击事件
        leftBackIv.setOnClickListener(this);
        joinOrExitImproveBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.title_bar_left) {
            finish();
        }else if (v.getId() == R.id.add_or_exit_user_improve){
            // The label decides the direction. If it shows the exit label, the user is in the
            // plan, so a tap switches it to the join label and saves false; otherwise it switches
            // to the exit label and saves true.
            if (getBtnStatus()){
                setBtnStatus(false);
                LogUtils.i(TAG, "isJoinImprovePlanFrom false from " + joinImprovePlanFrom);
                MiTalkClientUtil.setIsJoinImprovePlan(false, joinImprovePlanFrom);
            }else {
                setBtnStatus(true);
                LogUtils.i(TAG, "isJoinImprovePlanFrom true from " + joinImprovePlanFrom);
                MiTalkClientUtil.setIsJoinImprovePlan(true, joinImprovePlanFrom);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Joined users see the exit label and the out background, everyone else the join label and the
     * join background. getBtnStatus reads the label back as the state, so both methods must use
     * the same string resource.
     */
    private void setBtnStatus(boolean isJoinImprovePlan){
        if (isJoinImprovePlan){
            joinOrExitImproveBtn.setText(getString(R.string.exit_user_improve_plan));
            joinOrExitImproveBtn.setBackgroundResource(R.drawable.bg_out_user_plan);
        }else {
            joinOrExitImproveBtn.setText(getString(R.string.join_user_improve_plan));
            joinOrExitImproveBtn.setBackgroundResource(R.drawable.bg_join_user_plan);
        }
    }

    private boolean getBtnStatus(){
        // Compares against the string resolved for the current locale. Text set from any other
        // source reads as not joined.
        return joinOrExitImproveBtn.getText().equals(getString(R.string.exit_user_improve_plan));
    }


    @Override
    public void onPause() {
        // The WebView's web lifecycle is paused before the activity's own onPause, and resumed and
        // destroyed in the same order relative to super.
        if(mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if(mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if(mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    // 提供给网页调用的 JS 接口
    private static class JsInterface {

        /**
         * Cleared once the activity is collected; performDownload checks it before touching the
         * activity.
         */
        private WeakReference<UserImprovePlanActivity> activityRef;
        private Handler mainHandler = new Handler(Looper.getMainLooper());

        JsInterface(UserImprovePlanActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * On Android 9 (API 28) and lower, WRITE_EXTERNAL_STORAGE is requested first if it is not
         * held, and the download starts only after it is granted; a denial does nothing. On
         * Android 10 and up the download is posted straight away.
         */
        @JavascriptInterface
        public void downloadFile(String url) {
            LogUtils.d("1111","22222" + url);
            // 检查 Android 版本
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                // Android 9 及以下需要动态申请权限
                LogUtils.d("Android 9 及以下需要动态申请权限");
                if (!PermissionUtils.hadBeAllowedPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.requestPermissions(activityRef.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted, boolean isAllGranted) {
                            // Every branch posts to mainHandler, so performDownload always runs on
                            // the main thread.
                            mainHandler.post(() -> performDownload(url));
                        }

                        @Override
                        public void onDenied(List<String> permissionsDenied, boolean showReminder) {
                        }
                    });
                } else {
                    // 已有权限，正常下载
                    mainHandler.post(() -> performDownload(url));
                }
            } else {
                // Android 10 (Q) 及以上不需要下载存储权限
                mainHandler.post(() -> performDownload(url));
            }
        }

        /**
         * Opens the same privacy-policy resource as the typ=userPrivacy interception. Unlike
         * downloadFile, it calls UrlAdd directly on the bridge thread without posting to
         * mainHandler.
         */
        @JavascriptInterface
        public void launchPrivacyWeb() {
            LogUtils.d("launchPrivacyWeb");
            UrlAdd.openHtmlAtPhoneWebApp(UrlAdd.getHtmlResource(HtmlResources.PRIVACY_POLICY));
        }

        /**
         * Queues url with the system DownloadManager as a PDF in the public Downloads directory.
         * The system shows a notification during and after the download, and a receiver shows a
         * toast when this particular download finishes. A null or empty url is ignored without any
         * message.
         */
        private void performDownload(String url) {
            UserImprovePlanActivity activity = activityRef.get();
            // The activity is needed for the system service and for registering the receiver, so
            // the download is skipped if the activity has been collected or is finishing.
            if (activity == null || activity.isFinishing()) {
                LogUtils.d("Activity is null or finishing");
                return;
            }

            if (!TextUtils.isEmpty(url)) {
                // For example, at 1234567890123 ms the name is plan_1234567890123.pdf; the
                // timestamp keeps repeated downloads from sharing one file name.
                String fileName = "plan_" + System.currentTimeMillis() + ".pdf";

                try {
                    // 创建下载请求
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

                    // The MIME type is fixed to PDF, whatever the server at url returns.
                    request.setMimeType("application/pdf");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Android 10 及以上使用公共下载目录
                        request.setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                fileName
                        );
                    } else {
                        // Android 9 及以下
                        File downloadDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
                        request.setDestinationUri(Uri.fromFile(downloadDir));
                    }
                    // 最终统一保存到公共下载目录
                    request.setDestinationInExternalPublicDir(
                            Environment.DIRECTORY_DOWNLOADS, fileName);

                    // The notification stays visible while the download runs and after it
                    // completes.
                    request.setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                    DownloadManager manager = (DownloadManager)
                            activity.getSystemService(Context.DOWNLOAD_SERVICE);

                    // If getSystemService returns null, the method returns with only log entries
                    // and no toast.
                    if (manager == null) {
                        LogUtils.d("DownloadManager is null");
                        LogUtils.d("下载服务不可用");
                        return;
                    }

                    // 启动下载
                    long downloadId = manager.enqueue(request);
                    // enqueue returns the id that the receiver below compares against.
                    LogUtils.d("Download enqueued successfully, ID: " + downloadId);

                    // 监听下载完成
                    BroadcastReceiver receiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            if (intent != null) {
                                long receivedId = intent.getLongExtra(
                                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                                // DOWNLOAD_COMPLETE is broadcast for every finished download,
                                // including ones not started here, so only a matching id shows the
                                // toast; a missing extra reads as -1.
                                if (receivedId == downloadId) {
                                    ToastUtils.showShort(R.string.update_download_complete);
                                    LogUtils.d("下载完成");
                                }
                            }
                        }
                    };

                    // Android 13 (T) 及以上需要指定导出标志
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // From Android 13 (API 33), registerReceiver takes an export flag.
                        // RECEIVER_EXPORTED lets broadcasts sent by other processes, such as the
                        // system download service, reach this receiver. A new receiver is
                        // registered on each call.
                        activity.registerReceiver(receiver,
                                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                                Context.RECEIVER_EXPORTED);
                    } else {
                        activity.registerReceiver(receiver,
                                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    }

                } catch (IllegalArgumentException e) {
                    // DownloadManager.Request throws this for a URL that is not http or https. The
                    // error is only logged, with no toast, unlike the general failure below.
                    LogUtils.d("IllegalArgumentException: " + e.getMessage());
                    LogUtils.d("下载链接无效");
                } catch (Exception e) {
                    // Any other failure is logged and shown to the user as a toast with the
                    // exception message.
                    LogUtils.d("Download failed: " + e.getMessage(), e);
                    ToastUtils.showShort("下载失败: " + e.getMessage());
                }
            }
        }

    }

}
