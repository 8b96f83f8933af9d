/*
 * Wraps the contact, receive-group and frequency DAOs from AppDatabase.getInstance(), logging each
 * query and write. Contacts are addressed by seq and receive groups by rxId. Deletes first update
 * frequency rows through frequencyDao, then delete a fresh model holding only the key.
 * DBHelp.cleanCatch sets sync to false before calling clearAddressBook.
 */
package com.zaldemex.intercom.database.contacts

import com.blankj.utilcode.util.GsonUtils
import com.zaldemex.intercom.database.AppDatabase
import com.zaldemex.intercom.database.group.RxGroupModel
import com.zaldemex.intercom.utils.Logger

object AddressBookDaoHelp {

    /**
     * Only written from outside, by DBHelp.cleanCatch; nothing in this object reads it.
     */
    var sync = false

    /**
     * Empties both contact and group tables at once, but unlike the single-item deletes it makes
     * no frequencyDao call first.
     */
    fun clearAddressBook() {
        AppDatabase.getInstance().contactDao.clean();
        AppDatabase.getInstance().groupDao.clean();
    }
//----------------联系人--------------------

    fun queryContactBySeq(seq: Int): ContactModel? {
        Logger.d("ContactDaoHelp", "seq = ${seq} 的联系人")
        val queryBySeq = AppDatabase.getInstance().contactDao.queryBySeq(seq)
        Logger.d("ContactDaoHelp", "查询CALL_ID = ${seq} 的联系人${GsonUtils.toJson(queryBySeq)}")
        return queryBySeq
    }

    fun updateContact(contactModel: ContactModel) {
        Logger.d("ContactDaoHelp", "更新坑位: ${contactModel.seq} 联系人信息")
        AppDatabase.getInstance().contactDao.update(contactModel)
    }

    fun addContact(contactModel: ContactModel) {
        Logger.d("ContactDaoHelp", "添加坑位: ${contactModel.seq} 联系人")
        AppDatabase.getInstance().contactDao.add(contactModel)
    }

    fun deleteContact(contactModel: ContactModel) {
        // Only seq is copied from the argument; every other field of the model passed to delete
        // keeps its default.
        val temp = ContactModel()
        temp.seq = contactModel.seq
        Logger.d("ContactDaoHelp", "删除坑位: ${contactModel.seq} 联系人")
        // Runs before the contact delete and passes seq converted with toInt(), whereas
        // deleteRxGroup passes rxId unchanged.
        AppDatabase.getInstance().frequencyDao.updateContactId(contactModel.seq.toInt())
        AppDatabase.getInstance().contactDao.delete(temp)
    }

    fun queryContactListGroupByTimes(): List<ContactModel> {
        val list = AppDatabase.getInstance().contactDao.queryByTimes()
        // The whole list is serialized to JSON for the log, so the log line grows with the number
        // of contacts.
        Logger.d("ContactDaoHelp", "查询所有的联系人${GsonUtils.toJson(list)}")
        return list
    }

    fun queryContactListGroupBySeq(): List<ContactModel> {
        val list = AppDatabase.getInstance().contactDao.queryGroupBySeq()
        Logger.d("ContactDaoHelp", "查询所有的联系人${GsonUtils.toJson(list)}")
        return list
    }

    //---------群组-----------
    fun queryRxGroupListGroupByTimes(): List<RxGroupModel> {
        val queryGroupByTimes = AppDatabase.getInstance().groupDao.queryGroupByTimes()
        Logger.d("ContactDaoHelp", "查询所有接收组${GsonUtils.toJson(queryGroupByTimes)}")
        return queryGroupByTimes
    }

    fun queryRxGroupBySeq(seq: Int): RxGroupModel? {
        Logger.d("ContactDaoHelp", "seq = ${seq} 的接收组")
        // Unlike queryContactBySeq, only the requested seq is logged, not the returned group.
        return AppDatabase.getInstance().groupDao.queryGroupBySeq(seq)
    }

    fun updateRxGroup(model: RxGroupModel) {
        Logger.d("ContactDaoHelp", "更新坑位: ${model.rxId} 接收组信息")
        AppDatabase.getInstance().groupDao.update(model)
    }

    fun addRxGroup(model: RxGroupModel) {
        Logger.d("ContactDaoHelp", "添加坑位: ${model.rxId} 接收组")
        AppDatabase.getInstance().groupDao.add(model)
    }

    fun deleteRxGroup(model: RxGroupModel) {
        // Mirrors deleteContact: the new model carries only rxId, and frequency rows are updated
        // before the group row is deleted.
        val temp = RxGroupModel()
        temp.rxId = model.rxId
        Logger.d("ContactDaoHelp", "删除坑位: ${temp.rxId} 接收组")
        AppDatabase.getInstance().frequencyDao.updateGroupId(model.rxId)
        AppDatabase.getInstance().groupDao.delete(temp)
    }
}
