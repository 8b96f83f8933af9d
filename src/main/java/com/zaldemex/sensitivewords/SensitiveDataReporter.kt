/*
 * Contract for sending text to a detection endpoint and getting a NetworkResult back. Headers
 * default to an empty map.
 */
package com.zaldemex.sensitivewords

import com.zaldemex.core.network.model.NetworkResult
import com.zaldemex.sensitivewords.model.DetectionResponse

interface SensitiveDataReporter {
    suspend fun detect(
        endpoint: String,
        context: String,
        headers: Map<String, String> = emptyMap()
    ): NetworkResult<DetectionResponse>
}
