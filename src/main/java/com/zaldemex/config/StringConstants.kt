/*
 * Holds shared string keys for intent extras and two settings.
 */
package com.zaldemex.config

/**
 * 通用字符串和配置常量
 */
object StringConstants {
    val EXTRA_URL: String = "extra_url"
    val EXTRA_HTML_CODE: String = "html_code"
    val EXTRA_HTML_TYPE: String = "html_type"
    val EXTRA_TITLE: String = "extra_title"

    /**
     * Declared var, so any code can reassign these keys.
     */
    var AUTOMATIC_VOICE_BROADCAST: String = "automatic_voice_broadcast"
    var SHARE_LOCATION: String = "share_location"

}
