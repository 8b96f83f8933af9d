/*
 * Maps ShareLocationModel objects to rows of the share_location table and back, using Room's
 * connection-based API. The constructor builds three statement adapters (insert, delete and
 * update), and the write methods reuse them. Each query method prepares its own SQL, binds its
 * arguments, looks up column positions by name, then steps through the rows to fill new models.
 * Writes run on a writable connection inside a transaction and reads on a read-only connection
 * without one, both through DBUtil.performBlocking. The nullable fields (id, name, imgUrl,
 * userUniqueId) are bound and read with explicit null checks, and every other field goes through
 * integer calls.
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

import com.zaldemex.intercom.device.oldDevice.model.ShareLocationModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements ShareLocationDao against the share_location table in the form Room's compiler gives a
 * DAO; every call blocks until its statement has run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShareLocationDao_Impl implements ShareLocationDao {
  // The database each method runs on; performBlocking takes a connection from it for the length of
  // one call.
  private final RoomDatabase __db;

  // Built once in the constructor and used only by insert, so its SQL and binding live in one
  // place.
  private final EntityInsertAdapter<ShareLocationModel> __insertAdapterOfShareLocationModel;

  // Shared by delete and deleteBatch; it matches a row by id alone, so the model's other fields do
  // not affect which row goes.
  private final EntityDeleteOrUpdateAdapter<ShareLocationModel> __deleteAdapterOfShareLocationModel;

  // Used by update; like the delete adapter, it finds the row by the id the model already holds.
  private final EntityDeleteOrUpdateAdapter<ShareLocationModel> __updateAdapterOfShareLocationModel;

  // Only stores the database and builds the adapters; no statement is prepared until a method
  // runs.
  public ShareLocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfShareLocationModel = new EntityInsertAdapter<ShareLocationModel>() {
      @Override
      protected @NonNull String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // replacing or skipping the row. A second row with an id already in the table is one such
        // conflict.
        return "INSERT OR ABORT INTO `share_location` (`id`,`userId`,`name`,`imgUrl`,`longitude`,`latitude`,`altitude`,`time`,`freq`,`status`,`fromDevType`,`userUniqueId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ShareLocationModel entity) {
        // The id is a boxed Long and can be null; null is written as SQL NULL rather than unboxed,
        // which would throw.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // userId and the other int fields are widened to long for bindLong; time is already a
        // long.
        statement.bindLong(2, entity.getUserId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getImgUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getImgUrl());
        }
        statement.bindLong(5, entity.getLongitude());
        statement.bindLong(6, entity.getLatitude());
        statement.bindLong(7, entity.getAltitude());
        statement.bindLong(8, entity.getTime());
        statement.bindLong(9, entity.getFreq());
        statement.bindLong(10, entity.getStatus());
        statement.bindLong(11, entity.getFromDevType());
        if (entity.getUserUniqueId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getUserUniqueId());
        }
      }
    };
    // Only position 1 is bound here, with the model's id.
    this.__deleteAdapterOfShareLocationModel = new EntityDeleteOrUpdateAdapter<ShareLocationModel>() {
      @Override
      protected @NonNull String createQuery() {
        return "DELETE FROM `share_location` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ShareLocationModel entity) {
        // With a null id the WHERE clause becomes id = NULL, which SQL never counts as true, so no
        // row is deleted and nothing throws.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Binds thirteen parameters: the twelve column values, then the id again for the WHERE clause.
    this.__updateAdapterOfShareLocationModel = new EntityDeleteOrUpdateAdapter<ShareLocationModel>() {
      @Override
      protected @NonNull String createQuery() {
        // Setting id to itself leaves the key as it was, because the row is found by that same id.
        // A model therefore cannot move its row to a new id through this statement.
        return "UPDATE OR ABORT `share_location` SET `id` = ?,`userId` = ?,`name` = ?,`imgUrl` = ?,`longitude` = ?,`latitude` = ?,`altitude` = ?,`time` = ?,`freq` = ?,`status` = ?,`fromDevType` = ?,`userUniqueId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final ShareLocationModel entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getUserId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getImgUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getImgUrl());
        }
        statement.bindLong(5, entity.getLongitude());
        statement.bindLong(6, entity.getLatitude());
        statement.bindLong(7, entity.getAltitude());
        statement.bindLong(8, entity.getTime());
        statement.bindLong(9, entity.getFreq());
        statement.bindLong(10, entity.getStatus());
        statement.bindLong(11, entity.getFromDevType());
        if (entity.getUserUniqueId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getUserUniqueId());
        }
        // Position 13 feeds the WHERE clause; a null id matches no row, so the update changes
        // nothing and raises no error.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getId());
        }
      }
    };
  }

  @Override
  public long insert(final ShareLocationModel model) {
    // Arguments false and true ask for a writable connection inside a transaction.
    // insertAndReturnId gives back the rowid SQLite reports for the new row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfShareLocationModel.insertAndReturnId(_connection, model);
    });
  }

  @Override
  public void update(final ShareLocationModel model) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle returns how many rows changed, and that count is dropped, so an update that matched
      // no row looks the same to the caller as one that did.
      __updateAdapterOfShareLocationModel.handle(_connection, model);
      return null;
    });
  }

  @Override
  public void delete(final ShareLocationModel model) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfShareLocationModel.handle(_connection, model);
      return null;
    });
  }

  @Override
  public void deleteBatch(final List<ShareLocationModel> locationModelList) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handleMultiple runs the same delete once per element inside this one transaction, so an
      // exception on any element rolls back the deletes already done in the call. An empty list
      // deletes nothing.
      __deleteAdapterOfShareLocationModel.handleMultiple(_connection, locationModelList);
      return null;
    });
  }

  @Override
  public List<ShareLocationModel> findAllByFrequency(final int frequency) {
    // the rows of the members a device type reported (fromDevType): the one caller,
    // LocationHelp.queryLocationByDeviceType, passes a device type (43 from the Mi5Pro map)
    final String _sql = "select * from share_location where fromDevType = ?";
    // Arguments true and false ask for a read-only connection with no transaction, which is enough
    // for a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, frequency);
        // Column positions are looked up once, by name, before any row is read. The mapping
        // therefore does not depend on the column order that select * returns, and a missing
        // column throws before stepping starts.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfAltitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "altitude");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "freq");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfFromDevType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromDevType");
        final int _columnIndexOfUserUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userUniqueId");
        // Filled in row order; with no match the loop never runs and an empty list is returned,
        // never null.
        final List<ShareLocationModel> _result = new ArrayList<ShareLocationModel>();
        while (_stmt.step()) {
          final ShareLocationModel _item;
          _item = new ShareLocationModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final int _tmpUserId;
          // Reading a long and casting it to int keeps only its low 32 bits, so a stored
          // 4294967297 would come back as 1. Every int field below is read the same way.
          _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
          _item.setUserId(_tmpUserId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpImgUrl;
          if (_stmt.isNull(_columnIndexOfImgUrl)) {
            _tmpImgUrl = null;
          } else {
            _tmpImgUrl = _stmt.getText(_columnIndexOfImgUrl);
          }
          _item.setImgUrl(_tmpImgUrl);
          final int _tmpLongitude;
          _tmpLongitude = (int) (_stmt.getLong(_columnIndexOfLongitude));
          _item.setLongitude(_tmpLongitude);
          final int _tmpLatitude;
          _tmpLatitude = (int) (_stmt.getLong(_columnIndexOfLatitude));
          _item.setLatitude(_tmpLatitude);
          final int _tmpAltitude;
          _tmpAltitude = (int) (_stmt.getLong(_columnIndexOfAltitude));
          _item.setAltitude(_tmpAltitude);
          final long _tmpTime;
          // time is the only numeric field carried as a full long, so it is not narrowed.
          _tmpTime = _stmt.getLong(_columnIndexOfTime);
          _item.setTime(_tmpTime);
          final int _tmpFreq;
          _tmpFreq = (int) (_stmt.getLong(_columnIndexOfFreq));
          _item.setFreq(_tmpFreq);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final int _tmpFromDevType;
          _tmpFromDevType = (int) (_stmt.getLong(_columnIndexOfFromDevType));
          _item.setFromDevType(_tmpFromDevType);
          final String _tmpUserUniqueId;
          if (_stmt.isNull(_columnIndexOfUserUniqueId)) {
            _tmpUserUniqueId = null;
          } else {
            _tmpUserUniqueId = _stmt.getText(_columnIndexOfUserUniqueId);
          }
          _item.setUserUniqueId(_tmpUserUniqueId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ShareLocationModel> findAllAtTargetTime(final int targetTime, final int targetTimeOffset) {
    // Both bounds are inclusive, so a row whose time sits exactly on an edge is returned.
    final String _sql = "select * from share_location where time >= ? and time <= ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Both bounds are computed in int before bindLong widens them. For example, targetTime
        // 1000 and offset 60 give 940 and 1060. A negative offset puts the lower bound above the
        // upper one and returns nothing, and a sum past Integer.MAX_VALUE wraps to a negative
        // number.
        _stmt.bindLong(_argIndex, targetTime - targetTimeOffset);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, targetTime + targetTimeOffset);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfAltitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "altitude");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "freq");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfFromDevType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromDevType");
        final int _columnIndexOfUserUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userUniqueId");
        final List<ShareLocationModel> _result = new ArrayList<ShareLocationModel>();
        // Rows are mapped field by field exactly as in findAllByFrequency.
        while (_stmt.step()) {
          final ShareLocationModel _item;
          _item = new ShareLocationModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final int _tmpUserId;
          _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
          _item.setUserId(_tmpUserId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpImgUrl;
          if (_stmt.isNull(_columnIndexOfImgUrl)) {
            _tmpImgUrl = null;
          } else {
            _tmpImgUrl = _stmt.getText(_columnIndexOfImgUrl);
          }
          _item.setImgUrl(_tmpImgUrl);
          final int _tmpLongitude;
          _tmpLongitude = (int) (_stmt.getLong(_columnIndexOfLongitude));
          _item.setLongitude(_tmpLongitude);
          final int _tmpLatitude;
          _tmpLatitude = (int) (_stmt.getLong(_columnIndexOfLatitude));
          _item.setLatitude(_tmpLatitude);
          final int _tmpAltitude;
          _tmpAltitude = (int) (_stmt.getLong(_columnIndexOfAltitude));
          _item.setAltitude(_tmpAltitude);
          final long _tmpTime;
          _tmpTime = _stmt.getLong(_columnIndexOfTime);
          _item.setTime(_tmpTime);
          final int _tmpFreq;
          _tmpFreq = (int) (_stmt.getLong(_columnIndexOfFreq));
          _item.setFreq(_tmpFreq);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final int _tmpFromDevType;
          _tmpFromDevType = (int) (_stmt.getLong(_columnIndexOfFromDevType));
          _item.setFromDevType(_tmpFromDevType);
          final String _tmpUserUniqueId;
          if (_stmt.isNull(_columnIndexOfUserUniqueId)) {
            _tmpUserUniqueId = null;
          } else {
            _tmpUserUniqueId = _stmt.getText(_columnIndexOfUserUniqueId);
          }
          _item.setUserUniqueId(_tmpUserUniqueId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public ShareLocationModel findByUserId(final int userId) {
    // There is no ORDER BY, so when several rows share a userId, SQLite decides which one comes
    // first.
    final String _sql = "select * from share_location where userId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfAltitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "altitude");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "freq");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfFromDevType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromDevType");
        final int _columnIndexOfUserUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userUniqueId");
        final ShareLocationModel _result;
        // Only the first row is read; when no row matches, the result is null.
        if (_stmt.step()) {
          _result = new ShareLocationModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final int _tmpUserId;
          _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
          _result.setUserId(_tmpUserId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpImgUrl;
          if (_stmt.isNull(_columnIndexOfImgUrl)) {
            _tmpImgUrl = null;
          } else {
            _tmpImgUrl = _stmt.getText(_columnIndexOfImgUrl);
          }
          _result.setImgUrl(_tmpImgUrl);
          final int _tmpLongitude;
          _tmpLongitude = (int) (_stmt.getLong(_columnIndexOfLongitude));
          _result.setLongitude(_tmpLongitude);
          final int _tmpLatitude;
          _tmpLatitude = (int) (_stmt.getLong(_columnIndexOfLatitude));
          _result.setLatitude(_tmpLatitude);
          final int _tmpAltitude;
          _tmpAltitude = (int) (_stmt.getLong(_columnIndexOfAltitude));
          _result.setAltitude(_tmpAltitude);
          final long _tmpTime;
          _tmpTime = _stmt.getLong(_columnIndexOfTime);
          _result.setTime(_tmpTime);
          final int _tmpFreq;
          _tmpFreq = (int) (_stmt.getLong(_columnIndexOfFreq));
          _result.setFreq(_tmpFreq);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _result.setStatus(_tmpStatus);
          final int _tmpFromDevType;
          _tmpFromDevType = (int) (_stmt.getLong(_columnIndexOfFromDevType));
          _result.setFromDevType(_tmpFromDevType);
          final String _tmpUserUniqueId;
          if (_stmt.isNull(_columnIndexOfUserUniqueId)) {
            _tmpUserUniqueId = null;
          } else {
            _tmpUserUniqueId = _stmt.getText(_columnIndexOfUserUniqueId);
          }
          _result.setUserUniqueId(_tmpUserUniqueId);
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
  public ShareLocationModel findByUserUniqueId(final String userUniqueId) {
    final String _sql = "select * from share_location where userUniqueId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds SQL NULL, and userUniqueId = NULL is never true. Rows whose
        // userUniqueId is null are therefore never found this way, and the method returns null.
        if (userUniqueId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, userUniqueId);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfImgUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imgUrl");
        final int _columnIndexOfLongitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "longitude");
        final int _columnIndexOfLatitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "latitude");
        final int _columnIndexOfAltitude = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "altitude");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "freq");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfFromDevType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "fromDevType");
        final int _columnIndexOfUserUniqueId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userUniqueId");
        final ShareLocationModel _result;
        // As in findByUserId, only the first matching row becomes the result, and no match gives
        // null.
        if (_stmt.step()) {
          _result = new ShareLocationModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final int _tmpUserId;
          _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
          _result.setUserId(_tmpUserId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpImgUrl;
          if (_stmt.isNull(_columnIndexOfImgUrl)) {
            _tmpImgUrl = null;
          } else {
            _tmpImgUrl = _stmt.getText(_columnIndexOfImgUrl);
          }
          _result.setImgUrl(_tmpImgUrl);
          final int _tmpLongitude;
          _tmpLongitude = (int) (_stmt.getLong(_columnIndexOfLongitude));
          _result.setLongitude(_tmpLongitude);
          final int _tmpLatitude;
          _tmpLatitude = (int) (_stmt.getLong(_columnIndexOfLatitude));
          _result.setLatitude(_tmpLatitude);
          final int _tmpAltitude;
          _tmpAltitude = (int) (_stmt.getLong(_columnIndexOfAltitude));
          _result.setAltitude(_tmpAltitude);
          final long _tmpTime;
          _tmpTime = _stmt.getLong(_columnIndexOfTime);
          _result.setTime(_tmpTime);
          final int _tmpFreq;
          _tmpFreq = (int) (_stmt.getLong(_columnIndexOfFreq));
          _result.setFreq(_tmpFreq);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _result.setStatus(_tmpStatus);
          final int _tmpFromDevType;
          _tmpFromDevType = (int) (_stmt.getLong(_columnIndexOfFromDevType));
          _result.setFromDevType(_tmpFromDevType);
          final String _tmpUserUniqueId;
          if (_stmt.isNull(_columnIndexOfUserUniqueId)) {
            _tmpUserUniqueId = null;
          } else {
            _tmpUserUniqueId = _stmt.getText(_columnIndexOfUserUniqueId);
          }
          _result.setUserUniqueId(_tmpUserUniqueId);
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
  public void deleteAll() {
    final String _sql = "delete from share_location";
    // Runs as a write inside a transaction, like the adapter-based methods.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {

        // A single step executes the DELETE, which yields no rows. The null return only satisfies
        // the lambda's return type.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // The list is empty because every column maps to a primitive, a Long or a String, which Room
  // binds without a type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
