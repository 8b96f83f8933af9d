/*
 * Implements SensitiveDataReporter by POSTing the text as JSON to the given endpoint with Ktor, on
 * the IO dispatcher. Only HTTP 200 yields Success with the decoded DetectionResponse. Any other
 * status becomes a NETWORK failure carrying that status code, and any thrown exception becomes a
 * CLIENT failure with code -1.
 */
package com.zaldemex.sensitivewords

import com.zaldemex.core.internal.customHeadersAttribute
import com.zaldemex.core.network.model.AppError
import com.zaldemex.core.network.model.NetworkResult
import com.zaldemex.sensitivewords.model.DetectionRequest
import com.zaldemex.sensitivewords.model.DetectionResponse
import com.zaldemex.utils.Logger

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KtorSensitiveDataReporter(
    private val client: HttpClient
) : SensitiveDataReporter {
    override suspend fun detect(
        endpoint: String,
        context: String,
        headers: Map<String, String>
    ): NetworkResult<DetectionResponse> = withContext(Dispatchers.IO) {
        try {
            // Every field except context is a fixed literal, so callers cannot change them through
            // detect.
            val requestBody = DetectionRequest("default", context, 0, 12, "user-service")
            var response = client.request {
                url(endpoint)
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                setBody(requestBody)
                // Headers are stored as a request attribute rather than set as HTTP headers. Ktor
                // attributes are not sent themselves, so they only take effect if the client
                // pipeline reads this key.
                attributes.put(customHeadersAttribute, headers)
            }
            // The check is exact, so a 201 or 204 reply goes to the failure branch too.
            if (response.status.value == 200) {
                NetworkResult.Success(response.body<DetectionResponse>())
            } else {
                Logger.e("KtorSensitiveDataReporter: Request failed with status ${response.status}")
                NetworkResult.Failure(AppError(response.status.value,
                    "Unexpected error",
                    domain = "NETWORK"))
            }
        } catch (e: Exception) {
            Logger.e("KtorSensitiveDataReporter exception", e)
            NetworkResult.Failure(AppError(-1, "Unexpected error", e, domain = "CLIENT"))
        }
    }

}
