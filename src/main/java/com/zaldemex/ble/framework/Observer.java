/*
 * Generic single-callback listener receiving one event of type T; implementations must be
 * Serializable.
 */
package com.zaldemex.ble.framework;

import java.io.Serializable;

public interface Observer<T> extends Serializable {

    void onEvent(T event);
}
