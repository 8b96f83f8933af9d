/*
 * Keeps per-group sync state in memory and reads and writes frequency rows in frequencyDao.
 * syncArray and refreshTimeArray are keyed by custom group seq. Each group maps to frequency seqs
 * in blocks of 20, the same layout CustomFrequencyGroupHelp uses when deleting. clean() wipes the
 * table and the sync flags, while resetSync() only clears syncDefault.
 */
package com.zaldemex.help

import androidx.collection.ArrayMap
import com.blankj.utilcode.util.LogUtils
import com.zaldemex.intercom.database.AppDatabase
import com.zaldemex.intercom.models.FrequencyModel
import com.zaldemex.intercom.utils.Logger

object FrequencyHelp {

    // 记录每组信道是否同步过
    private var syncArray = ArrayMap<Int, Boolean>()

    // 记录每次刷新时间 value 保存上次刷新时间
    private var refreshTimeArray = ArrayMap<Int, Long>()

    // 是否同步过基础信道数量
    private var syncDefault = false

    /**
     * Public flag that clean() resets but resetSync() does not.
     */
    var syncAllChannel = false

    // 记录 信道组是否已经同步过
    fun setSyncByCustomSeq(seq: Int) {
        syncArray[seq] = true
    }

    // 保存当前同步时间
    fun setRefreshTimeArray(seq: Int, time: Long){
        refreshTimeArray[seq] = time
    }

    // 获取保存刷新时间
    fun getRefreshTimeBySeq(seq: Int): Long = refreshTimeArray[seq] ?: 0L

    /**
     * A seq with no entry counts as not synced, because the missing value is null, not true.
     */
    fun getSyncByCustomSeq(seq: Int): Boolean {
        return syncArray[seq] == true
    }

    // 是否同步过基础信道数量
    var syncDefaultNumber
        get() = syncDefault
        set(value){
            syncDefault = value
        }

    fun updateOrInsertFrequency(frequencyModel: FrequencyModel) {
        // Same upsert by channelSeq and channelType as ChannelHelp.updateChannel, except that
        // channelIndex is not copied, so an existing row keeps its index.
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
                LogUtils.d("frequencyModel 数据库更新")
                AppDatabase.getInstance().frequencyDao.updateChannel(this)
            }
        } ?: run {
            LogUtils.d("frequencyModel 数据库新增")
            AppDatabase.getInstance().frequencyDao.insert(frequencyModel)
        }

    }

    fun queryCustomFrequencyBySeq(startFrequencySeq: Int): List<FrequencyModel> {
        Logger.d("Frequency","queryCustomFrequencyBySeq startFrequencySeq = $startFrequencySeq")
        // 每组 20 个频率
        val starSeq = (startFrequencySeq - 1) * 20 + 1
        val endSeq = startFrequencySeq * 20
        Logger.d("Frequency","queryCustomFrequencyBySeq starSeq = $starSeq and endSeq = $endSeq")
        return AppDatabase.getInstance().frequencyDao.queryCustomFrequencyListBySeq(starSeq, endSeq)
    }

    /**
     * 查询基础信道
     */
    fun queryDefaultFrequency( type: Int = 3): List<FrequencyModel> = AppDatabase.getInstance().frequencyDao.queryDefaultFrequencyList(type)

    /**
     * 查询数据库所有信道
     */
    fun queryAllFrequency(): List<FrequencyModel> = AppDatabase.getInstance().frequencyDao.queryAllFrequencyList()


    /**
     * 清空本地信息
     */
    fun clean(){
        // Clears the frequency table and the sync flags. refreshTimeArray is left untouched, so
        // saved refresh times remain.
        AppDatabase.getInstance().frequencyDao.clean()
        syncArray.clear()
        syncDefault = false
        syncAllChannel = false
    }

    /**
     * 重置同步数据
     */
    fun resetSync(){
        // The loop only logs each entry. syncArray keeps its values, so groups already marked
        // synced stay marked, and only syncDefault is reset.
        syncArray.forEach { t, u ->
            Logger.d("TAG", " t= " + t)
            Logger.d("TAG", " u= " + u)
        }
        syncDefault = false
    }
}
