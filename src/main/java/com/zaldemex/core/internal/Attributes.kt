package com.zaldemex.core.internal

import io.ktor.util.AttributeKey

/**
 * 自定义 Attribute Key，用于存储不固定的 Header
 */
public val customHeadersAttribute: AttributeKey<Map<String, String>> =
    AttributeKey("CustomHeaders")
