/*
 * A prepared request that can be sent with or without a result callback.
 */
package com.zaldemex.ble;

public interface RequestHandler<T> {

    void enqueue(final RequestCallback<T> callback);

    void enqueue();
}
