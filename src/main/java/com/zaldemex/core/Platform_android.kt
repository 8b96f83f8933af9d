package com.zaldemex.core

/**
 * 获取Android平台的标识
 */
fun platform(): String {
    // Android side of platform(); each target returns its own name.
    return "Android"
}
