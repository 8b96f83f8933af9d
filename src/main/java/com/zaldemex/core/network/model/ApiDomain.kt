package com.zaldemex.core.network.model

enum class ApiDomain(val baseUrl: String) {
    MAIN("https://api.example.com"),
    LOG("https://log.example.com"),
    FILE("https://upload.example.com");

    /**
     * String templates of a domain produce its base URL.
     */
    override fun toString(): String = baseUrl
}
