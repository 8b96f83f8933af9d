package com.ixlanex.et.web.im;

/**
 * The account gateway's answer (login, session refresh): {"code":…, "message":…, "data":…}.
 * Code 200 means success.
 */
public class IMServiceAPIResult<T> {
    private int code;
    private String message;
    private T data;

    public boolean isSuccessful() {
        return code == 200;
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
}
