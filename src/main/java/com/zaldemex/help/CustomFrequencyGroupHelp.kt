/*
 * Maintains custom frequency groups in frequencyGroupDao, and on delete also removes the group's
 * frequencies from frequencyDao. delOrUpdateFrequencyAndGroup chooses insert, rename or delete
 * based on whether a group with the same seq exists and on mode.action.
 */
package com.zaldemex.help

import com.zaldemex.intercom.database.AppDatabase
import com.zaldemex.intercom.database.CustomFrequencyGroup
import com.zaldemex.intercom.utils.Logger

object CustomFrequencyGroupHelp {

    fun queryCustomFrequencyGroupList(): List<CustomFrequencyGroup> {
        return AppDatabase.getInstance().frequencyGroupDao.findCustomFrequencyGroupList()
    }

    /**
     * 更新自定义频率组和删除频率组
     */
    fun delOrUpdateFrequencyAndGroup(mode: CustomFrequencyGroup){
        // The lookup is by seq only. If no group matches, mode is inserted whatever its action is,
        // even 2.
        val group = AppDatabase.getInstance().frequencyGroupDao.findCustomFrequencyGroupBySeq(mode.seq)
        if (null != group) {
            if (mode.action == 2){//删除相关频率组
                Logger.d("delOrUpdateFrequencyAndGroup", "删除")
                AppDatabase.getInstance().frequencyGroupDao.delete(group)
                // 每组 20 个频率
                val startSeq = (mode.seq - 1) * 20 + 1
                val endSeq = mode.seq * 20
                AppDatabase.getInstance().frequencyDao.delFrequencyListBySeq(startSeq, endSeq)
            } else {//更新
                Logger.d("delOrUpdateFrequencyAndGroup", "更新")
                // Only the name is copied; every other field of mode is ignored on update.
                group.name = mode.name
                AppDatabase.getInstance().frequencyGroupDao.updateFrequencyGroup(group)
            }
        } else {
            insertFrequencyGroup(mode)
        }
    }

    /**
     * 插入自定义频率组
     */
    fun insertFrequencyGroup(mode: CustomFrequencyGroup) {
        AppDatabase.getInstance().frequencyGroupDao.insert(mode)
    }

    /**
     * 清除自定义频率组
     */
    fun clean(){
        AppDatabase.getInstance().frequencyGroupDao.clean()
    }

    fun delete(mode: CustomFrequencyGroup){
        AppDatabase.getInstance().frequencyGroupDao.delete(mode)
    }
}
