/*
 * Gives the platform name, always the fixed string "Android".
 */
package com.zaldemex.utils

fun platform(): String {
    return "Android"
}
