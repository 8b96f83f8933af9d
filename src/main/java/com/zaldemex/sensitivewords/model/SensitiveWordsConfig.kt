/*
 * Serializable settings holding an endpoint string and an enabled flag that defaults to true when
 * omitted.
 */
package com.zaldemex.sensitivewords.model

import kotlinx.serialization.Serializable

@Serializable
data class SensitiveWordsConfig(
    val endpoint: String,
    val enabled: Boolean = true
)
