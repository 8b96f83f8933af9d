package com.zaldemex.core.network

import com.zaldemex.core.internal.HeaderProvider
import com.zaldemex.core.internal.customHeadersAttribute
import com.zaldemex.core.internal.platformDynamicHeaders
import com.zaldemex.utils.Logger
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.plugin
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Common features are installed before block runs, so block can add plugins or change settings on
 * top of them.
 */
fun createBaseHttpClient(
    engine: HttpClientEngine = createHttpClientEngine(),
    headerProvider: HeaderProvider = HeaderProvider(),
    block: HttpClientConfig<*>.() -> Unit = {}
): HttpClient {
    return HttpClient(engine) {
        // Apply common features (ContentNegotiation, Logging, DefaultRequest)
        installCommonFeatures(headerProvider)
        // Apply extra configuration
        block()
    }.also { client ->
        // Copy per-request custom headers from the request attributes onto the request
        client.plugin(HttpSend).intercept { request ->
            val headers = request.attributes.getOrNull(customHeadersAttribute) ?: emptyMap()
            // set() replaces any value DefaultRequest already added under the same name, so
            // per-request headers win. A missing attribute counts as an empty map.
            if (headers.isNotEmpty()) {
                Logger.d("NetworkLog: Unified Injecting ${headers.size} custom headers")
                headers.forEach { (name, value) ->
                    request.headers.set(name, value)
                }
            }
            // Every interceptor call must end in execute(), or the request is never sent.
            execute(request)
        }
    }
}

fun HttpClientConfig<*>.installCommonFeatures(headerProvider: HeaderProvider) {
    install(ContentNegotiation) {
        json(Json {
            // Extra fields from the server are skipped instead of failing decoding.
            ignoreUnknownKeys = true
            prettyPrint = true
            isLenient = true
        })
    }

    install(Logging) {
        // ALL also logs headers and bodies, including every header value.
        level = LogLevel.ALL
        logger = object : io.ktor.client.plugins.logging.Logger {
            override fun log(message: String) {
                Logger.d("NetworkLog: $message")
            }
        }
    }

    // This block runs again for each request, so dynamic headers are read fresh every time.
    install(DefaultRequest) {
        Logger.d("NetworkLog: Applying common headers via DefaultRequest")
        // Static headers via DefaultRequest
        headerProvider.systemHeaders.forEach { (key, value) ->
            header(key, value)
        }
        
        // Dynamic platform-specific headers
        platformDynamicHeaders().forEach { (key, value) ->
            Logger.d("NetworkLog: Adding dynamic header: $key = $value")
            header(key, value)
        }
    }
}
