package com.zaldemex.intercom.database.repository;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zaldemex.intercom.models.FrequencyModel;

import java.util.List;

@Dao
public interface FrequencyDao {

    @Insert
    long insert(FrequencyModel channel);

    /**
     * Row ids come back in the same order as the input list.
     */
    @Insert
    List<Long> insertBatch(List<FrequencyModel> channels);

    @Update
    void updateChannel(FrequencyModel channel);

    @Delete
    void delete(FrequencyModel channel);

    /**
     * Every channel saved with this config file; null matches no row.
     */
    @Query("select * from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.ConfigId + " = :configId")
    List<FrequencyModel> findByConfigId(Long configId);

    /**
     * The device's channels of one type; a config file's copies are left out, as in every query
     * below that tests config_id.
     */
    @Query("select * from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.ChannelType + " = :type and " + FrequencyTable.ConfigId + " is NULL")
    List<FrequencyModel> queryDefaultFrequencyList(int type);

    /**
     * Channels whose seq lies from startSeq to endSeq, both included.
     */
    @Query("select * from "+ FrequencyTable.TAB_NAME + " where " + FrequencyTable.ChannelSeq + ">= :startSeq and " + FrequencyTable.ChannelSeq + " <= :endSeq and " + FrequencyTable.ConfigId + " is NULL")
    List<FrequencyModel> queryCustomFrequencyListBySeq(int startSeq , int endSeq);

    @Query("select * from "+ FrequencyTable.TAB_NAME + " where " + FrequencyTable.ChannelSeq + " = :seq and " + FrequencyTable.ChannelType + " = :frequencyType and " + FrequencyTable.ConfigId + " is NULL")
    FrequencyModel findFrequencySeq(int seq , int frequencyType);

    /**
     * Only custom channels (types 2 and 4) in the seq range are removed.
     */
    @Query("delete from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.ChannelSeq + ">= :startSeq and " + FrequencyTable.ChannelSeq + " <= :endSeq and " + FrequencyTable.ChannelType + " in (2,4) and " + FrequencyTable.ConfigId + " is NULL")
    void delFrequencyListBySeq(int startSeq , int endSeq);

    @Query("select * from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.ChannelIndex + " = :index")
    FrequencyModel findChannelByChannelIndex(int index);

    /**
     * Null when no custom channel (type 2 or 4) exists; only the first is returned if there are
     * several.
     */
    @Query("select * from " +FrequencyTable.TAB_NAME + " where  " + FrequencyTable.ChannelType + " in (2,4) ")
    FrequencyModel findCustomFrequency();

    /**
     * Removes the device's channels; a config file's copies stay.
     */
    @Query("delete from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.ConfigId + " is NULL")
    void clean();

    @Query("select * from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.ConfigId + " is NULL")
    List<FrequencyModel> queryAllFrequencyList();

    /**
     * The channels the device slots are on (channelIndex 1 and 2), slot 1 first.
     */
    @Query("select * from "+ FrequencyTable.TAB_NAME + " where " + FrequencyTable.ChannelIndex + " in (1,2) order by " + FrequencyTable.ChannelIndex)
    List<FrequencyModel> queryCurChannel();

    /**
     * Every row with this seq goes, config file copies included.
     */
    @Query("delete from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.ChannelSeq + " = :seq")
    void deleteBySeq(int seq);

    /**
     * Takes every device channel off its slot: channelIndex becomes 0.
     */
    @Query("update " +FrequencyTable.TAB_NAME + " set " + FrequencyTable.ChannelIndex + " = 0 where " + FrequencyTable.ChannelIndex + " != 0 and " + FrequencyTable.ConfigId + " is NULL")
    void updateFrequencyIndex();

    /**
     * Channels that listened to this receive group keep their row; rx_id becomes 0 and rx_name ''.
     */
    @Query("update " +FrequencyTable.TAB_NAME + " set " + FrequencyTable.RxId + " = 0 , " + FrequencyTable.RxName + " = '' where " + FrequencyTable.RxId + " = :rx_id and " + FrequencyTable.ConfigId + " is NULL")
    void updateGroupId(int rx_id);

    /**
     * Same as updateGroupId, for the contact: contact_id becomes 0 and contact_name ''.
     */
    @Query("update " +FrequencyTable.TAB_NAME + " set " + FrequencyTable.ContactId + " = 0 , " + FrequencyTable.ContactName + " = '' where " + FrequencyTable.ContactId + " = :contact_id and " + FrequencyTable.ConfigId + " is NULL")
    void updateContactId(int contact_id);

}
