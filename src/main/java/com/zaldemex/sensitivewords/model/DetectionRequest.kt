/*
 * Serializable request of content, its type code and source identifiers; no field has a default.
 */
package com.zaldemex.sensitivewords.model

import kotlinx.serialization.Serializable

@Serializable
data class DetectionRequest(
    val bizType: String,
    val content: String,
    val contentType: Int,
    val sourceId: Int,
    val sourceService: String
)
