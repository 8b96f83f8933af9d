/*
 * Implements GroupDao against one RoomDatabase. The constructor builds three statement adapters
 * that bind an RxGroupModel's four fields to INSERT, DELETE and UPDATE SQL, and add, delete and
 * update hand the entity to the matching adapter. Every method runs its work through
 * DBUtil.performBlocking on a connection it supplies; the two reads and clean prepare their own
 * SQL there instead. Both queries rebuild RxGroupModel objects column by column, turning SQL NULL
 * into null strings, and close each statement in a finally block.
 */
package com.zaldemex.intercom.database.group;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // Shared by every method; all adapters and queries run on connections drawn from this database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every add call.
  private final EntityInsertAdapter<RxGroupModel> __insertAdapterOfRxGroupModel;

  private final EntityDeleteOrUpdateAdapter<RxGroupModel> __deleteAdapterOfRxGroupModel;

  private final EntityDeleteOrUpdateAdapter<RxGroupModel> __updateAdapterOfRxGroupModel;

  public GroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRxGroupModel = new EntityInsertAdapter<RxGroupModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an rx_id of 0 into NULL so SQLite assigns the key: a new model with
        // rxId 0 gets the next id, while rxId 7 is stored as 7 and aborts if a row with id 7
        // already exists.
        return "INSERT OR ABORT INTO `rx_group` (`rx_id`,`rx_name`,`contactRelation`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final RxGroupModel entity) {
        // Parameter order must match the column list above: 1 rx_id, 2 rx_name, 3 contactRelation,
        // 4 timestamp.
        statement.bindLong(1, entity.getRxId());
        // Each String field is bound as SQL NULL when null and as text otherwise, so null survives
        // a round trip instead of becoming an empty string.
        if (entity.getRxName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRxName());
        }
        if (entity.getContactRelation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContactRelation());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTimestamp());
        }
      }
    };
    this.__deleteAdapterOfRxGroupModel = new EntityDeleteOrUpdateAdapter<RxGroupModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched only by rx_id, so the other fields of the passed model play no part in
        // which row is deleted.
        return "DELETE FROM `rx_group` WHERE `rx_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final RxGroupModel entity) {
        statement.bindLong(1, entity.getRxId());
      }
    };
    this.__updateAdapterOfRxGroupModel = new EntityDeleteOrUpdateAdapter<RxGroupModel>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Rewrites all four columns of the row whose rx_id matches; if no row matches, nothing
        // changes.
        return "UPDATE OR ABORT `rx_group` SET `rx_id` = ?,`rx_name` = ?,`contactRelation` = ?,`timestamp` = ? WHERE `rx_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final RxGroupModel entity) {
        statement.bindLong(1, entity.getRxId());
        if (entity.getRxName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getRxName());
        }
        if (entity.getContactRelation() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getContactRelation());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTimestamp());
        }
        // Parameter 5 is the WHERE key and carries the same rxId as parameter 1, so an update
        // never moves a row to another id.
        statement.bindLong(5, entity.getRxId());
      }
    };
  }

  @Override
  public long add(final RxGroupModel contact) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the row id SQLite used, which for an rxId of 0 is the newly assigned key; a clash
      // with an existing rx_id aborts the insert rather than replacing the row.
      return __insertAdapterOfRxGroupModel.insertAndReturnId(_connection, contact);
    });
  }

  @Override
  public void delete(final RxGroupModel contact) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The lambda has to yield a value, so void operations return null.
      __deleteAdapterOfRxGroupModel.handle(_connection, contact);
      return null;
    });
  }

  @Override
  public void update(final RxGroupModel contact) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfRxGroupModel.handle(_connection, contact);
      return null;
    });
  }

  @Override
  public List<RxGroupModel> queryGroupByTimes() {
    final String _sql = "SELECT * FROM rx_group order by timestamp DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before stepping, so the loop reads by
        // index; a missing column throws here.
        final int _columnIndexOfRxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_id");
        final int _columnIndexOfRxName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_name");
        final int _columnIndexOfContactRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactRelation");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<RxGroupModel> _result = new ArrayList<RxGroupModel>();
        // Each step yields one row; an empty table gives an empty list, never null.
        while (_stmt.step()) {
          final RxGroupModel _item;
          _item = new RxGroupModel();
          final int _tmpRxId;
          // The stored integer is read as a long and narrowed to the model's int field.
          _tmpRxId = (int) (_stmt.getLong(_columnIndexOfRxId));
          _item.setRxId(_tmpRxId);
          final String _tmpRxName;
          if (_stmt.isNull(_columnIndexOfRxName)) {
            _tmpRxName = null;
          } else {
            _tmpRxName = _stmt.getText(_columnIndexOfRxName);
          }
          _item.setRxName(_tmpRxName);
          final String _tmpContactRelation;
          if (_stmt.isNull(_columnIndexOfContactRelation)) {
            _tmpContactRelation = null;
          } else {
            _tmpContactRelation = _stmt.getText(_columnIndexOfContactRelation);
          }
          _item.setContactRelation(_tmpContactRelation);
          final String _tmpTimestamp;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp);
          }
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public RxGroupModel queryGroupBySeq(final int seq) {
    final String _sql = "SELECT * FROM rx_group WHERE rx_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // SQLite parameters are 1-based, so seq fills the single placeholder at index 1.
        _stmt.bindLong(_argIndex, seq);
        final int _columnIndexOfRxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_id");
        final int _columnIndexOfRxName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_name");
        final int _columnIndexOfContactRelation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contactRelation");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final RxGroupModel _result;
        // rx_id is the primary key, so at most one row matches; with no match the method returns
        // null.
        if (_stmt.step()) {
          _result = new RxGroupModel();
          final int _tmpRxId;
          _tmpRxId = (int) (_stmt.getLong(_columnIndexOfRxId));
          _result.setRxId(_tmpRxId);
          final String _tmpRxName;
          if (_stmt.isNull(_columnIndexOfRxName)) {
            _tmpRxName = null;
          } else {
            _tmpRxName = _stmt.getText(_columnIndexOfRxName);
          }
          _result.setRxName(_tmpRxName);
          final String _tmpContactRelation;
          if (_stmt.isNull(_columnIndexOfContactRelation)) {
            _tmpContactRelation = null;
          } else {
            _tmpContactRelation = _stmt.getText(_columnIndexOfContactRelation);
          }
          _result.setContactRelation(_tmpContactRelation);
          final String _tmpTimestamp;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null;
          } else {
            _tmpTimestamp = _stmt.getText(_columnIndexOfTimestamp);
          }
          _result.setTimestamp(_tmpTimestamp);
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
    final String _sql = "DELETE FROM rx_group ";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE, which removes every row in rx_group.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because each column maps to an int or a String.
    return Collections.emptyList();
  }
}
