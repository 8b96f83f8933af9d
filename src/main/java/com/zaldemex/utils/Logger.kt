package com.zaldemex.utils

/**
 * Both levels go through platformLog and differ only by the text prefix.
 */
object Logger {
    fun d(message: String) {
        platformLog("[INFO] $message")
    }

    fun e(message: String, throwable: Throwable? = null) {
        platformLog("[ERROR] $message")
    }
}
