package com.zaldemex.analytics

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import com.zaldemex.ReportUtils
import com.zaldemex.analytics.model.CommonInfo
import com.zaldemex.analytics.model.Event
import com.zaldemex.analytics.model.ManualEventInfo
import com.zaldemex.intercom.testing.AppTest
import com.zaldemex.library.http.RetrofitClient
import com.zaldemex.standin.server.AppServer
import com.zaldemex.standin.server.SensitiveRoutes
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

/**
 * Analytics events from the app (ReportUtils, started by MiTalkiApp) through AnalyticsManager's
 * queue to the analytics stand-in.
 */
class AnalyticsReportTest : AppTest() {

    private val endpoint get() = RetrofitClient.BASE_HOST + "/v1/event/track/report"

    @Test
    fun appReportsAnEventWithItsCommonInfo() {
        ReportUtils.reportBindDevicesSuccess("mi3", "Mi3", "10001")

        val event = awaitEvents { it == "add_device_success" }.single()
        // the shared core's client (createBaseHttpClient) sends its common headers
        val headers = SensitiveRoutes.reports(AppServer.get()).single { it.toString().contains("add_device_success") }.getAsJsonObject("headers")
        assertEquals("KMP", headers.get("x-platform").asString)
        assertEquals("Android", headers.get("sys").asString)
        val common = event.getAsJsonObject("commonInfo")
        assertEquals("10001", common.get("userId").asString)
        // the rest comes from the global common info ReportUtils.init() gave AnalyticsManager
        assertEquals("official", common.get("channel").asString)
        assertEquals("Android", common.get("os").asString)
        assertEquals("mi3", event.getAsJsonObject("manualEventInfo").get("eventValue").asString)
    }

    /** An event without its own common info takes the global one, with the time it is sent as its event time. */
    @Test
    fun eventWithoutCommonInfoGetsItsOwnTime() {
        val sent = System.currentTimeMillis()
        AnalyticsManager.reportEvents(endpoint, arrayOf(Event(manualEventInfo = ManualEventInfo(eventValue = "no-common-info"))))

        until { allEvents().any { it.toString().contains("no-common-info") } }
        val common = allEvents().single { it.toString().contains("no-common-info") }.getAsJsonObject("commonInfo")
        assertEquals("official", common.get("channel").asString)
        assertTrue(common.get("eventTime").asLong >= sent)
    }

    /** A report the server fails (5xx) is sent again by the client's retry. */
    @Test
    fun failedReportIsRetried() {
        val bodies = Collections.synchronizedList(ArrayList<String>())
        val flaky = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        flaky.createContext("/") { exchange ->
            bodies.add(exchange.requestBody.readBytes().decodeToString())
            exchange.sendResponseHeaders(if (bodies.size == 1) 503 else 200, -1)
            exchange.close()
        }
        flaky.start()
        try {
            AnalyticsManager.reportEvents("http://127.0.0.1:${flaky.address.port}/v1/event/track/report", arrayOf(event("retried")))
            until { bodies.size >= 2 }
            assertEquals(2, bodies.size)
            assertTrue(bodies.all { it.contains("retried") })
        } finally {
            flaky.stop(0)
        }
    }

    @Test
    fun fullQueueDropsTheOldest() = runBlocking {
        // no consumer while the queue fills: the lock also holds back the start-up's initialize
        AnalyticsManager.initMutex.withLock {
            AnalyticsManager.consumerJob?.cancelAndJoin()
            for (i in 0..100) {
                AnalyticsManager.reportEvents(endpoint, arrayOf(event("queued-$i")))
            }
        }
        // the app's initialize starts a new consumer, which drains the queue
        ReportUtils.init()

        val names = awaitEvents(100) { it.startsWith("queued-") }.map { name(it) }
        assertEquals((1..100).map { "queued-$it" }, names)
    }

    @Test
    fun blankEndpointDropsTheTask() {
        AnalyticsManager.reportEvents(" ", arrayOf(event("blank-endpoint")))
        AnalyticsManager.reportEvents(endpoint, arrayOf(event("after-blank")))

        awaitEvents { it == "after-blank" }
        assertFalse(allEvents().any { name(it) == "blank-endpoint" })
    }

    private fun event(name: String) = Event(commonInfo = CommonInfo(eventName = name))

    private fun name(event: JsonObject) = event.getAsJsonObject("commonInfo").get("eventName").asString

    private fun allEvents(): List<JsonObject> =
        SensitiveRoutes.reports(AppServer.get()).flatMap { r -> r.getAsJsonArray("events").map { it.asJsonObject } }

    /** Waits (up to 60 s) until [count] events with a matching name have arrived; returns them in order. */
    private fun awaitEvents(count: Int = 1, match: (String) -> Boolean): List<JsonObject> {
        until { allEvents().count { match(name(it)) } >= count }
        return allEvents().filter { match(name(it)) }
    }

    /** Runs the app until the condition holds (60 s at most). */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            host().waitFor(0.2)
        }
    }
}
