package com.zaldemex.core.network.model

import com.zaldemex.intercom.AppData

enum class ApiDomain(private val defaultUrl: String) {
    MAIN("https://api.example.com"),
    LOG("https://log.example.com"),
    FILE("https://upload.example.com");

    /**
     * The host the setting AppData.HOST_PROPERTY names (the local stand-in), else the fixed one.
     */
    val baseUrl: String
        get() = System.getProperty(AppData.HOST_PROPERTY)?.takeIf { it.isNotEmpty() } ?: defaultUrl

    /**
     * String templates of a domain produce its base URL.
     */
    override fun toString(): String = baseUrl
}
