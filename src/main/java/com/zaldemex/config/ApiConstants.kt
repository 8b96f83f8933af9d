/*
 * Builds the track-report endpoint URL by appending its path to RetrofitClient.BASE_HOST.
 */
package com.zaldemex.config

import com.zaldemex.library.http.RetrofitClient

object ApiConstants {
    val endpointTrackReport: String = RetrofitClient.BASE_HOST + "/v1/event/track/report"
}
