/*
 * Builds two Ktor clients on one shared base setup: an auth client with no bearer handling, and a
 * main client that loads tokens from storage, refreshes them through the auth client and reports
 * 401s to the session manager. init must finish before mainClient or authClient is read.
 * createBaseHttpClient installs JSON, logging and default headers, then runs the caller's block,
 * then adds an HttpSend interceptor that copies per-request custom headers from request
 * attributes. close releases both clients and clears them, so a later init builds a new pair.
 */
package com.zaldemex.core.network

import com.zaldemex.core.internal.HeaderProvider
import com.zaldemex.core.internal.customHeadersAttribute
import com.zaldemex.core.internal.platformDynamicHeaders
import com.zaldemex.core.network.auth.AuthRepository
import com.zaldemex.core.network.auth.SessionManager
import com.zaldemex.core.network.auth.TokenStorage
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
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import java.io.IOException

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

/**
 * 提供全局网络客户端。
 * 实现了特权客户端模式：用于业务请求的 `mainClient` 和专用于认证流程的 `authClient`。
 * 支持自动 Token 刷新、401 强制登出与全局错误映射。
 */
class HttpClientProvider(
    private val tokenStorage: TokenStorage,
    private val authRepository: AuthRepository,
    private val sessionManager: SessionManager,
    private val headerProvider: HeaderProvider,
    private val errorHandler: UnifiedErrorHandler
) {

    /**
     * Both stay null until init runs, and close sets them back to null.
     */
    private var _mainClient: HttpClient? = null
    private var _authClient: HttpClient? = null
    /**
     * Serialises concurrent init calls so only one pair of clients is created.
     */
    private val mutex = Mutex()

    /**
     * Throws until init has completed, and throws again after close.
     */
    val mainClient: HttpClient
        get() = _mainClient ?: throw IllegalStateException("HttpClientProvider not initialized. Call init() first.")

    val authClient: HttpClient
        get() = _authClient ?: throw IllegalStateException("HttpClientProvider not initialized. Call init() first.")

    /**
     * 初始化网络客户端。
     */
    suspend fun init() {
        mutex.withLock {
            // Makes init idempotent: a second call sees the existing client and does nothing. The
            // auth client is built first because the main client's refresh callback reads
            // _authClient.
            if (_mainClient == null) {
                Logger.d("NetworkLog: Initializing HttpClientProvider...")
                // 1. 初始化认证专用客户端：不带自动刷新逻辑
                _authClient = createClient(useAuth = false)
                // 2. 初始化业务客户端：带完整认证逻辑和自动刷新功能
                _mainClient = createClient(useAuth = true)
            }
        }
    }

    private fun createClient(useAuth: Boolean): HttpClient {
        return createBaseHttpClient(
            engine = createHttpClientEngine(),
            headerProvider = headerProvider
        ) {
            // 统一异常和 401 拦截
            HttpResponseValidator {
                // Any exception raised while handling a response is replaced by the error from
                // errorHandler, so callers get the mapped app error instead of the original cause.
                handleResponseExceptionWithRequest { cause, _ ->
                    throw errorHandler.mapToAppError(cause)
                }
                validateResponse { response: HttpResponse ->
                    if (response.status == HttpStatusCode.Unauthorized) {
                        // On the auth client a 401 is passed back to the caller without forcing a
                        // logout.
                        if (useAuth) {
                            // 仅在业务客户端执行强制登出
                            Logger.e("NetworkLog: Unhandled 401 response detected.")
                            sessionManager.handleUnauthorized()
                        }
                    }
                }
            }

            if (useAuth) {
                // When a request gets a 401, the bearer provider calls refreshTokens and retries
                // the request with the tokens it returns.
                install(Auth) {
                    bearer {
                        loadTokens {
                            // Returns null when storage holds no tokens, so the first request goes
                            // out without a bearer token.
                            tokenStorage.getTokens()?.let {
                                BearerTokens(it.accessToken, it.refreshToken)
                            }
                        }
                        refreshTokens {
                            Logger.d("NetworkLog: Token expired, attempting auto-refresh...")
                            // Can be null if storage is empty; it is passed to performRefresh
                            // unchanged.
                            val refreshToken = tokenStorage.getTokens()?.refreshToken

                            // The refresh call goes through the auth client, which has no Auth
                            // plugin, so the refresh request cannot start another refresh.
                            val newTokens = authRepository.performRefresh(refreshToken, _authClient!!)

                            if (newTokens != null) {
                                Logger.d("NetworkLog: Token refresh successful.")
                                // The new tokens are saved before they are returned, so later
                                // loadTokens calls read the refreshed pair.
                                tokenStorage.saveTokens(newTokens)
                                BearerTokens(newTokens.accessToken, newTokens.refreshToken)
                            } else {
                                Logger.e("NetworkLog: Token refresh failed. Notifying session manager.")
                                sessionManager.handleUnauthorized()
                                // Returning null gives the bearer provider no new tokens, so the
                                // request is not retried and the caller receives the 401.
                                null
                            }
                        }
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    fun close() {
        // Each client is closed before its reference is cleared.
        _mainClient?.close()
        _authClient?.close()
        _mainClient = null
        _authClient = null
    }
}

/**
 * The engine default is evaluated on each call, so every client built through createClient gets
 * its own engine.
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
            // set replaces any header with the same name, so a custom header overrides, for
            // example, a DefaultRequest value.
            if (headers.isNotEmpty()) {
                Logger.d("NetworkLog: Unified Injecting ${headers.size} custom headers")
                headers.forEach { (name, value) ->
                    request.headers.set(name, value)
                }
            }
            // Sends the request after the custom headers have been applied.
            execute(request)
        }
    }
}

fun HttpClientConfig<*>.installCommonFeatures(headerProvider: HeaderProvider) {
    install(ContentNegotiation) {
        json(Json {
            // Unknown response fields are skipped instead of failing decoding, and isLenient
            // accepts relaxed JSON syntax.
            ignoreUnknownKeys = true
            prettyPrint = true
            isLenient = true
        })
    }

    install(Logging) {
        // INFO logs only the request line and response status, without headers or bodies.
        level = LogLevel.INFO
        logger = object : io.ktor.client.plugins.logging.Logger {
            override fun log(message: String) {
                Logger.d("NetworkLog: $message")
            }
        }
    }

    // DefaultRequest runs this block for each request, so this log line and the platform headers
    // are produced again on every request.
    install(DefaultRequest) {
        Logger.d("NetworkLog: Applying common headers via DefaultRequest")
        // Static headers via DefaultRequest
        headerProvider.getSystemHeaders().forEach { (key, value) ->
            header(key, value)
        }
        
        // Dynamic platform-specific headers
        platformDynamicHeaders().forEach { (key, value) ->
            Logger.d("NetworkLog: Adding dynamic header: $key = $value")
            // Dynamic headers are added after the static system headers.
            header(key, value)
        }
    }
}
