/*
 * Maps DeviceModel objects to and from rows of the device table, whose 40 columns run from id to
 * share_loc_intervals. Three adapters built in the constructor hold the INSERT, DELETE and UPDATE
 * text and bind the model's getters by position. The single and batch write methods hand these
 * adapters a connection from DBUtil.performBlocking. Each read method prepares its own SELECT,
 * finds every column by name and copies each row into a new DeviceModel, turning stored 0/1
 * integers back into booleans. The filter-based deletes run plain DELETE statements, and two of
 * them report how many rows they removed. The database handle given to the constructor is the only
 * shared state.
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

import com.zaldemex.intercom.models.DeviceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements DeviceDao against the device table, as Room's compiler writes it; every call blocks
 * until its statement has run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceDao_Impl implements DeviceDao {
  // Database handle passed to every DBUtil.performBlocking call. No statement or connection is
  // kept between calls, so each method opens and closes its own.
  private final RoomDatabase __db;

  // Shared by insert and insertBatch. The 40 placeholders in its SQL follow the column order
  // exactly as the bind indexes 1 to 40 do.
  private final EntityInsertAdapter<DeviceModel> __insertAdapterOfDeviceModel;

  // Binds only the id, so a model needs nothing else set to have its row deleted.
  private final EntityDeleteOrUpdateAdapter<DeviceModel> __deleteAdapterOfDeviceModel;

  // Binds 41 values: the 40 columns, and then the id a second time for the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<DeviceModel> __updateAdapterOfDeviceModel;

  public DeviceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Built once here and reused by every insert. The statement text is fixed, so a column added
    // to DeviceModel needs both the SQL and the bind indexes changed together.
    this.__insertAdapterOfDeviceModel = new EntityInsertAdapter<DeviceModel>() {
      @Override
      protected @NonNull String createQuery() {
        // The id is bound as given, with no nullif: a null id binds NULL, and an id that already
        // exists makes OR ABORT fail the statement instead of replacing the stored row.
        return "INSERT OR ABORT INTO `device` (`id`,`address`,`name`,`mac`,`device_type`,`connected`,`token`,`create_time`,`update_time`,`device_id`,`sn`,`machine_sn`,`meid`,`imei`,`secret`,`reset`,`version_hw`,`version_soft`,`device_color`,`battery`,`agreed_protocol_version`,`user_call_id`,`search_state`,`crack_type`,`sq`,`band`,`polite`,`vox`,`cur_ch_seq`,`elim`,`sensity`,`double_ch`,`share_loc`,`power_voice`,`key_voice`,`voice_type`,`batch_config`,`lang_type`,`call_voice`,`share_loc_intervals`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DeviceModel entity) {
        // id is a Long, so it can be null; null is bound as SQL NULL rather than as 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // Every String field follows this rule: null becomes SQL NULL, and the readers below turn
        // NULL back into null, so an empty string and a missing value stay distinct.
        if (entity.getAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAddress());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getMac() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMac());
        }
        // device_type is a primitive int and is never NULL. findAll, findALLByType,
        // findALLNetDevice and all three filter deletes select rows on it.
        statement.bindLong(5, entity.getDeviceType());
        // Booleans are stored as 1 or 0. findALLConnectDevice relies on this, because it matches
        // connected = 1 exactly.
        final int _tmp6 = entity.isConnected() ? 1 : 0;
        statement.bindLong(6, _tmp6);
        if (entity.getToken() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getToken());
        }
        // Both times are primitive longs. findAll orders by update_time descending, so a row
        // written with 0 sorts after every row with a positive time.
        statement.bindLong(8, entity.getCreateTime());
        statement.bindLong(9, entity.getUpdateTime());
        if (entity.getDeviceId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDeviceId());
        }
        if (entity.getSn() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSn());
        }
        if (entity.getMachineSn() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getMachineSn());
        }
        if (entity.getMeid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getMeid());
        }
        if (entity.getImei() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getImei());
        }
        if (entity.getSecret() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getSecret());
        }
        // reset is stored as 1 or 0, the same as connected.
        final int _tmp16 = entity.isReset() ? 1 : 0;
        statement.bindLong(16, _tmp16);
        // From here on, the primitive int fields are bound directly and can never be NULL; an
        // unset field stores 0.
        statement.bindLong(17, entity.getVersionHw());
        statement.bindLong(18, entity.getVersionSoft());
        statement.bindLong(19, entity.getDeviceColor());
        statement.bindLong(20, entity.getBattery());
        // Besides id, agreed_protocol_version is the only nullable numeric column; null stays NULL
        // instead of collapsing to 0.
        if (entity.getAgreedProtocolVersion() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getAgreedProtocolVersion());
        }
        statement.bindLong(22, entity.getUserCallId());
        // search_state is read through getSearchState rather than an is-prefixed getter, but it is
        // stored the same way, as 1 or 0.
        final int _tmp23 = entity.getSearchState() ? 1 : 0;
        statement.bindLong(23, _tmp23);
        statement.bindLong(24, entity.getCrackType());
        statement.bindLong(25, entity.getSq());
        statement.bindLong(26, entity.getBand());
        // From polite to call_voice, the bindings alternate between 1/0 booleans and plain ints.
        // Each index must stay in step with the column list in the SQL, because a misplaced index
        // swaps values silently.
        final int _tmp27 = entity.isPolite() ? 1 : 0;
        statement.bindLong(27, _tmp27);
        statement.bindLong(28, entity.getVox());
        statement.bindLong(29, entity.getCurChSeq());
        final int _tmp30 = entity.isElim() ? 1 : 0;
        statement.bindLong(30, _tmp30);
        statement.bindLong(31, entity.getSensity());
        final int _tmp32 = entity.isDoubleCh() ? 1 : 0;
        statement.bindLong(32, _tmp32);
        final int _tmp33 = entity.isShareLoc() ? 1 : 0;
        statement.bindLong(33, _tmp33);
        final int _tmp34 = entity.isPowerVoice() ? 1 : 0;
        statement.bindLong(34, _tmp34);
        final int _tmp35 = entity.isKeyVoice() ? 1 : 0;
        statement.bindLong(35, _tmp35);
        statement.bindLong(36, entity.getVoiceType());
        final int _tmp37 = entity.isBatchConfig() ? 1 : 0;
        statement.bindLong(37, _tmp37);
        statement.bindLong(38, entity.getLangType());
        final int _tmp39 = entity.isCallVoice() ? 1 : 0;
        statement.bindLong(39, _tmp39);
        // The 40th and last value, matching the last ? in the VALUES list.
        statement.bindLong(40, entity.getShareLocIntervals());
      }
    };
    // Built once and reused by delete and deleteBatch.
    this.__deleteAdapterOfDeviceModel = new EntityDeleteOrUpdateAdapter<DeviceModel>() {
      @Override
      protected @NonNull String createQuery() {
        // A row is matched by id alone. For a model whose id is null, NULL is bound, and id = NULL
        // is never true, so nothing is deleted.
        return "DELETE FROM `device` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DeviceModel entity) {
        // Same null handling as the insert adapter; a missing id raises no exception, it just
        // matches no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    // Built once and reused by update and updateBatch.
    this.__updateAdapterOfDeviceModel = new EntityDeleteOrUpdateAdapter<DeviceModel>() {
      @Override
      protected @NonNull String createQuery() {
        // Writes all 40 columns of the row chosen by the 41st placeholder. Any field the model
        // holds at its default overwrites the stored value, so a model built with only a few
        // fields set clears the rest of the row.
        return "UPDATE OR ABORT `device` SET `id` = ?,`address` = ?,`name` = ?,`mac` = ?,`device_type` = ?,`connected` = ?,`token` = ?,`create_time` = ?,`update_time` = ?,`device_id` = ?,`sn` = ?,`machine_sn` = ?,`meid` = ?,`imei` = ?,`secret` = ?,`reset` = ?,`version_hw` = ?,`version_soft` = ?,`device_color` = ?,`battery` = ?,`agreed_protocol_version` = ?,`user_call_id` = ?,`search_state` = ?,`crack_type` = ?,`sq` = ?,`band` = ?,`polite` = ?,`vox` = ?,`cur_ch_seq` = ?,`elim` = ?,`sensity` = ?,`double_ch` = ?,`share_loc` = ?,`power_voice` = ?,`key_voice` = ?,`voice_type` = ?,`batch_config` = ?,`lang_type` = ?,`call_voice` = ?,`share_loc_intervals` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final DeviceModel entity) {
        // Placeholders 1 to 40 repeat the insert adapter's bind order exactly; the two must stay
        // in step with their SQL texts.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getAddress());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getMac() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getMac());
        }
        statement.bindLong(5, entity.getDeviceType());
        final int _tmp6 = entity.isConnected() ? 1 : 0;
        statement.bindLong(6, _tmp6);
        if (entity.getToken() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getToken());
        }
        statement.bindLong(8, entity.getCreateTime());
        statement.bindLong(9, entity.getUpdateTime());
        if (entity.getDeviceId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getDeviceId());
        }
        if (entity.getSn() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getSn());
        }
        if (entity.getMachineSn() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getMachineSn());
        }
        if (entity.getMeid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getMeid());
        }
        if (entity.getImei() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getImei());
        }
        if (entity.getSecret() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getSecret());
        }
        final int _tmp16 = entity.isReset() ? 1 : 0;
        statement.bindLong(16, _tmp16);
        statement.bindLong(17, entity.getVersionHw());
        statement.bindLong(18, entity.getVersionSoft());
        statement.bindLong(19, entity.getDeviceColor());
        statement.bindLong(20, entity.getBattery());
        if (entity.getAgreedProtocolVersion() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, entity.getAgreedProtocolVersion());
        }
        statement.bindLong(22, entity.getUserCallId());
        final int _tmp23 = entity.getSearchState() ? 1 : 0;
        statement.bindLong(23, _tmp23);
        statement.bindLong(24, entity.getCrackType());
        statement.bindLong(25, entity.getSq());
        statement.bindLong(26, entity.getBand());
        final int _tmp27 = entity.isPolite() ? 1 : 0;
        statement.bindLong(27, _tmp27);
        statement.bindLong(28, entity.getVox());
        statement.bindLong(29, entity.getCurChSeq());
        final int _tmp30 = entity.isElim() ? 1 : 0;
        statement.bindLong(30, _tmp30);
        statement.bindLong(31, entity.getSensity());
        final int _tmp32 = entity.isDoubleCh() ? 1 : 0;
        statement.bindLong(32, _tmp32);
        final int _tmp33 = entity.isShareLoc() ? 1 : 0;
        statement.bindLong(33, _tmp33);
        final int _tmp34 = entity.isPowerVoice() ? 1 : 0;
        statement.bindLong(34, _tmp34);
        final int _tmp35 = entity.isKeyVoice() ? 1 : 0;
        statement.bindLong(35, _tmp35);
        statement.bindLong(36, entity.getVoiceType());
        final int _tmp37 = entity.isBatchConfig() ? 1 : 0;
        statement.bindLong(37, _tmp37);
        statement.bindLong(38, entity.getLangType());
        final int _tmp39 = entity.isCallVoice() ? 1 : 0;
        statement.bindLong(39, _tmp39);
        statement.bindLong(40, entity.getShareLocIntervals());
        // Placeholder 41 selects the row. It carries the same id as placeholder 1, so the key is
        // never changed. A null id updates nothing, because id = NULL never matches.
        if (entity.getId() == null) {
          statement.bindNull(41);
        } else {
          statement.bindLong(41, entity.getId());
        }
      }
    };
  }

  @Override
  public long insert(final DeviceModel device) {
    // Writable connection inside a transaction. Blocks until the row is stored and returns the row
    // id SQLite reports for it.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfDeviceModel.insertAndReturnId(_connection, device);
    });
  }

  @Override
  public void update(final DeviceModel device) {
    // The adapter's changed-row count is dropped, so updating a model that matches no row returns
    // normally.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __updateAdapterOfDeviceModel.handle(_connection, device);
      return null;
    });
  }

  @Override
  public void delete(final DeviceModel device) {
    // As with update, the caller gets no sign that no row had that id.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfDeviceModel.handle(_connection, device);
      return null;
    });
  }

  @Override
  public void insertBatch(final List<DeviceModel> devices) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Uses insert rather than insertAndReturnId, so no ids come back. All rows share one
      // transaction, so a conflict on any element throws and none of the batch is kept.
      __insertAdapterOfDeviceModel.insert(_connection, devices);
      return null;
    });
  }

  @Override
  public void updateBatch(final List<DeviceModel> devices) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Each model updates its own row by id inside a single transaction. Models whose id matches
      // nothing are skipped without error.
      __updateAdapterOfDeviceModel.handleMultiple(_connection, devices);
      return null;
    });
  }

  @Override
  public void deleteBatch(final List<DeviceModel> devices) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes each model's row by id in one transaction. An id repeated in the list matches
      // nothing after its first delete.
      __deleteAdapterOfDeviceModel.handleMultiple(_connection, devices);
      return null;
    });
  }

  @Override
  public List<DeviceModel> findAll() {
    // Lists only rows whose device_type is at most 2, with the newest update_time first. For
    // example, update_time values 100, 300 and 200 come back as 300, 200, 100, and a row of type 3
    // is left out.
    final String _sql = "select * from device where device_type <= 2 order by update_time desc";
    // Read-only connection with no transaction; the call blocks until the whole list is built.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {

        // Every column is looked up by name before the first step, so the order of SELECT * does
        // not matter. A missing column throws at once rather than partway through the rows.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_type");
        final int _columnIndexOfConnected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connected");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_id");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfMachineSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "machine_sn");
        final int _columnIndexOfMeid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meid");
        final int _columnIndexOfImei = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imei");
        final int _columnIndexOfSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secret");
        final int _columnIndexOfReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reset");
        final int _columnIndexOfVersionHw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version_hw");
        final int _columnIndexOfVersionSoft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version_soft");
        final int _columnIndexOfDeviceColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_color");
        final int _columnIndexOfBattery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "battery");
        final int _columnIndexOfAgreedProtocolVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agreed_protocol_version");
        final int _columnIndexOfUserCallId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_call_id");
        final int _columnIndexOfSearchState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "search_state");
        final int _columnIndexOfCrackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "crack_type");
        final int _columnIndexOfSq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sq");
        final int _columnIndexOfBand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "band");
        final int _columnIndexOfPolite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "polite");
        final int _columnIndexOfVox = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vox");
        final int _columnIndexOfCurChSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cur_ch_seq");
        final int _columnIndexOfElim = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "elim");
        final int _columnIndexOfSensity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensity");
        final int _columnIndexOfDoubleCh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "double_ch");
        final int _columnIndexOfShareLoc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_loc");
        final int _columnIndexOfPowerVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "power_voice");
        final int _columnIndexOfKeyVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key_voice");
        final int _columnIndexOfVoiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_type");
        final int _columnIndexOfBatchConfig = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batch_config");
        final int _columnIndexOfLangType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lang_type");
        final int _columnIndexOfCallVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_voice");
        final int _columnIndexOfShareLocIntervals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_loc_intervals");
        final List<DeviceModel> _result = new ArrayList<DeviceModel>();
        // One new DeviceModel per row. No matching rows gives an empty list, never null.
        while (_stmt.step()) {
          final DeviceModel _item;
          _item = new DeviceModel();
          final Long _tmpId;
          // A NULL key becomes a null Long, keeping id nullable end to end.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          _item.setAddress(_tmpAddress);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmpMac);
          final int _tmpDeviceType;
          // Integer columns are read as long and cast to int, so a stored value beyond int range
          // keeps only its low 32 bits.
          _tmpDeviceType = (int) (_stmt.getLong(_columnIndexOfDeviceType));
          _item.setDeviceType(_tmpDeviceType);
          final boolean _tmpConnected;
          final int _tmp_connected;
          // Booleans are rebuilt as value != 0, so any nonzero integer reads as true, for example
          // 2, and not only the 1 the adapters write.
          _tmp_connected = (int) (_stmt.getLong(_columnIndexOfConnected));
          _tmpConnected = _tmp_connected != 0;
          _item.setConnected(_tmpConnected);
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          _item.setToken(_tmpToken);
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          _item.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          _item.setDeviceId(_tmpDeviceId);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _item.setSn(_tmpSn);
          final String _tmpMachineSn;
          if (_stmt.isNull(_columnIndexOfMachineSn)) {
            _tmpMachineSn = null;
          } else {
            _tmpMachineSn = _stmt.getText(_columnIndexOfMachineSn);
          }
          _item.setMachineSn(_tmpMachineSn);
          final String _tmpMeid;
          if (_stmt.isNull(_columnIndexOfMeid)) {
            _tmpMeid = null;
          } else {
            _tmpMeid = _stmt.getText(_columnIndexOfMeid);
          }
          _item.setMeid(_tmpMeid);
          final String _tmpImei;
          if (_stmt.isNull(_columnIndexOfImei)) {
            _tmpImei = null;
          } else {
            _tmpImei = _stmt.getText(_columnIndexOfImei);
          }
          _item.setImei(_tmpImei);
          final String _tmpSecret;
          if (_stmt.isNull(_columnIndexOfSecret)) {
            _tmpSecret = null;
          } else {
            _tmpSecret = _stmt.getText(_columnIndexOfSecret);
          }
          _item.setSecret(_tmpSecret);
          final boolean _tmpReset;
          final int _tmp_reset;
          _tmp_reset = (int) (_stmt.getLong(_columnIndexOfReset));
          _tmpReset = _tmp_reset != 0;
          _item.setReset(_tmpReset);
          final int _tmpVersionHw;
          _tmpVersionHw = (int) (_stmt.getLong(_columnIndexOfVersionHw));
          _item.setVersionHw(_tmpVersionHw);
          final int _tmpVersionSoft;
          _tmpVersionSoft = (int) (_stmt.getLong(_columnIndexOfVersionSoft));
          _item.setVersionSoft(_tmpVersionSoft);
          final int _tmpDeviceColor;
          _tmpDeviceColor = (int) (_stmt.getLong(_columnIndexOfDeviceColor));
          _item.setDeviceColor(_tmpDeviceColor);
          final int _tmpBattery;
          _tmpBattery = (int) (_stmt.getLong(_columnIndexOfBattery));
          _item.setBattery(_tmpBattery);
          final Integer _tmpAgreedProtocolVersion;
          // Checked before reading because getLong on a NULL column yields 0. Without the check, a
          // missing version would be indistinguishable from version 0.
          if (_stmt.isNull(_columnIndexOfAgreedProtocolVersion)) {
            _tmpAgreedProtocolVersion = null;
          } else {
            _tmpAgreedProtocolVersion = (int) (_stmt.getLong(_columnIndexOfAgreedProtocolVersion));
          }
          _item.setAgreedProtocolVersion(_tmpAgreedProtocolVersion);
          final int _tmpUserCallId;
          _tmpUserCallId = (int) (_stmt.getLong(_columnIndexOfUserCallId));
          _item.setUserCallId(_tmpUserCallId);
          final boolean _tmpSearchState;
          final int _tmp_searchState;
          _tmp_searchState = (int) (_stmt.getLong(_columnIndexOfSearchState));
          _tmpSearchState = _tmp_searchState != 0;
          _item.setSearchState(_tmpSearchState);
          final int _tmpCrackType;
          _tmpCrackType = (int) (_stmt.getLong(_columnIndexOfCrackType));
          _item.setCrackType(_tmpCrackType);
          final int _tmpSq;
          _tmpSq = (int) (_stmt.getLong(_columnIndexOfSq));
          _item.setSq(_tmpSq);
          final int _tmpBand;
          _tmpBand = (int) (_stmt.getLong(_columnIndexOfBand));
          _item.setBand(_tmpBand);
          final boolean _tmpPolite;
          final int _tmp_polite;
          _tmp_polite = (int) (_stmt.getLong(_columnIndexOfPolite));
          _tmpPolite = _tmp_polite != 0;
          _item.setPolite(_tmpPolite);
          final int _tmpVox;
          _tmpVox = (int) (_stmt.getLong(_columnIndexOfVox));
          _item.setVox(_tmpVox);
          final int _tmpCurChSeq;
          _tmpCurChSeq = (int) (_stmt.getLong(_columnIndexOfCurChSeq));
          _item.setCurChSeq(_tmpCurChSeq);
          final boolean _tmpElim;
          final int _tmp_elim;
          _tmp_elim = (int) (_stmt.getLong(_columnIndexOfElim));
          _tmpElim = _tmp_elim != 0;
          _item.setElim(_tmpElim);
          final int _tmpSensity;
          _tmpSensity = (int) (_stmt.getLong(_columnIndexOfSensity));
          _item.setSensity(_tmpSensity);
          final boolean _tmpDoubleCh;
          final int _tmp_doubleCh;
          _tmp_doubleCh = (int) (_stmt.getLong(_columnIndexOfDoubleCh));
          _tmpDoubleCh = _tmp_doubleCh != 0;
          _item.setDoubleCh(_tmpDoubleCh);
          final boolean _tmpShareLoc;
          final int _tmp_shareLoc;
          _tmp_shareLoc = (int) (_stmt.getLong(_columnIndexOfShareLoc));
          _tmpShareLoc = _tmp_shareLoc != 0;
          _item.setShareLoc(_tmpShareLoc);
          final boolean _tmpPowerVoice;
          final int _tmp_powerVoice;
          _tmp_powerVoice = (int) (_stmt.getLong(_columnIndexOfPowerVoice));
          _tmpPowerVoice = _tmp_powerVoice != 0;
          _item.setPowerVoice(_tmpPowerVoice);
          final boolean _tmpKeyVoice;
          final int _tmp_keyVoice;
          _tmp_keyVoice = (int) (_stmt.getLong(_columnIndexOfKeyVoice));
          _tmpKeyVoice = _tmp_keyVoice != 0;
          _item.setKeyVoice(_tmpKeyVoice);
          final int _tmpVoiceType;
          _tmpVoiceType = (int) (_stmt.getLong(_columnIndexOfVoiceType));
          _item.setVoiceType(_tmpVoiceType);
          final boolean _tmpBatchConfig;
          final int _tmp_batchConfig;
          _tmp_batchConfig = (int) (_stmt.getLong(_columnIndexOfBatchConfig));
          _tmpBatchConfig = _tmp_batchConfig != 0;
          _item.setBatchConfig(_tmpBatchConfig);
          final int _tmpLangType;
          _tmpLangType = (int) (_stmt.getLong(_columnIndexOfLangType));
          _item.setLangType(_tmpLangType);
          final boolean _tmpCallVoice;
          final int _tmp_callVoice;
          _tmp_callVoice = (int) (_stmt.getLong(_columnIndexOfCallVoice));
          _tmpCallVoice = _tmp_callVoice != 0;
          _item.setCallVoice(_tmpCallVoice);
          final int _tmpShareLocIntervals;
          _tmpShareLocIntervals = (int) (_stmt.getLong(_columnIndexOfShareLocIntervals));
          _item.setShareLocIntervals(_tmpShareLocIntervals);
          // The model joins the list only after every column is copied. If any read throws, the
          // exception leaves performBlocking and the partial list is discarded.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so the statement is released on both normal return and exception.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DeviceModel> findALLByType(final int type) {
    // Returns every row of exactly one device_type. There is no ORDER BY, and, unlike findAll, no
    // upper bound on the type, so types above 2 can be fetched here.
    final String _sql = "select * from device where device_type = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // type is a primitive int, so this query has no NULL branch; every call filters on a
        // concrete value.
        _stmt.bindLong(_argIndex, type);
        // Column indexes are looked up again on each call; nothing from findAll is reused.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_type");
        final int _columnIndexOfConnected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connected");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_id");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfMachineSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "machine_sn");
        final int _columnIndexOfMeid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meid");
        final int _columnIndexOfImei = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imei");
        final int _columnIndexOfSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secret");
        final int _columnIndexOfReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reset");
        final int _columnIndexOfVersionHw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version_hw");
        final int _columnIndexOfVersionSoft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version_soft");
        final int _columnIndexOfDeviceColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_color");
        final int _columnIndexOfBattery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "battery");
        final int _columnIndexOfAgreedProtocolVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agreed_protocol_version");
        final int _columnIndexOfUserCallId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_call_id");
        final int _columnIndexOfSearchState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "search_state");
        final int _columnIndexOfCrackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "crack_type");
        final int _columnIndexOfSq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sq");
        final int _columnIndexOfBand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "band");
        final int _columnIndexOfPolite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "polite");
        final int _columnIndexOfVox = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vox");
        final int _columnIndexOfCurChSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cur_ch_seq");
        final int _columnIndexOfElim = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "elim");
        final int _columnIndexOfSensity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensity");
        final int _columnIndexOfDoubleCh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "double_ch");
        final int _columnIndexOfShareLoc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_loc");
        final int _columnIndexOfPowerVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "power_voice");
        final int _columnIndexOfKeyVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key_voice");
        final int _columnIndexOfVoiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_type");
        final int _columnIndexOfBatchConfig = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batch_config");
        final int _columnIndexOfLangType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lang_type");
        final int _columnIndexOfCallVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_voice");
        final int _columnIndexOfShareLocIntervals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_loc_intervals");
        final List<DeviceModel> _result = new ArrayList<DeviceModel>();
        // Same row-to-model copy as findAll. An unknown type simply yields an empty list.
        while (_stmt.step()) {
          final DeviceModel _item;
          _item = new DeviceModel();
          final Long _tmpId;
          // A NULL id reads back as null, as in findAll.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          _item.setAddress(_tmpAddress);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmpMac);
          final int _tmpDeviceType;
          _tmpDeviceType = (int) (_stmt.getLong(_columnIndexOfDeviceType));
          _item.setDeviceType(_tmpDeviceType);
          final boolean _tmpConnected;
          final int _tmp_connected;
          // connected is rebuilt from its stored integer with != 0, like every boolean column
          // here.
          _tmp_connected = (int) (_stmt.getLong(_columnIndexOfConnected));
          _tmpConnected = _tmp_connected != 0;
          _item.setConnected(_tmpConnected);
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          _item.setToken(_tmpToken);
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          _item.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          _item.setDeviceId(_tmpDeviceId);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _item.setSn(_tmpSn);
          final String _tmpMachineSn;
          if (_stmt.isNull(_columnIndexOfMachineSn)) {
            _tmpMachineSn = null;
          } else {
            _tmpMachineSn = _stmt.getText(_columnIndexOfMachineSn);
          }
          _item.setMachineSn(_tmpMachineSn);
          final String _tmpMeid;
          if (_stmt.isNull(_columnIndexOfMeid)) {
            _tmpMeid = null;
          } else {
            _tmpMeid = _stmt.getText(_columnIndexOfMeid);
          }
          _item.setMeid(_tmpMeid);
          final String _tmpImei;
          if (_stmt.isNull(_columnIndexOfImei)) {
            _tmpImei = null;
          } else {
            _tmpImei = _stmt.getText(_columnIndexOfImei);
          }
          _item.setImei(_tmpImei);
          final String _tmpSecret;
          if (_stmt.isNull(_columnIndexOfSecret)) {
            _tmpSecret = null;
          } else {
            _tmpSecret = _stmt.getText(_columnIndexOfSecret);
          }
          _item.setSecret(_tmpSecret);
          final boolean _tmpReset;
          final int _tmp_reset;
          _tmp_reset = (int) (_stmt.getLong(_columnIndexOfReset));
          _tmpReset = _tmp_reset != 0;
          _item.setReset(_tmpReset);
          final int _tmpVersionHw;
          _tmpVersionHw = (int) (_stmt.getLong(_columnIndexOfVersionHw));
          _item.setVersionHw(_tmpVersionHw);
          final int _tmpVersionSoft;
          _tmpVersionSoft = (int) (_stmt.getLong(_columnIndexOfVersionSoft));
          _item.setVersionSoft(_tmpVersionSoft);
          final int _tmpDeviceColor;
          _tmpDeviceColor = (int) (_stmt.getLong(_columnIndexOfDeviceColor));
          _item.setDeviceColor(_tmpDeviceColor);
          final int _tmpBattery;
          _tmpBattery = (int) (_stmt.getLong(_columnIndexOfBattery));
          _item.setBattery(_tmpBattery);
          final Integer _tmpAgreedProtocolVersion;
          // NULL stays null here too, rather than turning into the 0 that getLong would return.
          if (_stmt.isNull(_columnIndexOfAgreedProtocolVersion)) {
            _tmpAgreedProtocolVersion = null;
          } else {
            _tmpAgreedProtocolVersion = (int) (_stmt.getLong(_columnIndexOfAgreedProtocolVersion));
          }
          _item.setAgreedProtocolVersion(_tmpAgreedProtocolVersion);
          final int _tmpUserCallId;
          _tmpUserCallId = (int) (_stmt.getLong(_columnIndexOfUserCallId));
          _item.setUserCallId(_tmpUserCallId);
          final boolean _tmpSearchState;
          final int _tmp_searchState;
          _tmp_searchState = (int) (_stmt.getLong(_columnIndexOfSearchState));
          _tmpSearchState = _tmp_searchState != 0;
          _item.setSearchState(_tmpSearchState);
          final int _tmpCrackType;
          _tmpCrackType = (int) (_stmt.getLong(_columnIndexOfCrackType));
          _item.setCrackType(_tmpCrackType);
          final int _tmpSq;
          _tmpSq = (int) (_stmt.getLong(_columnIndexOfSq));
          _item.setSq(_tmpSq);
          final int _tmpBand;
          _tmpBand = (int) (_stmt.getLong(_columnIndexOfBand));
          _item.setBand(_tmpBand);
          final boolean _tmpPolite;
          final int _tmp_polite;
          _tmp_polite = (int) (_stmt.getLong(_columnIndexOfPolite));
          _tmpPolite = _tmp_polite != 0;
          _item.setPolite(_tmpPolite);
          final int _tmpVox;
          _tmpVox = (int) (_stmt.getLong(_columnIndexOfVox));
          _item.setVox(_tmpVox);
          final int _tmpCurChSeq;
          _tmpCurChSeq = (int) (_stmt.getLong(_columnIndexOfCurChSeq));
          _item.setCurChSeq(_tmpCurChSeq);
          final boolean _tmpElim;
          final int _tmp_elim;
          _tmp_elim = (int) (_stmt.getLong(_columnIndexOfElim));
          _tmpElim = _tmp_elim != 0;
          _item.setElim(_tmpElim);
          final int _tmpSensity;
          _tmpSensity = (int) (_stmt.getLong(_columnIndexOfSensity));
          _item.setSensity(_tmpSensity);
          final boolean _tmpDoubleCh;
          final int _tmp_doubleCh;
          _tmp_doubleCh = (int) (_stmt.getLong(_columnIndexOfDoubleCh));
          _tmpDoubleCh = _tmp_doubleCh != 0;
          _item.setDoubleCh(_tmpDoubleCh);
          final boolean _tmpShareLoc;
          final int _tmp_shareLoc;
          _tmp_shareLoc = (int) (_stmt.getLong(_columnIndexOfShareLoc));
          _tmpShareLoc = _tmp_shareLoc != 0;
          _item.setShareLoc(_tmpShareLoc);
          final boolean _tmpPowerVoice;
          final int _tmp_powerVoice;
          _tmp_powerVoice = (int) (_stmt.getLong(_columnIndexOfPowerVoice));
          _tmpPowerVoice = _tmp_powerVoice != 0;
          _item.setPowerVoice(_tmpPowerVoice);
          final boolean _tmpKeyVoice;
          final int _tmp_keyVoice;
          _tmp_keyVoice = (int) (_stmt.getLong(_columnIndexOfKeyVoice));
          _tmpKeyVoice = _tmp_keyVoice != 0;
          _item.setKeyVoice(_tmpKeyVoice);
          final int _tmpVoiceType;
          _tmpVoiceType = (int) (_stmt.getLong(_columnIndexOfVoiceType));
          _item.setVoiceType(_tmpVoiceType);
          final boolean _tmpBatchConfig;
          final int _tmp_batchConfig;
          _tmp_batchConfig = (int) (_stmt.getLong(_columnIndexOfBatchConfig));
          _tmpBatchConfig = _tmp_batchConfig != 0;
          _item.setBatchConfig(_tmpBatchConfig);
          final int _tmpLangType;
          _tmpLangType = (int) (_stmt.getLong(_columnIndexOfLangType));
          _item.setLangType(_tmpLangType);
          final boolean _tmpCallVoice;
          final int _tmp_callVoice;
          _tmp_callVoice = (int) (_stmt.getLong(_columnIndexOfCallVoice));
          _tmpCallVoice = _tmp_callVoice != 0;
          _item.setCallVoice(_tmpCallVoice);
          final int _tmpShareLocIntervals;
          _tmpShareLocIntervals = (int) (_stmt.getLong(_columnIndexOfShareLocIntervals));
          _item.setShareLocIntervals(_tmpShareLocIntervals);
          _result.add(_item);
        }
        // The list holds every row of the requested type, in SQLite's scan order.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<DeviceModel> findALLConnectDevice() {
    // Matches connected = 1 exactly. A stored 2 would read back as true through != 0 yet be left
    // out here, though the adapters only ever write 1 or 0.
    final String _sql = "select * from device where connected = 1";
    // Read-only, no transaction; the call blocks until every connected row has been copied.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {

        // Columns are found by name, as in the other readers; no parameter is bound because the
        // filter is fixed in the SQL.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_type");
        final int _columnIndexOfConnected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connected");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_id");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfMachineSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "machine_sn");
        final int _columnIndexOfMeid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meid");
        final int _columnIndexOfImei = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imei");
        final int _columnIndexOfSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secret");
        final int _columnIndexOfReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reset");
        final int _columnIndexOfVersionHw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version_hw");
        final int _columnIndexOfVersionSoft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version_soft");
        final int _columnIndexOfDeviceColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_color");
        final int _columnIndexOfBattery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "battery");
        final int _columnIndexOfAgreedProtocolVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agreed_protocol_version");
        final int _columnIndexOfUserCallId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_call_id");
        final int _columnIndexOfSearchState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "search_state");
        final int _columnIndexOfCrackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "crack_type");
        final int _columnIndexOfSq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sq");
        final int _columnIndexOfBand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "band");
        final int _columnIndexOfPolite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "polite");
        final int _columnIndexOfVox = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vox");
        final int _columnIndexOfCurChSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cur_ch_seq");
        final int _columnIndexOfElim = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "elim");
        final int _columnIndexOfSensity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensity");
        final int _columnIndexOfDoubleCh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "double_ch");
        final int _columnIndexOfShareLoc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_loc");
        final int _columnIndexOfPowerVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "power_voice");
        final int _columnIndexOfKeyVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key_voice");
        final int _columnIndexOfVoiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_type");
        final int _columnIndexOfBatchConfig = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batch_config");
        final int _columnIndexOfLangType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lang_type");
        final int _columnIndexOfCallVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_voice");
        final int _columnIndexOfShareLocIntervals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_loc_intervals");
        final List<DeviceModel> _result = new ArrayList<DeviceModel>();
        // Every returned model has connected set to true, since only rows holding 1 pass the
        // filter.
        while (_stmt.step()) {
          final DeviceModel _item;
          _item = new DeviceModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          _item.setAddress(_tmpAddress);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmpMac);
          final int _tmpDeviceType;
          _tmpDeviceType = (int) (_stmt.getLong(_columnIndexOfDeviceType));
          _item.setDeviceType(_tmpDeviceType);
          final boolean _tmpConnected;
          final int _tmp_connected;
          // Read back through != 0 like the other booleans, so this always yields true for the
          // rows this query returns.
          _tmp_connected = (int) (_stmt.getLong(_columnIndexOfConnected));
          _tmpConnected = _tmp_connected != 0;
          _item.setConnected(_tmpConnected);
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          _item.setToken(_tmpToken);
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          _item.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          _item.setDeviceId(_tmpDeviceId);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _item.setSn(_tmpSn);
          final String _tmpMachineSn;
          if (_stmt.isNull(_columnIndexOfMachineSn)) {
            _tmpMachineSn = null;
          } else {
            _tmpMachineSn = _stmt.getText(_columnIndexOfMachineSn);
          }
          _item.setMachineSn(_tmpMachineSn);
          final String _tmpMeid;
          if (_stmt.isNull(_columnIndexOfMeid)) {
            _tmpMeid = null;
          } else {
            _tmpMeid = _stmt.getText(_columnIndexOfMeid);
          }
          _item.setMeid(_tmpMeid);
          final String _tmpImei;
          if (_stmt.isNull(_columnIndexOfImei)) {
            _tmpImei = null;
          } else {
            _tmpImei = _stmt.getText(_columnIndexOfImei);
          }
          _item.setImei(_tmpImei);
          final String _tmpSecret;
          if (_stmt.isNull(_columnIndexOfSecret)) {
            _tmpSecret = null;
          } else {
            _tmpSecret = _stmt.getText(_columnIndexOfSecret);
          }
          _item.setSecret(_tmpSecret);
          final boolean _tmpReset;
          final int _tmp_reset;
          _tmp_reset = (int) (_stmt.getLong(_columnIndexOfReset));
          _tmpReset = _tmp_reset != 0;
          _item.setReset(_tmpReset);
          final int _tmpVersionHw;
          _tmpVersionHw = (int) (_stmt.getLong(_columnIndexOfVersionHw));
          _item.setVersionHw(_tmpVersionHw);
          final int _tmpVersionSoft;
          _tmpVersionSoft = (int) (_stmt.getLong(_columnIndexOfVersionSoft));
          _item.setVersionSoft(_tmpVersionSoft);
          final int _tmpDeviceColor;
          _tmpDeviceColor = (int) (_stmt.getLong(_columnIndexOfDeviceColor));
          _item.setDeviceColor(_tmpDeviceColor);
          final int _tmpBattery;
          _tmpBattery = (int) (_stmt.getLong(_columnIndexOfBattery));
          _item.setBattery(_tmpBattery);
          final Integer _tmpAgreedProtocolVersion;
          // A null agreed_protocol_version survives as null instead of becoming 0.
          if (_stmt.isNull(_columnIndexOfAgreedProtocolVersion)) {
            _tmpAgreedProtocolVersion = null;
          } else {
            _tmpAgreedProtocolVersion = (int) (_stmt.getLong(_columnIndexOfAgreedProtocolVersion));
          }
          _item.setAgreedProtocolVersion(_tmpAgreedProtocolVersion);
          final int _tmpUserCallId;
          _tmpUserCallId = (int) (_stmt.getLong(_columnIndexOfUserCallId));
          _item.setUserCallId(_tmpUserCallId);
          final boolean _tmpSearchState;
          final int _tmp_searchState;
          _tmp_searchState = (int) (_stmt.getLong(_columnIndexOfSearchState));
          _tmpSearchState = _tmp_searchState != 0;
          _item.setSearchState(_tmpSearchState);
          final int _tmpCrackType;
          _tmpCrackType = (int) (_stmt.getLong(_columnIndexOfCrackType));
          _item.setCrackType(_tmpCrackType);
          final int _tmpSq;
          _tmpSq = (int) (_stmt.getLong(_columnIndexOfSq));
          _item.setSq(_tmpSq);
          final int _tmpBand;
          _tmpBand = (int) (_stmt.getLong(_columnIndexOfBand));
          _item.setBand(_tmpBand);
          final boolean _tmpPolite;
          final int _tmp_polite;
          _tmp_polite = (int) (_stmt.getLong(_columnIndexOfPolite));
          _tmpPolite = _tmp_polite != 0;
          _item.setPolite(_tmpPolite);
          final int _tmpVox;
          _tmpVox = (int) (_stmt.getLong(_columnIndexOfVox));
          _item.setVox(_tmpVox);
          final int _tmpCurChSeq;
          _tmpCurChSeq = (int) (_stmt.getLong(_columnIndexOfCurChSeq));
          _item.setCurChSeq(_tmpCurChSeq);
          final boolean _tmpElim;
          final int _tmp_elim;
          _tmp_elim = (int) (_stmt.getLong(_columnIndexOfElim));
          _tmpElim = _tmp_elim != 0;
          _item.setElim(_tmpElim);
          final int _tmpSensity;
          _tmpSensity = (int) (_stmt.getLong(_columnIndexOfSensity));
          _item.setSensity(_tmpSensity);
          final boolean _tmpDoubleCh;
          final int _tmp_doubleCh;
          _tmp_doubleCh = (int) (_stmt.getLong(_columnIndexOfDoubleCh));
          _tmpDoubleCh = _tmp_doubleCh != 0;
          _item.setDoubleCh(_tmpDoubleCh);
          final boolean _tmpShareLoc;
          final int _tmp_shareLoc;
          _tmp_shareLoc = (int) (_stmt.getLong(_columnIndexOfShareLoc));
          _tmpShareLoc = _tmp_shareLoc != 0;
          _item.setShareLoc(_tmpShareLoc);
          final boolean _tmpPowerVoice;
          final int _tmp_powerVoice;
          _tmp_powerVoice = (int) (_stmt.getLong(_columnIndexOfPowerVoice));
          _tmpPowerVoice = _tmp_powerVoice != 0;
          _item.setPowerVoice(_tmpPowerVoice);
          final boolean _tmpKeyVoice;
          final int _tmp_keyVoice;
          _tmp_keyVoice = (int) (_stmt.getLong(_columnIndexOfKeyVoice));
          _tmpKeyVoice = _tmp_keyVoice != 0;
          _item.setKeyVoice(_tmpKeyVoice);
          final int _tmpVoiceType;
          _tmpVoiceType = (int) (_stmt.getLong(_columnIndexOfVoiceType));
          _item.setVoiceType(_tmpVoiceType);
          final boolean _tmpBatchConfig;
          final int _tmp_batchConfig;
          _tmp_batchConfig = (int) (_stmt.getLong(_columnIndexOfBatchConfig));
          _tmpBatchConfig = _tmp_batchConfig != 0;
          _item.setBatchConfig(_tmpBatchConfig);
          final int _tmpLangType;
          _tmpLangType = (int) (_stmt.getLong(_columnIndexOfLangType));
          _item.setLangType(_tmpLangType);
          final boolean _tmpCallVoice;
          final int _tmp_callVoice;
          _tmp_callVoice = (int) (_stmt.getLong(_columnIndexOfCallVoice));
          _tmpCallVoice = _tmp_callVoice != 0;
          _item.setCallVoice(_tmpCallVoice);
          final int _tmpShareLocIntervals;
          _tmpShareLocIntervals = (int) (_stmt.getLong(_columnIndexOfShareLocIntervals));
          _item.setShareLocIntervals(_tmpShareLocIntervals);
          _result.add(_item);
        }
        // Rows come back in SQLite's order; there is no ORDER BY.
        return _result;
      } finally {
        // Released in finally, on both success and failure.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DeviceModel> findALLNetDevice(final ArrayList<Integer> arrayList) {
    // The SQL is built on each call, because the IN list needs one placeholder per element of the
    // argument.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("select * from device where device_type in(");
    // A null list still gets one placeholder, bound to NULL below; device_type in(NULL) matches no
    // row, so the result is empty. An empty list yields in() with no placeholders, which SQLite
    // accepts and which also matches nothing.
    final int _inputSize = arrayList == null ? 1 : arrayList.size();
    // For a list such as [3, 4], this appends ?,? and the SQL becomes select * from device where
    // device_type in(?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding walks the list in order, so placeholder n gets element n. For [3, 4],
        // placeholder 1 is 3 and placeholder 2 is 4.
        if (arrayList == null) {
          _stmt.bindNull(_argIndex);
        } else {
          for (Integer _item : arrayList) {
            // A null element binds NULL, which matches no device_type, so it adds no rows.
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            // The index advances for null elements too, so later elements keep their own slots.
            _argIndex++;
          }
        }

        // There is no ORDER BY. A type listed twice does not duplicate rows, because IN only tests
        // membership.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_type");
        final int _columnIndexOfConnected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connected");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_id");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfMachineSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "machine_sn");
        final int _columnIndexOfMeid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meid");
        final int _columnIndexOfImei = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imei");
        final int _columnIndexOfSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secret");
        final int _columnIndexOfReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reset");
        final int _columnIndexOfVersionHw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version_hw");
        final int _columnIndexOfVersionSoft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version_soft");
        final int _columnIndexOfDeviceColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_color");
        final int _columnIndexOfBattery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "battery");
        final int _columnIndexOfAgreedProtocolVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agreed_protocol_version");
        final int _columnIndexOfUserCallId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_call_id");
        final int _columnIndexOfSearchState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "search_state");
        final int _columnIndexOfCrackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "crack_type");
        final int _columnIndexOfSq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sq");
        final int _columnIndexOfBand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "band");
        final int _columnIndexOfPolite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "polite");
        final int _columnIndexOfVox = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vox");
        final int _columnIndexOfCurChSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cur_ch_seq");
        final int _columnIndexOfElim = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "elim");
        final int _columnIndexOfSensity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensity");
        final int _columnIndexOfDoubleCh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "double_ch");
        final int _columnIndexOfShareLoc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_loc");
        final int _columnIndexOfPowerVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "power_voice");
        final int _columnIndexOfKeyVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key_voice");
        final int _columnIndexOfVoiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_type");
        final int _columnIndexOfBatchConfig = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batch_config");
        final int _columnIndexOfLangType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lang_type");
        final int _columnIndexOfCallVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_voice");
        final int _columnIndexOfShareLocIntervals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_loc_intervals");
        final List<DeviceModel> _result = new ArrayList<DeviceModel>();
        // One model per row of any listed type.
        while (_stmt.step()) {
          final DeviceModel _item;
          _item = new DeviceModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          _item.setAddress(_tmpAddress);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _item.setMac(_tmpMac);
          final int _tmpDeviceType;
          _tmpDeviceType = (int) (_stmt.getLong(_columnIndexOfDeviceType));
          _item.setDeviceType(_tmpDeviceType);
          final boolean _tmpConnected;
          final int _tmp_connected;
          // Booleans come back as value != 0, as in the other readers.
          _tmp_connected = (int) (_stmt.getLong(_columnIndexOfConnected));
          _tmpConnected = _tmp_connected != 0;
          _item.setConnected(_tmpConnected);
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          _item.setToken(_tmpToken);
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          _item.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _item.setUpdateTime(_tmpUpdateTime);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          _item.setDeviceId(_tmpDeviceId);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _item.setSn(_tmpSn);
          final String _tmpMachineSn;
          if (_stmt.isNull(_columnIndexOfMachineSn)) {
            _tmpMachineSn = null;
          } else {
            _tmpMachineSn = _stmt.getText(_columnIndexOfMachineSn);
          }
          _item.setMachineSn(_tmpMachineSn);
          final String _tmpMeid;
          if (_stmt.isNull(_columnIndexOfMeid)) {
            _tmpMeid = null;
          } else {
            _tmpMeid = _stmt.getText(_columnIndexOfMeid);
          }
          _item.setMeid(_tmpMeid);
          final String _tmpImei;
          if (_stmt.isNull(_columnIndexOfImei)) {
            _tmpImei = null;
          } else {
            _tmpImei = _stmt.getText(_columnIndexOfImei);
          }
          _item.setImei(_tmpImei);
          final String _tmpSecret;
          if (_stmt.isNull(_columnIndexOfSecret)) {
            _tmpSecret = null;
          } else {
            _tmpSecret = _stmt.getText(_columnIndexOfSecret);
          }
          _item.setSecret(_tmpSecret);
          final boolean _tmpReset;
          final int _tmp_reset;
          _tmp_reset = (int) (_stmt.getLong(_columnIndexOfReset));
          _tmpReset = _tmp_reset != 0;
          _item.setReset(_tmpReset);
          final int _tmpVersionHw;
          _tmpVersionHw = (int) (_stmt.getLong(_columnIndexOfVersionHw));
          _item.setVersionHw(_tmpVersionHw);
          final int _tmpVersionSoft;
          _tmpVersionSoft = (int) (_stmt.getLong(_columnIndexOfVersionSoft));
          _item.setVersionSoft(_tmpVersionSoft);
          final int _tmpDeviceColor;
          _tmpDeviceColor = (int) (_stmt.getLong(_columnIndexOfDeviceColor));
          _item.setDeviceColor(_tmpDeviceColor);
          final int _tmpBattery;
          _tmpBattery = (int) (_stmt.getLong(_columnIndexOfBattery));
          _item.setBattery(_tmpBattery);
          final Integer _tmpAgreedProtocolVersion;
          // Nullable integer kept as null, as elsewhere in this class.
          if (_stmt.isNull(_columnIndexOfAgreedProtocolVersion)) {
            _tmpAgreedProtocolVersion = null;
          } else {
            _tmpAgreedProtocolVersion = (int) (_stmt.getLong(_columnIndexOfAgreedProtocolVersion));
          }
          _item.setAgreedProtocolVersion(_tmpAgreedProtocolVersion);
          final int _tmpUserCallId;
          _tmpUserCallId = (int) (_stmt.getLong(_columnIndexOfUserCallId));
          _item.setUserCallId(_tmpUserCallId);
          final boolean _tmpSearchState;
          final int _tmp_searchState;
          _tmp_searchState = (int) (_stmt.getLong(_columnIndexOfSearchState));
          _tmpSearchState = _tmp_searchState != 0;
          _item.setSearchState(_tmpSearchState);
          final int _tmpCrackType;
          _tmpCrackType = (int) (_stmt.getLong(_columnIndexOfCrackType));
          _item.setCrackType(_tmpCrackType);
          final int _tmpSq;
          _tmpSq = (int) (_stmt.getLong(_columnIndexOfSq));
          _item.setSq(_tmpSq);
          final int _tmpBand;
          _tmpBand = (int) (_stmt.getLong(_columnIndexOfBand));
          _item.setBand(_tmpBand);
          final boolean _tmpPolite;
          final int _tmp_polite;
          _tmp_polite = (int) (_stmt.getLong(_columnIndexOfPolite));
          _tmpPolite = _tmp_polite != 0;
          _item.setPolite(_tmpPolite);
          final int _tmpVox;
          _tmpVox = (int) (_stmt.getLong(_columnIndexOfVox));
          _item.setVox(_tmpVox);
          final int _tmpCurChSeq;
          _tmpCurChSeq = (int) (_stmt.getLong(_columnIndexOfCurChSeq));
          _item.setCurChSeq(_tmpCurChSeq);
          final boolean _tmpElim;
          final int _tmp_elim;
          _tmp_elim = (int) (_stmt.getLong(_columnIndexOfElim));
          _tmpElim = _tmp_elim != 0;
          _item.setElim(_tmpElim);
          final int _tmpSensity;
          _tmpSensity = (int) (_stmt.getLong(_columnIndexOfSensity));
          _item.setSensity(_tmpSensity);
          final boolean _tmpDoubleCh;
          final int _tmp_doubleCh;
          _tmp_doubleCh = (int) (_stmt.getLong(_columnIndexOfDoubleCh));
          _tmpDoubleCh = _tmp_doubleCh != 0;
          _item.setDoubleCh(_tmpDoubleCh);
          final boolean _tmpShareLoc;
          final int _tmp_shareLoc;
          _tmp_shareLoc = (int) (_stmt.getLong(_columnIndexOfShareLoc));
          _tmpShareLoc = _tmp_shareLoc != 0;
          _item.setShareLoc(_tmpShareLoc);
          final boolean _tmpPowerVoice;
          final int _tmp_powerVoice;
          _tmp_powerVoice = (int) (_stmt.getLong(_columnIndexOfPowerVoice));
          _tmpPowerVoice = _tmp_powerVoice != 0;
          _item.setPowerVoice(_tmpPowerVoice);
          final boolean _tmpKeyVoice;
          final int _tmp_keyVoice;
          _tmp_keyVoice = (int) (_stmt.getLong(_columnIndexOfKeyVoice));
          _tmpKeyVoice = _tmp_keyVoice != 0;
          _item.setKeyVoice(_tmpKeyVoice);
          final int _tmpVoiceType;
          _tmpVoiceType = (int) (_stmt.getLong(_columnIndexOfVoiceType));
          _item.setVoiceType(_tmpVoiceType);
          final boolean _tmpBatchConfig;
          final int _tmp_batchConfig;
          _tmp_batchConfig = (int) (_stmt.getLong(_columnIndexOfBatchConfig));
          _tmpBatchConfig = _tmp_batchConfig != 0;
          _item.setBatchConfig(_tmpBatchConfig);
          final int _tmpLangType;
          _tmpLangType = (int) (_stmt.getLong(_columnIndexOfLangType));
          _item.setLangType(_tmpLangType);
          final boolean _tmpCallVoice;
          final int _tmp_callVoice;
          _tmp_callVoice = (int) (_stmt.getLong(_columnIndexOfCallVoice));
          _tmpCallVoice = _tmp_callVoice != 0;
          _item.setCallVoice(_tmpCallVoice);
          final int _tmpShareLocIntervals;
          _tmpShareLocIntervals = (int) (_stmt.getLong(_columnIndexOfShareLocIntervals));
          _item.setShareLocIntervals(_tmpShareLocIntervals);
          _result.add(_item);
        }
        // Empty for a null or empty list, or when no listed type has rows.
        return _result;
      } finally {
        // Closed in finally whatever the outcome.
        _stmt.close();
      }
    });
  }

  @Override
  public DeviceModel findByAddress(final String address) {
    // If several rows share an address, only the first one stepped is returned. Which one that is
    // is not fixed, because there is no ORDER BY.
    final String _sql = "select * from device where address = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null address binds NULL. Because address = NULL never matches, the method returns
        // null.
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
        // Columns are found by name before the single step; a missing column throws even when no
        // row matches.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_type");
        final int _columnIndexOfConnected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connected");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_id");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfMachineSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "machine_sn");
        final int _columnIndexOfMeid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meid");
        final int _columnIndexOfImei = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imei");
        final int _columnIndexOfSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secret");
        final int _columnIndexOfReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reset");
        final int _columnIndexOfVersionHw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version_hw");
        final int _columnIndexOfVersionSoft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version_soft");
        final int _columnIndexOfDeviceColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_color");
        final int _columnIndexOfBattery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "battery");
        final int _columnIndexOfAgreedProtocolVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agreed_protocol_version");
        final int _columnIndexOfUserCallId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_call_id");
        final int _columnIndexOfSearchState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "search_state");
        final int _columnIndexOfCrackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "crack_type");
        final int _columnIndexOfSq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sq");
        final int _columnIndexOfBand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "band");
        final int _columnIndexOfPolite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "polite");
        final int _columnIndexOfVox = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vox");
        final int _columnIndexOfCurChSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cur_ch_seq");
        final int _columnIndexOfElim = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "elim");
        final int _columnIndexOfSensity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensity");
        final int _columnIndexOfDoubleCh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "double_ch");
        final int _columnIndexOfShareLoc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_loc");
        final int _columnIndexOfPowerVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "power_voice");
        final int _columnIndexOfKeyVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key_voice");
        final int _columnIndexOfVoiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_type");
        final int _columnIndexOfBatchConfig = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batch_config");
        final int _columnIndexOfLangType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lang_type");
        final int _columnIndexOfCallVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_voice");
        final int _columnIndexOfShareLocIntervals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_loc_intervals");
        final DeviceModel _result;
        // Only one step is taken. With no match the result is null, so callers must check before
        // use.
        if (_stmt.step()) {
          _result = new DeviceModel();
          final Long _tmpId;
          // A NULL key becomes a null id.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          _result.setAddress(_tmpAddress);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _result.setMac(_tmpMac);
          final int _tmpDeviceType;
          _tmpDeviceType = (int) (_stmt.getLong(_columnIndexOfDeviceType));
          _result.setDeviceType(_tmpDeviceType);
          final boolean _tmpConnected;
          final int _tmp_connected;
          // Any nonzero stored value yields true.
          _tmp_connected = (int) (_stmt.getLong(_columnIndexOfConnected));
          _tmpConnected = _tmp_connected != 0;
          _result.setConnected(_tmpConnected);
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          _result.setToken(_tmpToken);
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          _result.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result.setUpdateTime(_tmpUpdateTime);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          _result.setDeviceId(_tmpDeviceId);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _result.setSn(_tmpSn);
          final String _tmpMachineSn;
          if (_stmt.isNull(_columnIndexOfMachineSn)) {
            _tmpMachineSn = null;
          } else {
            _tmpMachineSn = _stmt.getText(_columnIndexOfMachineSn);
          }
          _result.setMachineSn(_tmpMachineSn);
          final String _tmpMeid;
          if (_stmt.isNull(_columnIndexOfMeid)) {
            _tmpMeid = null;
          } else {
            _tmpMeid = _stmt.getText(_columnIndexOfMeid);
          }
          _result.setMeid(_tmpMeid);
          final String _tmpImei;
          if (_stmt.isNull(_columnIndexOfImei)) {
            _tmpImei = null;
          } else {
            _tmpImei = _stmt.getText(_columnIndexOfImei);
          }
          _result.setImei(_tmpImei);
          final String _tmpSecret;
          if (_stmt.isNull(_columnIndexOfSecret)) {
            _tmpSecret = null;
          } else {
            _tmpSecret = _stmt.getText(_columnIndexOfSecret);
          }
          _result.setSecret(_tmpSecret);
          final boolean _tmpReset;
          final int _tmp_reset;
          _tmp_reset = (int) (_stmt.getLong(_columnIndexOfReset));
          _tmpReset = _tmp_reset != 0;
          _result.setReset(_tmpReset);
          final int _tmpVersionHw;
          _tmpVersionHw = (int) (_stmt.getLong(_columnIndexOfVersionHw));
          _result.setVersionHw(_tmpVersionHw);
          final int _tmpVersionSoft;
          _tmpVersionSoft = (int) (_stmt.getLong(_columnIndexOfVersionSoft));
          _result.setVersionSoft(_tmpVersionSoft);
          final int _tmpDeviceColor;
          _tmpDeviceColor = (int) (_stmt.getLong(_columnIndexOfDeviceColor));
          _result.setDeviceColor(_tmpDeviceColor);
          final int _tmpBattery;
          _tmpBattery = (int) (_stmt.getLong(_columnIndexOfBattery));
          _result.setBattery(_tmpBattery);
          final Integer _tmpAgreedProtocolVersion;
          // Kept as null rather than 0 when the column is NULL.
          if (_stmt.isNull(_columnIndexOfAgreedProtocolVersion)) {
            _tmpAgreedProtocolVersion = null;
          } else {
            _tmpAgreedProtocolVersion = (int) (_stmt.getLong(_columnIndexOfAgreedProtocolVersion));
          }
          _result.setAgreedProtocolVersion(_tmpAgreedProtocolVersion);
          final int _tmpUserCallId;
          _tmpUserCallId = (int) (_stmt.getLong(_columnIndexOfUserCallId));
          _result.setUserCallId(_tmpUserCallId);
          final boolean _tmpSearchState;
          final int _tmp_searchState;
          _tmp_searchState = (int) (_stmt.getLong(_columnIndexOfSearchState));
          _tmpSearchState = _tmp_searchState != 0;
          _result.setSearchState(_tmpSearchState);
          final int _tmpCrackType;
          _tmpCrackType = (int) (_stmt.getLong(_columnIndexOfCrackType));
          _result.setCrackType(_tmpCrackType);
          final int _tmpSq;
          _tmpSq = (int) (_stmt.getLong(_columnIndexOfSq));
          _result.setSq(_tmpSq);
          final int _tmpBand;
          _tmpBand = (int) (_stmt.getLong(_columnIndexOfBand));
          _result.setBand(_tmpBand);
          final boolean _tmpPolite;
          final int _tmp_polite;
          _tmp_polite = (int) (_stmt.getLong(_columnIndexOfPolite));
          _tmpPolite = _tmp_polite != 0;
          _result.setPolite(_tmpPolite);
          final int _tmpVox;
          _tmpVox = (int) (_stmt.getLong(_columnIndexOfVox));
          _result.setVox(_tmpVox);
          final int _tmpCurChSeq;
          _tmpCurChSeq = (int) (_stmt.getLong(_columnIndexOfCurChSeq));
          _result.setCurChSeq(_tmpCurChSeq);
          final boolean _tmpElim;
          final int _tmp_elim;
          _tmp_elim = (int) (_stmt.getLong(_columnIndexOfElim));
          _tmpElim = _tmp_elim != 0;
          _result.setElim(_tmpElim);
          final int _tmpSensity;
          _tmpSensity = (int) (_stmt.getLong(_columnIndexOfSensity));
          _result.setSensity(_tmpSensity);
          final boolean _tmpDoubleCh;
          final int _tmp_doubleCh;
          _tmp_doubleCh = (int) (_stmt.getLong(_columnIndexOfDoubleCh));
          _tmpDoubleCh = _tmp_doubleCh != 0;
          _result.setDoubleCh(_tmpDoubleCh);
          final boolean _tmpShareLoc;
          final int _tmp_shareLoc;
          _tmp_shareLoc = (int) (_stmt.getLong(_columnIndexOfShareLoc));
          _tmpShareLoc = _tmp_shareLoc != 0;
          _result.setShareLoc(_tmpShareLoc);
          final boolean _tmpPowerVoice;
          final int _tmp_powerVoice;
          _tmp_powerVoice = (int) (_stmt.getLong(_columnIndexOfPowerVoice));
          _tmpPowerVoice = _tmp_powerVoice != 0;
          _result.setPowerVoice(_tmpPowerVoice);
          final boolean _tmpKeyVoice;
          final int _tmp_keyVoice;
          _tmp_keyVoice = (int) (_stmt.getLong(_columnIndexOfKeyVoice));
          _tmpKeyVoice = _tmp_keyVoice != 0;
          _result.setKeyVoice(_tmpKeyVoice);
          final int _tmpVoiceType;
          _tmpVoiceType = (int) (_stmt.getLong(_columnIndexOfVoiceType));
          _result.setVoiceType(_tmpVoiceType);
          final boolean _tmpBatchConfig;
          final int _tmp_batchConfig;
          _tmp_batchConfig = (int) (_stmt.getLong(_columnIndexOfBatchConfig));
          _tmpBatchConfig = _tmp_batchConfig != 0;
          _result.setBatchConfig(_tmpBatchConfig);
          final int _tmpLangType;
          _tmpLangType = (int) (_stmt.getLong(_columnIndexOfLangType));
          _result.setLangType(_tmpLangType);
          final boolean _tmpCallVoice;
          final int _tmp_callVoice;
          _tmp_callVoice = (int) (_stmt.getLong(_columnIndexOfCallVoice));
          _tmpCallVoice = _tmp_callVoice != 0;
          _result.setCallVoice(_tmpCallVoice);
          final int _tmpShareLocIntervals;
          _tmpShareLocIntervals = (int) (_stmt.getLong(_columnIndexOfShareLocIntervals));
          _result.setShareLocIntervals(_tmpShareLocIntervals);
        } else {
          _result = null;
        }
        // Either a fully filled model or null; this method never returns a partly filled one.
        return _result;
      } finally {
        // Closed in finally, whether a row was found or not.
        _stmt.close();
      }
    });
  }

  @Override
  public DeviceModel findByDeviceId(final String deviceId) {
    // Same single-row lookup as findByAddress, keyed by device_id. If device_id repeats, only the
    // first row stepped is returned.
    final String _sql = "select * from device where device_id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null deviceId binds NULL, matches nothing, and leads to a null result.
        if (deviceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, deviceId);
        }
        // Column lookups are repeated here; they share nothing with the other queries.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "address");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfMac = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mac");
        final int _columnIndexOfDeviceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_type");
        final int _columnIndexOfConnected = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "connected");
        final int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
        final int _columnIndexOfCreateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "create_time");
        final int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "update_time");
        final int _columnIndexOfDeviceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_id");
        final int _columnIndexOfSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sn");
        final int _columnIndexOfMachineSn = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "machine_sn");
        final int _columnIndexOfMeid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meid");
        final int _columnIndexOfImei = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imei");
        final int _columnIndexOfSecret = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "secret");
        final int _columnIndexOfReset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "reset");
        final int _columnIndexOfVersionHw = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version_hw");
        final int _columnIndexOfVersionSoft = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "version_soft");
        final int _columnIndexOfDeviceColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "device_color");
        final int _columnIndexOfBattery = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "battery");
        final int _columnIndexOfAgreedProtocolVersion = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agreed_protocol_version");
        final int _columnIndexOfUserCallId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "user_call_id");
        final int _columnIndexOfSearchState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "search_state");
        final int _columnIndexOfCrackType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "crack_type");
        final int _columnIndexOfSq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sq");
        final int _columnIndexOfBand = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "band");
        final int _columnIndexOfPolite = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "polite");
        final int _columnIndexOfVox = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vox");
        final int _columnIndexOfCurChSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cur_ch_seq");
        final int _columnIndexOfElim = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "elim");
        final int _columnIndexOfSensity = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sensity");
        final int _columnIndexOfDoubleCh = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "double_ch");
        final int _columnIndexOfShareLoc = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_loc");
        final int _columnIndexOfPowerVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "power_voice");
        final int _columnIndexOfKeyVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key_voice");
        final int _columnIndexOfVoiceType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "voice_type");
        final int _columnIndexOfBatchConfig = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "batch_config");
        final int _columnIndexOfLangType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lang_type");
        final int _columnIndexOfCallVoice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "call_voice");
        final int _columnIndexOfShareLocIntervals = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "share_loc_intervals");
        final DeviceModel _result;
        // No row gives null; one row gives a filled model; further matching rows are ignored.
        if (_stmt.step()) {
          _result = new DeviceModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final String _tmpAddress;
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _stmt.getText(_columnIndexOfAddress);
          }
          _result.setAddress(_tmpAddress);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpMac;
          if (_stmt.isNull(_columnIndexOfMac)) {
            _tmpMac = null;
          } else {
            _tmpMac = _stmt.getText(_columnIndexOfMac);
          }
          _result.setMac(_tmpMac);
          final int _tmpDeviceType;
          _tmpDeviceType = (int) (_stmt.getLong(_columnIndexOfDeviceType));
          _result.setDeviceType(_tmpDeviceType);
          final boolean _tmpConnected;
          final int _tmp_connected;
          // connected is rebuilt with != 0 like the other booleans.
          _tmp_connected = (int) (_stmt.getLong(_columnIndexOfConnected));
          _tmpConnected = _tmp_connected != 0;
          _result.setConnected(_tmpConnected);
          final String _tmpToken;
          if (_stmt.isNull(_columnIndexOfToken)) {
            _tmpToken = null;
          } else {
            _tmpToken = _stmt.getText(_columnIndexOfToken);
          }
          _result.setToken(_tmpToken);
          final long _tmpCreateTime;
          _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime);
          _result.setCreateTime(_tmpCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime);
          _result.setUpdateTime(_tmpUpdateTime);
          final String _tmpDeviceId;
          if (_stmt.isNull(_columnIndexOfDeviceId)) {
            _tmpDeviceId = null;
          } else {
            _tmpDeviceId = _stmt.getText(_columnIndexOfDeviceId);
          }
          _result.setDeviceId(_tmpDeviceId);
          final String _tmpSn;
          if (_stmt.isNull(_columnIndexOfSn)) {
            _tmpSn = null;
          } else {
            _tmpSn = _stmt.getText(_columnIndexOfSn);
          }
          _result.setSn(_tmpSn);
          final String _tmpMachineSn;
          if (_stmt.isNull(_columnIndexOfMachineSn)) {
            _tmpMachineSn = null;
          } else {
            _tmpMachineSn = _stmt.getText(_columnIndexOfMachineSn);
          }
          _result.setMachineSn(_tmpMachineSn);
          final String _tmpMeid;
          if (_stmt.isNull(_columnIndexOfMeid)) {
            _tmpMeid = null;
          } else {
            _tmpMeid = _stmt.getText(_columnIndexOfMeid);
          }
          _result.setMeid(_tmpMeid);
          final String _tmpImei;
          if (_stmt.isNull(_columnIndexOfImei)) {
            _tmpImei = null;
          } else {
            _tmpImei = _stmt.getText(_columnIndexOfImei);
          }
          _result.setImei(_tmpImei);
          final String _tmpSecret;
          if (_stmt.isNull(_columnIndexOfSecret)) {
            _tmpSecret = null;
          } else {
            _tmpSecret = _stmt.getText(_columnIndexOfSecret);
          }
          _result.setSecret(_tmpSecret);
          final boolean _tmpReset;
          final int _tmp_reset;
          _tmp_reset = (int) (_stmt.getLong(_columnIndexOfReset));
          _tmpReset = _tmp_reset != 0;
          _result.setReset(_tmpReset);
          final int _tmpVersionHw;
          _tmpVersionHw = (int) (_stmt.getLong(_columnIndexOfVersionHw));
          _result.setVersionHw(_tmpVersionHw);
          final int _tmpVersionSoft;
          _tmpVersionSoft = (int) (_stmt.getLong(_columnIndexOfVersionSoft));
          _result.setVersionSoft(_tmpVersionSoft);
          final int _tmpDeviceColor;
          _tmpDeviceColor = (int) (_stmt.getLong(_columnIndexOfDeviceColor));
          _result.setDeviceColor(_tmpDeviceColor);
          final int _tmpBattery;
          _tmpBattery = (int) (_stmt.getLong(_columnIndexOfBattery));
          _result.setBattery(_tmpBattery);
          final Integer _tmpAgreedProtocolVersion;
          // NULL is preserved as null rather than read as 0.
          if (_stmt.isNull(_columnIndexOfAgreedProtocolVersion)) {
            _tmpAgreedProtocolVersion = null;
          } else {
            _tmpAgreedProtocolVersion = (int) (_stmt.getLong(_columnIndexOfAgreedProtocolVersion));
          }
          _result.setAgreedProtocolVersion(_tmpAgreedProtocolVersion);
          final int _tmpUserCallId;
          _tmpUserCallId = (int) (_stmt.getLong(_columnIndexOfUserCallId));
          _result.setUserCallId(_tmpUserCallId);
          final boolean _tmpSearchState;
          final int _tmp_searchState;
          _tmp_searchState = (int) (_stmt.getLong(_columnIndexOfSearchState));
          _tmpSearchState = _tmp_searchState != 0;
          _result.setSearchState(_tmpSearchState);
          final int _tmpCrackType;
          _tmpCrackType = (int) (_stmt.getLong(_columnIndexOfCrackType));
          _result.setCrackType(_tmpCrackType);
          final int _tmpSq;
          _tmpSq = (int) (_stmt.getLong(_columnIndexOfSq));
          _result.setSq(_tmpSq);
          final int _tmpBand;
          _tmpBand = (int) (_stmt.getLong(_columnIndexOfBand));
          _result.setBand(_tmpBand);
          final boolean _tmpPolite;
          final int _tmp_polite;
          _tmp_polite = (int) (_stmt.getLong(_columnIndexOfPolite));
          _tmpPolite = _tmp_polite != 0;
          _result.setPolite(_tmpPolite);
          final int _tmpVox;
          _tmpVox = (int) (_stmt.getLong(_columnIndexOfVox));
          _result.setVox(_tmpVox);
          final int _tmpCurChSeq;
          _tmpCurChSeq = (int) (_stmt.getLong(_columnIndexOfCurChSeq));
          _result.setCurChSeq(_tmpCurChSeq);
          final boolean _tmpElim;
          final int _tmp_elim;
          _tmp_elim = (int) (_stmt.getLong(_columnIndexOfElim));
          _tmpElim = _tmp_elim != 0;
          _result.setElim(_tmpElim);
          final int _tmpSensity;
          _tmpSensity = (int) (_stmt.getLong(_columnIndexOfSensity));
          _result.setSensity(_tmpSensity);
          final boolean _tmpDoubleCh;
          final int _tmp_doubleCh;
          _tmp_doubleCh = (int) (_stmt.getLong(_columnIndexOfDoubleCh));
          _tmpDoubleCh = _tmp_doubleCh != 0;
          _result.setDoubleCh(_tmpDoubleCh);
          final boolean _tmpShareLoc;
          final int _tmp_shareLoc;
          _tmp_shareLoc = (int) (_stmt.getLong(_columnIndexOfShareLoc));
          _tmpShareLoc = _tmp_shareLoc != 0;
          _result.setShareLoc(_tmpShareLoc);
          final boolean _tmpPowerVoice;
          final int _tmp_powerVoice;
          _tmp_powerVoice = (int) (_stmt.getLong(_columnIndexOfPowerVoice));
          _tmpPowerVoice = _tmp_powerVoice != 0;
          _result.setPowerVoice(_tmpPowerVoice);
          final boolean _tmpKeyVoice;
          final int _tmp_keyVoice;
          _tmp_keyVoice = (int) (_stmt.getLong(_columnIndexOfKeyVoice));
          _tmpKeyVoice = _tmp_keyVoice != 0;
          _result.setKeyVoice(_tmpKeyVoice);
          final int _tmpVoiceType;
          _tmpVoiceType = (int) (_stmt.getLong(_columnIndexOfVoiceType));
          _result.setVoiceType(_tmpVoiceType);
          final boolean _tmpBatchConfig;
          final int _tmp_batchConfig;
          _tmp_batchConfig = (int) (_stmt.getLong(_columnIndexOfBatchConfig));
          _tmpBatchConfig = _tmp_batchConfig != 0;
          _result.setBatchConfig(_tmpBatchConfig);
          final int _tmpLangType;
          _tmpLangType = (int) (_stmt.getLong(_columnIndexOfLangType));
          _result.setLangType(_tmpLangType);
          final boolean _tmpCallVoice;
          final int _tmp_callVoice;
          _tmp_callVoice = (int) (_stmt.getLong(_columnIndexOfCallVoice));
          _tmpCallVoice = _tmp_callVoice != 0;
          _result.setCallVoice(_tmpCallVoice);
          final int _tmpShareLocIntervals;
          _tmpShareLocIntervals = (int) (_stmt.getLong(_columnIndexOfShareLocIntervals));
          _result.setShareLocIntervals(_tmpShareLocIntervals);
        } else {
          _result = null;
        }
        // Callers get null both when deviceId is null and when no row has that id.
        return _result;
      } finally {
        // Released in finally on every path.
        _stmt.close();
      }
    });
  }

  @Override
  public int deleteByAddress(final String address) {
    // Removes every row with that address, not only the first one.
    final String _sql = "delete from device where address = ?";
    // false, true: a writable connection inside a transaction, the same flags the adapter-based
    // writes use.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null address binds NULL. address = NULL never matches, so nothing is deleted and the
        // returned count is 0.
        if (address == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, address);
        }
        // A DELETE produces no result rows, so a single step runs it to completion.
        _stmt.step();
        // Returns the changed-row count the connection reports right after this step: for example,
        // 2 when two rows shared the address, and 0 when none did.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        // Closed in finally, even when the delete throws.
        _stmt.close();
      }
    });
  }

  @Override
  public int deleteByType(final int type) {
    // Deletes every row of one device_type. For example, type 3 with four such rows returns 4.
    final String _sql = "delete from device where device_type = ?";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A primitive int, so unlike deleteByAddress there is no NULL case.
        _stmt.bindLong(_argIndex, type);
        // One step runs the whole DELETE, since it returns no rows.
        _stmt.step();
        // The count is read right after the step, so it reflects this delete. A type with no rows
        // gives 0.
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllNetDevice(final ArrayList<Integer> arrayList) {
    // Built like findALLNetDevice: one placeholder per list element, or a single NULL placeholder
    // for a null list, which then deletes nothing.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("delete from device where device_type in(");
    final int _inputSize = arrayList == null ? 1 : arrayList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Unlike deleteByType, no count is returned. The lambda's null only satisfies
    // performBlocking's return type.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (arrayList == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Elements are bound in list order; a null element binds NULL and deletes no row.
          for (Integer _item : arrayList) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            // The index advances for every element, so each value keeps its own placeholder.
            _argIndex++;
          }
        }
        // One step runs the DELETE for all listed types at once, inside the transaction.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: every column binds as long or text directly, so no type converter is
    // needed.
    return Collections.emptyList();
  }
}
