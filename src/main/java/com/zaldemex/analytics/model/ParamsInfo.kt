/*
 * Serializable parameters whose nullable user id falls back to 100001 when not supplied.
 */
package com.zaldemex.analytics.model

import kotlinx.serialization.Serializable

@Serializable
data class ParamsInfo(
    val userId: Int? = 100001
)
