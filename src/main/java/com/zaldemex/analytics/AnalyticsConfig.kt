package com.zaldemex.analytics

import com.zaldemex.analytics.model.CommonInfo

/**
 * 数据分析服务端配置
 */
data class AnalyticsConfig(
    val endpoint: String,
    val globalCommonInfo: CommonInfo? = null,
    val connectTimeoutMillis: Long = 5000L,
    val socketTimeoutMillis: Long = 5000L
)
