package com.zaldemex.intercom.database.contacts;

import java.util.List;

/**
 * Contacts are keyed by seq: ContactDao_Impl deletes and updates by seq alone. Every call blocks
 * the calling thread until the database work is done.
 */
public interface ContactDao {
    /**
     * 插入一条联系人记录
     *
     * @param contact 联系人
     * @return  返回插入的id
     */
    long add(ContactModel contact);

    /**
     * 删除一条联系人记录
     *
     * @param contact 联系人
     */
    void delete(ContactModel contact);

    /**
     * 更新一条记录
     *
     * @param contact 联系人
     */
    void update(ContactModel contact);

    /**
     * 查询所有联系人，按seq分组
     */
    List<ContactModel> queryGroupBySeq();

    /**
     * 通过seq查询联系人
     *
     * @param seq 序号
     * @return 联系人，不存在时为null
     */
    ContactModel queryBySeq(int seq);

    /**
     * 通过时间倒序查询联系人
     */
    List<ContactModel> queryByTimes();


    /**
     * 清空所有联系人
     */
    void clean();
}
