/*
 * Supplies Room with the schema for nine tables and with one DAO implementation of each kind. When
 * the file is opened, Room uses the delegate from createOpenDelegate: createAllTables builds the
 * tables and stores the schema hash, onValidateSchema compares each live table with the columns
 * declared here, and onOpen starts change tracking. createInvalidationTracker and clearAllTables
 * work from the same nine table names as the CREATE statements, and a table missing from one of
 * these lists is skipped by that step. Each DAO getter builds its implementation once, on first
 * use, and passes this database to it.
 */
package com.zaldemex.intercom.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.zaldemex.intercom.database.contacts.ContactDao;
import com.zaldemex.intercom.database.contacts.ContactDao_Impl;
import com.zaldemex.intercom.database.group.GroupDao;
import com.zaldemex.intercom.database.group.GroupDao_Impl;
import com.zaldemex.intercom.database.repository.ConfigFileDao;
import com.zaldemex.intercom.database.repository.ConfigFileDao_Impl;
import com.zaldemex.intercom.database.repository.DeviceDao;
import com.zaldemex.intercom.database.repository.DeviceDao_Impl;
import com.zaldemex.intercom.database.repository.FrequencyDao;
import com.zaldemex.intercom.database.repository.FrequencyDao_Impl;
import com.zaldemex.intercom.database.repository.FrequencyGroupDao;
import com.zaldemex.intercom.database.repository.FrequencyGroupDao_Impl;
import com.zaldemex.intercom.database.repository.NetDeviceDao;
import com.zaldemex.intercom.database.repository.NetDeviceDao_Impl;
import com.zaldemex.intercom.database.repository.ProductDao;
import com.zaldemex.intercom.database.repository.ProductDao_Impl;
import com.zaldemex.intercom.database.repository.ShareLocationDao;
import com.zaldemex.intercom.database.repository.ShareLocationDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

