// Stand-in for AgentWeb (io.github.justson:agentweb-core), which no served repository holds.
// Written from the app's callers: the prompts AgentWeb shows, which an app may override.
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.Toast;

public class AgentWebUIControllerImplBase {
    /** Message.what for the camera choice of onSelectItemsPrompt. */
    public static final int WAY_CAMERA = 0;
    /** Message.what for the file (gallery) choice of onSelectItemsPrompt. */
    public static final int WAY_FILE = -1;
    /** Message.what for cancelling onSelectItemsPrompt. */
    public static final int WAY_CANCEL = 1;

    Context context;

    /** Shows a short message from AgentWeb ({@code from} names the part that sent it). */
    public void onShowMessage(String message, String from) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks how to pick a file for the page: {@code ways} are the labels. The answer goes to
     * {@code callback} as Message.what: {@link #WAY_CAMERA}, {@link #WAY_FILE} or
     * {@link #WAY_CANCEL}.
     */
    public void onSelectItemsPrompt(WebView webView, String url, String[] ways, Handler.Callback callback) {
        Context ctx = webView != null ? webView.getContext() : context;
        new AlertDialog.Builder(ctx)
                .setItems(ways, (dialog, which) -> send(callback, which == 0 ? WAY_CAMERA : WAY_FILE))
                .setOnCancelListener(dialog -> send(callback, WAY_CANCEL))
                .show();
    }

    private static void send(Handler.Callback callback, int what) {
        Message message = Message.obtain();
        message.what = what;
        callback.handleMessage(message);
    }
}
