/*
 * Adapts Retrofit's callback to HttpResult: transport and parse errors pass straight through, and
 * each response is reduced to its code, message and body.
 */
package com.ixlanex.et.web.tob.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CallbackWrapper<T> implements Callback<RespWrapper<T>> {

    private final HttpResult<T> httpResult;

    public CallbackWrapper(HttpResult<T> httpResult) {
        this.httpResult = httpResult;
    }

    @Override
    public void onFailure(Call<RespWrapper<T>> call, Throwable t) {
        this.httpResult.onFailure(t);
    }

    @Override
    public void onResponse(Call<RespWrapper<T>> call, Response<RespWrapper<T>> response) {
        // For a non-2xx status Retrofit leaves body() null, so the receiver sees null next to the
        // error code.
        this.httpResult.onResponse(response.code(), response.message(), response.body());
    }
}
