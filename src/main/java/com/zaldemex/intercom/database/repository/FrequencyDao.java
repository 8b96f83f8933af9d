/*
 * Declares the Room data-access contract for FrequencyModel rows. A frequency type column splits
 * these rows into two kinds. Type 0 rows are addressed by channel index. Type 1 rows are grouped
 * by group seq or tied to a contact id. Removing a group or contact does not delete its type 1
 * rows: their link is reset to -1 instead. Type 0 rows can also be shifted by one channel index in
 * bulk.
 */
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
     * Returns one row id for each inserted item, in list order.
     */
    @Insert
    List<Long> insertBatch(List<FrequencyModel> channels);

    @Update
    void updateChannel(FrequencyModel channel);

    @Delete
    void delete(FrequencyModel channel);

    /**
     * Lists the rows of one config, oldest creation time first.
     */
    @Query("select * from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.ConfigId + " = :configId order by " + FrequencyTable.CreateTime + " asc")
    List<FrequencyModel> findByConfigId(Long configId);

    @Query("select * from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.FrequencyType + " = :frType order by " + FrequencyTable.CreateTime + " asc")
    List<FrequencyModel> queryDefaultFrequencyList(int frType);

    /**
     * Returns the rows of one group and type, ordered by their position inside the group.
     */
    @Query("select * from "+ FrequencyTable.TAB_NAME + " where " + FrequencyTable.GroupSeq + " = :seq and " + FrequencyTable.FrequencyType + " = :frType order by " + FrequencyTable.FrequencySeq + " asc")
    List<FrequencyModel> queryCustomFrequencyListBySeq(int seq , int frType);

    @Query("select * from "+ FrequencyTable.TAB_NAME + " where " + FrequencyTable.GroupSeq + " = :seq and " + FrequencyTable.FrequencySeq + " = :index")
    FrequencyModel findFrequencySeq(int seq , int index);

    /**
     * Removes only the type 0 row at that group and position. A type 1 row with the same pair
     * stays.
     */
    @Query("delete from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.GroupSeq + " = :seq and " + FrequencyTable.FrequencySeq + " = :index and " + FrequencyTable.FrequencyType + " = 0")
    void delFrequencyListBySeq(int seq , int index);

    @Query("select * from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.ChannelIndex + " = :channelIndex and " + FrequencyTable.FrequencyType + " = 0")
    FrequencyModel findChannelByChannelIndex(int channelIndex);

    /**
     * Room returns the first matching type 1 row, or null when there is none.
     */
    @Query("select * from " +FrequencyTable.TAB_NAME + " where " + FrequencyTable.FrequencyType + " = 1")
    FrequencyModel findCustomFrequency();

    /**
     * Deletes every type 1 row and leaves type 0 rows untouched.
     */
    @Query("delete from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.FrequencyType + " = 1")
    void clean();

    @Query("select * from " + FrequencyTable.TAB_NAME + " order by "+FrequencyTable.ChannelIndex + " asc")
    List<FrequencyModel> queryAllFrequencyList();

    @Query("select * from "+ FrequencyTable.TAB_NAME + " where " + FrequencyTable.IsCurrent + " = 1")
    List<FrequencyModel> queryCurChannel();

    /**
     * Deletes only type 1 rows of the group. Type 0 rows with the same seq stay.
     */
    @Query("delete from " + FrequencyTable.TAB_NAME + " where " + FrequencyTable.GroupSeq + " = :seq and " + FrequencyTable.FrequencyType + " = 1")
    void deleteBySeq(int seq);

    /**
     * Adds 1 to the channel index of every type 0 row, so indexes 0, 1, 2 become 1, 2, 3. Type 1
     * rows keep their index.
     */
    @Query("update " +FrequencyTable.TAB_NAME + " set " + FrequencyTable.ChannelIndex + " = " + FrequencyTable.ChannelIndex + "+1 where " + FrequencyTable.FrequencyType + " = 0")
    void updateFrequencyIndex();

    /**
     * Detaches the group's type 1 rows by setting their group seq to -1, so later lookups by that
     * seq no longer find them.
     */
    @Query("update " +FrequencyTable.TAB_NAME + " set " + FrequencyTable.GroupSeq + " = -1 where " + FrequencyTable.FrequencyType + " = 1 and " + FrequencyTable.GroupSeq + " = :seq")
    void updateGroupId(int seq);

    /**
     * Detaches type 1 rows from the contact in the same way, by setting their contact id to -1.
     */
    @Query("update " +FrequencyTable.TAB_NAME + " set " + FrequencyTable.ContactId + " = -1 where " + FrequencyTable.FrequencyType + " = 1 and " + FrequencyTable.ContactId + " = :contactId")
    void updateContactId(int contactId);

}
