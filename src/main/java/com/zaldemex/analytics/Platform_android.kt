package com.zaldemex.analytics

/**
 * This is the Android actual for the shared platform() declaration.
 */
actual fun platform(): String {
    return "Android"
}
