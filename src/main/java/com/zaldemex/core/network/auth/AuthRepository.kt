/*
 * Gives callers a suspend refresh step whose result is a TokenInfo or null, where null means no
 * new tokens.
 */
package com.zaldemex.core.network.auth

import com.zaldemex.utils.Logger
import io.ktor.client.HttpClient

/**
 * 认证相关操作。刷新令牌目前只检查令牌是否存在，并返回 null。
 */
class AuthRepository {
    suspend fun performRefresh(refreshToken: String?, authClient: HttpClient): TokenInfo? {
        // A missing token cannot be sent, so it is logged as an error rather than a debug message.
        if (refreshToken == null) {
            Logger.e("NetworkLog: Refresh token is null, cannot refresh.")
            return null
        }

        Logger.d("NetworkLog: Attempting to refresh token...")

        return null
    }
}
