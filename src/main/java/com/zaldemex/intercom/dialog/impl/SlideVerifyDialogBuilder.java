/*
 * Builds a centered dialog that hosts a slide verification web page in a WebView and receives the
 * result through a JavaScript bridge. onCreateContent turns on JavaScript, turns off caching and
 * registers JsInterface under the name androidBridge. onAfterCreate centers the window and calls
 * reset, which loads the page. When the page calls checkResult, its four values are forwarded with
 * the dialog to the listener set by setVerifyResultListener.
 */
package com.zaldemex.intercom.dialog.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zaldemex.intercom.constants.HtmlResources;
import com.zaldemex.intercom.constants.UrlAdd;
import com.zaldemex.intercom.dialog.base.BaseQMUIDialogBuilder;
import com.zaldemex.intercom.utils.Logger;
import com.qmuiteam.qmui.R;
import com.qmuiteam.qmui.skin.QMUISkinHelper;
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder;
import com.qmuiteam.qmui.util.QMUIResHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogRootLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public class SlideVerifyDialogBuilder extends BaseQMUIDialogBuilder<SlideVerifyDialogBuilder> {

    private OnVerifyResultListener onVerifyResultListener;

    /**
     * Kept as a field so reset can reload the page later. It stays null until onCreateContent
     * runs.
     */
    private WebView webView;
    private LinearLayout container;

    public SlideVerifyDialogBuilder(Context context) {
        super(context);
    }

    public SlideVerifyDialogBuilder setVerifyResultListener(OnVerifyResultListener verifyResultListener) {
        this.onVerifyResultListener = verifyResultListener;
        return this;
    }

    @Override
    protected QMUIDialogView onCreateDialogView(Context context) {
        QMUIDialogView dialogView = new QMUIDialogView(context);
        dialogView.setBackground(QMUIResHelper.getAttrDrawable(context, R.attr.qmui_skin_support_dialog_bg));
        int radius =
                QMUIResHelper.getAttrDimen(context, R.attr.qmui_dialog_radius);
        dialogView.setRadius(radius);
        skinConfigDialogView(dialogView);
        return dialogView;
    }


    @Override
    protected View onCreateTitle(QMUIDialog dialog, QMUIDialogView dialogView, Context context) {
        // Uses the QMUI bottom-sheet title style, with skin-driven text and divider colors. The
        // pooled skin builder is released after use, and null is returned when there is no title.
        if (hasTitle()) {
            QMUISpanTouchFixTextView textView = new QMUISpanTouchFixTextView(context);
            textView.setId(R.id.qmui_bottom_sheet_title);
            textView.setText(mTitle);
            textView.onlyShowBottomDivider(0, 0, 1,
                    QMUIResHelper.getAttrColor(context,
                            R.attr.qmui_skin_support_bottom_sheet_separator_color));
            QMUIResHelper.assignTextViewWithAttr(textView, R.attr.qmui_bottom_sheet_title_style);

            QMUISkinValueBuilder builder = QMUISkinValueBuilder.acquire();
            builder.textColor(
                    QMUIResHelper.getAttrString(context, R.attr.qmui_skin_support_bottom_sheet_title_text_color));
            builder.bottomSeparator(
                    QMUIResHelper.getAttrString(context,
                            R.attr.qmui_skin_support_bottom_sheet_separator_color));
            QMUISkinHelper.setSkinValue(textView, builder);
            builder.release();

            return textView;
        }
        return null;
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    protected View onCreateContent(final QMUIDialog dialog, QMUIDialogView parent, Context context) {

        View rootView = LayoutInflater.from(context)
                .inflate(com.zaldemex.intercom.R.layout.slide_verify_dialog_layout, parent, false);

        container = rootView.findViewById(com.zaldemex.intercom.R.id.container);
        webView = rootView.findViewById(com.zaldemex.intercom.R.id.web_view);

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the page to run and call back through androidBridge. A wide
        // viewport with overview mode scales the page to the WebView's width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The cache is bypassed, so every reset fetches the page again from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 向webview添加JS接口
        webView.addJavascriptInterface(new JsInterface(), "androidBridge");

        // URLs are only logged; returning the default result lets the WebView navigate as it
        // normally would.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger.d("BMY ", "url = " + url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        return rootView;
    }

    @Override
    protected void onAfterCreate(QMUIDialog dialog, QMUIDialogRootLayout rootLayout, Context context) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(com.zaldemex.intercom.R.style.dialog_center_anim);
        }

        // Loads the page as soon as each dialog is built; callers can call reset later to reload
        // it.
        reset();
    }

    /**
     * 重置
     */
    public void reset() {
        // Does nothing until onCreateContent has assigned the WebView.
        if(webView != null){
            webView.loadUrl(UrlAdd.getHtmlResource(HtmlResources.CODE_SMS));
        }
    }

    /**
     * 外部JS调用Native
     */
    private class JsInterface {
        /**
         * Invoked by the page's script on a WebView background thread, not the main thread, so
         * listeners that touch views must post to the UI thread.
         */
        @JavascriptInterface
        public void checkResult(String ncToken, String csessionid, String sid, String scene) {
            if (onVerifyResultListener != null) {
                // mDialog is the dialog this builder created; it is passed so the listener can act
                // on it directly.
                onVerifyResultListener.onVerifySuccess(mDialog, ncToken, csessionid, sid, scene);
            }
        }
    }

    public interface OnVerifyResultListener {
        void onVerifySuccess(QMUIDialog dialog, String ncToken, String csessionid, String sid, String scene);

        void onVerifyFail();
    }

}
