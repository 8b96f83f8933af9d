/*
 * Holds the contact, receive-group, channel and user-defined channel lists of one configuration
 * file as one value, and any of the four lists may be null.
 */
package com.zaldemex.data

import com.zaldemex.intercom.database.CustomFrequencyGroup
import com.zaldemex.intercom.database.contacts.ContactModel
import com.zaldemex.intercom.database.group.RxGroupModel
import com.zaldemex.intercom.models.FrequencyModel

data class ConfigFileDetail(
    val contactInfoList: ArrayList<ContactModel>?,//联系人
    val rxGroupList: ArrayList<RxGroupModel>?,//接收组
    val frequencyList: ArrayList<FrequencyModel>?,//信道列表
    val customFrequencyList: ArrayList<CustomFrequencyGroup>?, //用户自定义信道配置信息
)
