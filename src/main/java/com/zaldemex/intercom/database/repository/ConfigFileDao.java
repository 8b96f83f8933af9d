/*
 * Declares Room access to ConfigFileModel rows in config_file: single and batch inserts that
 * return row ids, delete and update by entity, and queries for all rows, one by config_id, or by
 * type. With no conflict strategy given, the inserts and updates use Room's default of aborting on
 * conflict.
 */
package com.zaldemex.intercom.database.repository;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zaldemex.intercom.models.ConfigFileModel;

import java.util.List;

/**
 * For any given type, findByType and findAllWithOutType split the rows with a non-null type
 * between them, each row landing in exactly one result.
 */
@Dao
public interface ConfigFileDao {
    //将一个配置文件插入数据库
    @Insert
    long insert(ConfigFileModel configFileModel);

    //将多个配置文件插入数据库
    @Insert
    List<Long> insertBatch(List<ConfigFileModel> configFileModels);

    //删除数据库中的配置文件
    @Delete
    void delete(ConfigFileModel configFileModel);

    //删除多个配置文件信息
    @Delete
    void deleteBatch(List<ConfigFileModel> configFileModel);

    //更新数据库中的配置文件
    @Update
    void update(ConfigFileModel configFileModel);

    //查询所有配置文件列表
    @Query("SELECT * FROM `config_file`")
    List<ConfigFileModel> findAll();

    //按id查找配置文件
    @Query("SELECT * FROM `config_file` WHERE config_id = :id ")
    ConfigFileModel findConfigFileModelById(Long id);

    //按类型查找配置文件
    @Query("SELECT * FROM `config_file` WHERE type = :type ")
    List<ConfigFileModel> findByType(int type);

    //查找类型不等于指定类型的配置文件
    @Query("SELECT * FROM `config_file` WHERE type <> :type ")
    List<ConfigFileModel> findAllWithOutType(int type);
}
