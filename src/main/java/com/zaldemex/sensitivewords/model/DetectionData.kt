/*
 * Serializable audit result and status; missing fields decode to their defaults.
 */
package com.zaldemex.sensitivewords.model

import kotlinx.serialization.Serializable

@Serializable
data class DetectionData(
    val auditResult: Int = 0,
    val auditStatusInt: Int = 2
)
