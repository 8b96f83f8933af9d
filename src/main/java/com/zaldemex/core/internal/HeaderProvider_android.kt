/*
 * Builds request headers from android.os.Build device values plus fixed package and system names.
 */
package com.zaldemex.core.internal

import android.os.Build

import com.zaldemex.utils.Logger

/**
 * 实际的 `actual` 实现。
 * 它生成一个包含设备和应用信息的 Header Map。
 */
internal fun platformDynamicHeaders(): Map<String, String> {
    val headers = mapOf(
        "Model" to Build.MODEL,             // 获取设备型号
        "Brand" to Build.BRAND,             // 获取设备品牌
        "PackageName" to "com.custom.package",
        "Sys" to "Android",                 // 标识操作系统
        "SysVersion" to Build.VERSION.RELEASE // 获取系统版本号
    )
    // Logs all header values at debug level on each call.
    Logger.d("NetworkLog: Platform dynamic headers generated: $headers")
    return headers
}
