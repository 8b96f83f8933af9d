package com.zaldemex.core.network

import com.zaldemex.analytics.model.CommonInfo
import com.zaldemex.analytics.model.Event
import com.zaldemex.analytics.model.EventsRequest
import com.zaldemex.core.internal.HeaderProvider
import com.zaldemex.core.network.auth.AuthRepository
import com.zaldemex.core.network.auth.SessionEvent
import com.zaldemex.core.network.auth.SessionManager
import com.zaldemex.core.network.auth.TokenInfo
import com.zaldemex.core.network.auth.TokenStorage
import com.zaldemex.core.network.model.ApiDomain
import com.zaldemex.core.network.model.NetworkResult
import com.zaldemex.intercom.testing.AppTest
import com.zaldemex.standin.server.AppServer
import com.zaldemex.standin.server.SensitiveRoutes
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * The shared Ktor client (HttpClientProvider + NetworkClient) against ApiDomain's hosts, which the
 * intercom.host setting points at the app-server stand-in.
 */
class SharedClientTest : AppTest() {

    private val storage = object : TokenStorage {
        var saved: TokenInfo? = null
        override fun getTokens() = saved
        override fun saveTokens(tokens: TokenInfo) {
            saved = tokens
        }
        override fun clear() {
            saved = null
        }
    }
    private val sessionManager = SessionManager(storage)
    private val provider = HttpClientProvider(storage, AuthRepository(), sessionManager, HeaderProvider(), UnifiedErrorHandler())
    private val client = NetworkClient(provider)

    @Before
    fun init() = runBlocking { provider.init() }

    @After
    fun close() = provider.close()

    @Test
    fun sendsItsHeadersAndTheBearerToken() = runBlocking {
        // the auth flow logs in on the auth client and keeps the tokens
        val login = provider.authClient.post(ApiDomain.MAIN.baseUrl + "/v1/account/login") {
            contentType(ContentType.Application.Json)
            setBody(mapOf("account" to "10001", "password" to "talk1234"))
        }.body<JsonObject>()
        val tokens = login["tokens"]!!.jsonObject
        storage.saveTokens(TokenInfo(tokens["accessToken"]!!.jsonPrimitive.content, tokens["refreshToken"]!!.jsonPrimitive.content))

        val result = report()

        assertTrue(result is NetworkResult.Success)
        val report = SensitiveRoutes.reports(AppServer.get()).single { it.toString().contains("network_client") }
        val headers = report.getAsJsonObject("headers")
        assertEquals("Bearer " + storage.saved!!.accessToken, headers.get("authorization").asString)
        assertEquals("KMP", headers.get("x-platform").asString)
        assertEquals("Android", headers.get("sys").asString)
        assertTrue(headers.has("model"))
        assertEquals(10001, report.get("userId").asInt)
    }

    /** A token the server refuses: the refresh gives none, and SessionManager hands on TokenExpired. */
    @Test
    fun unauthorizedEndsInTokenExpired() = runBlocking {
        storage.saveTokens(TokenInfo("at-unknown", "rt-unknown"))
        val event = async(start = CoroutineStart.UNDISPATCHED) { sessionManager.events.first() }

        val result = report()

        assertEquals(401, (result as NetworkResult.Failure).error.code)
        assertEquals(SessionEvent.TokenExpired, withTimeout(30_000) { event.await() })
        assertNull(storage.getTokens())
    }

    private suspend fun report() = client.safeRequest<JsonObject>(ApiDomain.LOG) {
        method = HttpMethod.Post
        url { appendPathSegments("v1/event/track/report") }
        contentType(ContentType.Application.Json)
        setBody(EventsRequest(listOf(Event(commonInfo = CommonInfo(eventName = "network_client")))))
    }
}
