/*
 * Receives the outcome of one asynchronous call: either a thrown failure, or the HTTP code,
 * message and parsed body, which may be null.
 */
package com.ixlanex.et.web.tob.api;

public interface HttpResult<T> {

    void onFailure(Throwable t);

    void onResponse(int code, String msg, RespWrapper<T> body);
}
