package com.zaldemex.sensitivewords

import com.zaldemex.SensitiveBridge
import com.zaldemex.intercom.testing.AppTest
import com.zaldemex.intercom.ui.MainActivity
import com.zaldemex.library.account.UserCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The sensitive-word check against the audit stand-in (its word list: stubs/.../sensitive-words.txt).
 */
class SensitiveCheckTest : AppTest() {

    /**
     * From the app's start: login, MainActivity sets up the check; the app's Java-side call then
     * refuses a listed word with the server's reason and lets a clean or empty text through.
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
        // an empty text is not audited (success false, no data): the bridge lets it through
        assertEquals("approved", check(""))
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
