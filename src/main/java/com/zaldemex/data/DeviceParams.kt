package com.zaldemex.data

/**
 * Only voiceAlert and voiceType are non-null; every other field may be absent.
 */
data class DeviceParams(
    var polite: Boolean?,//礼貌模式
    var voiceAlert: Int,//声音提醒
    var shareLoc: Boolean?,
    var battery: Int?,//电量
    var voiceType: Int,//语音类型
    var keyVoice: Boolean?,//按键声音
    var callVoice: Boolean?,//对讲声音
    var doubleCh: Boolean?,
    var band: Int?,//频段
    var sq: Int?,//静噪
    var vox: Int?,//vox
    var crackType: Int?,//压解码
    var userCallId: Int?,
    var powerVoice: Boolean?,
    var searchDevState: Boolean?,
    var name: String?,//设备名称
    var batchConfig: Boolean?
)
