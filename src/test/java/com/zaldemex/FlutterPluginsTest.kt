/*
 * Each test logs a user in first, then calls the Flutter engine's method channels as the Dart side
 * would. It runs the app until each reply is answered. The sensitive-word test checks the reply
 * map. The analytics test also polls the test server's recorded reports for the event it sent.
 */
package com.zaldemex

import com.idlefish.flutterboost.FlutterBoost
import com.zaldemex.intercom.testing.AppTest
import com.zaldemex.library.http.RetrofitClient
import com.zaldemex.standin.server.AppServer
import com.zaldemex.standin.server.SensitiveRoutes
import io.flutter.embedding.engine.dart.DartReply
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The Flutter pages' plugins plugin_sensitive and plugin_analystic reach the managers. */
class FlutterPluginsTest : AppTest() {

    /** The engine the app's start set up, with the plugins it added. */
    @Before
    fun startApp() {
        // Every test starts from this logged-in session.
        host().logIn("13800000001", "talk1234")
    }

    @Test
    fun sensitivePluginDetectsThroughSensitiveManager() {
        // The endpoint is built from the app's base host, so the plugin talks to the same server
        // as the app.
        val endpoint = RetrofitClient.BASE_HOST + "/v1/audit/submit"
        // answer waits for initialize to reply, so detect is sent only after it.
        answer(call("plugin_sensitive", "initialize", hashMapOf("endpoint" to endpoint)))

        val reply = answer(call("plugin_sensitive", "detect", hashMapOf("endpoint" to endpoint, "context" to "no gamble here")))

        // Here auditResult 1 comes with an errorMsg naming the word found in the context text,
        // which is gamble.
        val value = reply.value as Map<*, *>
        assertEquals(true, value["success"])
        assertEquals(1, (value["data"] as Map<*, *>)["auditResult"])
        assertEquals("contains a sensitive word: gamble", value["errorMsg"])
    }

    @Test
    fun analyticsPluginReportsThroughAnalyticsManager() {
        val endpoint = RetrofitClient.BASE_HOST + "/v1/event/track/report"
        // The channel given as globalCommonInfo is expected in the sent event's commonInfo, as
        // checked at the end.
        answer(call("plugin_analystic", "initialize", hashMapOf("endpoint" to endpoint, "globalCommonInfo" to hashMapOf("channel" to "flutter"))))
        val event = hashMapOf(
            "commonInfo" to hashMapOf("eventName" to "flutter_page_open"),
            "manualEventInfo" to hashMapOf("bizAction" to "click", "eventValue" to hashMapOf("page" to "Mi3litePage"))
        )
        // Only the call's success is checked here, because the report reaches the server later.
        assertEquals(DartReply.State.SUCCESS, answer(call("plugin_analystic", "reportEvents", hashMapOf("endpoint" to endpoint, "events" to arrayListOf(event)))).state)

        // Polls for up to 60 s, waiting 0.2 s between checks and flattening every recorded
        // report's events array.
        val end = System.currentTimeMillis() + 60_000
        var received: List<com.google.gson.JsonObject>
        while (true) {
            received = SensitiveRoutes.reports(AppServer.get()).flatMap { r -> r.getAsJsonArray("events").map { it.asJsonObject } }
                .filter { it.getAsJsonObject("commonInfo").get("eventName").asString == "flutter_page_open" }
            if (received.isNotEmpty() || System.currentTimeMillis() > end) break
            host().waitFor(0.2)
        }
        // single() fails if the event arrived zero times or more than once.
        val sent = received.single()
        assertEquals("flutter", sent.getAsJsonObject("commonInfo").get("channel").asString)
        // The eventValue map is expected as a JSON string, not a nested object.
        assertEquals("{\"page\":\"Mi3litePage\"}", sent.getAsJsonObject("manualEventInfo").get("eventValue").asString)
    }

    private fun call(channel: String, method: String, args: Any) =
        FlutterBoost.instance().engine.dartExecutor.invokeMethod(channel, method, args)

    /** Runs the app until the reply is answered (30 s at most). */
    private fun answer(reply: DartReply): DartReply {
        // After 30 s the reply is returned still unanswered, and the caller's assertions then run
        // on it.
        val end = System.currentTimeMillis() + 30_000
        while (!reply.isAnswered && System.currentTimeMillis() < end) {
            host().waitFor(0.2)
        }
        return reply
    }
}
