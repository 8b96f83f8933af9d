/*
 * Serializable detection result: a success flag plus an optional payload and error message, both
 * defaulting to null.
 */
package com.zaldemex.sensitivewords.model

import kotlinx.serialization.Serializable

@Serializable
data class DetectionResponse(
    val success: Boolean,
    val data: DetectionData? = null,
    val errorMsg: String? = null
)
