/*
 * Sends each account request as a JSON POST through the app's shared HTTP client and hands the
 * parsed answer to a callback on the main thread. Each public method passes post an endpoint path,
 * the class to parse the answer into, and its body fields as alternating name and value arguments.
 * post builds a map from those fields, calls onBefore right away, then enqueues the call so the
 * network work leaves the caller's thread. register parses into LoginResult, which is what lets
 * LoginResultCallback cast the answer.
 */
package com.zaldemex.intercom.network;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zaldemex.intercom.bean.LoginResult;
import com.zaldemex.intercom.network.callback.LoginResultCallback;
import com.zaldemex.intercom.network.callback.RequestCallback;
import com.zaldemex.library.http.RetrofitClient;
import com.zaldemex.library.http.entity.HttpResult;
import com.zaldemex.library.utils.UIUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The account calls of the register and password-recovery pages: an SMS code for a phone (type 1
 * register, 4 password recovery), its check, registering and resetting the password. Each posts
 * JSON to the app server; the answer is an HttpResult.
 */
public final class AccountApi {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    private AccountApi() {
    }

    public static void sendVerifyCode(String phone, int type, RequestCallback callback) {
        post("/v1/account/sms/send", HttpResult.class, callback, "phone", phone, "type", type);
    }

    public static void checkVerifyCode(String phone, String verifyCode, int type, RequestCallback callback) {
        post("/v1/account/sms/check", HttpResult.class, callback, "phone", phone, "verifyCode", verifyCode, "type", type);
    }

    public static void register(String phone, String password, String verifyCode, LoginResultCallback callback) {
        post("/v1/account/register", LoginResult.class, callback, "phone", phone, "password", password, "verifyCode", verifyCode);
    }

    public static void resetPassword(String phone, String password, String verifyCode, RequestCallback callback) {
        post("/v1/account/password/reset", HttpResult.class, callback, "phone", phone, "password", password, "verifyCode", verifyCode);
    }

    /** fields: name, value, name, value... */
    private static void post(String path, Class<? extends HttpResult> type, RequestCallback callback, Object... fields) {
        Map<String, Object> body = new HashMap<>();
        // Steps by two, with a name at i and its value at i + 1. For example ("phone", p, "type",
        // 1) gives {phone: p, type: 1}. An odd count throws ArrayIndexOutOfBoundsException, and a
        // name that is not a String throws ClassCastException.
        for (int i = 0; i < fields.length; i += 2) {
            // A HashMap, so a name given twice keeps its last value.
            body.put((String) fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(RetrofitClient.BASE_HOST + path)
                .post(RequestBody.create(JSON, GSON.toJson(body))).build();
        // Runs on the calling thread before the request is queued; id is 0 for every call made
        // here.
        callback.onBefore(request, 0);
        RetrofitClient.getAppClient().callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                UIUtils.postTaskSafely(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // The HTTP status is not checked, so any body is parsed into the requested
                    // class. A null body throws here and goes to onError, and Gson returns null
                    // for an empty body, which reaches onResponse as null.
                    HttpResult result = GSON.fromJson(response.body().string(), type);
                    UIUtils.postTaskSafely(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    UIUtils.postTaskSafely(() -> callback.onError(call, e, 0));
                } finally {
                    // Closed in finally, so the response is released whether parsing worked or
                    // not.
                    response.close();
                }
            }
        });
    }
}
