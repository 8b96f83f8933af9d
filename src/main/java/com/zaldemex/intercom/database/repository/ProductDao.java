package com.zaldemex.intercom.database.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zaldemex.intercom.models.ProductModel;

import java.util.List;

/**
 * The cached product list. Products are listed per account and looked up by their device code.
 */
@Dao
public interface ProductDao {

    @Insert
    long insert(ProductModel productModel);

    /**
     * Row ids come back in the order of the list.
     */
    @Insert
    List<Long> insertBatch(List<ProductModel> productModel);

    @Update
    void updateProduct(ProductModel productModel);

    @Query("select * from product where account = :account")
    List<ProductModel> queryProductList(String account);

    /**
     * Null when no product has this device code.
     */
    @Query("select * from product where pt_code = :deviceCode")
    ProductModel queryProductByDeviceCode(int deviceCode);

    @Query("delete from product")
    void clean();
}
