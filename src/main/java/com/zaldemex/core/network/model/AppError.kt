/*
 * Failure detail carried by NetworkResult.Failure; as an Exception it can also be thrown, with
 * exception as its cause.
 */
package com.zaldemex.core.network.model

data class AppError(
    val code: Int,
    override val message: String,
    val exception: Throwable? = null,
    val domain: String? = null
) : Exception(message, exception) {
    override fun toString(): String = "AppError(code=$code, message='$message', domain=$domain, exception=${exception?.message})"
}
