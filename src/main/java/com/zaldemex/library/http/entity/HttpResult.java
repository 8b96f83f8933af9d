/*
 * Response envelope with a message, a numeric errno and a typed payload; HttpResultFunction treats
 * errno 0 as success.
 */
package com.zaldemex.library.http.entity;

public class HttpResult<T> {
    public String msg;
    public int errno;
    public T data;

    @Override
    public String toString() {
        return "HttpResult{" +
                "msg='" + msg + '\'' +
                ", errno=" + errno +
                ", data=" + data +
                '}';
    }
}
