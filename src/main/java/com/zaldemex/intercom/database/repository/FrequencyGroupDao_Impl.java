/*
 * Implements FrequencyGroupDao against the dev_frequency_group table, which has id, seq and name
 * columns. The constructor builds one insert adapter and two delete-or-update adapters, each
 * turning an entity into bound SQL. Every method runs its work through DBUtil.performBlocking on
 * the shared RoomDatabase: writes run inside a transaction and reads run read-only. Query methods
 * prepare a statement, map each row to a new CustomFrequencyGroup and close the statement in a
 * finally block.
 */
package com.zaldemex.intercom.database.repository;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zaldemex.intercom.database.CustomFrequencyGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FrequencyGroupDao_Impl implements FrequencyGroupDao {
  // The database every method runs on. The adapters below are created once here and reused on each
  // call.
  private final RoomDatabase __db;

  private final EntityInsertAdapter<CustomFrequencyGroup> __insertAdapterOfCustomFrequencyGroup;

  private final EntityDeleteOrUpdateAdapter<CustomFrequencyGroup> __deleteAdapterOfCustomFrequencyGroup;

  private final EntityDeleteOrUpdateAdapter<CustomFrequencyGroup> __updateAdapterOfCustomFrequencyGroup;

  public FrequencyGroupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCustomFrequencyGroup = new EntityInsertAdapter<CustomFrequencyGroup>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif turns an id of 0 into NULL, so a new group with id 0 takes its key from the
        // database, while id 5 is written as 5. OR ABORT makes a constraint conflict fail the
        // statement with an exception.
        return "INSERT OR ABORT INTO `dev_frequency_group` (`id`,`seq`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomFrequencyGroup entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSeq());
        // A null name is bound as SQL NULL because bindText takes a string.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
      }
    };
    this.__deleteAdapterOfCustomFrequencyGroup = new EntityDeleteOrUpdateAdapter<CustomFrequencyGroup>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `dev_frequency_group` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomFrequencyGroup entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCustomFrequencyGroup = new EntityDeleteOrUpdateAdapter<CustomFrequencyGroup>() {
      @Override
      protected @NonNull String createQuery() {
        // The id is bound both as the new value (parameter 1) and in the WHERE clause (parameter
        // 4), so the matched row keeps the same id.
        return "UPDATE OR ABORT `dev_frequency_group` SET `id` = ?,`seq` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CustomFrequencyGroup entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getSeq());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        statement.bindLong(4, entity.getId());
      }
    };
  }

  @Override
  public long insert(final CustomFrequencyGroup customFrequencyGroup) {
    // The flags mark this work as a write (not read-only) run inside a transaction. The result is
    // the row id of the new group.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfCustomFrequencyGroup.insertAndReturnId(_connection, customFrequencyGroup);
    });
  }

  @Override
  public void delete(final CustomFrequencyGroup customFrequencyGroup) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes by id only, so an entity whose id matches no row changes nothing.
      __deleteAdapterOfCustomFrequencyGroup.handle(_connection, customFrequencyGroup);
      return null;
    });
  }

  @Override
  public void updateFrequencyGroup(final CustomFrequencyGroup customFrequencyGroup) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfCustomFrequencyGroup.handle(_connection, customFrequencyGroup);
      return null;
    });
  }

  @Override
  public List<CustomFrequencyGroup> findCustomFrequencyGroupList() {
    final String _sql = "select * from dev_frequency_group order by seq ASC";
    // Runs read-only without a transaction. An empty table gives an empty list, never null.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are looked up by name once, before the loop, and a missing column throws.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seq");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final List<CustomFrequencyGroup> _result = new ArrayList<CustomFrequencyGroup>();
        while (_stmt.step()) {
          final CustomFrequencyGroup _item;
          _item = new CustomFrequencyGroup();
          final int _tmpId;
          // The cast keeps only the low 32 bits of the stored long, so a value outside the int
          // range comes back altered.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final int _tmpSeq;
          _tmpSeq = (int) (_stmt.getLong(_columnIndexOfSeq));
          _item.setSeq(_tmpSeq);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public CustomFrequencyGroup findCustomFrequencyGroupBySeq(final int seq) {
    final String _sql = "select * from dev_frequency_group where seq = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, seq);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seq");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final CustomFrequencyGroup _result;
        // Only the first row is read, so other groups sharing the seq are ignored. No matching row
        // gives null.
        if (_stmt.step()) {
          _result = new CustomFrequencyGroup();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result.setId(_tmpId);
          final int _tmpSeq;
          _tmpSeq = (int) (_stmt.getLong(_columnIndexOfSeq));
          _result.setSeq(_tmpSeq);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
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
    final String _sql = "DELETE FROM dev_frequency_group";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE and removes every group row. No result is read.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list because the entity needs no type converters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
