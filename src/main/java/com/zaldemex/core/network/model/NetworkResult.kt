/*
 * Because T is covariant and Failure uses Nothing, one Failure fits any NetworkResult type.
 */
package com.zaldemex.core.network.model

/**
 * 网络调用的结果类
 */
sealed class NetworkResult<out T> {
    data class Success<T>(val data: T) : NetworkResult<T>()
    data class Failure(val error: AppError) : NetworkResult<Nothing>()
}
