/*
 * Writes each message to Android's debug log under tag "LOG", in pieces of at most 1000
 * characters.
 */
package com.zaldemex.utils

import android.util.Log

fun platformLog(message: String) {
    val chunkSize = 1000
    // An empty message yields no chunks, so nothing is logged.
    message.chunked(chunkSize).forEach {
        Log.d("LOG", it)
    }
}
