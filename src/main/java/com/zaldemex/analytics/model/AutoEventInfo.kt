package com.zaldemex.analytics.model

import kotlinx.serialization.Serializable

/**
 * 自动采集事件信息封装类。
 * 包含了当前操作或页面的上下文信息。
 *
 * @property clickTarget 点击的目标组件标识
 * @property pageDuration 页面停留时长
 * @property pageName 当前页面名称
 * @property refPage 来源页面名称
 */
@Serializable
data class AutoEventInfo(
    val clickTarget: String? = null,
    val pageDuration: Long? = null,
    val pageName: String? = null,
    val refPage: String? = null
)
