/*
 * Builds the OkHttp-backed Ktor engine, with 30-second connect, read and write timeouts and
 * OkHttp's retry on connection failure turned on.
 */
package com.zaldemex.core.network

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.TimeUnit

fun createHttpClientEngine(): HttpClientEngine {
    return OkHttp.create {
        config {
            // 设置连接超时
            connectTimeout(30, TimeUnit.SECONDS)
            // 设置读取超时
            readTimeout(30, TimeUnit.SECONDS)
            // 设置写入超时
            writeTimeout(30, TimeUnit.SECONDS)
            // 设置是否重试
            retryOnConnectionFailure(true)
        }
    }
}
