package com.zaldemex.sensitivewords

import com.zaldemex.SensitiveBridge
import com.zaldemex.core.network.model.NetworkResult
import com.zaldemex.intercom.testing.AppTest
import com.zaldemex.intercom.ui.MainActivity
import com.zaldemex.library.account.UserCache
import com.zaldemex.library.http.RetrofitClient
import com.zaldemex.sensitivewords.model.SensitiveWordsConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The sensitive-word check against the audit stand-in (its word list: stubs/.../sensitive-words.txt).
 */
class SensitiveCheckTest : AppTest() {

    private val endpoint get() = RetrofitClient.BASE_HOST + "/v1/audit/submit"

    /** The rules below: the manager set up as MainActivity does (the intercom.host setting: the stand-in). */
    private fun initialize() {
        SensitiveManager.initialize(SensitiveWordsConfig(RetrofitClient.BASE_HOST + "/", true))
    }

    @Test
    fun cleanTextPassesAndListedWordIsFlaggedWithTheWord() = runBlocking {
        initialize()
        val clean = (SensitiveManager.detect(endpoint, "meet at the north gate") as NetworkResult.Success).data
        assertTrue(clean.success)
        assertEquals(0, clean.data!!.auditResult)
        assertNull(clean.errorMsg)

        val flagged = (SensitiveManager.detect(endpoint, "这是一个诈骗电话") as NetworkResult.Success).data
        assertTrue(flagged.success)
        assertEquals(1, flagged.data!!.auditResult)
        assertTrue(flagged.errorMsg!!.contains("诈骗"))
    }

    /**
     * From the app's start: login, MainActivity sets up the check; the app's Java-side call then
     * refuses a listed word with the server's reason and lets a clean text through.
     */
    @Test
    fun appCheckAfterLoginRefusesAListedWord() {
        // the manager outlives the other tests' apps: their set-up is dropped, so MainActivity's counts
        SensitiveManager::class.java.getDeclaredField("config").apply { isAccessible = true }.set(null, null)
        host().logIn("13800000001", "talk1234")
        assertTrue(host().current() is MainActivity)
        assertEquals("10001", UserCache.getAccount())

        assertEquals("rejected: contains a sensitive word: scam", check("a Scam offer"))
        assertEquals("approved", check("see you at noon"))
    }

    /** An empty text: the stand-in refuses to audit it (success false, no data), which the bridge lets through. */
    @Test
    fun emptyTextIsLetThrough() {
        initialize()
        assertEquals("approved", check(""))
        val answer = runBlocking { SensitiveManager.detect(endpoint, "") } as NetworkResult.Success
        assertFalse(answer.data.success)
        assertNull(answer.data.data)
    }

    private fun check(text: String): String? {
        var outcome: String? = null
        SensitiveBridge.checkSensitiveWords(text, { outcome = "approved" }, { outcome = "rejected: $it" })
        val end = System.currentTimeMillis() + 30_000
        while (outcome == null && System.currentTimeMillis() < end) {
            host().waitFor(0.2)
        }
        return outcome
    }
}
