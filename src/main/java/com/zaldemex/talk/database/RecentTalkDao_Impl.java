/*
 * Runs the queries declared by RecentTalkDao against the recent_talk table, with each call
 * blocking the caller until SQLite finishes. Writes go through two adapters built once in the
 * constructor: the insert adapter binds the six columns, and the update adapter binds the same six
 * plus the key for its WHERE clause. Reads prepare their own statement, find column positions by
 * name, copy each row into a fresh RecentTalkModel and close the statement in a finally block.
 * Every call borrows a connection from the RoomDatabase passed in, so one instance serves one
 * database.
 */
package com.zaldemex.talk.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zaldemex.talk.models.RecentTalkModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements RecentTalkDao against recent_talk, as Room's compiler writes it; an insert replaces
 * the group's row.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentTalkDao_Impl implements RecentTalkDao {
  // The database whose connections every query here borrows.
  private final RoomDatabase __db;

  // Built once and reused for every insert; its SQL and binding must list the columns in the same
  // order.
  private final EntityInsertAdapter<RecentTalkModel> __insertAdapterOfRecentTalkModel;

  // Built once and reused for every update; the row is matched by groupId.
  private final EntityDeleteOrUpdateAdapter<RecentTalkModel> __updateAdapterOfRecentTalkModel;

  public RecentTalkDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRecentTalkModel = new EntityInsertAdapter<RecentTalkModel>() {
      @Override
      protected @NonNull String createQuery() {
        return "INSERT OR REPLACE INTO `recent_talk` (`groupId`,`groupName`,`groupAvatar`,`updateTime`,`talkType`,`delete`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final RecentTalkModel entity) {
        // Parameters 1 to 6 follow the column list in the INSERT text, so adding a column means
        // changing both places.
        statement.bindLong(1, entity.getGroupId());
        // Nullable text columns bind SQL NULL instead of text; updateTime, talkType and delete are
        // NOT NULL and always bind a number.
        if (entity.getGroupName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getGroupName());
        }
        if (entity.getGroupAvatar() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getGroupAvatar());
        }
        statement.bindLong(4, entity.getUpdateTime());
        statement.bindLong(5, entity.getTalkType());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmp6 = entity.isDelete() ? 1 : 0;
        statement.bindLong(6, _tmp6);
      }
    };
    this.__updateAdapterOfRecentTalkModel = new EntityDeleteOrUpdateAdapter<RecentTalkModel>() {
      @Override
      protected @NonNull String createQuery() {
        // UPDATE OR ABORT cancels the statement if a constraint is broken, for example when the
        // new groupId is already used by another row.
        return "UPDATE OR ABORT `recent_talk` SET `groupId` = ?,`groupName` = ?,`groupAvatar` = ?,`updateTime` = ?,`talkType` = ?,`delete` = ? WHERE `groupId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final RecentTalkModel entity) {
        statement.bindLong(1, entity.getGroupId());
        if (entity.getGroupName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getGroupName());
        }
        if (entity.getGroupAvatar() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getGroupAvatar());
        }
        statement.bindLong(4, entity.getUpdateTime());
        statement.bindLong(5, entity.getTalkType());
        final int _tmp6 = entity.isDelete() ? 1 : 0;
        statement.bindLong(6, _tmp6);
        // The seventh parameter fills the WHERE clause with the same groupId as parameter 1, so
        // the update keeps the row's key and only rewrites its other columns.
        statement.bindLong(7, entity.getGroupId());
      }
    };
  }

  @Override
  public void insert(final RecentTalkModel model) {
    // The arguments mean a writable connection (false) run inside a transaction (true); the lambda
    // returns null because insert has no result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRecentTalkModel.insert(_connection, model);
      return null;
    });
  }

  @Override
  public void update(final RecentTalkModel model) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfRecentTalkModel.handle(_connection, model);
      return null;
    });
  }

  @Override
  public RecentTalkModel findGroupById(final long gid) {
    final String _sql = "select * from recent_talk where groupId = ?";
    // The arguments mean a read-only connection (true) run outside a transaction (false).
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gid);
        // Columns are looked up by name because select * does not promise an order; a missing
        // column throws instead of reading the wrong field.
        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
        final int _columnIndexOfGroupAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupAvatar");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfTalkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "talkType");
        final int _columnIndexOfDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delete");
        final RecentTalkModel _result;
        // Only the first row is read; groupId is the primary key, so at most one row can match,
        // and with none the method returns null.
        if (_stmt.step()) {
          _result = new RecentTalkModel();
          final long _tmpGroupId;
          _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
          _result.setGroupId(_tmpGroupId);
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
          }
          _result.setGroupName(_tmpGroupName);
          final String _tmpGroupAvatar;
          if (_stmt.isNull(_columnIndexOfGroupAvatar)) {
            _tmpGroupAvatar = null;
          } else {
            _tmpGroupAvatar = _stmt.getText(_columnIndexOfGroupAvatar);
          }
          _result.setGroupAvatar(_tmpGroupAvatar);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result.setUpdateTime(_tmpUpdateTime);
          final int _tmpTalkType;
          // talkType is stored as a 64-bit integer and cast to int, so a stored value beyond the
          // int range would be cut to its low 32 bits.
          _tmpTalkType = (int) (_stmt.getLong(_columnIndexOfTalkType));
          _result.setTalkType(_tmpTalkType);
          final boolean _tmpDelete;
          final int _tmp_delete;
          _tmp_delete = (int) (_stmt.getLong(_columnIndexOfDelete));
          // Any nonzero stored value counts as true, so 1, and also 2, read back as deleted.
          _tmpDelete = _tmp_delete != 0;
          _result.setDelete(_tmpDelete);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // The statement is closed in finally so that a failed mapping does not keep it open on the
        // borrowed connection.
        _stmt.close();
      }
    });
  }

  @Override
  public List<RecentTalkModel> findAll() {
    final String _sql = "select * from recent_talk order by updateTime desc";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {

        final int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupId");
        final int _columnIndexOfGroupName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupName");
        final int _columnIndexOfGroupAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupAvatar");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
        final int _columnIndexOfTalkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "talkType");
        final int _columnIndexOfDelete = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "delete");
        // An empty table gives an empty list, never null.
        final List<RecentTalkModel> _result = new ArrayList<RecentTalkModel>();
        // Rows are added in the order the query returns them, which is updateTime descending; rows
        // with the same updateTime have no set order.
        while (_stmt.step()) {
          final RecentTalkModel _item;
          _item = new RecentTalkModel();
          final long _tmpGroupId;
          _tmpGroupId = _stmt.getLong(_columnIndexOfGroupId);
          _item.setGroupId(_tmpGroupId);
          final String _tmpGroupName;
          if (_stmt.isNull(_columnIndexOfGroupName)) {
            _tmpGroupName = null;
          } else {
            _tmpGroupName = _stmt.getText(_columnIndexOfGroupName);
          }
          _item.setGroupName(_tmpGroupName);
          final String _tmpGroupAvatar;
          if (_stmt.isNull(_columnIndexOfGroupAvatar)) {
            _tmpGroupAvatar = null;
          } else {
            _tmpGroupAvatar = _stmt.getText(_columnIndexOfGroupAvatar);
          }
          _item.setGroupAvatar(_tmpGroupAvatar);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
          final int _tmpTalkType;
          _tmpTalkType = (int) (_stmt.getLong(_columnIndexOfTalkType));
          _item.setTalkType(_tmpTalkType);
          final boolean _tmpDelete;
          final int _tmp_delete;
          _tmp_delete = (int) (_stmt.getLong(_columnIndexOfDelete));
          _tmpDelete = _tmp_delete != 0;
          _item.setDelete(_tmpDelete);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteById(final long gid) {
    final String _sql = "delete from recent_talk where groupId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gid);
        // A single step runs the delete; if no row has this groupId, nothing changes and no error
        // is raised.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a long, an int, a boolean or a
    // String.
    return Collections.emptyList();
  }
}
