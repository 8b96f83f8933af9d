/*
 * Converts between app models and the Pro5 protocol. One function flattens a DeviceModel into a
 * string-keyed map. The other two turn protobuf Frequency and CustomFrequencyList messages into
 * FrequencyModel and CustomFrequencyGroup. Each call builds a new object and keeps no state.
 */
package com.zaldemex.data.repository

import android.text.TextUtils
import com.zaldemex.intercom.database.CustomFrequencyGroup
import com.zaldemex.intercom.models.DeviceModel
import com.zaldemex.intercom.models.FrequencyModel
import com.zaldemex.intercom.protos.Pro5Protos
import com.zaldemex.intercom.utils.IntentHelp
import java.util.HashMap

object Mi5ProRepository {

    /**
     * 获取转换后的设备基本数据
     * @param deviceInfo DeviceModel
     * @return HashMap<String, Any>
     */
    fun getDeviceInfoMap(deviceInfo: DeviceModel): HashMap<String, Any> {
        val deviceMap = HashMap<String, Any>()
        // Map values keep the model's own types (strings, ints and booleans). Several keys differ
        // from the field names, for example verSoft and searchDevState.
        deviceMap["name"] = deviceInfo.name
        deviceMap["battery"] = deviceInfo.battery
        deviceMap["verSoft"] = deviceInfo.versionSoft
        deviceMap["verHw"] = deviceInfo.versionHw
        deviceMap["sn"] = deviceInfo.sn
        deviceMap["machineSn"] = deviceInfo.machineSn
        deviceMap["deviceId"] = deviceInfo.deviceId
        deviceMap["deviceType"] = deviceInfo.deviceType
        // bleMac is the mac with colons removed, so "AA:BB:CC" becomes "AABBCC". devUid runs the
        // same mac through IntentHelp.getRealMac instead.
        deviceMap["bleMac"] = deviceInfo.mac.replace(":", "")
        deviceMap["devUid"] = IntentHelp.getRealMac(deviceInfo.mac)
        // A userCallId of 0 leaves the key out entirely, so consumers see a missing key rather
        // than 0.
        if (deviceInfo.userCallId != 0) {
            deviceMap["userCallId"] = deviceInfo.userCallId
        }

        deviceMap["searchDevState"] = deviceInfo.searchState
        // Only a crackType of exactly 1 becomes true. The values 0, 2 or any other number all
        // become false.
        deviceMap["crackType"] = deviceInfo.crackType == 1
        deviceMap["sq"] = deviceInfo.sq
        deviceMap["band"] = deviceInfo.band
        deviceMap["polite"] = deviceInfo.isPolite
        deviceMap["vox"] = deviceInfo.vox
        deviceMap["curChSeq"] = deviceInfo.curChSeq
        deviceMap["elim"] = deviceInfo.isElim
        deviceMap["sensity"] = deviceInfo.sensity
        deviceMap["doubleCh"] = deviceInfo.isDoubleCh
        deviceMap["shareLoc"] = deviceInfo.isShareLoc
        deviceMap["powerVoice"] = deviceInfo.isPowerVoice
        deviceMap["keyVoice"] = deviceInfo.isKeyVoice
        deviceMap["voiceType"] = deviceInfo.voiceType
        deviceMap["batchConfig"] = deviceInfo.isBatchConfig
        deviceMap["langType"] = deviceInfo.langType
        deviceMap["callVoice"] = deviceInfo.isCallVoice
        return deviceMap
    }

    /**
     * 转换协议为频道数据
     * @param frequency Frequency
     * @param channelSeq Int
     * @return FrequencyModel
     */
    fun coverToFrequency(frequency: Pro5Protos.Frequency, channelSeq: Int): FrequencyModel {
        val model = FrequencyModel()
        // channelSeq comes from the message's own seq. The caller's channelSeq argument is stored
        // separately as channelIndex, so the two numbers can differ.
        model.channelSeq = frequency.seq
        model.channelType = frequency.type
        // The name is decoded from UTF-8. An empty decoded name is stored as "".
        model.channelName = if (!TextUtils.isEmpty(frequency.name.toStringUtf8())) frequency.name.toStringUtf8() else ""
        model.receiveFreq = frequency.rxFreq
        model.sendFreq = frequency.txFreq
        model.receiveToneValue = frequency.rxCss
        model.sendToneValue = frequency.txCss
        model.contactID = frequency.contactSeq
        // Contact and receive-group names are decoded from UTF-8 bytes. Their IDs are copied
        // as-is.
        model.contactName = frequency.callUserName.toStringUtf8()
        model.rxID = frequency.rxId
        model.rxName = frequency.rxGrpName.toStringUtf8()
        model.colorCode = frequency.colorCode
        model.channelIndex = channelSeq
        return model
    }

    /**
     * 转换协议为自定义频道分组
     * @param customFrequency CustomFrequencyList
     * @return CustomFrequencyGroup
     */
    fun coverToCustomFrequency(customFrequency: Pro5Protos.CustomFrequencyList): CustomFrequencyGroup {
        val customFrequencyGroup = CustomFrequencyGroup()
        // The group name is decoded the same way as channel names. An empty name is stored as "".
        customFrequencyGroup.name = if (!TextUtils.isEmpty(customFrequency.name.toStringUtf8())) customFrequency.name.toStringUtf8() else ""
        customFrequencyGroup.seq = customFrequency.seq
        customFrequencyGroup.action = customFrequency.action
        return customFrequencyGroup
    }
}
