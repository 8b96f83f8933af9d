/*
 * Clears stored tokens and then broadcasts a session event, sharing one flow that app code
 * collects through events.
 */
package com.zaldemex.core.network.auth

import com.zaldemex.utils.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 会话管理器，用于清除令牌并通知会话状态的变化。
 */
class SessionManager(private val tokenStorage: TokenStorage) {

    /**
     * With no replay, only active collectors see an event; one spare slot lets emit return while a
     * collector is busy.
     */
    private val _events = MutableSharedFlow<SessionEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<SessionEvent> = _events.asSharedFlow()

    /**
     * 当收到未授权响应时调用。
     * 它会清除令牌并发出 [SessionEvent.TokenExpired] 事件。
     */
    suspend fun handleUnauthorized() {
        Logger.d("NetworkLog: Handling unauthorized state. Clearing tokens and notifying listeners.")
        // Clearing first means listeners reacting to the event already find storage empty.
        tokenStorage.clear()
        _events.emit(SessionEvent.TokenExpired)
    }

    /**
     * 当用户被强制登出时调用。
     * 它会清除令牌并发出 [SessionEvent.ForcedLogout] 事件。
     */
    suspend fun forceLogout() {
        Logger.d("NetworkLog: Forcing logout.")
        tokenStorage.clear()
        _events.emit(SessionEvent.ForcedLogout)
    }
}
