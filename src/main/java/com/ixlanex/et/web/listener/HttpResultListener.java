/*
 * Callback for an HTTP result; errors are ignored unless overridden.
 */
package com.ixlanex.et.web.listener;

public abstract class HttpResultListener<T> {

    public abstract void onResult(T t);

    /**
     * The default does nothing, so a subclass that skips this override silently drops errors.
     */
    public void onError(int errorCode, String message) {
    }
}
