package com.zaldemex.core.network.auth

/**
 * 令牌存储接口。
 * 负责持久化和检索认证令牌。
 */
interface TokenStorage {
    /** 获取当前存储的令牌。 */
    fun getTokens(): TokenInfo?

    /** 保存新的令牌。 */
    fun saveTokens(tokens: TokenInfo)

    /** 清除所有存储的令牌。 */
    fun clear()
}
