/*
 * Receives a request's converted result, or its integer failure code.
 */
package com.zaldemex.ble;

public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFailure(int code);
}
