/*
 * Builds the shared Ktor client stack by hand around an in-memory token store and checks how a
 * refused token is handled. The same storage object is given to both SessionManager and
 * HttpClientProvider, so the test can seed tokens before a request and read them back after it.
 * The provider is initialized before each test and closed after it, and NetworkClient sends its
 * requests through it.
 */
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/**
 * The shared Ktor client (HttpClientProvider + NetworkClient) against ApiDomain's hosts, which the
 * intercom.host setting points at the app-server stand-in.
 */
class SharedClientTest : AppTest() {

    /**
     * Holds the tokens in one field for the life of this test instance; clear() sets it to null,
     * which is what the last assertion of unauthorizedEndsInTokenExpired checks for.
     */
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

    /** A token the server refuses: the refresh gives none, and SessionManager hands on TokenExpired. */
    @Test
    fun unauthorizedEndsInTokenExpired() = runBlocking {
        storage.saveTokens(TokenInfo("at-unknown", "rt-unknown"))
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is already
        // waiting on events before report() starts, not after the event may have been sent.
        val event = async(start = CoroutineStart.UNDISPATCHED) { sessionManager.events.first() }

        val result = report()

        // A success result fails the cast and with it the test; a failure must carry the server's
        // 401 as its code.
        assertEquals(401, (result as NetworkResult.Failure).error.code)
        assertEquals(SessionEvent.TokenExpired, withTimeout(30_000) { event.await() })
        assertNull(storage.getTokens())
    }

    /**
     * Posts a single event to the LOG domain, with the path appended to that domain's base URL,
     * and decodes the reply as a JsonObject.
     */
    private suspend fun report() = client.safeRequest<JsonObject>(ApiDomain.LOG) {
        method = HttpMethod.Post
        url { appendPathSegments("v1/event/track/report") }
        contentType(ContentType.Application.Json)
        setBody(EventsRequest(listOf(Event(commonInfo = CommonInfo(eventName = "network_client")))))
    }
}
