package com.zaldemex.analytics.model

import kotlinx.serialization.Serializable

/**
 * 批量事件请求模型
 */
@Serializable
data class EventsRequest(
    val events: List<Event>
)
