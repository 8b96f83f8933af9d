/*
 * Declares the Room data-access contract for CustomFrequencyGroup rows. It covers inserting with
 * the new id returned, updating and deleting one entity, listing all groups by ascending seq,
 * looking one up by seq and deleting every row.
 */
package com.zaldemex.intercom.database.repository;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zaldemex.intercom.database.CustomFrequencyGroup;

import java.util.List;

@Dao
public interface FrequencyGroupDao {

    @Insert
    long insert(CustomFrequencyGroup customFrequencyGroup);

    @Delete
    void delete(CustomFrequencyGroup customFrequencyGroup);

    @Update
    void  updateFrequencyGroup(CustomFrequencyGroup customFrequencyGroup);

    @Query("select * from "+ FrequencyGroupTable.TAB_NAME +" order by " + FrequencyGroupTable.Seq + " ASC")
    List<CustomFrequencyGroup> findCustomFrequencyGroupList();

    /**
     * Returns null when no group has that seq.
     */
    @Query("select * from " +FrequencyGroupTable.TAB_NAME + " where " + FrequencyGroupTable.Seq + " = :seq")
    CustomFrequencyGroup findCustomFrequencyGroupBySeq(int seq);

    @Query("delete from " + FrequencyGroupTable.TAB_NAME)
    void clean();

}
