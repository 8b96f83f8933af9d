/*
 * Stores and reads net device records in the SQLite table net_device through Room. The constructor
 * keeps the database and builds two statement adapters, one for inserts and one for updates, which
 * map each NetDeviceModel field to a numbered parameter in one fixed column order; insert,
 * insertBatch and update go through them. The lookups and deletes prepare their own SQL, bind the
 * key, step the statement and close it in a finally block. Writes pass through
 * DBUtil.performBlocking inside a transaction, while the two lookups run as read-only work without
 * one.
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

import com.zaldemex.intercom.models.NetDeviceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements NetDeviceDao against the net_device table, as Room's compiler writes it; every call
 * blocks until its statement has run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NetDeviceDao_Impl implements NetDeviceDao {
  // The Room database every call runs against; each method borrows a connection from it through
  // DBUtil.performBlocking rather than holding one.
  private final RoomDatabase __db;

  // Shared by insert and insertBatch, so both write the same column list with the same parameter
  // binding.
  private final EntityInsertAdapter<NetDeviceModel> __insertAdapterOfNetDeviceModel;

  // Used only by update; the adapter type serves deletes and updates alike, and the query given
  // here is an UPDATE.
  private final EntityDeleteOrUpdateAdapter<NetDeviceModel> __updateAdapterOfNetDeviceModel;

  // The adapters only hold SQL text and binding code, so building them touches no database;
  // nothing runs until a method is called.
  public NetDeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfNetDeviceModel = new EntityInsertAdapter<NetDeviceModel>() {
      @Override
      protected @NonNull String createQuery() {
        // row_id goes through nullif(?, 0), so a model whose row id is still 0 is written with
        // NULL there and SQLite assigns the key; OR ABORT makes a constraint conflict, such as a
        // row id already stored, fail with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `net_device` (`row_id`,`user_id`,`account`,`nickname`,`avatar`,`sn`,`model`,`ble_mac`,`ble_token`,`color`,`battery`,`online`,`bind_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final NetDeviceModel entity) {
        // Parameter numbers follow the column order in createQuery, 1 being row_id and 13
        // bind_time; moving a column in one place without the other writes values into the wrong
        // columns.
        statement.bindLong(1, entity.getRowId());
        statement.bindLong(2, entity.getUserId());
        // The seven text fields may be null and are bound as SQL NULL; the numeric fields are
        // primitives and are always bound as numbers.
        if (entity.getAccount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAccount());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNickname());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAvatar());
        }
        if (entity.getSn() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSn());
        }
        if (entity.getModel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getModel());
        }
        if (entity.getBleMac() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBleMac());
        }
        if (entity.getBleToken() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getBleToken());
        }
        // color, battery and online are ints widened to long for binding; the read methods narrow
        // them back to int.
        statement.bindLong(10, entity.getColor());
        statement.bindLong(11, entity.getBattery());
        statement.bindLong(12, entity.getOnline());
        statement.bindLong(13, entity.getBindTime());
      }
    };
    this.__updateAdapterOfNetDeviceModel = new EntityDeleteOrUpdateAdapter<NetDeviceModel>() {
      @Override
      protected @NonNull String createQuery() {
        // Every column, row_id included, is rewritten, and the row is chosen by the fourteenth
        // parameter; a model whose row id has no stored row changes nothing and raises no error.
        return "UPDATE OR ABORT `net_device` SET `row_id` = ?,`user_id` = ?,`account` = ?,`nickname` = ?,`avatar` = ?,`sn` = ?,`model` = ?,`ble_mac` = ?,`ble_token` = ?,`color` = ?,`battery` = ?,`online` = ?,`bind_time` = ? WHERE `row_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final NetDeviceModel entity) {
        // Parameters 1 to 13 repeat the insert binding in the same order, so both adapters agree
        // on the columns.
        statement.bindLong(1, entity.getRowId());
        statement.bindLong(2, entity.getUserId());
        if (entity.getAccount() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAccount());
        }
        if (entity.getNickname() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNickname());
        }
        if (entity.getAvatar() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getAvatar());
        }
        if (entity.getSn() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getSn());
        }
        if (entity.getModel() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getModel());
        }
        if (entity.getBleMac() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getBleMac());
        }
        if (entity.getBleToken() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getBleToken());
        }
        statement.bindLong(10, entity.getColor());
        statement.bindLong(11, entity.getBattery());
        statement.bindLong(12, entity.getOnline());
        statement.bindLong(13, entity.getBindTime());
        // The WHERE key; it is the same row id as parameter 1, so an update never moves a row to
        // another key.
        statement.bindLong(14, entity.getRowId());
      }
    };
  }

  @Override
  public long insert(final NetDeviceModel netDevice) {
    // The flags ask for a writable connection inside a transaction; insertAndReturnId gives back
    // the row id SQLite stored, which is the newly assigned key when the model's row id was 0.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfNetDeviceModel.insertAndReturnId(_connection, netDevice);
    });
  }

  @Override
  public void update(final NetDeviceModel netDevice) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle reports how many rows changed, but the count is dropped, so callers cannot tell
      // whether the row existed.
      __updateAdapterOfNetDeviceModel.handle(_connection, netDevice);
      return null;
    });
  }

  @Override
  public void insertBatch(final List<NetDeviceModel> netDevices) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // All elements are inserted inside one transaction, so an abort on any of them rolls back
      // the rows written before it; the assigned ids are not returned, so the models keep their
      // old row ids.
      __insertAdapterOfNetDeviceModel.insert(_connection, netDevices);
      return null;
    });
  }

  @Override
  public NetDeviceModel findByDeviceId(final String deviceId) {
    // Only the first row that step() yields is read; if several rows share a serial number, which
    // one comes back is left to SQLite because the query has no ORDER BY.
    final String _sql = "select * from net_device where sn = ?";
    // The flags ask for a read-only connection and no transaction, as this is a single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id is bound as NULL, and sn = NULL is never true in SQL, so the lookup then
        // returns null.
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, deviceId);
        }
        // Column positions are looked up by name before stepping, so the mapping does not depend
        // on the table's column order; a missing column throws before any row is read.
        final int _columnIndexOfRowId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "row_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
        final int _columnIndexOfBleMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ble_mac");
        final int _columnIndexOfBleToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ble_token");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfBattery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "battery");
        final int _columnIndexOfOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "online");
        final int _columnIndexOfBindTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bind_time");
        final NetDeviceModel _result;
        // step() returns false when nothing matches, which is the only path to a null result.
        if (_stmt.step()) {
          _result = new NetDeviceModel();
          final long _tmpRowId;
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId);
          _result.setRowId(_tmpRowId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          _result.setUserId(_tmpUserId);
          final String _tmpAccount;
          // Text columns check isNull first so a stored NULL stays null in the model rather than
          // becoming text.
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null;
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount);
          }
          _result.setAccount(_tmpAccount);
          final String _tmpNickname;
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname);
          }
          _result.setNickname(_tmpNickname);
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          _result.setAvatar(_tmpAvatar);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _result.setSn(_tmpSn);
          final String _tmpModel;
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel);
          }
          _result.setModel(_tmpModel);
          final String _tmpBleMac;
          if (_stmt.isNull(_columnIndexOfBleMac)) {
            _tmpBleMac = null;
          } else {
            _tmpBleMac = _stmt.getText(_columnIndexOfBleMac);
          }
          _result.setBleMac(_tmpBleMac);
          final String _tmpBleToken;
          if (_stmt.isNull(_columnIndexOfBleToken)) {
            _tmpBleToken = null;
          } else {
            _tmpBleToken = _stmt.getText(_columnIndexOfBleToken);
          }
          _result.setBleToken(_tmpBleToken);
          final int _tmpColor;
          // SQLite hands integers back as long and the cast keeps the low 32 bits, matching the
          // ints the insert side binds; a NULL in a numeric column reads as 0.
          _tmpColor = (int) (_stmt.getLong(_columnIndexOfColor));
          _result.setColor(_tmpColor);
          final int _tmpBattery;
          _tmpBattery = (int) (_stmt.getLong(_columnIndexOfBattery));
          _result.setBattery(_tmpBattery);
          final int _tmpOnline;
          _tmpOnline = (int) (_stmt.getLong(_columnIndexOfOnline));
          _result.setOnline(_tmpOnline);
          final long _tmpBindTime;
          _tmpBindTime = _stmt.getLong(_columnIndexOfBindTime);
          _result.setBindTime(_tmpBindTime);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when binding or reading throws.
        _stmt.close();
      }
    });
  }

  @Override
  public NetDeviceModel findByUserId(final long userId) {
    // Same mapping as findByDeviceId, keyed on user_id; only the first matching row is returned,
    // so a user with several devices gets just one of them.
    final String _sql = "select * from net_device where user_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // userId is a primitive, so unlike the serial number lookup there is no NULL case.
        _stmt.bindLong(_argIndex, userId);
        final int _columnIndexOfRowId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "row_id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_id");
        final int _columnIndexOfAccount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "account");
        final int _columnIndexOfNickname = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nickname");
        final int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfModel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "model");
        final int _columnIndexOfBleMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ble_mac");
        final int _columnIndexOfBleToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ble_token");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfBattery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "battery");
        final int _columnIndexOfOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "online");
        final int _columnIndexOfBindTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bind_time");
        final NetDeviceModel _result;
        if (_stmt.step()) {
          _result = new NetDeviceModel();
          final long _tmpRowId;
          _tmpRowId = _stmt.getLong(_columnIndexOfRowId);
          _result.setRowId(_tmpRowId);
          final long _tmpUserId;
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
          _result.setUserId(_tmpUserId);
          final String _tmpAccount;
          if (_stmt.isNull(_columnIndexOfAccount)) {
            _tmpAccount = null;
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount);
          }
          _result.setAccount(_tmpAccount);
          final String _tmpNickname;
          if (_stmt.isNull(_columnIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _stmt.getText(_columnIndexOfNickname);
          }
          _result.setNickname(_tmpNickname);
          final String _tmpAvatar;
          if (_stmt.isNull(_columnIndexOfAvatar)) {
            _tmpAvatar = null;
          } else {
            _tmpAvatar = _stmt.getText(_columnIndexOfAvatar);
          }
          _result.setAvatar(_tmpAvatar);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _result.setSn(_tmpSn);
          final String _tmpModel;
          if (_stmt.isNull(_columnIndexOfModel)) {
            _tmpModel = null;
          } else {
            _tmpModel = _stmt.getText(_columnIndexOfModel);
          }
          _result.setModel(_tmpModel);
          final String _tmpBleMac;
          if (_stmt.isNull(_columnIndexOfBleMac)) {
            _tmpBleMac = null;
          } else {
            _tmpBleMac = _stmt.getText(_columnIndexOfBleMac);
          }
          _result.setBleMac(_tmpBleMac);
          final String _tmpBleToken;
          if (_stmt.isNull(_columnIndexOfBleToken)) {
            _tmpBleToken = null;
          } else {
            _tmpBleToken = _stmt.getText(_columnIndexOfBleToken);
          }
          _result.setBleToken(_tmpBleToken);
          final int _tmpColor;
          _tmpColor = (int) (_stmt.getLong(_columnIndexOfColor));
          _result.setColor(_tmpColor);
          final int _tmpBattery;
          _tmpBattery = (int) (_stmt.getLong(_columnIndexOfBattery));
          _result.setBattery(_tmpBattery);
          final int _tmpOnline;
          _tmpOnline = (int) (_stmt.getLong(_columnIndexOfOnline));
          _result.setOnline(_tmpOnline);
          final long _tmpBindTime;
          _tmpBindTime = _stmt.getLong(_columnIndexOfBindTime);
          _result.setBindTime(_tmpBindTime);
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
  public void deleteAllNetDevice(final ArrayList<Integer> arrayList) {
    // The SQL depends on the list size, so it is built before the connection is taken, with one
    // placeholder per element; for example [3, 5] gives "delete from net_device where user_id
    // in(?,?)", with 3 bound at position 1 and 5 at position 2.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("delete from net_device where user_id in(");
    // A null list still gets one placeholder, bound to NULL below, so the statement stays valid
    // and deletes nothing; an empty list yields in(), which SQLite accepts and which matches no
    // row.
    final int _inputSize = arrayList == null ? 1 : arrayList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (arrayList == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // The argument position advances for every element, null or not, so it stays aligned
          // with the placeholders; a null element is bound as NULL and matches no row.
          for (Integer _item : arrayList) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              // The Integer is unboxed and widened to long for binding.
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // A delete yields no rows, so one step runs it to completion; how many rows were removed
        // is not reported.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByDeviceId(final String deviceId) {
    // Removes every row with this serial number, whereas findByDeviceId reads only one; a null id
    // is bound as NULL and deletes nothing.
    final String _sql = "delete from net_device where sn = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, deviceId);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every field maps straight to a SQLite text or integer
    // column.
    return Collections.emptyList();
  }
}
