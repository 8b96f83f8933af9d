/*
 * Serializable holder for a manual event's action, module and value, each optional and null by
 * default.
 */
package com.zaldemex.analytics.model

import kotlinx.serialization.Serializable

@Serializable
data class ManualEventInfo(
    val bizAction: String? = null,
    val bizModule: String? = null,
    val eventValue: String? = null
)
