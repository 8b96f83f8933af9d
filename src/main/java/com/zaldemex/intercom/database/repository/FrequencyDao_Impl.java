/*
 * Stores and reads rows of the dev_frequency SQLite table as FrequencyModel objects through Room's
 * androidx.sqlite connection API. Inserts, the single-row delete and the full-row update go
 * through three adapters that the constructor builds once. Each of them pairs an SQL string with a
 * bind method that fills its placeholders in a fixed order. Every other method prepares its own
 * SQL statement, binds its arguments, steps through the rows and closes the statement. Each call
 * is wrapped in DBUtil.performBlocking on the one shared RoomDatabase, which runs writes in a
 * transaction and reads without one. Many queries and bulk writes touch only rows whose config_id
 * is NULL. findByConfigId, deleteBySeq and queryCurChannel are the exceptions, as they can reach
 * rows that carry a config_id.
 */
package com.zaldemex.intercom.database.repository;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.zaldemex.intercom.models.FrequencyModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements FrequencyDao against a single RoomDatabase. The four fields are final and set only in
 * the constructor, so one instance can serve many calls. Each public method opens its own
 * connection scope through DBUtil.performBlocking, and the adapters keep no per-call state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FrequencyDao_Impl implements FrequencyDao {
  // The database that every performBlocking call in this class runs against. The read queries pass
  // it with read-only set and no transaction. The insert, delete, update and bulk-statement
  // methods pass it with read-only cleared and a transaction requested.
  private final RoomDatabase __db;

  // Builds and binds the 17-column INSERT used by insert and insertBatch. It is created once so
  // that both methods share the same SQL text and column order.
  private final EntityInsertAdapter<FrequencyModel> __insertAdapterOfFrequencyModel;

  // Deletes one row matched by its id. Only the id of the passed entity is read, so every other
  // field of the model has no effect on which row goes.
  private final EntityDeleteOrUpdateAdapter<FrequencyModel> __deleteAdapterOfFrequencyModel;

  // Rewrites all 17 columns of the row whose id equals the entity's id. It binds 18 values,
  // because the id appears once in SET and again in the WHERE clause.
  private final EntityDeleteOrUpdateAdapter<FrequencyModel> __updateAdapterOfFrequencyModel;

  // Keeps the database and builds the three anonymous adapters. Each adapter's createQuery and
  // bind must agree placeholder for placeholder. If a column is added to one of them and not the
  // other, the values land in the wrong columns or a placeholder stays unbound.
  public FrequencyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFrequencyModel = new EntityInsertAdapter<FrequencyModel>() {
      @Override
      protected @NonNull String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. That exception
        // comes out of insert or insertBatch, and no id is returned. The column order here fixes
        // the bind positions 1 to 17 used below.
        return "INSERT OR ABORT INTO `dev_frequency` (`id`,`config_id`,`channel_seq`,`receive_freq`,`send_freq`,`receive_tone_type`,`receive_tone_value`,`send_tone_type`,`send_tone_value`,`channel_type`,`channel_name`,`rx_id`,`contact_id`,`color_code`,`contact_name`,`rx_name`,`channel_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final FrequencyModel entity) {
        // The id is a boxed Long. A null id is bound as SQL NULL instead of being skipped, so the
        // positions of all later placeholders stay fixed.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        // config_id is bound as NULL when absent. Such a row is then one of the config_id IS NULL
        // rows that most queries and bulk updates in this class select.
        if (entity.getConfigId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getConfigId());
        }
        // Positions 3 to 10 are bound straight from the getters, with no null branch. The reading
        // code treats these columns as int, so a value written here reads back through a cast of
        // the stored long to int.
        statement.bindLong(3, entity.getChannelSeq());
        statement.bindLong(4, entity.getReceiveFreq());
        statement.bindLong(5, entity.getSendFreq());
        statement.bindLong(6, entity.getReceiveToneType());
        statement.bindLong(7, entity.getReceiveToneValue());
        statement.bindLong(8, entity.getSendToneType());
        statement.bindLong(9, entity.getSendToneValue());
        statement.bindLong(10, entity.getChannelType());
        // The three text columns, channel_name, contact_name and rx_name, are the only string
        // fields. Each of them keeps null as SQL NULL instead of an empty string.
        if (entity.getChannelName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getChannelName());
        }
        // rx_id, contact_id and color_code are bound as plain numbers. updateGroupId and
        // updateContactId later reset rx_id and contact_id to 0 for matching rows.
        statement.bindLong(12, entity.getRxID());
        statement.bindLong(13, entity.getContactID());
        statement.bindLong(14, entity.getColorCode());
        if (entity.getContactName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getContactName());
        }
        if (entity.getRxName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getRxName());
        }
        // channel_index is the last insert placeholder. queryCurChannel, findChannelByChannelIndex
        // and updateFrequencyIndex select or rewrite rows by this column.
        statement.bindLong(17, entity.getChannelIndex());
      }
    };
    this.__deleteAdapterOfFrequencyModel = new EntityDeleteOrUpdateAdapter<FrequencyModel>() {
      @Override
      protected @NonNull String createQuery() {
        // The delete matches on id alone. If the table held several rows with the same id, all of
        // them would be removed.
        return "DELETE FROM `dev_frequency` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final FrequencyModel entity) {
        // With a null id, the WHERE clause compares id = NULL. In SQL that comparison is never
        // true, so no row is deleted and no error is raised.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfFrequencyModel = new EntityDeleteOrUpdateAdapter<FrequencyModel>() {
      @Override
      protected @NonNull String createQuery() {
        // SET also assigns id, but it writes back the same value the WHERE clause matched, so the
        // key does not change. OR ABORT makes a constraint violation, such as a duplicate value in
        // a unique column, throw and undo the statement.
        return "UPDATE OR ABORT `dev_frequency` SET `id` = ?,`config_id` = ?,`channel_seq` = ?,`receive_freq` = ?,`send_freq` = ?,`receive_tone_type` = ?,`receive_tone_value` = ?,`send_tone_type` = ?,`send_tone_value` = ?,`channel_type` = ?,`channel_name` = ?,`rx_id` = ?,`contact_id` = ?,`color_code` = ?,`contact_name` = ?,`rx_name` = ?,`channel_index` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          final FrequencyModel entity) {
        // Positions 1 to 17 follow the same order as the insert binding, so the two blocks can be
        // checked line against line when columns change.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getConfigId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getConfigId());
        }
        statement.bindLong(3, entity.getChannelSeq());
        statement.bindLong(4, entity.getReceiveFreq());
        statement.bindLong(5, entity.getSendFreq());
        statement.bindLong(6, entity.getReceiveToneType());
        statement.bindLong(7, entity.getReceiveToneValue());
        statement.bindLong(8, entity.getSendToneType());
        statement.bindLong(9, entity.getSendToneValue());
        statement.bindLong(10, entity.getChannelType());
        if (entity.getChannelName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getChannelName());
        }
        statement.bindLong(12, entity.getRxID());
        statement.bindLong(13, entity.getContactID());
        statement.bindLong(14, entity.getColorCode());
        if (entity.getContactName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getContactName());
        }
        if (entity.getRxName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getRxName());
        }
        statement.bindLong(17, entity.getChannelIndex());
        // Position 18 fills the WHERE id = ? placeholder. A null id here matches no row, so the
        // update silently changes nothing. The same id value fills position 1 and position 18.
        if (entity.getId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getId());
        }
      }
    };
  }

  // Inserts one model and returns the id that the insert adapter reports for the new row. A
  // constraint failure throws instead of returning.
  @Override
  public long insert(final FrequencyModel channelModel) {
    // The two flags passed are read-only false and in-transaction true. The insert therefore runs
    // on a writable connection inside a transaction, and an exception from the block ends that
    // transaction without committing.
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      return __insertAdapterOfFrequencyModel.insertAndReturnId(_connection, channelModel);
    });
  }

  // Inserts every model in the list and returns one id per model, in list order. All of it runs
  // inside one transaction, so if any row throws on conflict, none of the earlier rows in the same
  // call are kept.
  @Override
  public List<Long> insertBatch(final List<FrequencyModel> channelModels) {
    return DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // For an empty input list the adapter runs no insert, and the returned list is empty.
      return __insertAdapterOfFrequencyModel.insertAndReturnIdsList(_connection, channelModels);
    });
  }

  // Deletes the row that has the model's id. A model without an id deletes nothing.
  @Override
  public void delete(final FrequencyModel frequencyModel) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // handle returns the number of affected rows, but the lambda discards it and returns null,
      // because delete is void. A caller cannot tell whether a row was found.
      __deleteAdapterOfFrequencyModel.handle(_connection, frequencyModel);
      return null;
    });
  }

  // Writes every field of the model over the stored row with the same id. This is a whole-row
  // overwrite, so the caller must pass a fully filled model and not just the fields it wants to
  // change.
  @Override
  public void updateChannel(final FrequencyModel frequencyModel) {
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      // As in delete, the affected-row count is ignored. An update of a missing id finishes
      // quietly instead of failing.
      __updateAdapterOfFrequencyModel.handle(_connection, frequencyModel);
      return null;
    });
  }

  // Returns every row whose config_id equals the argument, in no guaranteed order. This is the
  // only read here that selects rows by a specific config_id instead of requiring it to be NULL.
  @Override
  public List<FrequencyModel> findByConfigId(final Long configId) {
    final String _sql = "select * from dev_frequency where config_id = ?";
    // For reads, the flags are read-only true and in-transaction false, so the query runs without
    // opening a write transaction.
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null configId binds NULL, and config_id = NULL matches no row. A null argument
        // therefore yields an empty list, not the rows without a config. Those rows are returned
        // by queryAllFrequencyList and the other IS NULL queries.
        if (configId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, configId);
        }
        // Column positions are looked up by name once, before stepping. The loop then reads by
        // index, and a result that lacks any of the 17 columns throws before any row is built.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConfigId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfChannelSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_seq");
        final int _columnIndexOfReceiveFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_freq");
        final int _columnIndexOfSendFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_freq");
        final int _columnIndexOfReceiveToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_type");
        final int _columnIndexOfReceiveToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_value");
        final int _columnIndexOfSendToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_type");
        final int _columnIndexOfSendToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_value");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_type");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _columnIndexOfRxID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_id");
        final int _columnIndexOfContactID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_id");
        final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_code");
        final int _columnIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _columnIndexOfRxName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_name");
        final int _columnIndexOfChannelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_index");
        // The list is created before the loop, so a query that matches nothing returns an empty
        // list and never null.
        final List<FrequencyModel> _result = new ArrayList<FrequencyModel>();
        // Each step advances to the next result row and returns false after the last one. Every
        // row becomes one new FrequencyModel that is added in the order SQLite returns it.
        while (_stmt.step()) {
          final FrequencyModel _item;
          _item = new FrequencyModel();
          final Long _tmpId;
          // Only id, config_id and the three text columns are checked with isNull. That keeps a
          // stored NULL as a Java null instead of a number or text.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final Long _tmpConfigId;
          if (_stmt.isNull(_columnIndexOfConfigId)) {
            _tmpConfigId = null;
          } else {
            _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId);
          }
          _item.setConfigId(_tmpConfigId);
          final int _tmpChannel_seq;
          // The stored value is read as a long and narrowed to int, which keeps only the low 32
          // bits. For example, a stored 4294967297 would come back as 1.
          _tmpChannel_seq = (int) (_stmt.getLong(_columnIndexOfChannelSeq));
          _item.setChannelSeq(_tmpChannel_seq);
          final int _tmpReceive_freq;
          _tmpReceive_freq = (int) (_stmt.getLong(_columnIndexOfReceiveFreq));
          _item.setReceiveFreq(_tmpReceive_freq);
          final int _tmpSend_freq;
          _tmpSend_freq = (int) (_stmt.getLong(_columnIndexOfSendFreq));
          _item.setSendFreq(_tmpSend_freq);
          final int _tmpReceive_tone_type;
          _tmpReceive_tone_type = (int) (_stmt.getLong(_columnIndexOfReceiveToneType));
          _item.setReceiveToneType(_tmpReceive_tone_type);
          final int _tmpReceive_tone_value;
          _tmpReceive_tone_value = (int) (_stmt.getLong(_columnIndexOfReceiveToneValue));
          _item.setReceiveToneValue(_tmpReceive_tone_value);
          final int _tmpSend_tone_type;
          _tmpSend_tone_type = (int) (_stmt.getLong(_columnIndexOfSendToneType));
          _item.setSendToneType(_tmpSend_tone_type);
          final int _tmpSend_tone_value;
          _tmpSend_tone_value = (int) (_stmt.getLong(_columnIndexOfSendToneValue));
          _item.setSendToneValue(_tmpSend_tone_value);
          final int _tmpChannel_type;
          _tmpChannel_type = (int) (_stmt.getLong(_columnIndexOfChannelType));
          _item.setChannelType(_tmpChannel_type);
          final String _tmpChannel_name;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannel_name = null;
          } else {
            _tmpChannel_name = _stmt.getText(_columnIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannel_name);
          final int _tmpRx_id;
          _tmpRx_id = (int) (_stmt.getLong(_columnIndexOfRxID));
          _item.setRxID(_tmpRx_id);
          final int _tmpContact_id;
          _tmpContact_id = (int) (_stmt.getLong(_columnIndexOfContactID));
          _item.setContactID(_tmpContact_id);
          final int _tmpColor_code;
          _tmpColor_code = (int) (_stmt.getLong(_columnIndexOfColorCode));
          _item.setColorCode(_tmpColor_code);
          final String _tmpContact_name;
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContact_name = null;
          } else {
            _tmpContact_name = _stmt.getText(_columnIndexOfContactName);
          }
          _item.setContactName(_tmpContact_name);
          final String _tmpRx_name;
          if (_stmt.isNull(_columnIndexOfRxName)) {
            _tmpRx_name = null;
          } else {
            _tmpRx_name = _stmt.getText(_columnIndexOfRxName);
          }
          _item.setRxName(_tmpRx_name);
          final int _tmpChannel_index;
          _tmpChannel_index = (int) (_stmt.getLong(_columnIndexOfChannelIndex));
          _item.setChannelIndex(_tmpChannel_index);
          // The item is added only after all 17 setters have run, so a column read that throws
          // leaves no partly filled model in the list.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when a bind, a column lookup
        // or a step throws, and the exception still propagates.
        _stmt.close();
      }
    });
  }

  // Returns the rows whose channel_index is 1 or 2. It does not filter on config_id, so rows with
  // and without a config are both included.
  @Override
  public List<FrequencyModel> queryCurChannel() {
    // ORDER BY channel_index puts index 1 rows before index 2 rows. Nothing here limits the count,
    // so the list can hold zero, one, two or more models, and a caller must not assume that
    // position 0 is index 1.
    final String _sql = "select * from dev_frequency where channel_index in (1,2) order by channel_index";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // This query has no parameters, so the column lookup follows prepare directly, with no
        // bind step.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConfigId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfChannelSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_seq");
        final int _columnIndexOfReceiveFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_freq");
        final int _columnIndexOfSendFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_freq");
        final int _columnIndexOfReceiveToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_type");
        final int _columnIndexOfReceiveToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_value");
        final int _columnIndexOfSendToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_type");
        final int _columnIndexOfSendToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_value");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_type");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _columnIndexOfRxID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_id");
        final int _columnIndexOfContactID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_id");
        final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_code");
        final int _columnIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _columnIndexOfRxName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_name");
        final int _columnIndexOfChannelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_index");
        final List<FrequencyModel> _result = new ArrayList<FrequencyModel>();
        while (_stmt.step()) {
          final FrequencyModel _item;
          _item = new FrequencyModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final Long _tmpConfigId;
          if (_stmt.isNull(_columnIndexOfConfigId)) {
            _tmpConfigId = null;
          } else {
            _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId);
          }
          _item.setConfigId(_tmpConfigId);
          final int _tmpChannel_seq;
          _tmpChannel_seq = (int) (_stmt.getLong(_columnIndexOfChannelSeq));
          _item.setChannelSeq(_tmpChannel_seq);
          final int _tmpReceive_freq;
          _tmpReceive_freq = (int) (_stmt.getLong(_columnIndexOfReceiveFreq));
          _item.setReceiveFreq(_tmpReceive_freq);
          final int _tmpSend_freq;
          _tmpSend_freq = (int) (_stmt.getLong(_columnIndexOfSendFreq));
          _item.setSendFreq(_tmpSend_freq);
          final int _tmpReceive_tone_type;
          _tmpReceive_tone_type = (int) (_stmt.getLong(_columnIndexOfReceiveToneType));
          _item.setReceiveToneType(_tmpReceive_tone_type);
          final int _tmpReceive_tone_value;
          _tmpReceive_tone_value = (int) (_stmt.getLong(_columnIndexOfReceiveToneValue));
          _item.setReceiveToneValue(_tmpReceive_tone_value);
          final int _tmpSend_tone_type;
          _tmpSend_tone_type = (int) (_stmt.getLong(_columnIndexOfSendToneType));
          _item.setSendToneType(_tmpSend_tone_type);
          final int _tmpSend_tone_value;
          _tmpSend_tone_value = (int) (_stmt.getLong(_columnIndexOfSendToneValue));
          _item.setSendToneValue(_tmpSend_tone_value);
          final int _tmpChannel_type;
          _tmpChannel_type = (int) (_stmt.getLong(_columnIndexOfChannelType));
          _item.setChannelType(_tmpChannel_type);
          final String _tmpChannel_name;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannel_name = null;
          } else {
            _tmpChannel_name = _stmt.getText(_columnIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannel_name);
          final int _tmpRx_id;
          _tmpRx_id = (int) (_stmt.getLong(_columnIndexOfRxID));
          _item.setRxID(_tmpRx_id);
          final int _tmpContact_id;
          _tmpContact_id = (int) (_stmt.getLong(_columnIndexOfContactID));
          _item.setContactID(_tmpContact_id);
          final int _tmpColor_code;
          _tmpColor_code = (int) (_stmt.getLong(_columnIndexOfColorCode));
          _item.setColorCode(_tmpColor_code);
          final String _tmpContact_name;
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContact_name = null;
          } else {
            _tmpContact_name = _stmt.getText(_columnIndexOfContactName);
          }
          _item.setContactName(_tmpContact_name);
          final String _tmpRx_name;
          if (_stmt.isNull(_columnIndexOfRxName)) {
            _tmpRx_name = null;
          } else {
            _tmpRx_name = _stmt.getText(_columnIndexOfRxName);
          }
          _item.setRxName(_tmpRx_name);
          final int _tmpChannel_index;
          _tmpChannel_index = (int) (_stmt.getLong(_columnIndexOfChannelIndex));
          _item.setChannelIndex(_tmpChannel_index);
          // The rows arrive already sorted by the ORDER BY clause, and appending keeps that order
          // in the returned list.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns one row whose channel_type is 2 or 4, or null when there is none. It does not filter
  // on config_id.
  @Override
  public FrequencyModel findCustomFrequency() {
    // The SQL has no ORDER BY, so when several rows match, which one comes first is not fixed by
    // SQL.
    final String _sql = "select * from dev_frequency where  channel_type in (2,4) ";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConfigId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfChannelSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_seq");
        final int _columnIndexOfReceiveFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_freq");
        final int _columnIndexOfSendFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_freq");
        final int _columnIndexOfReceiveToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_type");
        final int _columnIndexOfReceiveToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_value");
        final int _columnIndexOfSendToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_type");
        final int _columnIndexOfSendToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_value");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_type");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _columnIndexOfRxID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_id");
        final int _columnIndexOfContactID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_id");
        final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_code");
        final int _columnIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _columnIndexOfRxName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_name");
        final int _columnIndexOfChannelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_index");
        final FrequencyModel _result;
        // Only one step is taken. The first matching row is mapped, and any further matches are
        // ignored.
        if (_stmt.step()) {
          _result = new FrequencyModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final Long _tmpConfigId;
          if (_stmt.isNull(_columnIndexOfConfigId)) {
            _tmpConfigId = null;
          } else {
            _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId);
          }
          _result.setConfigId(_tmpConfigId);
          final int _tmpChannel_seq;
          _tmpChannel_seq = (int) (_stmt.getLong(_columnIndexOfChannelSeq));
          _result.setChannelSeq(_tmpChannel_seq);
          final int _tmpReceive_freq;
          _tmpReceive_freq = (int) (_stmt.getLong(_columnIndexOfReceiveFreq));
          _result.setReceiveFreq(_tmpReceive_freq);
          final int _tmpSend_freq;
          _tmpSend_freq = (int) (_stmt.getLong(_columnIndexOfSendFreq));
          _result.setSendFreq(_tmpSend_freq);
          final int _tmpReceive_tone_type;
          _tmpReceive_tone_type = (int) (_stmt.getLong(_columnIndexOfReceiveToneType));
          _result.setReceiveToneType(_tmpReceive_tone_type);
          final int _tmpReceive_tone_value;
          _tmpReceive_tone_value = (int) (_stmt.getLong(_columnIndexOfReceiveToneValue));
          _result.setReceiveToneValue(_tmpReceive_tone_value);
          final int _tmpSend_tone_type;
          _tmpSend_tone_type = (int) (_stmt.getLong(_columnIndexOfSendToneType));
          _result.setSendToneType(_tmpSend_tone_type);
          final int _tmpSend_tone_value;
          _tmpSend_tone_value = (int) (_stmt.getLong(_columnIndexOfSendToneValue));
          _result.setSendToneValue(_tmpSend_tone_value);
          final int _tmpChannel_type;
          _tmpChannel_type = (int) (_stmt.getLong(_columnIndexOfChannelType));
          _result.setChannelType(_tmpChannel_type);
          final String _tmpChannel_name;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannel_name = null;
          } else {
            _tmpChannel_name = _stmt.getText(_columnIndexOfChannelName);
          }
          _result.setChannelName(_tmpChannel_name);
          final int _tmpRx_id;
          _tmpRx_id = (int) (_stmt.getLong(_columnIndexOfRxID));
          _result.setRxID(_tmpRx_id);
          final int _tmpContact_id;
          _tmpContact_id = (int) (_stmt.getLong(_columnIndexOfContactID));
          _result.setContactID(_tmpContact_id);
          final int _tmpColor_code;
          _tmpColor_code = (int) (_stmt.getLong(_columnIndexOfColorCode));
          _result.setColorCode(_tmpColor_code);
          final String _tmpContact_name;
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContact_name = null;
          } else {
            _tmpContact_name = _stmt.getText(_columnIndexOfContactName);
          }
          _result.setContactName(_tmpContact_name);
          final String _tmpRx_name;
          if (_stmt.isNull(_columnIndexOfRxName)) {
            _tmpRx_name = null;
          } else {
            _tmpRx_name = _stmt.getText(_columnIndexOfRxName);
          }
          _result.setRxName(_tmpRx_name);
          final int _tmpChannel_index;
          _tmpChannel_index = (int) (_stmt.getLong(_columnIndexOfChannelIndex));
          _result.setChannelIndex(_tmpChannel_index);
        } else {
          // No matching row gives a null result, so callers of the single-row lookups must
          // null-check the model.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Looks up the row that has both the given channel_seq and channel_type, limited to rows whose
  // config_id is NULL. It returns the first match or null.
  @Override
  public FrequencyModel findFrequencySeq(final int seq, final int frequencyType) {
    // config_id IS NULL is used, not = ?, because an equality test against NULL would never match.
    // This is how the query targets rows stored without a config.
    final String _sql = "select * from dev_frequency where channel_seq = ? and channel_type = ? and config_id is NULL";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // seq fills the first placeholder and frequencyType the second, which follows their order
        // in the SQL text. Swapping them would search channel_seq by the type value.
        _stmt.bindLong(_argIndex, seq);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, frequencyType);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConfigId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfChannelSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_seq");
        final int _columnIndexOfReceiveFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_freq");
        final int _columnIndexOfSendFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_freq");
        final int _columnIndexOfReceiveToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_type");
        final int _columnIndexOfReceiveToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_value");
        final int _columnIndexOfSendToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_type");
        final int _columnIndexOfSendToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_value");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_type");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _columnIndexOfRxID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_id");
        final int _columnIndexOfContactID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_id");
        final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_code");
        final int _columnIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _columnIndexOfRxName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_name");
        final int _columnIndexOfChannelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_index");
        final FrequencyModel _result;
        // If several rows share this seq and type, only the first one returned is mapped. The
        // query has no ORDER BY, so that first row is not fixed by SQL.
        if (_stmt.step()) {
          _result = new FrequencyModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final Long _tmpConfigId;
          if (_stmt.isNull(_columnIndexOfConfigId)) {
            _tmpConfigId = null;
          } else {
            _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId);
          }
          _result.setConfigId(_tmpConfigId);
          final int _tmpChannel_seq;
          _tmpChannel_seq = (int) (_stmt.getLong(_columnIndexOfChannelSeq));
          _result.setChannelSeq(_tmpChannel_seq);
          final int _tmpReceive_freq;
          _tmpReceive_freq = (int) (_stmt.getLong(_columnIndexOfReceiveFreq));
          _result.setReceiveFreq(_tmpReceive_freq);
          final int _tmpSend_freq;
          _tmpSend_freq = (int) (_stmt.getLong(_columnIndexOfSendFreq));
          _result.setSendFreq(_tmpSend_freq);
          final int _tmpReceive_tone_type;
          _tmpReceive_tone_type = (int) (_stmt.getLong(_columnIndexOfReceiveToneType));
          _result.setReceiveToneType(_tmpReceive_tone_type);
          final int _tmpReceive_tone_value;
          _tmpReceive_tone_value = (int) (_stmt.getLong(_columnIndexOfReceiveToneValue));
          _result.setReceiveToneValue(_tmpReceive_tone_value);
          final int _tmpSend_tone_type;
          _tmpSend_tone_type = (int) (_stmt.getLong(_columnIndexOfSendToneType));
          _result.setSendToneType(_tmpSend_tone_type);
          final int _tmpSend_tone_value;
          _tmpSend_tone_value = (int) (_stmt.getLong(_columnIndexOfSendToneValue));
          _result.setSendToneValue(_tmpSend_tone_value);
          final int _tmpChannel_type;
          _tmpChannel_type = (int) (_stmt.getLong(_columnIndexOfChannelType));
          _result.setChannelType(_tmpChannel_type);
          final String _tmpChannel_name;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannel_name = null;
          } else {
            _tmpChannel_name = _stmt.getText(_columnIndexOfChannelName);
          }
          _result.setChannelName(_tmpChannel_name);
          final int _tmpRx_id;
          _tmpRx_id = (int) (_stmt.getLong(_columnIndexOfRxID));
          _result.setRxID(_tmpRx_id);
          final int _tmpContact_id;
          _tmpContact_id = (int) (_stmt.getLong(_columnIndexOfContactID));
          _result.setContactID(_tmpContact_id);
          final int _tmpColor_code;
          _tmpColor_code = (int) (_stmt.getLong(_columnIndexOfColorCode));
          _result.setColorCode(_tmpColor_code);
          final String _tmpContact_name;
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContact_name = null;
          } else {
            _tmpContact_name = _stmt.getText(_columnIndexOfContactName);
          }
          _result.setContactName(_tmpContact_name);
          final String _tmpRx_name;
          if (_stmt.isNull(_columnIndexOfRxName)) {
            _tmpRx_name = null;
          } else {
            _tmpRx_name = _stmt.getText(_columnIndexOfRxName);
          }
          _result.setRxName(_tmpRx_name);
          final int _tmpChannel_index;
          _tmpChannel_index = (int) (_stmt.getLong(_columnIndexOfChannelIndex));
          _result.setChannelIndex(_tmpChannel_index);
        } else {
          // A null result can mean that no row has this seq and type. It can also mean that the
          // only matches carry a non-null config_id.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the first row with the given channel_index, or null. It does not filter on config_id.
  @Override
  public FrequencyModel findChannelByChannelIndex(final int index) {
    // updateFrequencyIndex sets channel_index to 0 on many rows. A lookup with index 0 can
    // therefore match several rows, and only the first of them is returned.
    final String _sql = "select * from dev_frequency where channel_index = ?";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int argument is bound as a long, so any int value, including 0 and negatives, is
        // matched exactly.
        _stmt.bindLong(_argIndex, index);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConfigId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfChannelSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_seq");
        final int _columnIndexOfReceiveFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_freq");
        final int _columnIndexOfSendFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_freq");
        final int _columnIndexOfReceiveToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_type");
        final int _columnIndexOfReceiveToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_value");
        final int _columnIndexOfSendToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_type");
        final int _columnIndexOfSendToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_value");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_type");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _columnIndexOfRxID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_id");
        final int _columnIndexOfContactID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_id");
        final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_code");
        final int _columnIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _columnIndexOfRxName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_name");
        final int _columnIndexOfChannelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_index");
        final FrequencyModel _result;
        // As in the other single-row lookups, one step decides between a mapped model and null,
        // and extra matches are skipped.
        if (_stmt.step()) {
          _result = new FrequencyModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _result.setId(_tmpId);
          final Long _tmpConfigId;
          if (_stmt.isNull(_columnIndexOfConfigId)) {
            _tmpConfigId = null;
          } else {
            _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId);
          }
          _result.setConfigId(_tmpConfigId);
          final int _tmpChannel_seq;
          _tmpChannel_seq = (int) (_stmt.getLong(_columnIndexOfChannelSeq));
          _result.setChannelSeq(_tmpChannel_seq);
          final int _tmpReceive_freq;
          _tmpReceive_freq = (int) (_stmt.getLong(_columnIndexOfReceiveFreq));
          _result.setReceiveFreq(_tmpReceive_freq);
          final int _tmpSend_freq;
          _tmpSend_freq = (int) (_stmt.getLong(_columnIndexOfSendFreq));
          _result.setSendFreq(_tmpSend_freq);
          final int _tmpReceive_tone_type;
          _tmpReceive_tone_type = (int) (_stmt.getLong(_columnIndexOfReceiveToneType));
          _result.setReceiveToneType(_tmpReceive_tone_type);
          final int _tmpReceive_tone_value;
          _tmpReceive_tone_value = (int) (_stmt.getLong(_columnIndexOfReceiveToneValue));
          _result.setReceiveToneValue(_tmpReceive_tone_value);
          final int _tmpSend_tone_type;
          _tmpSend_tone_type = (int) (_stmt.getLong(_columnIndexOfSendToneType));
          _result.setSendToneType(_tmpSend_tone_type);
          final int _tmpSend_tone_value;
          _tmpSend_tone_value = (int) (_stmt.getLong(_columnIndexOfSendToneValue));
          _result.setSendToneValue(_tmpSend_tone_value);
          final int _tmpChannel_type;
          _tmpChannel_type = (int) (_stmt.getLong(_columnIndexOfChannelType));
          _result.setChannelType(_tmpChannel_type);
          final String _tmpChannel_name;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannel_name = null;
          } else {
            _tmpChannel_name = _stmt.getText(_columnIndexOfChannelName);
          }
          _result.setChannelName(_tmpChannel_name);
          final int _tmpRx_id;
          _tmpRx_id = (int) (_stmt.getLong(_columnIndexOfRxID));
          _result.setRxID(_tmpRx_id);
          final int _tmpContact_id;
          _tmpContact_id = (int) (_stmt.getLong(_columnIndexOfContactID));
          _result.setContactID(_tmpContact_id);
          final int _tmpColor_code;
          _tmpColor_code = (int) (_stmt.getLong(_columnIndexOfColorCode));
          _result.setColorCode(_tmpColor_code);
          final String _tmpContact_name;
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContact_name = null;
          } else {
            _tmpContact_name = _stmt.getText(_columnIndexOfContactName);
          }
          _result.setContactName(_tmpContact_name);
          final String _tmpRx_name;
          if (_stmt.isNull(_columnIndexOfRxName)) {
            _tmpRx_name = null;
          } else {
            _tmpRx_name = _stmt.getText(_columnIndexOfRxName);
          }
          _result.setRxName(_tmpRx_name);
          final int _tmpChannel_index;
          _tmpChannel_index = (int) (_stmt.getLong(_columnIndexOfChannelIndex));
          _result.setChannelIndex(_tmpChannel_index);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every row with channel_seq between startSeq and endSeq, both ends included, among rows
  // whose config_id is NULL.
  @Override
  public List<FrequencyModel> queryCustomFrequencyListBySeq(final int startSeq, final int endSeq) {
    // The range is inclusive and is not limited by channel_type. For example, 3 to 5 returns rows
    // with seq 3, 4 and 5 of any type, while a startSeq above endSeq returns an empty list.
    // delFrequencyListBySeq uses the same range but removes only types 2 and 4.
    final String _sql = "select * from dev_frequency where channel_seq>= ? and channel_seq <= ? and config_id is NULL";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // startSeq fills the lower bound and endSeq the upper bound. If the arguments come in the
        // reverse order, the range is empty instead of swapped.
        _stmt.bindLong(_argIndex, startSeq);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, endSeq);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConfigId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfChannelSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_seq");
        final int _columnIndexOfReceiveFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_freq");
        final int _columnIndexOfSendFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_freq");
        final int _columnIndexOfReceiveToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_type");
        final int _columnIndexOfReceiveToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_value");
        final int _columnIndexOfSendToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_type");
        final int _columnIndexOfSendToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_value");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_type");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _columnIndexOfRxID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_id");
        final int _columnIndexOfContactID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_id");
        final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_code");
        final int _columnIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _columnIndexOfRxName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_name");
        final int _columnIndexOfChannelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_index");
        final List<FrequencyModel> _result = new ArrayList<FrequencyModel>();
        // The list follows whatever order SQLite returns, because the query has no ORDER BY. It is
        // not guaranteed to be sorted by seq.
        while (_stmt.step()) {
          final FrequencyModel _item;
          _item = new FrequencyModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final Long _tmpConfigId;
          if (_stmt.isNull(_columnIndexOfConfigId)) {
            _tmpConfigId = null;
          } else {
            _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId);
          }
          _item.setConfigId(_tmpConfigId);
          final int _tmpChannel_seq;
          _tmpChannel_seq = (int) (_stmt.getLong(_columnIndexOfChannelSeq));
          _item.setChannelSeq(_tmpChannel_seq);
          final int _tmpReceive_freq;
          _tmpReceive_freq = (int) (_stmt.getLong(_columnIndexOfReceiveFreq));
          _item.setReceiveFreq(_tmpReceive_freq);
          final int _tmpSend_freq;
          _tmpSend_freq = (int) (_stmt.getLong(_columnIndexOfSendFreq));
          _item.setSendFreq(_tmpSend_freq);
          final int _tmpReceive_tone_type;
          _tmpReceive_tone_type = (int) (_stmt.getLong(_columnIndexOfReceiveToneType));
          _item.setReceiveToneType(_tmpReceive_tone_type);
          final int _tmpReceive_tone_value;
          _tmpReceive_tone_value = (int) (_stmt.getLong(_columnIndexOfReceiveToneValue));
          _item.setReceiveToneValue(_tmpReceive_tone_value);
          final int _tmpSend_tone_type;
          _tmpSend_tone_type = (int) (_stmt.getLong(_columnIndexOfSendToneType));
          _item.setSendToneType(_tmpSend_tone_type);
          final int _tmpSend_tone_value;
          _tmpSend_tone_value = (int) (_stmt.getLong(_columnIndexOfSendToneValue));
          _item.setSendToneValue(_tmpSend_tone_value);
          final int _tmpChannel_type;
          _tmpChannel_type = (int) (_stmt.getLong(_columnIndexOfChannelType));
          _item.setChannelType(_tmpChannel_type);
          final String _tmpChannel_name;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannel_name = null;
          } else {
            _tmpChannel_name = _stmt.getText(_columnIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannel_name);
          final int _tmpRx_id;
          _tmpRx_id = (int) (_stmt.getLong(_columnIndexOfRxID));
          _item.setRxID(_tmpRx_id);
          final int _tmpContact_id;
          _tmpContact_id = (int) (_stmt.getLong(_columnIndexOfContactID));
          _item.setContactID(_tmpContact_id);
          final int _tmpColor_code;
          _tmpColor_code = (int) (_stmt.getLong(_columnIndexOfColorCode));
          _item.setColorCode(_tmpColor_code);
          final String _tmpContact_name;
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContact_name = null;
          } else {
            _tmpContact_name = _stmt.getText(_columnIndexOfContactName);
          }
          _item.setContactName(_tmpContact_name);
          final String _tmpRx_name;
          if (_stmt.isNull(_columnIndexOfRxName)) {
            _tmpRx_name = null;
          } else {
            _tmpRx_name = _stmt.getText(_columnIndexOfRxName);
          }
          _item.setRxName(_tmpRx_name);
          final int _tmpChannel_index;
          _tmpChannel_index = (int) (_stmt.getLong(_columnIndexOfChannelIndex));
          _item.setChannelIndex(_tmpChannel_index);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every row of one channel_type whose config_id is NULL, in no guaranteed order. It
  // returns an empty list when none match.
  @Override
  public List<FrequencyModel> queryDefaultFrequencyList(final int type) {
    // This query filters by type only among rows without a config. A row of the same type that
    // carries a config_id is left out.
    final String _sql = "select * from dev_frequency where channel_type = ? and config_id is NULL";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // type is the single parameter, bound at position 1.
        _stmt.bindLong(_argIndex, type);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConfigId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfChannelSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_seq");
        final int _columnIndexOfReceiveFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_freq");
        final int _columnIndexOfSendFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_freq");
        final int _columnIndexOfReceiveToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_type");
        final int _columnIndexOfReceiveToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_value");
        final int _columnIndexOfSendToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_type");
        final int _columnIndexOfSendToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_value");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_type");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _columnIndexOfRxID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_id");
        final int _columnIndexOfContactID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_id");
        final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_code");
        final int _columnIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _columnIndexOfRxName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_name");
        final int _columnIndexOfChannelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_index");
        final List<FrequencyModel> _result = new ArrayList<FrequencyModel>();
        while (_stmt.step()) {
          final FrequencyModel _item;
          _item = new FrequencyModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final Long _tmpConfigId;
          if (_stmt.isNull(_columnIndexOfConfigId)) {
            _tmpConfigId = null;
          } else {
            _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId);
          }
          _item.setConfigId(_tmpConfigId);
          final int _tmpChannel_seq;
          _tmpChannel_seq = (int) (_stmt.getLong(_columnIndexOfChannelSeq));
          _item.setChannelSeq(_tmpChannel_seq);
          final int _tmpReceive_freq;
          _tmpReceive_freq = (int) (_stmt.getLong(_columnIndexOfReceiveFreq));
          _item.setReceiveFreq(_tmpReceive_freq);
          final int _tmpSend_freq;
          _tmpSend_freq = (int) (_stmt.getLong(_columnIndexOfSendFreq));
          _item.setSendFreq(_tmpSend_freq);
          final int _tmpReceive_tone_type;
          _tmpReceive_tone_type = (int) (_stmt.getLong(_columnIndexOfReceiveToneType));
          _item.setReceiveToneType(_tmpReceive_tone_type);
          final int _tmpReceive_tone_value;
          _tmpReceive_tone_value = (int) (_stmt.getLong(_columnIndexOfReceiveToneValue));
          _item.setReceiveToneValue(_tmpReceive_tone_value);
          final int _tmpSend_tone_type;
          _tmpSend_tone_type = (int) (_stmt.getLong(_columnIndexOfSendToneType));
          _item.setSendToneType(_tmpSend_tone_type);
          final int _tmpSend_tone_value;
          _tmpSend_tone_value = (int) (_stmt.getLong(_columnIndexOfSendToneValue));
          _item.setSendToneValue(_tmpSend_tone_value);
          final int _tmpChannel_type;
          _tmpChannel_type = (int) (_stmt.getLong(_columnIndexOfChannelType));
          _item.setChannelType(_tmpChannel_type);
          final String _tmpChannel_name;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannel_name = null;
          } else {
            _tmpChannel_name = _stmt.getText(_columnIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannel_name);
          final int _tmpRx_id;
          _tmpRx_id = (int) (_stmt.getLong(_columnIndexOfRxID));
          _item.setRxID(_tmpRx_id);
          final int _tmpContact_id;
          _tmpContact_id = (int) (_stmt.getLong(_columnIndexOfContactID));
          _item.setContactID(_tmpContact_id);
          final int _tmpColor_code;
          _tmpColor_code = (int) (_stmt.getLong(_columnIndexOfColorCode));
          _item.setColorCode(_tmpColor_code);
          final String _tmpContact_name;
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContact_name = null;
          } else {
            _tmpContact_name = _stmt.getText(_columnIndexOfContactName);
          }
          _item.setContactName(_tmpContact_name);
          final String _tmpRx_name;
          if (_stmt.isNull(_columnIndexOfRxName)) {
            _tmpRx_name = null;
          } else {
            _tmpRx_name = _stmt.getText(_columnIndexOfRxName);
          }
          _item.setRxName(_tmpRx_name);
          final int _tmpChannel_index;
          _tmpChannel_index = (int) (_stmt.getLong(_columnIndexOfChannelIndex));
          _item.setChannelIndex(_tmpChannel_index);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns every row whose config_id is NULL, in no guaranteed order. clean deletes exactly the
  // same set of rows.
  @Override
  public List<FrequencyModel> queryAllFrequencyList() {
    // No parameters are bound. The only filter is the NULL test, so rows with any config_id value
    // are excluded.
    final String _sql = "select * from dev_frequency where config_id is NULL";
    return DBUtil.performBlocking(this.__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfConfigId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "config_id");
        final int _columnIndexOfChannelSeq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_seq");
        final int _columnIndexOfReceiveFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_freq");
        final int _columnIndexOfSendFreq = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_freq");
        final int _columnIndexOfReceiveToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_type");
        final int _columnIndexOfReceiveToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receive_tone_value");
        final int _columnIndexOfSendToneType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_type");
        final int _columnIndexOfSendToneValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "send_tone_value");
        final int _columnIndexOfChannelType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_type");
        final int _columnIndexOfChannelName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_name");
        final int _columnIndexOfRxID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_id");
        final int _columnIndexOfContactID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_id");
        final int _columnIndexOfColorCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_code");
        final int _columnIndexOfContactName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contact_name");
        final int _columnIndexOfRxName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rx_name");
        final int _columnIndexOfChannelIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "channel_index");
        final List<FrequencyModel> _result = new ArrayList<FrequencyModel>();
        while (_stmt.step()) {
          final FrequencyModel _item;
          _item = new FrequencyModel();
          final Long _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId);
          }
          _item.setId(_tmpId);
          final Long _tmpConfigId;
          if (_stmt.isNull(_columnIndexOfConfigId)) {
            _tmpConfigId = null;
          } else {
            _tmpConfigId = _stmt.getLong(_columnIndexOfConfigId);
          }
          _item.setConfigId(_tmpConfigId);
          final int _tmpChannel_seq;
          _tmpChannel_seq = (int) (_stmt.getLong(_columnIndexOfChannelSeq));
          _item.setChannelSeq(_tmpChannel_seq);
          final int _tmpReceive_freq;
          _tmpReceive_freq = (int) (_stmt.getLong(_columnIndexOfReceiveFreq));
          _item.setReceiveFreq(_tmpReceive_freq);
          final int _tmpSend_freq;
          _tmpSend_freq = (int) (_stmt.getLong(_columnIndexOfSendFreq));
          _item.setSendFreq(_tmpSend_freq);
          final int _tmpReceive_tone_type;
          _tmpReceive_tone_type = (int) (_stmt.getLong(_columnIndexOfReceiveToneType));
          _item.setReceiveToneType(_tmpReceive_tone_type);
          final int _tmpReceive_tone_value;
          _tmpReceive_tone_value = (int) (_stmt.getLong(_columnIndexOfReceiveToneValue));
          _item.setReceiveToneValue(_tmpReceive_tone_value);
          final int _tmpSend_tone_type;
          _tmpSend_tone_type = (int) (_stmt.getLong(_columnIndexOfSendToneType));
          _item.setSendToneType(_tmpSend_tone_type);
          final int _tmpSend_tone_value;
          _tmpSend_tone_value = (int) (_stmt.getLong(_columnIndexOfSendToneValue));
          _item.setSendToneValue(_tmpSend_tone_value);
          final int _tmpChannel_type;
          _tmpChannel_type = (int) (_stmt.getLong(_columnIndexOfChannelType));
          _item.setChannelType(_tmpChannel_type);
          final String _tmpChannel_name;
          if (_stmt.isNull(_columnIndexOfChannelName)) {
            _tmpChannel_name = null;
          } else {
            _tmpChannel_name = _stmt.getText(_columnIndexOfChannelName);
          }
          _item.setChannelName(_tmpChannel_name);
          final int _tmpRx_id;
          _tmpRx_id = (int) (_stmt.getLong(_columnIndexOfRxID));
          _item.setRxID(_tmpRx_id);
          final int _tmpContact_id;
          _tmpContact_id = (int) (_stmt.getLong(_columnIndexOfContactID));
          _item.setContactID(_tmpContact_id);
          final int _tmpColor_code;
          _tmpColor_code = (int) (_stmt.getLong(_columnIndexOfColorCode));
          _item.setColorCode(_tmpColor_code);
          final String _tmpContact_name;
          if (_stmt.isNull(_columnIndexOfContactName)) {
            _tmpContact_name = null;
          } else {
            _tmpContact_name = _stmt.getText(_columnIndexOfContactName);
          }
          _item.setContactName(_tmpContact_name);
          final String _tmpRx_name;
          if (_stmt.isNull(_columnIndexOfRxName)) {
            _tmpRx_name = null;
          } else {
            _tmpRx_name = _stmt.getText(_columnIndexOfRxName);
          }
          _item.setRxName(_tmpRx_name);
          final int _tmpChannel_index;
          _tmpChannel_index = (int) (_stmt.getLong(_columnIndexOfChannelIndex));
          _item.setChannelIndex(_tmpChannel_index);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Deletes every row with this channel_seq. It checks neither config_id nor channel_type, so it
  // also removes rows that belong to a config.
  @Override
  public void deleteBySeq(final int seq) {
    // The statement is prepared on the connection inside the transaction. Its delete count is
    // never read.
    final String _sql = "DELETE FROM dev_frequency where channel_seq = ?";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, seq);
        // One step runs the DELETE. A DELETE produces no rows, so the step's return value is not
        // needed.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      // The lambda returns null only to meet performBlocking's need for a result. The method
      // itself is void.
      return null;
    });
  }

  // Deletes every row whose config_id is NULL, which is the same set queryAllFrequencyList
  // returns. Rows that carry a config_id stay in the table.
  @Override
  public void clean() {
    // With no parameters, the statement runs as one DELETE inside the write transaction. A failure
    // undoes the whole delete instead of leaving part of it done.
    final String _sql = "DELETE FROM dev_frequency where config_id is NULL";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Deletes rows with channel_seq in the inclusive range startSeq to endSeq, but only those of
  // channel_type 2 or 4 that have a NULL config_id.
  @Override
  public void delFrequencyListBySeq(final int startSeq, final int endSeq) {
    // For example, a range of 10 to 12 removes type 2 or type 4 rows with seq 10, 11 or 12. A row
    // of another type at seq 11 stays, and so does a row with a config_id. A startSeq above endSeq
    // deletes nothing.
    final String _sql = "delete from dev_frequency where channel_seq>= ? and channel_seq <= ? and channel_type in (2,4) and config_id is NULL";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, startSeq);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, endSeq);
        // Both bounds are bound before the single step. An unbound placeholder would be NULL, and
        // that would match no row.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // For rows that have this contact_id and a NULL config_id, it sets contact_id to 0 and
  // contact_name to the empty string.
  @Override
  public void updateContactId(final int contact_id) {
    // contact_name is set to an empty string, not NULL. Rows reset here later read back a
    // non-null, empty name from the isNull checks in the queries, which differs from rows inserted
    // with a null name. Passing 0 rewrites rows that are already 0 and changes nothing visible.
    final String _sql = "UPDATE dev_frequency SET contact_id = 0 , contact_name = ''  WHERE contact_id = ? and config_id is NULL";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, contact_id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // For rows that have this rx_id and a NULL config_id, it sets rx_id to 0 and rx_name to the
  // empty string.
  @Override
  public void updateGroupId(final int rx_id) {
    // As in updateContactId, the name becomes an empty string instead of NULL. Rows that carry a
    // config_id keep their rx_id and rx_name.
    final String _sql = "UPDATE dev_frequency SET rx_id = 0 , rx_name = ''  WHERE rx_id = ? and config_id is NULL";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rx_id);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Sets channel_index to 0 on every row without a config whose index is not already 0.
  @Override
  public void updateFrequencyIndex() {
    // The reset covers only rows with a NULL config_id. After it runs, queryCurChannel can still
    // return rows with index 1 or 2 that carry a config_id, because that query does not filter on
    // config_id.
    final String _sql = "UPDATE dev_frequency SET channel_index = 0  WHERE channel_index != 0 and config_id is NULL";
    DBUtil.performBlocking(this.__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // It runs as one UPDATE in a transaction, so either every matching row is reset or, on
        // failure, none is.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list, so this DAO declares no type converters. Every column is read and bound
  // as a long or as text, directly from the model's getters and setters.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
