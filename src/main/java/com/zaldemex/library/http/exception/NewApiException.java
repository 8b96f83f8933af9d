package com.zaldemex.library.http.exception;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldemex.library.http.helper.NewHttpHelper;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * The one error type server calls report: the server's code and message when it answered with an
 * error, else a local code for network and parse failures.
 */
public class NewApiException extends Exception {

    /** No answer from the server (no network, refused, timed out). */
    public static final int NETWORK_ERROR = 1002;
    /** Anything else (bad JSON, a bug in a mapping step). */
    public static final int UNKNOWN = 1000;

    private final int errorCode;
    private final String errorMsg;

    public NewApiException(Throwable cause, int errorCode, String errorMsg) {
        super(errorMsg, cause);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * An HTTP error answer carries {"code": n, "msg": "..."}; without such a body the HTTP status
     * is the code. The message falls back to the app's text for the code.
     */
    public static NewApiException handleException(Throwable e) {
        if (e instanceof NewApiException) {
            return (NewApiException) e;
        }
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            return new NewApiException(e, apiException.getErrno(), apiException.getMessage());
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = null;
            try {
                String body = httpException.response() == null || httpException.response().errorBody() == null
                        ? null : httpException.response().errorBody().string();
                if (body != null && !body.isEmpty()) {
                    JsonObject json = JsonParser.parseString(body).getAsJsonObject();
                    if (json.has("code")) {
                        code = json.get("code").getAsInt();
                    }
                    if (json.has("msg") && !json.get("msg").isJsonNull()) {
                        msg = json.get("msg").getAsString();
                    }
                }
            } catch (Exception ignored) {
                // not a JSON body: keep the HTTP status
            }
            if (msg == null || msg.isEmpty()) {
                msg = NewHttpHelper.getErrorTip(code);
            }
            return new NewApiException(e, code, msg);
        }
        if (e instanceof IOException) {
            return new NewApiException(e, NETWORK_ERROR, NewHttpHelper.getErrorTip(NETWORK_ERROR));
        }
        return new NewApiException(e, UNKNOWN, e.getMessage());
    }
}
