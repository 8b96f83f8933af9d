package com.zaldemex.ic

/**
 * Callbacks for the three actions offered on a failure prompt.
 */
interface IFailClick {
    // 重试
    fun retry()

    // 帮助
    fun help()

    // 取消
    fun cancel()
}
