/*
 * Maps ConfigFileModel objects to and from rows of config_file, using seven columns: config_id,
 * name, from_name, type, back_data, create_time and update_time. The constructor builds three
 * adapters that hold the INSERT, DELETE and UPDATE text and bind a model's getters to their
 * placeholders by position. The single and batch write methods hand these adapters a connection
 * obtained through DBUtil.performBlocking. The four queries each prepare their own SELECT, find
 * columns by name and fill fresh models through setters. The database handle given to the
 * constructor is the only state shared between calls.
 */
package com.zaldemex.intercom.database.repository;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.zaldemex.intercom.models.ConfigFileModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ConfigFileDao against the config_file table, as Room's compiler writes it; every
 * call blocks until its statement has run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigFileDao_Impl implements ConfigFileDao {
  // Database handle passed to every DBUtil.performBlocking call. The adapters keep no connection
  // of their own and receive one on each call, so an instance holds no open statement between
  // calls.
  private final RoomDatabase __db;

  // Shared by insert and insertBatch. Its bind indexes 1 to 7 must follow the column order written
  // in its SQL, or values land in the wrong columns without any error.
  private final EntityInsertAdapter<ConfigFileModel> __insertAdapterOfConfigFileModel;

  // Binds only the model's id, so a model needs no other field set to delete its row.
  private final EntityDeleteOrUpdateAdapter<ConfigFileModel> __deleteAdapterOfConfigFileModel;

  // Rewrites all seven columns of the row whose config_id equals the model's id, including columns
  // the caller left at their defaults.
  private final EntityDeleteOrUpdateAdapter<ConfigFileModel> __updateAdapterOfConfigFileModel;

  public ConfigFileDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfConfigFileModel = new EntityInsertAdapter<ConfigFileModel>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new model with the default id gets its key
        // from SQLite, while a nonzero id is written as given. A nonzero id that already exists
        // makes OR ABORT fail the statement instead of replacing the row.
        return "INSERT OR ABORT INTO `config_file` (`config_id`,`name`,`from_name`,`type`,`back_data`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ConfigFileModel entity) {
        // Placeholder 1 feeds the nullif above, so id is always bound as a long, even when it is
        // 0.
        statement.bindLong(1, entity.getId());
        // A null text field binds SQL NULL, and the queries below read NULL back as null. A stored
        // row therefore keeps the difference between a null name and an empty one.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFrom());
        }
        // The model's device type goes into the type column, which is the column findByType and
        // findAllWithOutType filter on.
        statement.bindLong(4, entity.getFromDeviceType());
        if (entity.getBackData() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBackData());
        }
        // Both times are primitive longs, so rows written here never hold NULL in them; an unset
        // time is stored as 0.
        statement.bindLong(6, entity.getCreateTime());
        statement.bindLong(7, entity.getUpdateTime());
      }
    };
    this.__deleteAdapterOfConfigFileModel = new EntityDeleteOrUpdateAdapter<ConfigFileModel>() {
      @Override
      protected @NonNull String createQuery() {
        // Matches on the key alone. Deleting a model whose id is not in the table changes no row
        // and raises nothing.
        return "DELETE FROM `config_file` WHERE `config_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ConfigFileModel entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfConfigFileModel = new EntityDeleteOrUpdateAdapter<ConfigFileModel>() {
      @Override
      protected @NonNull String createQuery() {
        // config_id is set to the same value it is matched on, so the key never moves; placeholder
        // 8 chooses the row.
        return "UPDATE OR ABORT `config_file` SET `config_id` = ?,`name` = ?,`from_name` = ?,`type` = ?,`back_data` = ?,`create_time` = ?,`update_time` = ? WHERE `config_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ConfigFileModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getFrom() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getFrom());
        }
        statement.bindLong(4, entity.getFromDeviceType());
        if (entity.getBackData() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBackData());
        }
        statement.bindLong(6, entity.getCreateTime());
        statement.bindLong(7, entity.getUpdateTime());
        // Second binding of the same id, for the WHERE clause. If no row has this id, the UPDATE
        // changes nothing and no error is raised.
        statement.bindLong(8, entity.getId());
      }
    };
  }

  @Override
  public long insert(final ConfigFileModel configFileModel) {
    // The false, true flags ask for a writable connection inside a transaction. The call blocks
    // until the row is written and returns the row id SQLite reports, which for a model with id 0
    // is the newly generated config_id.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfConfigFileModel.insertAndReturnId(_connection, configFileModel);
    });
  }

  @Override
  public List<Long> insertBatch(final List<ConfigFileModel> configFileModels) {
    // All models are inserted under one transaction, and the ids come back in list order. An ABORT
    // on any element throws out of the transaction, so none of the batch is kept.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfConfigFileModel.insertAndReturnIdsList(_connection, configFileModels);
    });
  }

  @Override
  public void delete(final ConfigFileModel configFileModel) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter's count of deleted rows is discarded, so the caller cannot tell whether any
      // row matched.
      __deleteAdapterOfConfigFileModel.handle(_connection, configFileModel);
      return null;
    });
  }

  @Override
  public void deleteBatch(final List<ConfigFileModel> configFileModel) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Each model is deleted by its own id inside one transaction. An id repeated in the list
      // matches nothing after its first delete.
      __deleteAdapterOfConfigFileModel.handleMultiple(_connection, configFileModel);
      return null;
    });
  }

  @Override
  public void update(final ConfigFileModel configFileModel) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // As with delete, the changed-row count is dropped; updating a model whose id matches no row
      // returns normally.
      __updateAdapterOfConfigFileModel.handle(_connection, configFileModel);
      return null;
    });
  }

  @Override
  public List<ConfigFileModel> findAll() {
    // There is no WHERE or ORDER BY, so every row comes back in whatever order SQLite scans them.
    final String _sql = "SELECT * FROM `config_file`";
    // The true, false flags ask for a read-only connection with no transaction, and the call
    // blocks until the list is built.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {

        // Columns are found by name, so the order in which SELECT * returns them does not matter.
        // A missing column throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_name");
        final int _columnIndexOfFromDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfBackData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "back_data");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final List<ConfigFileModel> _result = new ArrayList<ConfigFileModel>();
        // Each step yields one row and one new model. An empty table leaves the list empty, never
        // null.
        while (_stmt.step()) {
          final ConfigFileModel _item;
          _item = new ConfigFileModel();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpFrom;
          if (_stmt.isNull(_columnIndexOfFrom)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = _stmt.getText(_columnIndexOfFrom);
          }
          _item.setFrom(_tmpFrom);
          final int _tmpFromDeviceType;
          // type is read as a long and cast to int, so a stored value outside int range keeps only
          // its low 32 bits.
          _tmpFromDeviceType = (int) (_stmt.getLong(_columnIndexOfFromDeviceType));
          _item.setFromDeviceType(_tmpFromDeviceType);
          final String _tmpBackData;
          if (_stmt.isNull(_columnIndexOfBackData)) {
            _tmpBackData = null;
          } else {
            _tmpBackData = _stmt.getText(_columnIndexOfBackData);
          }
          _item.setBackData(_tmpBackData);
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          _item.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column read throws partway through
        // a row.
        _stmt.close();
      }
    });
  }

  @Override
  public ConfigFileModel findConfigFileModelById(final Long id) {
    // Only the first row stepped is used, so at most one model is returned.
    final String _sql = "SELECT * FROM `config_file` WHERE config_id = ? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id binds NULL. Because config_id = NULL is never true in SQL, no row matches and
        // the method returns null.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_name");
        final int _columnIndexOfFromDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfBackData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "back_data");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final ConfigFileModel _result;
        // step is false when no row matched, and the method then returns null, which callers must
        // check for.
        if (_stmt.step()) {
          _result = new ConfigFileModel();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpFrom;
          if (_stmt.isNull(_columnIndexOfFrom)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = _stmt.getText(_columnIndexOfFrom);
          }
          _result.setFrom(_tmpFrom);
          final int _tmpFromDeviceType;
          _tmpFromDeviceType = (int) (_stmt.getLong(_columnIndexOfFromDeviceType));
          _result.setFromDeviceType(_tmpFromDeviceType);
          final String _tmpBackData;
          if (_stmt.isNull(_columnIndexOfBackData)) {
            _tmpBackData = null;
          } else {
            _tmpBackData = _stmt.getText(_columnIndexOfBackData);
          }
          _result.setBackData(_tmpBackData);
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          _result.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result.setUpdateTime(_tmpUpdateTime);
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
  public List<ConfigFileModel> findByType(final int type) {
    // Returns every row whose type equals the argument; for example, type 3 returns exactly the
    // rows whose model had getFromDeviceType() == 3 when written.
    final String _sql = "SELECT * FROM `config_file` WHERE type = ? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_name");
        final int _columnIndexOfFromDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfBackData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "back_data");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final List<ConfigFileModel> _result = new ArrayList<ConfigFileModel>();
        while (_stmt.step()) {
          final ConfigFileModel _item;
          _item = new ConfigFileModel();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpFrom;
          if (_stmt.isNull(_columnIndexOfFrom)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = _stmt.getText(_columnIndexOfFrom);
          }
          _item.setFrom(_tmpFrom);
          final int _tmpFromDeviceType;
          _tmpFromDeviceType = (int) (_stmt.getLong(_columnIndexOfFromDeviceType));
          _item.setFromDeviceType(_tmpFromDeviceType);
          final String _tmpBackData;
          if (_stmt.isNull(_columnIndexOfBackData)) {
            _tmpBackData = null;
          } else {
            _tmpBackData = _stmt.getText(_columnIndexOfBackData);
          }
          _item.setBackData(_tmpBackData);
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          _item.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ConfigFileModel> findAllWithOutType(final int type) {
    // The <> test keeps every row whose type differs from the argument. Rows written by this class
    // always have a type, because it is bound from an int.
    final String _sql = "SELECT * FROM `config_file` WHERE type <> ? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, type);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "from_name");
        final int _columnIndexOfFromDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfBackData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "back_data");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final List<ConfigFileModel> _result = new ArrayList<ConfigFileModel>();
        while (_stmt.step()) {
          final ConfigFileModel _item;
          _item = new ConfigFileModel();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpFrom;
          if (_stmt.isNull(_columnIndexOfFrom)) {
            _tmpFrom = null;
          } else {
            _tmpFrom = _stmt.getText(_columnIndexOfFrom);
          }
          _item.setFrom(_tmpFrom);
          final int _tmpFromDeviceType;
          _tmpFromDeviceType = (int) (_stmt.getLong(_columnIndexOfFromDeviceType));
          _item.setFromDeviceType(_tmpFromDeviceType);
          final String _tmpBackData;
          if (_stmt.isNull(_columnIndexOfBackData)) {
            _tmpBackData = null;
          } else {
            _tmpBackData = _stmt.getText(_columnIndexOfBackData);
          }
          _item.setBackData(_tmpBackData);
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          _item.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: every column maps directly to a long or text binding, so no type
    // converter is required.
    return Collections.emptyList();
  }
}
