/*
 * Mirrors shared user locations from BeanUserLocation and UserInfo into shareLocationDao, keyed by
 * user unique id, which is UserInfo.externalId on the UserInfo paths. insertOrReplaceDB upserts a
 * location. updateImage patches userId and imgUrl on an existing row only. The two queries read by
 * unique id, or by a type passed to findAllByFrequency.
 */
package com.zaldemex.help

import com.blankj.utilcode.util.GsonUtils
import com.zaldemex.intercom.bean.BeanUserLocation
import com.zaldemex.intercom.database.AppDatabase
import com.zaldemex.intercom.device.oldDevice.model.ShareLocationModel
import com.zaldemex.intercom.utils.Logger
import com.zaldemex.intercom.utils.MiTalkClientUtil
import com.zaldemex.library.account.UserInfo

object LocationHelp {
    fun insertOrReplaceDB(beanUserLocation: BeanUserLocation) {
        Logger.d("LocationHelp", "位置共享本地数据库更新1 ${GsonUtils.toJson(beanUserLocation)}")
        //数据库有
        AppDatabase.getInstance().shareLocationDao.findByUserUniqueId(beanUserLocation.userUniqueId)?.let {
            it.apply {
                name = beanUserLocation.name
                imgUrl = beanUserLocation.imgUrl
                latitude = beanUserLocation.getLatitudeInt()
                longitude = beanUserLocation.getLongitudeInt()
                altitude = beanUserLocation.altitude
                time = beanUserLocation.time
                freq = beanUserLocation.freq
                fromDevType = beanUserLocation.fromDevType
                userUniqueId = beanUserLocation.userUniqueId
                Logger.d("LocationHelp", "位置共享本地数据库更新2 ${GsonUtils.toJson(it)}")
                AppDatabase.getInstance().shareLocationDao.update(it)
            }
        } ?: kotlin.run {
            Logger.d("LocationHelp", "位置共享本地数据库新增")
            // A new row is built with fixed null and zero arguments and the value of
            // MiTalkClientUtil.getPreDeviceType(), whereas the update branch takes fromDevType
            // from the bean. userUniqueId is set after construction and before the insert.
            ShareLocationModel(
                    null,
                    0,
                    beanUserLocation.name,
                    beanUserLocation.imgUrl,
                    beanUserLocation.longitudeInt,
                    beanUserLocation.latitudeInt,
                    beanUserLocation.altitude,
                    beanUserLocation.time,
                    beanUserLocation.freq,
                    0,
                    MiTalkClientUtil.getPreDeviceType()).apply {
                userUniqueId = beanUserLocation.userUniqueId
            }.also {
                AppDatabase.getInstance().shareLocationDao.insert(it)
            }
        }
    }

    fun updateImage(userinfo: UserInfo) {
        AppDatabase.getInstance().shareLocationDao?.let {
            // If no row matches externalId, nothing changes and no row is created.
            it.findByUserUniqueId(userinfo.externalId)?.apply {
                userId = userinfo.userId
                imgUrl = userinfo.avatar
                AppDatabase.getInstance().shareLocationDao.update(this)
            }
        }
    }

    fun queryLocationByUid(userinfo: UserInfo): ShareLocationModel? = AppDatabase.getInstance().shareLocationDao.findByUserUniqueId(userinfo.externalId)

    fun queryLocationByDeviceType(type: Int): List<ShareLocationModel> = AppDatabase.getInstance().shareLocationDao.findAllByFrequency(type)
}
