package com.zaldemex

/**
 * 用户在线状态枚举
 * 0-离线, 1-在线
 */
enum class UserOnlineStatus {
    /**
     * The doc maps 0 and 1 in declaration order, so keep this order.
     */
    offline,
    online
}
