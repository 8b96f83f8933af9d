package com.zaldemex.talk.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zaldemex.talk.models.HistoryMsgModel;

import java.util.List;

@Dao
public interface HistoryMsgDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryMsgModel model);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBatch(List<HistoryMsgModel> models);

    /**
     * One page of a group's history older than lastId, newest first.
     */
    @Query("select * from history_msg where receiver = :gid and id < :lastId order by id desc limit :limit")
    List<HistoryMsgModel> findByGidAndLastId(long gid, long lastId, int limit);

    /**
     * The group's newest message, null when it has none.
     */
    @Query("select * from history_msg where receiver = :gid order by id desc limit 1")
    HistoryMsgModel findLastByGid(long gid);

    @Query("delete from history_msg where receiver = :gid")
    void deleteBatch(long gid);
}
