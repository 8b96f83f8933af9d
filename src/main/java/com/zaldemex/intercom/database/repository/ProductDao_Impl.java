/*
 * Maps ProductModel objects to rows of the product table and back. The constructor builds two
 * adapters once: one holds the insert SQL and one the update SQL, and each binds an entity's nine
 * fields in column order. insert, insertBatch and updateProduct pass the entity to these adapters
 * through DBUtil.performBlocking on a read-write connection inside a transaction. The two queries
 * and clean prepare their own statements, and the queries read rows column by column into new
 * ProductModel objects. Every method blocks the calling thread until its database work returns,
 * and each statement is closed in a finally block.
 */
package com.zaldemex.intercom.database.repository;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zaldemex.intercom.models.ProductModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductDao_Impl implements ProductDao {
  /**
   * Database whose connections every method borrows through DBUtil.performBlocking.
   */
  private final RoomDatabase __db;

  /**
   * Reused by both insert and insertBatch, so one SQL string and one binding routine serve single
   * and batch inserts.
   */
  private final EntityInsertAdapter<ProductModel> __insertAdapterOfProductModel;

  /**
   * Used only by updateProduct, which locates the row by the entity's id.
   */
  private final EntityDeleteOrUpdateAdapter<ProductModel> __updateAdapterOfProductModel;

  public ProductDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProductModel = new EntityInsertAdapter<ProductModel>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif(?, 0) stores a NULL id when the entity's id is 0, so a new model with the default
        // id 0 does not insert a literal 0 key. OR ABORT makes a constraint failure throw instead
        // of skipping the row.
        return "INSERT OR ABORT INTO `product` (`id`,`pt_img`,`pt_model`,`pt_name_en`,`pt_name_zh`,`pt_type`,`pt_code`,`pt_img_default`,`account`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final ProductModel entity) {
        // Placeholder numbers follow the column list order, so index 1 is id, index 7 is pt_code
        // and index 9 is account.
        statement.bindLong(1, entity.getId());
        // Text fields may be null and are bound as SQL NULL explicitly. The int fields at indexes
        // 6 to 8 always bind a number, so those columns never receive NULL from this adapter.
        if (entity.getProductImg() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getProductImg());
        }
        if (entity.getProductModel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getProductModel());
        }
        if (entity.getProductNameEn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getProductNameEn());
        }
        if (entity.getProductNameZh() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getProductNameZh());
        }
        statement.bindLong(6, entity.getProductType());
        // getValue is stored in the pt_code column, so the field and column names differ.
        // queryProductByDeviceCode filters on this value.
        statement.bindLong(7, entity.getValue());
        statement.bindLong(8, entity.getProductDefaultImg());
        if (entity.getAccount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAccount());
        }
      }
    };
    this.__updateAdapterOfProductModel = new EntityDeleteOrUpdateAdapter<ProductModel>() {
      @Override
      protected @NonNull String createQuery() {
        // Rewrites every column of the row whose id matches the tenth parameter. If no row has
        // that id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `product` SET `id` = ?,`pt_img` = ?,`pt_model` = ?,`pt_name_en` = ?,`pt_name_zh` = ?,`pt_type` = ?,`pt_code` = ?,`pt_img_default` = ?,`account` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final ProductModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getProductImg() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getProductImg());
        }
        if (entity.getProductModel() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getProductModel());
        }
        if (entity.getProductNameEn() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getProductNameEn());
        }
        if (entity.getProductNameZh() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getProductNameZh());
        }
        statement.bindLong(6, entity.getProductType());
        statement.bindLong(7, entity.getValue());
        statement.bindLong(8, entity.getProductDefaultImg());
        if (entity.getAccount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getAccount());
        }
        // The WHERE id comes from the same getId as index 1, so the row keeps its key while all
        // its other columns are overwritten.
        statement.bindLong(10, entity.getId());
      }
    };
  }

  @Override
  public long insert(final ProductModel productModel) {
    // The arguments false and true request a writable connection inside a transaction. The
    // returned long is the id SQLite assigned or kept, and a conflict under OR ABORT throws rather
    // than returning a value.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfProductModel.insertAndReturnId(_connection, productModel);
    });
  }

  @Override
  public List<Long> insertBatch(final List<ProductModel> productModel) {
    // The whole list is inserted in one transaction, and the ids come back in list order. An
    // exception on any element propagates and rolls back the rows already written in this call.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfProductModel.insertAndReturnIdsList(_connection, productModel);
    });
  }

  @Override
  public void updateProduct(final ProductModel productModel) {
    // handle binds the entity and runs the UPDATE. The lambda returns null only because
    // performBlocking expects a result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfProductModel.handle(_connection, productModel);
      return null;
    });
  }

  @Override
  public List<ProductModel> queryProductList(final String account) {
    // The match uses =, so a null account binds NULL and matches no row. In that case the method
    // returns an empty list.
    final String _sql = "select * from product where account = ?";
    // The arguments true and false request a read-only connection without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (account == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, account);
        }
        // Indexes are resolved once by name before stepping rows. getColumnIndexOrThrow throws if
        // the table lacks one of these columns.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProductImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_img");
        final int _columnIndexOfProductModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_model");
        final int _columnIndexOfProductNameEn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_name_en");
        final int _columnIndexOfProductNameZh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_name_zh");
        final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_type");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_code");
        final int _columnIndexOfProductDefaultImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_img_default");
        final int _columnIndexOfAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account");
        final List<ProductModel> _result = new ArrayList<ProductModel>();
        // Each step moves to the next row and builds a fresh ProductModel. With no matching rows
        // the loop never runs and an empty list is returned, never null.
        while (_stmt.step()) {
          final ProductModel _item;
          _item = new ProductModel();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpProductImg;
          if (_stmt.isNull(_columnIndexOfProductImg)) {
            _tmpProductImg = null;
          } else {
            _tmpProductImg = _stmt.getText(_columnIndexOfProductImg);
          }
          _item.setProductImg(_tmpProductImg);
          final String _tmpProductModel;
          if (_stmt.isNull(_columnIndexOfProductModel)) {
            _tmpProductModel = null;
          } else {
            _tmpProductModel = _stmt.getText(_columnIndexOfProductModel);
          }
          _item.setProductModel(_tmpProductModel);
          final String _tmpProductNameEn;
          if (_stmt.isNull(_columnIndexOfProductNameEn)) {
            _tmpProductNameEn = null;
          } else {
            _tmpProductNameEn = _stmt.getText(_columnIndexOfProductNameEn);
          }
          _item.setProductNameEn(_tmpProductNameEn);
          final String _tmpProductNameZh;
          if (_stmt.isNull(_columnIndexOfProductNameZh)) {
            _tmpProductNameZh = null;
          } else {
            _tmpProductNameZh = _stmt.getText(_columnIndexOfProductNameZh);
          }
          _item.setProductNameZh(_tmpProductNameZh);
          final int _tmpProductType;
          // Stored integers are read as long and narrowed to int, so an out-of-range value wraps.
          // For example, 4294967297 becomes 1.
          _tmpProductType = (int) (_stmt.getLong(_columnIndexOfProductType));
          _item.setProductType(_tmpProductType);
          final int _tmpValue;
          _tmpValue = (int) (_stmt.getLong(_columnIndexOfValue));
          _item.setValue(_tmpValue);
          final int _tmpProductDefaultImg;
          _tmpProductDefaultImg = (int) (_stmt.getLong(_columnIndexOfProductDefaultImg));
          _item.setProductDefaultImg(_tmpProductDefaultImg);
          final String _tmpAccount;
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null;
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount);
          }
          _item.setAccount(_tmpAccount);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding or reading a column throws.
        _stmt.close();
      }
    });
  }

  @Override
  public ProductModel queryProductByDeviceCode(final int deviceCode) {
    // Only the first matching row is used even if several share the code, and without ORDER BY
    // which row comes first is not fixed.
    final String _sql = "select * from product where pt_code = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int code is widened to long for binding, so negative codes are matched as stored.
        _stmt.bindLong(_argIndex, deviceCode);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfProductImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_img");
        final int _columnIndexOfProductModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_model");
        final int _columnIndexOfProductNameEn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_name_en");
        final int _columnIndexOfProductNameZh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_name_zh");
        final int _columnIndexOfProductType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_type");
        final int _columnIndexOfValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_code");
        final int _columnIndexOfProductDefaultImg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pt_img_default");
        final int _columnIndexOfAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account");
        final ProductModel _result;
        // A single step reads at most one row. If none matches, the method returns null instead of
        // throwing.
        if (_stmt.step()) {
          _result = new ProductModel();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpProductImg;
          if (_stmt.isNull(_columnIndexOfProductImg)) {
            _tmpProductImg = null;
          } else {
            _tmpProductImg = _stmt.getText(_columnIndexOfProductImg);
          }
          _result.setProductImg(_tmpProductImg);
          final String _tmpProductModel;
          if (_stmt.isNull(_columnIndexOfProductModel)) {
            _tmpProductModel = null;
          } else {
            _tmpProductModel = _stmt.getText(_columnIndexOfProductModel);
          }
          _result.setProductModel(_tmpProductModel);
          final String _tmpProductNameEn;
          if (_stmt.isNull(_columnIndexOfProductNameEn)) {
            _tmpProductNameEn = null;
          } else {
            _tmpProductNameEn = _stmt.getText(_columnIndexOfProductNameEn);
          }
          _result.setProductNameEn(_tmpProductNameEn);
          final String _tmpProductNameZh;
          if (_stmt.isNull(_columnIndexOfProductNameZh)) {
            _tmpProductNameZh = null;
          } else {
            _tmpProductNameZh = _stmt.getText(_columnIndexOfProductNameZh);
          }
          _result.setProductNameZh(_tmpProductNameZh);
          final int _tmpProductType;
          _tmpProductType = (int) (_stmt.getLong(_columnIndexOfProductType));
          _result.setProductType(_tmpProductType);
          final int _tmpValue;
          _tmpValue = (int) (_stmt.getLong(_columnIndexOfValue));
          _result.setValue(_tmpValue);
          final int _tmpProductDefaultImg;
          _tmpProductDefaultImg = (int) (_stmt.getLong(_columnIndexOfProductDefaultImg));
          _result.setProductDefaultImg(_tmpProductDefaultImg);
          final String _tmpAccount;
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null;
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount);
          }
          _result.setAccount(_tmpAccount);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void clean() {
    // Without a WHERE clause the statement removes every product row for all accounts.
    final String _sql = "delete from product";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE, and there are no rows to read back.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Returns an empty list because every column maps to a string or a number and needs no type
   * converter.
   */
  public static @NonNull List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
