package com.ixlanex.et.web.tob.api;

/**
 * The answer body of the Retrofit services: {"code":…, "message":…, "data":…}. Code 200 means
 * success, the same code the callers check on the HTTP status and the one the account-info cache
 * hit wraps its data with.
 */
public class RespWrapper<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public RespWrapper() {
    }

    public RespWrapper(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "RespWrapper{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
