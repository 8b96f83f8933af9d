/*
 * Declares the Room queries on the recent_talk table, which holds one row per groupId: a replacing
 * insert, an update by key, a lookup by group, a list ordered by updateTime and a delete by group.
 */
package com.zaldemex.talk.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.zaldemex.talk.models.RecentTalkModel;

import java.util.List;

@Dao
public interface RecentTalkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RecentTalkModel model);

    /**
     * Rewrites every column of the row whose groupId equals the model's; if no row has that
     * groupId, nothing is written.
     */
    @Update
    void update(RecentTalkModel model);

    /**
     * Null when the group has no row.
     */
    @Query("select * from recent_talk where groupId = :gid")
    RecentTalkModel findGroupById(long gid);

    /**
     * Newest first.
     */
    @Query("select * from recent_talk order by updateTime desc")
    List<RecentTalkModel> findAll();

    @Query("delete from recent_talk where groupId = :gid")
    void deleteById(long gid);
}
