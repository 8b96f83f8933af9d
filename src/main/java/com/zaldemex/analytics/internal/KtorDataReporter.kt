/*
 * Sends a batch of analytics events to an endpoint as one JSON POST through a Ktor HttpClient,
 * running on the IO dispatcher. The caller's headers are placed in the request attributes under
 * customHeadersAttribute rather than set as headers here.
 */
package com.zaldemex.analytics.internal

import com.zaldemex.analytics.model.Event
import com.zaldemex.analytics.model.EventsRequest
import com.zaldemex.core.internal.customHeadersAttribute
import com.zaldemex.utils.Logger
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [DataReporter] 的 Ktor 实现类
 * @param client 网络请求客户端
 */
internal class KtorDataReporter(
    private val client: HttpClient
) : DataReporter {

    override suspend fun reportEvents(
        endpoint: String,
        events: List<Event>,
        headers: Map<String, String>
    ) = withContext(Dispatchers.IO) {
        // Network or serialization errors are logged and rethrown, so callers can tell
        // that the events were not delivered.
        try {
            // The whole list is wrapped once, so every event in the call goes out in a single
            // request body.
            val request = EventsRequest(events)
            val response = client.post(endpoint) {
                contentType(ContentType.Application.Json)
                setBody(request)
                // 将自定义请求头存入属性中
                attributes.put(customHeadersAttribute, headers)
            }
            
            // A non-success status is only logged, and the call returns normally.
            if (!response.status.isSuccess()) {
                Logger.e("上报失败，状态码: ${response.status}")
            }
        } catch (e: Exception) {
            Logger.e("上报异常", e)
            throw e
        }
    }
}
