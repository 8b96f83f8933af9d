/*
 * Declares the operations for storing ShareLocationModel records: insert returning a long, update,
 * delete of one or a list, lookups by frequency, by two time arguments, by user id or unique id,
 * and deleting all.
 */
package com.zaldemex.intercom.database.repository;

import com.zaldemex.intercom.device.oldDevice.model.ShareLocationModel;

import java.util.List;

public interface ShareLocationDao {

  long insert(ShareLocationModel model);

  void update(ShareLocationModel model);

  void delete(ShareLocationModel model);

  void deleteBatch(List<ShareLocationModel> locationModelList);

  List<ShareLocationModel> findAllByFrequency(int frequency);

  List<ShareLocationModel> findAllAtTargetTime(int targetTime, int targetTimeOffset);

  ShareLocationModel findByUserId(int userId);

  ShareLocationModel findByUserUniqueId(String userUniqueId);

  void deleteAll();
}
