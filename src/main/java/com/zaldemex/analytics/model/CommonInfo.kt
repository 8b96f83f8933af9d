/*
 * Holds the shared descriptive fields of an analytics event as a serializable value whose fields
 * are all nullable. An event's own instance is combined with a global one through mergeWith, and
 * the event's non-null values take precedence.
 */
package com.zaldemex.analytics.model

import kotlinx.serialization.Serializable
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Fields default to null except two: eventTime reads the system clock in epoch milliseconds when
 * each instance is built, and sdkVersion defaults to 1.0.0. Both therefore keep their own values
 * in a merge unless null is passed explicitly.
 */
@Serializable
data class CommonInfo @OptIn(ExperimentalTime::class) constructor(
    val appVersion: String? = null,
    val brand: String? = null,
    val channel: String? = null,
    val deviceId: String? = null,
    val deviceType: Int? = null,
    val eventId: String? = null,
    val eventName: String? = null,
    val eventTime: Long? = Clock.System.now().toEpochMilliseconds(),
    val eventType: Int? = null,
    val ip: String? = null,
    val networkType: Int? = null,
    val os: String? = null,
    val osVersion: String? = null,
    val pkgName: String? = null,
    val screenHeight: Int? = null,
    val screenWidth: Int? = null,
    val sdkVersion: String? = "1.0.0",
    val sessionId: String? = null,
    val userId: String? = null,
    val userType: Int? = null
) {
    /** Fills every field that is null here with the value from [global]; returns this when [global] is null. */
    fun mergeWith(global: CommonInfo?): CommonInfo {
        return global?.let {
            // The receiver's value comes first, so an event with userId "a" merged into a global
            // with userId "b" keeps "a". Because eventTime is passed explicitly here, the merged
            // copy keeps the original timestamp instead of reading the clock again.
            CommonInfo(
                appVersion = appVersion ?: it.appVersion,
                brand = brand ?: it.brand,
                channel = channel ?: it.channel,
                deviceId = deviceId ?: it.deviceId,
                deviceType = deviceType ?: it.deviceType,
                eventId = eventId ?: it.eventId,
                eventName = eventName ?: it.eventName,
                eventTime = eventTime ?: it.eventTime,
                eventType = eventType ?: it.eventType,
                ip = ip ?: it.ip,
                networkType = networkType ?: it.networkType,
                os = os ?: it.os,
                osVersion = osVersion ?: it.osVersion,
                pkgName = pkgName ?: it.pkgName,
                screenHeight = screenHeight ?: it.screenHeight,
                screenWidth = screenWidth ?: it.screenWidth,
                sdkVersion = sdkVersion ?: it.sdkVersion,
                sessionId = sessionId ?: it.sessionId,
                userId = userId ?: it.userId,
                userType = userType ?: it.userType
            )
        } ?: this
    }
}
