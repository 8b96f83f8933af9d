/*
 * Declares the Room operations on the rx_group table: insert and update that abort on conflict,
 * delete by primary key, a newest-first listing, a lookup of one row by rx_id, and removal of
 * every row, which GroupDao_Impl carries out.
 */
package com.zaldemex.intercom.database.group;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface GroupDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long add(RxGroupModel contact);

    @Delete
    void delete(RxGroupModel contact);

    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(RxGroupModel contact);

    /**
     * timestamp is a String column, so this orders by text comparison, which puts newest first
     * only if the stored text sorts that way.
     */
    @Query("SELECT * FROM rx_group order by timestamp DESC")
    List<RxGroupModel> queryGroupByTimes();

    @Query("SELECT * FROM rx_group WHERE rx_id = :seq")
    RxGroupModel queryGroupBySeq(int seq);

    @Query("DELETE FROM rx_group ")
    void clean();
}
