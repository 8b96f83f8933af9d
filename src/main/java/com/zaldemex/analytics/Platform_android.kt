package com.zaldemex.analytics

/**
 * This is the Android platform() declaration.
 */
fun platform(): String {
    return "Android"
}
