/*
 * Returns fixed request headers naming platform, app version and JSON as accepted type.
 */
package com.zaldemex.core.internal

class HeaderProvider {
    fun getSystemHeaders(): Map<String, String> {
        return mapOf(
            "X-Platform" to "KMP",
            "X-App-Version" to "1.0.0",
            "Accept" to "application/json"
        )
    }
}
