/*
 * Turns any Throwable into an AppError holding a numeric code, a message, the original cause and a
 * category string. Ktor's 3xx, 4xx and 5xx response exceptions keep the HTTP status as the code.
 * IO and serialization failures get fixed negative codes, and anything else gets -1. An existing
 * AppError is returned as is, so mapping an already mapped error yields the same object.
 */
package com.zaldemex.core.network

import com.zaldemex.core.network.model.AppError
import com.zaldemex.utils.Logger
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import kotlinx.serialization.SerializationException
import java.io.IOException

class UnifiedErrorHandler {
    fun mapToAppError(cause: Throwable): AppError {
        Logger.e("NetworkLog: Mapping exception to AppError: ${cause::class.simpleName} - ${cause.message}")
        // Branches are checked top to bottom, and the first type match decides the result.
        return when (cause) {
            // 1. HTTP 3xx (Redirection)
            is RedirectResponseException -> {
                // Ktor raises these response exceptions only when response validation is on
                // (expectSuccess); a 302, for example, becomes code 302.
                AppError(
                    cause.response.status.value,
                    "Redirect Error",
                    cause,
                    "HTTP"
                )
            }

            // 2. HTTP 4xx (Client Error)
            is ClientRequestException -> {
                // A 404 response yields AppError(404, "Client Request Error", cause, "HTTP").
                AppError(
                    cause.response.status.value,
                    "Client Request Error",
                    cause,
                    "HTTP"
                )
            }

            // 3. HTTP 5xx (Server Error)
            is ServerResponseException -> {
                AppError(
                    cause.response.status.value,
                    "Server Error",
                    cause,
                    "HTTP"
                )
            }

            // 4. IO Exception (Network Failure)
            is IOException -> {
                // -100 marks a transport failure that has no HTTP status, such as a dropped
                // connection.
                AppError(
                    -100,
                    "Network Connectivity Issue",
                    cause,
                    "NETWORK"
                )
            }

            // 5. Serialization Error
            is SerializationException -> {
                AppError(-101, "Data Parsing Error", cause, "SERIALIZATION")
            }

            // 6. Already an AppError
            is AppError -> cause

            // 7. Other unknown errors
            else -> {
                // Same -1 code that safeRequest uses for unexpected exceptions, but with category
                // UNKNOWN instead of CLIENT.
                AppError(-1, "Unknown Error Occurred", cause, "UNKNOWN")
            }
        }
    }
}
