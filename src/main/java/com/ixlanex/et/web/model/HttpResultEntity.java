package com.ixlanex.et.web.model;

/**
 * The answer of the "pocsdk" and ToC endpoints: {"ret":…, "msg":…, "data":…}. Ret 0 means success.
 */
public class HttpResultEntity<T> {
    private int ret;
    private String msg;
    private T data;

    public boolean isSuccessful() {
        return ret == 0;
    }

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
