package com.zaldemex.analytics.internal

import com.zaldemex.analytics.model.Event

/**
 * 数据上报接口
 */
internal interface DataReporter {
    /**
     * 上报事件列表
     * @param endpoint 上报地址
     * @param events 事件列表
     * @param headers 自定义请求头
     */
    suspend fun reportEvents(
        endpoint: String,
        events: List<Event>,
        headers: Map<String, String> = emptyMap()
    )
}
