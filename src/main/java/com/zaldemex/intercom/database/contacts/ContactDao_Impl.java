/*
 * Implements ContactDao against a Room database table named contact, with columns seq,
 * contact_type, call_id, contact_name and timestamp. The constructor builds three entity adapters,
 * for insert, delete by seq and update by seq, which bind ContactModel getters to statement
 * parameters; add, delete and update simply run them. The query methods prepare SQL on a
 * connection, look up column indexes by name and copy each row into a new ContactModel through its
 * setters. Every operation goes through DBUtil.performBlocking, so the calling thread waits until
 * the database work finishes.
 */
package com.zaldemex.intercom.database.contacts;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ContactDao_Impl implements ContactDao {
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused for every add call, as are the delete and update
   * adapters below.
   */
  private final EntityInsertAdapter<ContactModel> __insertAdapterOfContactModel;

  private final EntityDeleteOrUpdateAdapter<ContactModel> __deleteAdapterOfContactModel;

  private final EntityDeleteOrUpdateAdapter<ContactModel> __updateAdapterOfContactModel;

  public ContactDao_Impl(final RoomDatabase db) {
    this.db = db;
    this.__insertAdapterOfContactModel = new EntityInsertAdapter<ContactModel>() {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement, so insertAndReturnId
        // throws instead of replacing the existing row.
        return "INSERT OR ABORT INTO `contact` (`seq`,`contact_type`,`call_id`,`contact_name`,`timestamp`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ContactModel entity) {
        // Parameter positions 1 to 5 follow the column list in the query above; seq, contact_type
        // and call_id are bound as longs.
        statement.bindLong(1, entity.getSeq());
        statement.bindLong(2, entity.getContactType());
        statement.bindLong(3, entity.getCallID());
        // Nullable text columns need an explicit bindNull, so a null name or timestamp is stored
        // as SQL NULL.
        if (entity.getContactName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getContactName());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTimestamp());
        }
      }
    };
    this.__deleteAdapterOfContactModel = new EntityDeleteOrUpdateAdapter<ContactModel>() {
      @Override
      protected String createQuery() {
        // Only seq identifies the row, so the other fields of the model are ignored; a seq with no
        // row deletes nothing.
        return "DELETE FROM `contact` WHERE `seq` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ContactModel entity) {
        statement.bindLong(1, entity.getSeq());
      }
    };
    this.__updateAdapterOfContactModel = new EntityDeleteOrUpdateAdapter<ContactModel>() {
      @Override
      protected String createQuery() {
        // seq is both set and used as the WHERE key, and both come from the same getter, so update
        // cannot change a contact's seq. A model whose seq matches no row updates nothing.
        return "UPDATE OR ABORT `contact` SET `seq` = ?,`contact_type` = ?,`call_id` = ?,`contact_name` = ?,`timestamp` = ? WHERE `seq` = ?";
      }

      @Override
      protected void bind(final SQLiteStatement statement,
          final ContactModel entity) {
        statement.bindLong(1, entity.getSeq());
        statement.bindLong(2, entity.getContactType());
        statement.bindLong(3, entity.getCallID());
        if (entity.getContactName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getContactName());
        }
        if (entity.getTimestamp() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTimestamp());
        }
        // The sixth parameter is the WHERE key.
        statement.bindLong(6, entity.getSeq());
      }
    };
  }

  @Override
  public long add(final ContactModel contact) {
    // Runs as a writable transaction (read-only false, transaction true) and returns the row id of
    // the new row.
    return DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      return this.__insertAdapterOfContactModel.insertAndReturnId(_connection, contact);
    });
  }

  @Override
  public void delete(final ContactModel contact) {
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      this.__deleteAdapterOfContactModel.handle(_connection, contact);
      return null;
    });
  }

  @Override
  public void update(final ContactModel contact) {
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      this.__updateAdapterOfContactModel.handle(_connection, contact);
      return null;
    });
  }

  @Override
  public List<ContactModel> queryGroupBySeq() {
    // GROUP BY seq with no aggregates returns one row per distinct seq; if several rows share a
    // seq, SQLite picks which row's other columns appear. There is no ORDER BY, so result order is
    // not guaranteed.
    final String _sql = "SELECT * FROM contact group by seq";
    // true and false mean read-only with no transaction, the same flags as the other two queries.
    return DBUtil.performBlocking(this.db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are resolved by name once, before stepping, and getColumnIndexOrThrow fails at
        // once if a column is missing.
        final int _columnIndexOfSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seq");
        final int _columnIndexOfContactType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_type");
        final int _columnIndexOfCallID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_id");
        final int _columnIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<ContactModel> _result = new ArrayList<ContactModel>();
        while (_stmt.step()) {
          final ContactModel _item;
          _item = new ContactModel();
          final long _tmpSeq;
          _tmpSeq = _stmt.getLong(_columnIndexOfSeq);
          _item.setSeq(_tmpSeq);
          final int _tmpContactType;
          // contact_type is read as a long and narrowed to int, so a stored value outside int
          // range would wrap.
          _tmpContactType = (int) (_stmt.getLong(_columnIndexOfContactType));
          _item.setContactType(_tmpContactType);
          final long _tmpCallID;
          _tmpCallID = _stmt.getLong(_columnIndexOfCallID);
          _item.setCallID(_tmpCallID);
          final String _tmpContactName;
          // The isNull check keeps SQL NULL as Java null instead of reading it as text.
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContactName = null;
          } else {
            _tmpContactName = _stmt.getText(_columnIndexOfContactName);
          }
          _item.setContactName(_tmpContactName);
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
        _stmt.close();
      }
    });
  }

  @Override
  public ContactModel queryBySeq(final int seq) {
    // Only the first row stepped is returned, so if several rows share the seq the rest are
    // ignored; no match returns null, as the interface documents.
    final String _sql = "SELECT * FROM contact WHERE seq = ?";
    return DBUtil.performBlocking(this.db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int seq is widened to a long for binding, and 1 is the only parameter position.
        _stmt.bindLong(_argIndex, seq);
        final int _columnIndexOfSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seq");
        final int _columnIndexOfContactType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_type");
        final int _columnIndexOfCallID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_id");
        final int _columnIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final ContactModel _result;
        if (_stmt.step()) {
          _result = new ContactModel();
          final long _tmpSeq;
          _tmpSeq = _stmt.getLong(_columnIndexOfSeq);
          _result.setSeq(_tmpSeq);
          final int _tmpContactType;
          _tmpContactType = (int) (_stmt.getLong(_columnIndexOfContactType));
          _result.setContactType(_tmpContactType);
          final long _tmpCallID;
          _tmpCallID = _stmt.getLong(_columnIndexOfCallID);
          _result.setCallID(_tmpCallID);
          final String _tmpContactName;
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContactName = null;
          } else {
            _tmpContactName = _stmt.getText(_columnIndexOfContactName);
          }
          _result.setContactName(_tmpContactName);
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
  public List<ContactModel> queryByTimes() {
    // Timestamps are written with bindText, so DESC compares them as strings. The order is
    // chronological only if every timestamp uses a format that sorts lexically, and NULL
    // timestamps sort last under DESC.
    final String _sql = "SELECT * FROM contact order by timestamp DESC";
    return DBUtil.performBlocking(this.db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "seq");
        final int _columnIndexOfContactType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_type");
        final int _columnIndexOfCallID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_id");
        final int _columnIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<ContactModel> _result = new ArrayList<ContactModel>();
        while (_stmt.step()) {
          final ContactModel _item;
          _item = new ContactModel();
          final long _tmpSeq;
          _tmpSeq = _stmt.getLong(_columnIndexOfSeq);
          _item.setSeq(_tmpSeq);
          final int _tmpContactType;
          _tmpContactType = (int) (_stmt.getLong(_columnIndexOfContactType));
          _item.setContactType(_tmpContactType);
          final long _tmpCallID;
          _tmpCallID = _stmt.getLong(_columnIndexOfCallID);
          _item.setCallID(_tmpCallID);
          final String _tmpContactName;
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContactName = null;
          } else {
            _tmpContactName = _stmt.getText(_columnIndexOfContactName);
          }
          _item.setContactName(_tmpContactName);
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
        _stmt.close();
      }
    });
  }

  @Override
  public void clean() {
    // Removes every row with one statement inside a write transaction; on an empty table it
    // affects zero rows and does not fail.
    final String _sql = "DELETE FROM contact";
    DBUtil.performBlocking(this.db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE, which returns no rows.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Returns an empty list because every field maps directly to a long or text column and needs no
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
