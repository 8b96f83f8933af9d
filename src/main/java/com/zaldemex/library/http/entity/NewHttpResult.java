package com.zaldemex.library.http.entity;

/**
 * Envelope of the app server's calls that answer with a status: code 0 is success, msg the
 * server's text, data the optional payload.
 */
public class NewHttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "NewHttpResult{" + "code=" + code + ", msg='" + msg + '\'' + ", data=" + data + '}';
    }
}
