package com.zaldemex.intercom.network.callback;

import com.zaldemex.library.http.entity.HttpResult;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The answer to one of AccountApi's calls, on the main thread: onBefore as it is sent, then the
 * server's HttpResult (errno 0 is success), or onError when no answer could be read.
 */
public abstract class RequestCallback {

    public void onBefore(Request request, int id) {
    }

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(HttpResult response, int id);
}
