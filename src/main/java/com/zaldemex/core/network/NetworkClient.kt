/*
 * Sends one HTTP request through the provider's main client and wraps the outcome in a
 * NetworkResult, so callers never see an exception except cancellation. The chosen domain's base
 * URL is set first, then the caller's builder block runs on the same request. Only status 200
 * gives Success with the body decoded as T. Other statuses and any non-cancellation exceptions
 * become Failure.
 */
package com.zaldemex.core.network

import com.zaldemex.core.network.model.ApiDomain
import com.zaldemex.core.network.model.AppError
import com.zaldemex.core.network.model.NetworkResult
import com.zaldemex.utils.Logger
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.cancellation.CancellationException

class NetworkClient(
    val provider: HttpClientProvider
) {

    /**
     * Unified safe request entry point
     */
    suspend inline fun <reified T> safeRequest(
        domain: ApiDomain = ApiDomain.MAIN,
        crossinline block: HttpRequestBuilder.() -> Unit
    ): NetworkResult<T> {
        val baseUrl = domain.baseUrl
        Logger.d("NetworkLog: Starting safeRequest to $baseUrl")

        return try {
            // Every domain shares this one client; only the base URL differs per domain.
            val baseClient = provider.mainClient

            val response = baseClient.request {
                url(baseUrl)
                block()
            }

            // Only exactly 200 counts as success, so a 201 or 204 becomes a NETWORK failure
            // carrying that status code.
            if (response.status == HttpStatusCode.OK) {
                Logger.d("NetworkLog: Request successful. Status: ${response.status}")
                // Decoding happens inside the try, so a parse failure is caught below as a CLIENT
                // failure with code -1.
                val data = response.body<T>()
                NetworkResult.Success(data)
            } else {
                Logger.e("NetworkLog: Request failed with status ${response.status}")
                NetworkResult.Failure(
                    AppError(
                        response.status.value,
                        "Unexpected error",
                        null,
                        "NETWORK"
                    )
                )
            }
        } catch (e: AppError) {
            Logger.e("NetworkLog: Request failed with AppError: $e")
            NetworkResult.Failure(e)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming a Failure; this
            // catch must stay before the generic Exception catch.
            throw e
        } catch (e: Exception) {
            Logger.e("NetworkLog: Request failed with unexpected exception: ${e.message}")
            NetworkResult.Failure(AppError(-1, "Unexpected error", e, "CLIENT"))
        }
    }
}