/**
 * AppDatabase as Room's compiler writes it: the schema (version 1) and the DAOs. It is written by
 * hand so that the first commit's *Dao_Impl classes are the ones built; Room.databaseBuilder
 * finds it by its name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO for getDeviceDao; null until the first call, then set once under this instance's
  // lock. Volatile lets the getter's unlocked null check see a fully constructed object.
  private volatile DeviceDao _deviceDao;

  // Cached by getNetDeviceDao under the same lazy, set-once rule as _deviceDao.
  private volatile NetDeviceDao _netDeviceDao;

  // Cached by getFrequencyDao under the same lazy, set-once rule.
  private volatile FrequencyDao _frequencyDao;

  // Cached by getFrequencyGroupDao under the same lazy, set-once rule.
  private volatile FrequencyGroupDao _frequencyGroupDao;

  // Cached by getConfigFileDao under the same lazy, set-once rule.
  private volatile ConfigFileDao _configFileDao;

  // Cached by getProductDao under the same lazy, set-once rule.
  private volatile ProductDao _productDao;

  // Cached by getShareLocationDao under the same lazy, set-once rule.
  private volatile ShareLocationDao _shareLocationDao;

  // Cached by getContactDao under the same lazy, set-once rule.
  private volatile ContactDao _contactDao;

  // Cached by getGroupDao under the same lazy, set-once rule.
  private volatile GroupDao _groupDao;

  // Room asks for this delegate when it opens the file; its callbacks decide how a new, existing
  // or migrated database is prepared and checked.
  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 has to equal the version on AppDatabase's @Database annotation. The same hash
    // string is passed as both the identity hash and the legacy hash, and it is also written into
    // room_master_table below. Room compares the stored hash with these on open, so a schema edit
    // has to change all three together.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "e26e08dcd4f9a8ff97296f7a00906fc9", "e26e08dcd4f9a8ff97296f7a00906fc9") {
      // Runs when the file has no schema yet. IF NOT EXISTS keeps a repeated run from failing on,
      // or wiping, tables that already exist.
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // The device id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so an insert with a
        // null id gets the next id from SQLite, and AUTOINCREMENT never hands out a deleted row's
        // id again. Columns marked NOT NULL reject null, while every TEXT column and
        // agreed_protocol_version accept it. The table has 40 columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `device` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `address` TEXT, `name` TEXT, `mac` TEXT, `device_type` INTEGER NOT NULL, `connected` INTEGER NOT NULL, `token` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `device_id` TEXT, `sn` TEXT, `machine_sn` TEXT, `meid` TEXT, `imei` TEXT, `secret` TEXT, `reset` INTEGER NOT NULL, `version_hw` INTEGER NOT NULL, `version_soft` INTEGER NOT NULL, `device_color` INTEGER NOT NULL, `battery` INTEGER NOT NULL, `agreed_protocol_version` INTEGER, `user_call_id` INTEGER NOT NULL, `search_state` INTEGER NOT NULL, `crack_type` INTEGER NOT NULL, `sq` INTEGER NOT NULL, `band` INTEGER NOT NULL, `polite` INTEGER NOT NULL, `vox` INTEGER NOT NULL, `cur_ch_seq` INTEGER NOT NULL, `elim` INTEGER NOT NULL, `sensity` INTEGER NOT NULL, `double_ch` INTEGER NOT NULL, `share_loc` INTEGER NOT NULL, `power_voice` INTEGER NOT NULL, `key_voice` INTEGER NOT NULL, `voice_type` INTEGER NOT NULL, `batch_config` INTEGER NOT NULL, `lang_type` INTEGER NOT NULL, `call_voice` INTEGER NOT NULL, `share_loc_intervals` INTEGER NOT NULL)");
        // Unlike device, row_id is declared NOT NULL, and onValidateSchema mirrors that with
        // notNull true.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `net_device` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `account` TEXT, `nickname` TEXT, `avatar` TEXT, `sn` TEXT, `model` TEXT, `ble_mac` TEXT, `ble_token` TEXT, `color` INTEGER NOT NULL, `battery` INTEGER NOT NULL, `online` INTEGER NOT NULL, `bind_time` INTEGER NOT NULL)");
        // config_id may be null, and no foreign key ties it to config_file. The database therefore
        // neither checks its value nor removes frequency rows when a config_file row is deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dev_frequency` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `config_id` INTEGER, `channel_seq` INTEGER NOT NULL, `receive_freq` INTEGER NOT NULL, `send_freq` INTEGER NOT NULL, `receive_tone_type` INTEGER NOT NULL, `receive_tone_value` INTEGER NOT NULL, `send_tone_type` INTEGER NOT NULL, `send_tone_value` INTEGER NOT NULL, `channel_type` INTEGER NOT NULL, `channel_name` TEXT, `rx_id` INTEGER NOT NULL, `contact_id` INTEGER NOT NULL, `color_code` INTEGER NOT NULL, `contact_name` TEXT, `rx_name` TEXT, `channel_index` INTEGER NOT NULL)");
        // Each group gets an auto-assigned id; seq is a separate NOT NULL integer that is stored
        // as given.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `dev_frequency_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seq` INTEGER NOT NULL, `name` TEXT)");
        // config_id is the auto-assigned key, and create_time and update_time are NOT NULL, so
        // every row carries both times.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `config_file` (`config_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `from_name` TEXT, `type` INTEGER NOT NULL, `back_data` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
        // Only id is unique in product; rows with the same pt_code or account are all kept.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pt_img` TEXT, `pt_model` TEXT, `pt_name_en` TEXT, `pt_name_zh` TEXT, `pt_type` INTEGER NOT NULL, `pt_code` INTEGER NOT NULL, `pt_img_default` INTEGER NOT NULL, `account` TEXT)");
        // contact is keyed by seq through a table-level PRIMARY KEY with no AUTOINCREMENT. The
        // caller therefore supplies seq, and a second row with the same seq conflicts with the
        // first; how that conflict ends depends on the DAO's insert strategy.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `contact` (`seq` INTEGER NOT NULL, `contact_type` INTEGER NOT NULL, `call_id` INTEGER NOT NULL, `contact_name` TEXT, `timestamp` TEXT, PRIMARY KEY(`seq`))");
        // contactRelation and timestamp are free TEXT, and SQLite checks nothing about what they
        // hold.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rx_group` (`rx_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `rx_name` TEXT, `contactRelation` TEXT, `timestamp` TEXT)");
        // Like device, share_location has a nullable auto-numbered id; the location and time
        // fields are NOT NULL INTEGER columns.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `share_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` INTEGER NOT NULL, `name` TEXT, `imgUrl` TEXT, `longitude` INTEGER NOT NULL, `latitude` INTEGER NOT NULL, `altitude` INTEGER NOT NULL, `time` INTEGER NOT NULL, `freq` INTEGER NOT NULL, `status` INTEGER NOT NULL, `fromDevType` INTEGER NOT NULL, `userUniqueId` TEXT)");
        // Holds Room's record of the schema hash. It is not an entity table, so dropAllTables,
        // clearAllTables and the invalidation tracker all leave it out.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed row id keeps exactly one hash row, overwriting it rather
        // than adding another when the tables are created again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e26e08dcd4f9a8ff97296f7a00906fc9')");
      }

      // Drops only the nine entity tables and all their rows. room_master_table stays, and the
      // next createAllTables overwrites its single row.
      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `device`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `net_device`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dev_frequency`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `dev_frequency_group`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `config_file`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `contact`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rx_group`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `share_location`");
      }

      // Nothing is seeded, so a new database starts with every table empty.
      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      // Runs each time the database is opened and attaches the invalidation tracker, which
      // observers of the nine tables rely on for change notices.
      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      // Drops Room's FTS sync triggers before a migration; the CREATE statements here make only
      // plain tables.
      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      // Nothing runs after a migration.
      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      // Builds the expected shape of each table, reads the live one and compares the two, table by
      // table, in the order used by createAllTables. The first mismatch returns a failed result
      // that names the table and prints both shapes, and the remaining tables are not checked. A
      // true result comes back only when all nine tables match.
      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // The capacity of 40 equals the device column count. Each Column gives the name, the type,
        // notNull, the primary-key position (0 when the column is not part of the key) and the
        // default value; the last argument marks it as taken from the entity.
        final Map<String, TableInfo.Column> _columnsDevice = new HashMap<String, TableInfo.Column>(40);
        // id is expected with notNull false and key position 1, matching its CREATE definition,
        // which lacks NOT NULL. Writing true here would make validation fail on every open of an
        // existing database.
        _columnsDevice.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // INTEGER NOT NULL columns such as device_type are expected with notNull true; this flag
        // has to match the CREATE statement column by column.
        _columnsDevice.put("device_type", new TableInfo.Column("device_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("connected", new TableInfo.Column("connected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("device_id", new TableInfo.Column("device_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("sn", new TableInfo.Column("sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("machine_sn", new TableInfo.Column("machine_sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("meid", new TableInfo.Column("meid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("imei", new TableInfo.Column("imei", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("secret", new TableInfo.Column("secret", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("reset", new TableInfo.Column("reset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("version_hw", new TableInfo.Column("version_hw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("version_soft", new TableInfo.Column("version_soft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("device_color", new TableInfo.Column("device_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Besides id, agreed_protocol_version is the only INTEGER column of device that may hold
        // null, so its flag is false, as for the TEXT columns.
        _columnsDevice.put("agreed_protocol_version", new TableInfo.Column("agreed_protocol_version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("user_call_id", new TableInfo.Column("user_call_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("search_state", new TableInfo.Column("search_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("crack_type", new TableInfo.Column("crack_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("sq", new TableInfo.Column("sq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("band", new TableInfo.Column("band", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("polite", new TableInfo.Column("polite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("vox", new TableInfo.Column("vox", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("cur_ch_seq", new TableInfo.Column("cur_ch_seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("elim", new TableInfo.Column("elim", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("sensity", new TableInfo.Column("sensity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("double_ch", new TableInfo.Column("double_ch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("share_loc", new TableInfo.Column("share_loc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("power_voice", new TableInfo.Column("power_voice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("key_voice", new TableInfo.Column("key_voice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("voice_type", new TableInfo.Column("voice_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("batch_config", new TableInfo.Column("batch_config", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("lang_type", new TableInfo.Column("lang_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("call_voice", new TableInfo.Column("call_voice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevice.put("share_loc_intervals", new TableInfo.Column("share_loc_intervals", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected; a live table carrying either would no longer
        // equal this TableInfo.
        final Set<TableInfo.ForeignKey> _foreignKeysDevice = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDevice = new HashSet<TableInfo.Index>(0);
        // The expected TableInfo combines the table name, columns, foreign keys and indices, and
        // equals compares all four.
        final TableInfo _infoDevice = new TableInfo("device", _columnsDevice, _foreignKeysDevice, _indicesDevice);
        // Reads the live table's columns, foreign keys and indices from SQLite for the comparison.
        final TableInfo _existingDevice = TableInfo.read(connection, "device");
        // Any difference in the column set, a type, nullability, default or key position fails
        // here.
        if (!_infoDevice.equals(_existingDevice)) {
          return new RoomOpenDelegate.ValidationResult(false, "device.\n"
              + " Expected:\n" + _infoDevice + "\n"
              + " Found:\n" + _existingDevice);
        }
        // Capacity 13 equals the net_device column count.
        final Map<String, TableInfo.Column> _columnsNetDevice = new HashMap<String, TableInfo.Column>(13);
        // row_id differs from device's id: it is NOT NULL in its CREATE statement, so notNull is
        // true, with key position 1.
        _columnsNetDevice.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDevice.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDevice.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDevice.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDevice.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDevice.put("sn", new TableInfo.Column("sn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDevice.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDevice.put("ble_mac", new TableInfo.Column("ble_mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDevice.put("ble_token", new TableInfo.Column("ble_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDevice.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDevice.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDevice.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetDevice.put("bind_time", new TableInfo.Column("bind_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // net_device, like the other tables, expects no foreign keys or indices.
        final Set<TableInfo.ForeignKey> _foreignKeysNetDevice = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesNetDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNetDevice = new TableInfo("net_device", _columnsNetDevice, _foreignKeysNetDevice, _indicesNetDevice);
        final TableInfo _existingNetDevice = TableInfo.read(connection, "net_device");
        if (!_infoNetDevice.equals(_existingNetDevice)) {
          return new RoomOpenDelegate.ValidationResult(false, "net_device.\n"
              + " Expected:\n" + _infoNetDevice + "\n"
              + " Found:\n" + _existingNetDevice);
        }
        // Capacity 17 equals the dev_frequency column count.
        final Map<String, TableInfo.Column> _columnsDevFrequency = new HashMap<String, TableInfo.Column>(17);
        _columnsDevFrequency.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // config_id is expected nullable, matching the CREATE statement, so a frequency row can
        // exist with no config.
        _columnsDevFrequency.put("config_id", new TableInfo.Column("config_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("channel_seq", new TableInfo.Column("channel_seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("receive_freq", new TableInfo.Column("receive_freq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("send_freq", new TableInfo.Column("send_freq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("receive_tone_type", new TableInfo.Column("receive_tone_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("receive_tone_value", new TableInfo.Column("receive_tone_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("send_tone_type", new TableInfo.Column("send_tone_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("send_tone_value", new TableInfo.Column("send_tone_value", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("channel_type", new TableInfo.Column("channel_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("channel_name", new TableInfo.Column("channel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // rx_id and contact_id are plain NOT NULL integers with no foreign key, so values that
        // match no rx_group or contact row still pass.
        _columnsDevFrequency.put("rx_id", new TableInfo.Column("rx_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("color_code", new TableInfo.Column("color_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("rx_name", new TableInfo.Column("rx_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequency.put("channel_index", new TableInfo.Column("channel_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDevFrequency = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDevFrequency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevFrequency = new TableInfo("dev_frequency", _columnsDevFrequency, _foreignKeysDevFrequency, _indicesDevFrequency);
        final TableInfo _existingDevFrequency = TableInfo.read(connection, "dev_frequency");
        if (!_infoDevFrequency.equals(_existingDevFrequency)) {
          return new RoomOpenDelegate.ValidationResult(false, "dev_frequency.\n"
              + " Expected:\n" + _infoDevFrequency + "\n"
              + " Found:\n" + _existingDevFrequency);
        }
        final Map<String, TableInfo.Column> _columnsDevFrequencyGroup = new HashMap<String, TableInfo.Column>(3);
        // The group id is declared NOT NULL, so notNull is true here.
        _columnsDevFrequencyGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequencyGroup.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDevFrequencyGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysDevFrequencyGroup = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesDevFrequencyGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevFrequencyGroup = new TableInfo("dev_frequency_group", _columnsDevFrequencyGroup, _foreignKeysDevFrequencyGroup, _indicesDevFrequencyGroup);
        final TableInfo _existingDevFrequencyGroup = TableInfo.read(connection, "dev_frequency_group");
        if (!_infoDevFrequencyGroup.equals(_existingDevFrequencyGroup)) {
          return new RoomOpenDelegate.ValidationResult(false, "dev_frequency_group.\n"
              + " Expected:\n" + _infoDevFrequencyGroup + "\n"
              + " Found:\n" + _existingDevFrequencyGroup);
        }
        final Map<String, TableInfo.Column> _columnsConfigFile = new HashMap<String, TableInfo.Column>(7);
        // config_id is the table's key at position 1 and is NOT NULL.
        _columnsConfigFile.put("config_id", new TableInfo.Column("config_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("from_name", new TableInfo.Column("from_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("back_data", new TableInfo.Column("back_data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfigFile.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysConfigFile = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesConfigFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfigFile = new TableInfo("config_file", _columnsConfigFile, _foreignKeysConfigFile, _indicesConfigFile);
        final TableInfo _existingConfigFile = TableInfo.read(connection, "config_file");
        if (!_infoConfigFile.equals(_existingConfigFile)) {
          return new RoomOpenDelegate.ValidationResult(false, "config_file.\n"
              + " Expected:\n" + _infoConfigFile + "\n"
              + " Found:\n" + _existingConfigFile);
        }
        // Capacity 9 equals the product column count.
        final Map<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(9);
        _columnsProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("pt_img", new TableInfo.Column("pt_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("pt_model", new TableInfo.Column("pt_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("pt_name_en", new TableInfo.Column("pt_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("pt_name_zh", new TableInfo.Column("pt_name_zh", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("pt_type", new TableInfo.Column("pt_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("pt_code", new TableInfo.Column("pt_code", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("pt_img_default", new TableInfo.Column("pt_img_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(connection, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenDelegate.ValidationResult(false, "product.\n"
              + " Expected:\n" + _infoProduct + "\n"
              + " Found:\n" + _existingProduct);
        }
        // Capacity 5 equals the contact column count.
        final Map<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(5);
        // seq gets key position 1 from the table-level PRIMARY KEY clause and notNull true from
        // its own NOT NULL.
        _columnsContact.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("contact_type", new TableInfo.Column("contact_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("call_id", new TableInfo.Column("call_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("contact_name", new TableInfo.Column("contact_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContact = new TableInfo("contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(connection, "contact");
        if (!_infoContact.equals(_existingContact)) {
          return new RoomOpenDelegate.ValidationResult(false, "contact.\n"
              + " Expected:\n" + _infoContact + "\n"
              + " Found:\n" + _existingContact);
        }
        final Map<String, TableInfo.Column> _columnsRxGroup = new HashMap<String, TableInfo.Column>(4);
        // rx_id is rx_group's auto-numbered key and is NOT NULL.
        _columnsRxGroup.put("rx_id", new TableInfo.Column("rx_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxGroup.put("rx_name", new TableInfo.Column("rx_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column name is spelled exactly as in the CREATE statement; changing it in only one
        // place breaks the comparison.
        _columnsRxGroup.put("contactRelation", new TableInfo.Column("contactRelation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRxGroup.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRxGroup = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRxGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRxGroup = new TableInfo("rx_group", _columnsRxGroup, _foreignKeysRxGroup, _indicesRxGroup);
        final TableInfo _existingRxGroup = TableInfo.read(connection, "rx_group");
        if (!_infoRxGroup.equals(_existingRxGroup)) {
          return new RoomOpenDelegate.ValidationResult(false, "rx_group.\n"
              + " Expected:\n" + _infoRxGroup + "\n"
              + " Found:\n" + _existingRxGroup);
        }
        // Capacity 12 equals the share_location column count.
        final Map<String, TableInfo.Column> _columnsShareLocation = new HashMap<String, TableInfo.Column>(12);
        // share_location's id, like device's, has notNull false with key position 1.
        _columnsShareLocation.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareLocation.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareLocation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareLocation.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Location values are expected as NOT NULL INTEGER, as created.
        _columnsShareLocation.put("longitude", new TableInfo.Column("longitude", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareLocation.put("latitude", new TableInfo.Column("latitude", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareLocation.put("altitude", new TableInfo.Column("altitude", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareLocation.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareLocation.put("freq", new TableInfo.Column("freq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareLocation.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareLocation.put("fromDevType", new TableInfo.Column("fromDevType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShareLocation.put("userUniqueId", new TableInfo.Column("userUniqueId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysShareLocation = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesShareLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShareLocation = new TableInfo("share_location", _columnsShareLocation, _foreignKeysShareLocation, _indicesShareLocation);
        final TableInfo _existingShareLocation = TableInfo.read(connection, "share_location");
        if (!_infoShareLocation.equals(_existingShareLocation)) {
          return new RoomOpenDelegate.ValidationResult(false, "share_location.\n"
              + " Expected:\n" + _infoShareLocation + "\n"
              + " Found:\n" + _existingShareLocation);
        }
        // All nine tables matched; the message is null because there is nothing to report.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  // Lists the tables whose changes Room reports to observers.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The nine names match the CREATE statements; a table left out here would never raise change
    // notices.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "device", "net_device", "dev_frequency", "dev_frequency_group", "config_file", "product", "contact", "rx_group", "share_location");
  }

  // Deletes every row of the nine tables but keeps the tables themselves; room_master_table is not
  // named, so it keeps its hash.
  @Override
  public void clearAllTables() {
    // false tells performClear that there are no foreign keys to handle, and no table here
    // declares any.
    super.performClear(false, "device", "net_device", "dev_frequency", "dev_frequency_group", "config_file", "product", "contact", "rx_group", "share_location");
  }

  // Maps each DAO interface to the converter classes its implementation declares, and Room matches
  // these against the converters given to the builder. The nine entries pair with the nine DAO
  // getters.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DeviceDao.class, DeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NetDeviceDao.class, NetDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FrequencyDao.class, FrequencyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FrequencyGroupDao.class, FrequencyGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigFileDao.class, ConfigFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShareLocationDao.class, ShareLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs exist, so the set is empty.
  @Override
  @NonNull
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations are produced, and the schema is at version 1.
  @Override
  @NonNull
  public List<Migration> createAutoMigrations(
      @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Returns this database's single DeviceDao, building it on first use.
  @Override
  public DeviceDao getDeviceDao() {
    // Fast path: once the field is set, the DAO is returned without locking.
    if (_deviceDao != null) {
      return _deviceDao;
    } else {
      // Locks on this database, so two threads calling at the same time build only one
      // implementation.
      synchronized(this) {
        // Checked again under the lock, since another thread may have set the field between the
        // first check and the lock.
        if(_deviceDao == null) {
          _deviceDao = new DeviceDao_Impl(this);
        }
        // Returned while the lock is still held, so the caller gets the value just written.
        return _deviceDao;
      }
    }
  }

  // Same double-checked lazy build as getDeviceDao, for the NetDeviceDao.
  @Override
  public NetDeviceDao getNetDeviceDao() {
    if (_netDeviceDao != null) {
      return _netDeviceDao;
    } else {
      synchronized(this) {
        if(_netDeviceDao == null) {
          _netDeviceDao = new NetDeviceDao_Impl(this);
        }
        return _netDeviceDao;
      }
    }
  }

  // Same double-checked lazy build, for the FrequencyDao.
  @Override
  public FrequencyDao getFrequencyDao() {
    if (_frequencyDao != null) {
      return _frequencyDao;
    } else {
      synchronized(this) {
        if(_frequencyDao == null) {
          _frequencyDao = new FrequencyDao_Impl(this);
        }
        return _frequencyDao;
      }
    }
  }

  // Same double-checked lazy build, for the FrequencyGroupDao.
  @Override
  public FrequencyGroupDao getFrequencyGroupDao() {
    if (_frequencyGroupDao != null) {
      return _frequencyGroupDao;
    } else {
      synchronized(this) {
        if(_frequencyGroupDao == null) {
          _frequencyGroupDao = new FrequencyGroupDao_Impl(this);
        }
        return _frequencyGroupDao;
      }
    }
  }

  // Same double-checked lazy build, for the ConfigFileDao.
  @Override
  public ConfigFileDao getConfigFileDao() {
    if (_configFileDao != null) {
      return _configFileDao;
    } else {
      synchronized(this) {
        if(_configFileDao == null) {
          _configFileDao = new ConfigFileDao_Impl(this);
        }
        return _configFileDao;
      }
    }
  }

  // Same double-checked lazy build, for the ProductDao.
  @Override
  public ProductDao getProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // Same double-checked lazy build, for the ShareLocationDao.
  @Override
  public ShareLocationDao getShareLocationDao() {
    if (_shareLocationDao != null) {
      return _shareLocationDao;
    } else {
      synchronized(this) {
        if(_shareLocationDao == null) {
          _shareLocationDao = new ShareLocationDao_Impl(this);
        }
        return _shareLocationDao;
      }
    }
  }

  // Same double-checked lazy build, for the ContactDao.
  @Override
  public ContactDao getContactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  // Same double-checked lazy build, for the GroupDao, the last of the nine getters.
  @Override
  public GroupDao getGroupDao() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }
}
