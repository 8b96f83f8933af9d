/*
 * Builds a DeviceModel from a device's protobuf DeviceInfo message. It starts from the database
 * row stored for the currently connected BLE address, or a new model when there is no address or
 * no row. Each field is copied only when the message marks it present, so absent fields keep their
 * stored or default values. Enum settings become small integers or booleans whose numbering is
 * fixed by the branches below.
 */
package com.zaldemex.data.repository

import android.text.TextUtils
import com.zaldemex.intercom.bleManager.BleCoreClient
import com.zaldemex.intercom.database.AppDatabase
import com.zaldemex.intercom.models.DeviceModel
import com.zaldemex.intercom.protos.CommonProtos
import com.zaldemex.intercom.protos.CommonProtos.BandType
import com.zaldemex.intercom.protos.CommonProtos.LanguageType
import com.zaldemex.intercom.protos.CommonProtos.MicSensitivity
import com.zaldemex.intercom.protos.CommonProtos.SqType
import com.zaldemex.intercom.protos.CommonProtos.Switch
import com.zaldemex.intercom.protos.CommonProtos.VoiceType
import com.zaldemex.intercom.protos.CommonProtos.VoxType
import com.zaldemex.intercom.utils.IntentHelp

object CommonRepository {

    /**
     * 获取转换后的设备基本数据
     * @param deviceInfo DeviceInfo
     * @return DeviceModel
     */
    fun coverDeviceModelFormProtos(deviceInfo: CommonProtos.DeviceInfo): DeviceModel {
        // An empty or null current address skips the database lookup, and the result is then built
        // on a fresh DeviceModel.
        val curAddress = BleCoreClient.instance().curAddress
        var dm = DeviceModel()
        if (!TextUtils.isEmpty(curAddress)) {
            // The lookup key is the address after IntentHelp.getRealMac. When a row is found, that
            // row object itself is overwritten field by field. Nothing here writes it back to the
            // database.
            dm = AppDatabase.getInstance().deviceDao.findByAddress(IntentHelp.getRealMac(curAddress)) ?: DeviceModel()
        }

        // The name is read through configInfo without first checking hasConfigInfo(). The bytes
        // are decoded as UTF-8.
        if (deviceInfo.configInfo.hasAdvName()) {
            dm.name = deviceInfo.configInfo.advName.toStringUtf8()
        }
        if (deviceInfo.hasBattery()) {
            dm.battery = deviceInfo.battery
        }
        if (deviceInfo.hasVerHw()) {
            dm.versionHw = deviceInfo.verHw
        }
        if (deviceInfo.hasVerSoft()) {
            dm.versionSoft = deviceInfo.verSoft
        }
        if (deviceInfo.hasSn()) {
            // The sn, machineSn and mac fields are byte strings decoded as UTF-8.
            dm.sn = deviceInfo.sn.toStringUtf8()
        }

        if (deviceInfo.hasMachineSn()) {
            dm.machineSn = deviceInfo.machineSn.toStringUtf8()
        }

        if (deviceInfo.hasDeviceId()) {
            dm.deviceId = deviceInfo.deviceId.toString()
        }
        if (deviceInfo.hasDeviceType()) {
            dm.deviceType = deviceInfo.deviceType
        }
        if (deviceInfo.hasMac()) {
            dm.mac = deviceInfo.mac.toStringUtf8()
        }

        if (deviceInfo.hasCrackType()) {
            dm.crackType = deviceInfo.crackType
        }

        if (deviceInfo.hasUserCallId()) {
            dm.userCallId = deviceInfo.userCallId
        }

        // Every talkInfo field is guarded twice: first by hasTalkInfo(), then by its own
        // has-check.
        if (deviceInfo.hasTalkInfo()) {
            if (deviceInfo.talkInfo.hasSq()) {
                // sq mapping: SQ_OFF gives 0 and SQ_NORMAL gives 1. Any other enum value,
                // including ones added later, falls to 2.
                if (deviceInfo.talkInfo.sq == SqType.SQ_OFF) {
                    dm.sq = 0
                } else if (deviceInfo.talkInfo.sq == SqType.SQ_NORMAL) {
                    dm.sq = 1
                } else {
                    dm.sq = 2
                }
            }

            if (deviceInfo.talkInfo.hasBand()) {
                // band is 0 only for BAND_NARROW. Every other band value gives 1.
                if (deviceInfo.talkInfo.band == BandType.BAND_NARROW) {
                    dm.band = 0
                } else {
                    dm.band = 1
                }
            }

            if (deviceInfo.talkInfo.hasPolite()) {
                // The talk switches (polite, elim, doubleCh) count anything except OFF as true.
                // The config switches below count only ON as true.
                dm.isPolite = deviceInfo.talkInfo.polite != Switch.OFF
            }

            if (deviceInfo.talkInfo.hasVox()) {
                // vox mapping: VOX_OFF gives 0, VOX_LOW gives 1, VOX_MIDDLE gives 2, and every
                // other value gives 3.
                if (deviceInfo.talkInfo.vox == VoxType.VOX_OFF) {
                    dm.vox = 0
                } else if (deviceInfo.talkInfo.vox == VoxType.VOX_LOW) {
                    dm.vox = 1
                } else if (deviceInfo.talkInfo.vox == VoxType.VOX_MIDDLE) {
                    dm.vox = 2
                } else {
                    dm.vox = 3
                }
            }

            if (deviceInfo.talkInfo.hasElim()) {
                dm.isElim = deviceInfo.talkInfo.elim != Switch.OFF
            }

            if (deviceInfo.talkInfo.hasSensity()) {
                // sensity mapping: MIC_LOW gives 0, MIC_MIDDLE gives 1, and any other value gives
                // 2.
                if (deviceInfo.talkInfo.sensity == MicSensitivity.MIC_LOW) {
                    dm.sensity = 0
                } else if (deviceInfo.talkInfo.sensity == MicSensitivity.MIC_MIDDLE) {
                    dm.sensity = 1
                } else {
                    dm.sensity = 2
                }
            }

            if (deviceInfo.talkInfo.hasDoubleCh()) {
                dm.isDoubleCh = deviceInfo.talkInfo.doubleCh != Switch.OFF
            }

            if (deviceInfo.talkInfo.hasCurChSeq()) {
                // The current channel sequence is copied unchanged from the device.
                dm.curChSeq = deviceInfo.talkInfo.curChSeq
            }
        }

        if (deviceInfo.hasConfigInfo()) {
            if (deviceInfo.configInfo.hasShareLoc()) {
                // Any switch value other than ON, not just OFF, makes these flags false.
                dm.isShareLoc = deviceInfo.configInfo.shareLoc == Switch.ON
            }

            if (deviceInfo.configInfo.hasPowerVoice()) {
                dm.isPowerVoice = deviceInfo.configInfo.powerVoice == Switch.ON
            }

            if (deviceInfo.configInfo.hasKeyVoice()) {
                dm.isKeyVoice = deviceInfo.configInfo.keyVoice == Switch.ON
            }

            if (deviceInfo.configInfo.hasVoiceType()) {
                // The numbering runs in reverse of the check order: VOICE_ENGLISH gives 2,
                // VOICE_CHINESE gives 1, and anything else gives 0.
                if (deviceInfo.configInfo.voiceType == VoiceType.VOICE_ENGLISH) {
                    dm.voiceType = 2
                } else if (deviceInfo.configInfo.voiceType == VoiceType.VOICE_CHINESE) {
                    dm.voiceType = 1
                } else {
                    dm.voiceType = 0
                }
            }

            if (deviceInfo.configInfo.hasBatchConfig()) {
                dm.isBatchConfig = deviceInfo.configInfo.batchConfig == Switch.ON
            }
            if (deviceInfo.configInfo.hasLangType()) {
                // langType is 1 only for ENGLISH. Every other language gives 0.
                if (deviceInfo.configInfo.langType == LanguageType.ENGLISH) {
                    dm.langType = 1
                } else {
                    dm.langType = 0
                }
            }

            if (deviceInfo.configInfo.hasCallVoice()) {
                dm.isCallVoice = deviceInfo.configInfo.callVoice == Switch.ON
            }

            if (deviceInfo.configInfo.hasShareLocIntervals()) {
                // shareLocIntervals is copied as a raw number with no conversion.
                dm.shareLocIntervals = deviceInfo.configInfo.shareLocIntervals
            }

            if (deviceInfo.configInfo.hasSearchState()) {
                dm.searchState = deviceInfo.configInfo.searchState == Switch.ON
            }
        }

        // The returned model may be the same instance held by the database lookup. Callers receive
        // it already mutated.
        return dm
    }
}
