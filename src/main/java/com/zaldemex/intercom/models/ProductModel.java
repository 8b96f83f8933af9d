/*
 * A Room entity for one product row: the fields the server sends for a product, plus the account
 * the row belongs to and a key the database generates. Each column is a private field with a plain
 * getter and setter, and Room reads and writes rows through them.
 */
package com.zaldemex.intercom.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A product the app can bind, as the server lists it; cached per account in the product table.
 * value is the product's device type code (pt_code).
 */
@Entity(tableName = "product")
public class ProductModel {

    /**
     * With autoGenerate on a primitive long, an id of 0 on insert makes Room assign the next key,
     * so new rows need no id set; the setter matters for rows that already exist.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    @ColumnInfo(name = "pt_img")
    private String productImg;

    @ColumnInfo(name = "pt_model")
    private String productModel;

    @ColumnInfo(name = "pt_name_en")
    private String productNameEn;

    @ColumnInfo(name = "pt_name_zh")
    private String productNameZh;

    @ColumnInfo(name = "pt_type")
    private int productType;

    /**
     * The Java name is value but the column is pt_code, so any query on this table must use
     * pt_code.
     */
    @ColumnInfo(name = "pt_code")
    private int value;

    /**
     * An int, while the image column pt_img is a String, so the two image fields are read in
     * different ways.
     */
    @ColumnInfo(name = "pt_img_default")
    private int productDefaultImg;

    /**
     * Rows are matched to a user through this column, so a lookup for one account needs it in its
     * filter.
     */
    @ColumnInfo(name = "account")
    private String account;

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductNameEn() {
        return productNameEn;
    }

    public void setProductNameEn(String productNameEn) {
        this.productNameEn = productNameEn;
    }

    public String getProductNameZh() {
        return productNameZh;
    }

    public void setProductNameZh(String productNameZh) {
        this.productNameZh = productNameZh;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getProductDefaultImg() {
        return productDefaultImg;
    }

    public void setProductDefaultImg(int productDefaultImg) {
        this.productDefaultImg = productDefaultImg;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
