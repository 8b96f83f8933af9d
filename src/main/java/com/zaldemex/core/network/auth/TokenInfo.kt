/*
 * The access and refresh token pair kept by TokenStorage and returned by refresh.
 */
package com.zaldemex.core.network.auth

import kotlinx.serialization.Serializable

@Serializable
data class TokenInfo(
    val accessToken: String,
    val refreshToken: String
)
