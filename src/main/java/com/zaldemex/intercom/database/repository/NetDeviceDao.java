/*
 * Declares the Room data-access contract for NetDeviceModel rows. It inserts one row or many,
 * updates one, looks rows up by device id or user id, and deletes by device id or by a list of
 * user ids.
 */
package com.zaldemex.intercom.database.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zaldemex.intercom.models.NetDeviceModel;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface NetDeviceDao {

    @Insert
    long insert(NetDeviceModel netDevice);

    @Update
    void update(NetDeviceModel netDevice);

    @Insert
    void insertBatch(List<NetDeviceModel> netDevices);

    @Query("select * from " + NetDeviceTable.TAB_NAME + " where " + NetDeviceTable.DeviceId + " = :deviceId")
    NetDeviceModel findByDeviceId(String deviceId);

    /**
     * Returns the first row with that user id, or null when none matches.
     */
    @Query("select * from " +NetDeviceTable.TAB_NAME + " where " +NetDeviceTable.UserId +" = :userId")
    NetDeviceModel findByUserId(long userId);

    /**
     * An empty list matches no rows and deletes nothing.
     */
    @Query("delete from " + NetDeviceTable.TAB_NAME + " where " + NetDeviceTable.UserId + " in(:arrayList)")
    void deleteAllNetDevice(ArrayList<Integer> arrayList);

    @Query("delete from " + NetDeviceTable.TAB_NAME + " where " + NetDeviceTable.DeviceId + " = :deviceId")
    void deleteByDeviceId(String deviceId);

}
