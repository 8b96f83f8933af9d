package com.zaldemex.analytics.model

import kotlinx.serialization.Serializable

/**
 * 事件模型
 */
@Serializable
data class Event(
    /**
     * 自动事件信息
     */
    val autoEventInfo: AutoEventInfo? = null,

    /**
     * 公共信息
     */
    val commonInfo: CommonInfo? = null,

    /**
     * 自定义事件信息
     */
    val manualEventInfo: ManualEventInfo? = null,
)
