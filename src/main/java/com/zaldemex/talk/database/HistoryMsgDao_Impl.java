/*
 * Carries out each HistoryMsgDao method through DBUtil.performBlocking on the given RoomDatabase.
 * Reads run read-only and writes run inside a transaction. Both insert methods share one insert
 * adapter that binds the six history_msg columns. The two queries map rows back to HistoryMsgModel
 * by looking up each column by name.
 */
package com.zaldemex.talk.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zaldemex.talk.models.HistoryMsgModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements HistoryMsgDao against history_msg, as Room's compiler writes it; an insert replaces
 * the row with the same id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryMsgDao_Impl implements HistoryMsgDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert and insertBatch.
  private final EntityInsertAdapter<HistoryMsgModel> __insertAdapterOfHistoryMsgModel;

  public HistoryMsgDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHistoryMsgModel = new EntityInsertAdapter<HistoryMsgModel>() {
      @Override
      protected @NonNull String createQuery() {
        // The column order here fixes the bind positions 1 to 6 used in bind below.
        return "INSERT OR REPLACE INTO `history_msg` (`id`,`msgType`,`sender`,`receiver`,`body`,`msgTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final HistoryMsgModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getMsgType());
        statement.bindLong(3, entity.getSender());
        statement.bindLong(4, entity.getReceiver());
        // A null body is stored as SQL NULL; every other column is a primitive and is always
        // bound.
        if (entity.getBody() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getBody());
        }
        statement.bindLong(6, entity.getMsgTime());
      }
    };
  }

  @Override
  public void insert(final HistoryMsgModel model) {
    // The flags mean not read-only and inside a transaction; the call blocks the calling thread
    // until the write finishes.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfHistoryMsgModel.insert(_connection, model);
      return null;
    });
  }

  @Override
  public void insertBatch(final List<HistoryMsgModel> models) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list goes through one transaction, so a failure partway through inserts none of
      // it.
      __insertAdapterOfHistoryMsgModel.insert(_connection, models);
      return null;
    });
  }

  @Override
  public List<HistoryMsgModel> findByGidAndLastId(final long gid, final long lastId, final int limit) {
    final String _sql = "select * from history_msg where receiver = ? and id < ? order by id desc limit ?";
    // Read-only and without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Arguments are bound in placeholder order: receiver, the id bound, then page size. E.g.
        // gid 5, lastId 100 and limit 20 return up to 20 rows of group 5 with ids below 100,
        // highest id first.
        _stmt.bindLong(_argIndex, gid);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lastId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, limit);
        // Indices are looked up by name because the query selects *; a missing column throws.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMsgType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgType");
        final int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
        final int _columnIndexOfReceiver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiver");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfMsgTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgTime");
        final List<HistoryMsgModel> _result = new ArrayList<HistoryMsgModel>();
        // With no matching rows the result is an empty list, never null.
        while (_stmt.step()) {
          final HistoryMsgModel _item;
          _item = new HistoryMsgModel();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final int _tmpMsgType;
          // msgType is read from an integer column and narrowed back to int.
          _tmpMsgType = (int) (_stmt.getLong(_columnIndexOfMsgType));
          _item.setMsgType(_tmpMsgType);
          final long _tmpSender;
          _tmpSender = _stmt.getLong(_columnIndexOfSender);
          _item.setSender(_tmpSender);
          final long _tmpReceiver;
          _tmpReceiver = _stmt.getLong(_columnIndexOfReceiver);
          _item.setReceiver(_tmpReceiver);
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          _item.setBody(_tmpBody);
          final long _tmpMsgTime;
          _tmpMsgTime = _stmt.getLong(_columnIndexOfMsgTime);
          _item.setMsgTime(_tmpMsgTime);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed even when mapping a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public HistoryMsgModel findLastByGid(final long gid) {
    final String _sql = "select * from history_msg where receiver = ? order by id desc limit 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gid);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMsgType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgType");
        final int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
        final int _columnIndexOfReceiver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiver");
        final int _columnIndexOfBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "body");
        final int _columnIndexOfMsgTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "msgTime");
        final HistoryMsgModel _result;
        // Only the first row is read; when there is none the method returns null.
        if (_stmt.step()) {
          _result = new HistoryMsgModel();
          final long _tmpId;
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _result.setId(_tmpId);
          final int _tmpMsgType;
          _tmpMsgType = (int) (_stmt.getLong(_columnIndexOfMsgType));
          _result.setMsgType(_tmpMsgType);
          final long _tmpSender;
          _tmpSender = _stmt.getLong(_columnIndexOfSender);
          _result.setSender(_tmpSender);
          final long _tmpReceiver;
          _tmpReceiver = _stmt.getLong(_columnIndexOfReceiver);
          _result.setReceiver(_tmpReceiver);
          final String _tmpBody;
          if (_stmt.isNull(_columnIndexOfBody)) {
            _tmpBody = null;
          } else {
            _tmpBody = _stmt.getText(_columnIndexOfBody);
          }
          _result.setBody(_tmpBody);
          final long _tmpMsgTime;
          _tmpMsgTime = _stmt.getLong(_columnIndexOfMsgTime);
          _result.setMsgTime(_tmpMsgTime);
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
  public void deleteBatch(final long gid) {
    final String _sql = "delete from history_msg where receiver = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, gid);
        // A single step runs the delete, which returns no rows.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a long, an int or a String.
    return Collections.emptyList();
  }
}
