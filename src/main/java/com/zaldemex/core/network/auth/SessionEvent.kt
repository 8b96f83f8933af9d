package com.zaldemex.core.network.auth

/**
 * 事件，用于通知应用层会话状态的变化。
 */
sealed class SessionEvent {
    /** 令牌已过期或无效，需要用户重新登录。 */
    data object TokenExpired : SessionEvent()

    /** 用户被强制登出。 */
    data object ForcedLogout : SessionEvent()
}
