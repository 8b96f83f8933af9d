/*
 * Declares the Room data-access contract for stored DeviceModel rows, and Room generates the
 * SQL-running implementation from it. Writes come in single and list forms of insert, update and
 * delete. Reads and targeted deletes filter on columns named by DeviceTable constants, such as
 * connect type, address, device id, connect status and user id.
 */
package com.zaldemex.intercom.database.repository;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zaldemex.intercom.models.DeviceModel;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface DeviceDao {

    /**
     * Returns the new row id. Room's default insert strategy aborts and throws on a key conflict.
     */
    @Insert
    long insert(DeviceModel device);

    @Update
    void update(DeviceModel device);

    @Delete
    void delete(DeviceModel device);

    @Insert
    void insertBatch(List<DeviceModel> devices);

    @Update
    void updateBatch(List<DeviceModel> devices);

    @Delete
    void deleteBatch(List<DeviceModel> devices);

    /**
     * Keeps only rows whose connect type is 2 or lower, with the newest connect time first.
     */
    @Query("select * from " + DeviceTable.TAB_NAME + " where " +DeviceTable.ConnectType + " <= 2 order by " +DeviceTable.ConnectTime + " desc")
    List<DeviceModel> findAll();

    @Query("select * from " +DeviceTable.TAB_NAME + " where " + DeviceTable.ConnectType + " = :type")
    List<DeviceModel> findALLByType(int type);

    @Query("select * from " +DeviceTable.TAB_NAME + " where " + DeviceTable.DeviceConnectStatus  +" = 1")
    List<DeviceModel> findALLConnectDevice();

    /**
     * Room expands the list into the IN clause, so an empty list matches no rows.
     */
    @Query("select * from " + DeviceTable.TAB_NAME + " where " + DeviceTable.ConnectType + " in(:arrayList)")
    List<DeviceModel> findALLNetDevice(ArrayList<Integer> arrayList);

    /**
     * Returns the first row with that address, or null when none matches.
     */
    @Query("select * from " +DeviceTable.TAB_NAME + " where " + DeviceTable.ConnectAddr + " = :address")
    DeviceModel findByAddress(String address);

    @Query("select * from " +DeviceTable.TAB_NAME + " where " + DeviceTable.DeviceId + " = :deviceId")
    DeviceModel findByDeviceId(String deviceId);

    /**
     * Returns the number of rows removed, which is 0 when no address matches.
     */
    @Query("delete from " + DeviceTable.TAB_NAME + " where " + DeviceTable.ConnectAddr + " = :address")
    int deleteByAddress(String address);

    @Query("delete from " + DeviceTable.TAB_NAME + " where " + DeviceTable.ConnectType + " = :type")
    int deleteByType(int type);

    /**
     * Matches the given ids against the user id column. An empty list deletes nothing.
     */
    @Query("delete from " + DeviceTable.TAB_NAME + " where " + DeviceTable.UserId + " in(:arrayList)")
    void deleteAllNetDevice(ArrayList<Integer> arrayList);
}
