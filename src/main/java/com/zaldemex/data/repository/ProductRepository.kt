/*
 * Provides product lists for the current account. One list is read from the database, and another
 * is built locally from DeviceEnum. The file also inserts newly seen products in the background.
 * coverProductModel fills in the default image and account by matching model.value against
 * DeviceEnum.deviceType. updateProduct applies it to each product that has no stored row before
 * inserting the batch.
 */
package com.zaldemex.data.repository

import com.blankj.utilcode.util.GsonUtils
import com.zaldemex.intercom.constants.DeviceConstants
import com.zaldemex.intercom.constants.DeviceEnum
import com.zaldemex.intercom.database.AppDatabase
import com.zaldemex.intercom.models.ProductModel
import com.zaldemex.library.account.UserCache
import com.zaldemex.library.utils.Logger
import com.zaldemex.library.utils.ThreadPool
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

object ProductRepository {
    private const val TAG = "ProductRepository"

    /**
     * 补充默认图片和账号, 转换成通用显示数据
     * @param model ProductModel
     * @return ProductModel
     */
    fun coverProductModel(model: ProductModel): ProductModel {

        // Every enum entry is checked. If several share a deviceType, the last match wins. If none
        // match, the model is returned without image or account.
        for (deviceEnum in DeviceEnum.values()) {
            if (deviceEnum.deviceType == model.value){
                model.productDefaultImg = deviceEnum.deviceImg
                model.account = UserCache.getAccount()
            }
        }


        return model
    }

    /**
     * 获取数据库的列表数据
     * @return List<ProductModel>
     */
    fun loadProductListFormDB(): List<ProductModel> {
        val productModelList = ArrayList<ProductModel>()
        // Returns an empty list when the DAO is null or the account has no rows. The JSON log is
        // written only when rows were found.
        if (AppDatabase.getInstance().productDao != null) {
            val list = AppDatabase.getInstance().productDao.queryProductList(UserCache.getAccount())
            if (list.isNullOrEmpty()) {
                return productModelList
            } else {
                productModelList.addAll(list)
            }
        } else {
            return productModelList
        }
        Logger.d(TAG, "数据库 ${GsonUtils.toJson(productModelList)}")
        return productModelList
    }

    fun loadProductLocation(): java.util.ArrayList<ProductModel> {
        val productModelList = java.util.ArrayList<ProductModel>()
        // One product is built per DeviceEnum entry, skipping the DEFAULT and OTHER types. value
        // and productType both hold the deviceType, and both language names use the same
        // deviceName.
        for (deviceEnum in DeviceEnum.values()) {
            val deviceType = deviceEnum.deviceType
            // 排除不作为产品显示的设备类型
            if (deviceType != DeviceConstants.DEVICE_TYPE_DEFAULT && deviceType != DeviceConstants.DEVICE_TYPE_OTHER){
                val model =  ProductModel()
                model.value = deviceType
                model.productType = deviceEnum.deviceType
                model.productNameZh = deviceEnum.deviceName
                model.productNameEn = deviceEnum.deviceName
                model.productDefaultImg = deviceEnum.deviceImg
                model.account = UserCache.getAccount()
                productModelList.add(model)
            }
        }

            Logger.d(TAG,"本地默认")
        return productModelList
    }


    /**
     * 更新数据
     * @param products List<ProductModel>
     */
    @Synchronized
    fun updateProduct(products: List<ProductModel>) {
        // Snapshots the caller's list so later changes to it do not reach the task. The
        // ProductModel objects inside are still shared.
        val productModelList = CopyOnWriteArrayList<ProductModel>(products)
        ThreadPool.getInstance().execute {
            Logger.d(TAG, "更新本地缓存")
            if (AppDatabase.getInstance().productDao != null) {
                val list = ArrayList(productModelList)
                // 验证设备更新
                val updateList = ArrayList<ProductModel>()
                synchronized(list) {
                    // 循环验证
                    for (productModel in list) {
                        // Products whose device code already has a stored row are left as they
                        // are. Only unknown codes are queued for insertion.
                        val storedProduct = AppDatabase.getInstance().productDao.queryProductByDeviceCode(productModel.value)
                        if (storedProduct == null) {
                            // coverProductModel mutates the caller's ProductModel instance in
                            // place.
                            productModel.let { coverProductModel(it) }
                            updateList.add(productModel)
                        }
                    }
                }

                // An empty update list skips the insert call entirely.
                if (updateList.isNotEmpty()) {
                    AppDatabase.getInstance().productDao.insertBatch(updateList)
                }
            }
        }
    }
}
