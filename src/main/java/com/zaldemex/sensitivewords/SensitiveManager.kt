package com.zaldemex.sensitivewords

import com.zaldemex.core.network.createBaseHttpClient
import com.zaldemex.core.network.model.AppError
import com.zaldemex.core.network.model.NetworkResult
import com.zaldemex.sensitivewords.model.DetectionResponse
import com.zaldemex.sensitivewords.model.SensitiveWordsConfig
import com.zaldemex.utils.Logger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestRetry
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Process-wide singleton: initialize builds the reporter once in the background, detect waits for
 * that reporter before sending requests, and close tears down the scope and the client.
 */
object SensitiveManager {

    private const val TAG = "SensitiveManager"

    /**
     * Only checked for null in detect; setting it in init is what lets detect go on to wait for
     * the reporter.
     */
    @Volatile private var config: SensitiveWordsConfig? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // 💡 Reporter 构建完成后通过 complete() 交付给等待方
    private var reporterDeferred: CompletableDeferred<SensitiveDataReporter> = CompletableDeferred()

    /**
     * Serializes background builds so that repeated initialize calls create one client, because
     * later runs find the deferred already completed.
     */
    private val initMutex = Mutex()

    @Volatile private var httpClient: HttpClient? = null

    /**
     * Returns at once, since config is set before the launched build runs, so an early detect call
     * passes the null check and then suspends until the build completes.
     */
    private fun init(config: SensitiveWordsConfig) {
        Logger.d("${TAG} 收到初始化配置: ${config.endpoint}")
        SensitiveManager.config = config

        scope.launch {
            initMutex.withLock {
                val currentDeferred = reporterDeferred

                // 💡 结合 Mutex，如果还没完成就创建
                if (!currentDeferred.isCompleted) {
                    Logger.d("${TAG} 正在构建专属的 Sensitive HttpClient...")

                    val client = createBaseHttpClient {
                        install(HttpRequestRetry) {
                            // 💡 使用 Ktor 自带的指数退避 DSL
                            exponentialDelay()
                        }
                    }
                    // Kept so that close can release the client.
                    httpClient = client
                    // Completing resumes every detect call suspended in await.
                    currentDeferred.complete(KtorSensitiveDataReporter(client))
                    Logger.d("${TAG} 底层组件初始化完毕！")
                }
            }
        }
    }

    fun initialize(config: SensitiveWordsConfig) = init(config)

    suspend fun detect(
        endpoint: String, context: String,
        headers: Map<String, String> = emptyMap()
    ): NetworkResult<DetectionResponse> {

        // For example, detect called before initialize returns Success(DetectionResponse(success =
        // true)) without sending any request.
        if (config == null) {
            Logger.e("${TAG} 拦截检测: SDK 未初始化！为了不阻塞业务，直接返回默认安全结果。")
            return NetworkResult.Success(DetectionResponse(success = true))
        }

        // 💡 等待 Reporter 初始化完成
        val currentReporter = try {
            reporterDeferred.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e("${TAG} 获取 Reporter 失败", e)
            return NetworkResult.Failure(AppError(-1, "Internal init failed ${e.message}", e, "CLIENT"))
        }

        return try {
            Logger.d("${TAG} 开始检测文本长度: ${context.length}")
            currentReporter.detect(endpoint, context, headers)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e("${TAG} 检测请求网络异常", e)
            NetworkResult.Failure(AppError(-1, "Unexpected error", e, "CLIENT"))
        }
    }

    fun close() {
        Logger.d("${TAG} 关闭敏感词检测服务")
        scope.cancel()
        // Has effect only if the build has not completed, and then makes waiting callers receive a
        // Failure from the catch in detect.
        reporterDeferred.completeExceptionally(IllegalStateException("SensitiveManager closed"))
        httpClient?.close()
        httpClient = null
    }
}
