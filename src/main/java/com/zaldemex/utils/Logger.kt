package com.zaldemex.utils

/**
 * Both levels go through platformLog and differ by the text prefix; e also logs a given throwable's stack trace.
 */
object Logger {
    fun d(message: String) {
        platformLog("[INFO] $message")
    }

    fun e(message: String, throwable: Throwable? = null) {
        platformLog(if (throwable != null) "[ERROR] $message\n${throwable.stackTraceToString()}" else "[ERROR] $message")
    }
}
