/*
 * Applies a channel notification carried in a Commend to the local frequency table. It first calls
 * clean(). It then turns each present ch1/ch2 Frequency with a non-zero seq into a FrequencyModel
 * through Mi5ProRepository.coverToFrequency, passing slot 1 or 2, and upserts it by seq and type.
 * Lookups by channel index and a soft delete that zeroes channelIndex use the same frequencyDao.
 */
package com.zaldemex.help

import com.blankj.utilcode.util.GsonUtils
import com.zaldemex.blelib.command.Commend
import com.zaldemex.data.repository.Mi5ProRepository
import com.zaldemex.intercom.database.AppDatabase
import com.zaldemex.intercom.models.FrequencyModel
import com.zaldemex.intercom.protos.Pro5Protos
import com.zaldemex.intercom.utils.Logger

object ChannelHelp {

    /**
     * Public flag that no method in this object reads or writes.
     */
    var sync: Boolean = false

    /**
     * Assumes commend.message is a Pro5Protos.Channel; any other message makes the cast throw
     * ClassCastException. Example: ch1 present with seq 5 and ch2 present with seq 0 gives one
     * upsert, for slot 1 only.
     */
    fun updateChannelByNotify(commend: Commend) {
        Logger.d("TAG", "update channel by notify ${GsonUtils.toJson(commend)}")
        // Runs before the upserts, so whatever updateFrequencyIndex changes is applied first and
        // the incoming channels are written after it.
        clean()
        (commend.message as Pro5Protos.Channel).let {
            if (it.hasCh1()) {
                val firstChannel: Pro5Protos.Frequency = it.ch1
                // A seq of 0 marks an empty slot, which is skipped.
                if (firstChannel.seq != 0) {
                    Mi5ProRepository.coverToFrequency(firstChannel, 1).let { frequencyModel -> updateChannel(frequencyModel) }
                }
            }
            if (it.hasCh2()) {
                val channel: Pro5Protos.Frequency = it.ch2
                if (channel.seq != 0) {
                    Mi5ProRepository.coverToFrequency(channel, 2).let { frequencyModel ->
                        updateChannel(frequencyModel)
                    }
                }
            }
        }
    }

    fun updateChannel(frequencyModel: FrequencyModel){
        // Upsert keyed by channelSeq plus channelType. An existing row has its fields overwritten,
        // including channelIndex, and is saved with updateChannel; if there is no such row, the
        // model itself is inserted.
        AppDatabase.getInstance().frequencyDao.findFrequencySeq(frequencyModel.channelSeq, frequencyModel.channelType)?.let {
            it.apply {
                channelName = frequencyModel.channelName
                receiveFreq = frequencyModel.receiveFreq
                sendFreq = frequencyModel.sendFreq
                receiveToneType = frequencyModel.receiveToneType
                receiveToneValue = frequencyModel.receiveToneValue
                sendToneValue = frequencyModel.sendToneValue
                sendToneType = frequencyModel.sendToneType
                rxID = frequencyModel.rxID
                contactID = frequencyModel.contactID
                colorCode = frequencyModel.colorCode
                contactName = frequencyModel.contactName
                rxName = frequencyModel.rxName
                channelIndex = frequencyModel.channelIndex
                AppDatabase.getInstance().frequencyDao.updateChannel(it)
            }
        } ?:
            AppDatabase.getInstance().frequencyDao.insert(frequencyModel)
    }

    fun queryChannel(): List<FrequencyModel> = AppDatabase.getInstance().frequencyDao.queryCurChannel()

    /**
     * 根据 信道索引查询信道
     */
    fun queryChannel(chIndex: Int): FrequencyModel?{
        return AppDatabase.getInstance().frequencyDao.findChannelByChannelIndex(chIndex)
    }

    fun delete(frequencyModel: FrequencyModel){
        frequencyModel.apply {
            // Soft delete: the row stays, and only its channelIndex is set to 0 before it is
            // saved.
            channelIndex = 0
            AppDatabase.getInstance().frequencyDao.updateChannel(this)
        }
    }

    fun clean(){
        AppDatabase.getInstance().frequencyDao.updateFrequencyIndex()
    }
}
