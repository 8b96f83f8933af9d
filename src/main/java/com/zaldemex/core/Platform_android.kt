package com.zaldemex.core

/**
 * 获取Android平台的标识
 */
actual fun platform(): String {
    // Android side of the expect platform(); each target returns its own name.
    return "Android"
}
