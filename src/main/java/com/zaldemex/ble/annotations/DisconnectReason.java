/*
 * Empty annotation kept only in source; the compiler discards it.
 */
package com.zaldemex.ble.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.SOURCE)
public @interface DisconnectReason {
}
