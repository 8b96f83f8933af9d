/*
 * Queues analytics report tasks in a bounded channel and sends them in the background through a
 * DataReporter. reportEvents only enqueues, so it can be called before initialize, and up to 100
 * tasks wait until then. initialize stores the config and, under a mutex, builds one retrying HTTP
 * client and reporter and starts one consumer coroutine that drains the channel. close stops
 * everything, and the manager cannot be restarted afterwards.
 */
package com.zaldemex.analytics

import com.zaldemex.analytics.internal.DataReporter
import com.zaldemex.analytics.internal.KtorDataReporter
import com.zaldemex.analytics.model.Event
import com.zaldemex.core.network.createBaseHttpClient
import com.zaldemex.utils.Logger

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpRequestRetry

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 数据分析管理器
 * 使用 Kotlin Channel 作为上报缓冲队列，通过 DataReporter 实际发送数据
 */
object AnalyticsManager {

    private const val TAG = "AnalyticsManager"

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and Dispatchers.IO suits the
     * blocking network work.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    internal val initMutex = Mutex()

    /**
     * With DROP_OLDEST, adding a 101st task discards the oldest queued one instead of failing.
     */
    private val eventChannel =
        Channel<ReportTask>(capacity = 100, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    @Volatile
    private var config: AnalyticsConfig? = null

    @Volatile
    internal var dataReporter: DataReporter? = null

    @Volatile
    private var httpClient: HttpClient? = null

    internal var consumerJob: Job? = null

    fun initialize(config: AnalyticsConfig) {
        init(config)
    }

    private fun init(config: AnalyticsConfig) {
        Logger.d("$TAG 收到初始化配置: ${config.endpoint}")
        // Set outside the mutex on every call, so a later initialize changes the config for tasks
        // processed after it, but the reporter built first is kept.
        this.config = config

        scope.launch {
            // The mutex serializes repeated initialize calls, so only one client, reporter and
            // consumer are created.
            initMutex.withLock {
                if (dataReporter == null) {
                    Logger.d("$TAG 正在构建独立且专属的 Analytics HttpClient...")
                    val client = createBaseHttpClient {
                        install(HttpRequestRetry) {
                            retryOnServerErrors(maxRetries = 3)
                            // Each request is tried up to three more times with exponentially
                            // growing delays.
                            retryOnException(maxRetries = 3, retryOnTimeout = true)
                            exponentialDelay()
                        }
                    }
                    httpClient = client
                    dataReporter = KtorDataReporter(client)
                }

                // A new consumer starts only if none exists or the previous one has finished.
                if (consumerJob?.isActive != true) {
                    Logger.d("$TAG 启动后台消费队列，准备上报积压/新增的事件")
                    consumerJob = scope.launch {
                        // Suspends while the channel is empty and ends when the channel is closed.
                        for (task in eventChannel) {
                            processTask(task)
                        }
                    }
                }
            }
        }
    }

    /**
     * 批量上报事件
     * @param events 待上报的事件列表，直接接收基类 Event
     * @param endpoint 本次上报请求的目标接口地址
     * @param headers 本次上报请求附带的专属 HTTP 请求头
     */
    fun reportEvents(
        endpoint: String,
        events: Array<Event>,
        headers: Map<String, String> = emptyMap()
    ) {
        val task = ReportTask(
            endpoint = endpoint,
            events = events.toList(),
            headers = headers
        )

        // With DROP_OLDEST, trySend fails only once the channel is closed by close().
        val result = eventChannel.trySend(task)
        if (result.isSuccess) {
            Logger.d("$TAG 成功将 ${events.size} 个事件加入上报缓冲队列")
        } else {
            Logger.e("$TAG 缓冲队列已满或异常，丢弃事件！")
        }
    }

    private suspend fun processTask(task: ReportTask) {
        val currentConfig = config ?: return
        val currentReporter = dataReporter ?: return

        try {
            // 注入全局通用字段. An event without common info of its own gets a copy of the global
            // one with the time it is sent as its event time.
            val finalEvents = task.events.map { event ->
                val mergedCommonInfo = event.commonInfo?.mergeWith(currentConfig.globalCommonInfo)
                    ?: currentConfig.globalCommonInfo?.copy(eventTime = System.currentTimeMillis())
                event.copy(commonInfo = mergedCommonInfo)
            }

            // A blank endpoint throws, and the catch below logs it and drops the task.
            val endpoint = task.endpoint.takeIf { it.isNotBlank() }
                ?: throw IllegalStateException("$TAG endpoint missing")

            currentReporter.reportEvents(
                endpoint = endpoint,
                events = finalEvents,
                headers = task.headers
            )

            Logger.d("$TAG 队列数据上报成功，事件数: ${task.events.size}")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e("$TAG 上报异常，事件数: ${task.events.size}", e)
        }
    }

    fun close() {
        Logger.d("$TAG 关闭统计服务")
        eventChannel.close()
        // Cancelling the scope also discards tasks still in the buffer, and later initialize calls
        // launch nothing.
        scope.cancel()
        httpClient?.close()
    }

    /**
     * 内部队列任务扁平化结构
     */
    private class ReportTask(
        var endpoint: String,
        val events: List<Event>,
        val headers: Map<String, String>
    )
}
