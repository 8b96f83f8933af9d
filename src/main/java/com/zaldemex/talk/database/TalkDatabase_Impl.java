/*
 * Defines the version-1 schema that TalkDatabase stands for. On open, Room uses the open delegate
 * to create both tables and record the identity hash on a fresh file, to start the invalidation
 * tracker, and to compare the tables on disk with the expected columns. After that, the DAO
 * getters each create their implementation lazily, once per database instance, bound to this
 * database.
 */
package com.zaldemex.talk.database;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;



import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

/**
 * TalkDatabase as Room's compiler writes it: the schema (version 1) and the DAOs. It is written by
 * hand as AppDatabase_Impl is, since Room's processor does not run in this
 * build; Room.databaseBuilder finds it by its name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TalkDatabase_Impl extends TalkDatabase {
  // volatile together with the lock in getRecentTalkDao lets threads share one lazily created DAO.
  private volatile RecentTalkDao _recentTalkDao;

  private volatile HistoryMsgDao _historyMsgDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Version 1 and the identity hash given here must match the hash that createAllTables writes,
    // or Room treats the stored schema as different when it opens the file.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "1ee0901f0382f29d42cf9c7f39a85ebf", "1ee0901f0382f29d42cf9c7f39a85ebf") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // groupId is the primary key, so an INSERT OR REPLACE for a group overwrites that group's
        // row instead of adding another. The delete column is quoted because DELETE is an SQL
        // keyword.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `recent_talk` (`groupId` INTEGER NOT NULL, `groupName` TEXT, `groupAvatar` TEXT, `updateTime` INTEGER NOT NULL, `talkType` INTEGER NOT NULL, `delete` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `history_msg` (`id` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `sender` INTEGER NOT NULL, `receiver` INTEGER NOT NULL, `body` TEXT, `msgTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's bookkeeping table; the hash row it receives is what later opens compare against.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ee0901f0382f29d42cf9c7f39a85ebf')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        // Only the two entity tables are dropped; room_master_table stays.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `recent_talk`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `history_msg`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        // Starts change tracking on every open, so observers of recent_talk and history_msg hear
        // about writes.
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        // Called before migrations to remove any FTS sync triggers; this schema declares no FTS
        // tables.
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        // Each Column gives the name, the SQL type, whether it is NOT NULL, and its position in
        // the primary key: 1 for the key column, 0 for all others.
        final Map<String, TableInfo.Column> _columnsRecentTalk = new HashMap<String, TableInfo.Column>(6);
        _columnsRecentTalk.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTalk.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTalk.put("groupAvatar", new TableInfo.Column("groupAvatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTalk.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTalk.put("talkType", new TableInfo.Column("talkType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentTalk.put("delete", new TableInfo.Column("delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRecentTalk = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRecentTalk = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentTalk = new TableInfo("recent_talk", _columnsRecentTalk, _foreignKeysRecentTalk, _indicesRecentTalk);
        final TableInfo _existingRecentTalk = TableInfo.read(connection, "recent_talk");
        // TableInfo equality covers columns, foreign keys and indices. On the first mismatch the
        // method returns false with the expected and found descriptions, so history_msg is not
        // checked if recent_talk already differs.
        if (!_infoRecentTalk.equals(_existingRecentTalk)) {
          return new RoomOpenDelegate.ValidationResult(false, "recent_talk.\n"
              + " Expected:\n" + _infoRecentTalk + "\n"
              + " Found:\n" + _existingRecentTalk);
        }
        // history_msg is checked the same way: id is the only key column and body is the only
        // nullable column.
        final Map<String, TableInfo.Column> _columnsHistoryMsg = new HashMap<String, TableInfo.Column>(6);
        _columnsHistoryMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMsg.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMsg.put("sender", new TableInfo.Column("sender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMsg.put("receiver", new TableInfo.Column("receiver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMsg.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryMsg.put("msgTime", new TableInfo.Column("msgTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysHistoryMsg = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesHistoryMsg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryMsg = new TableInfo("history_msg", _columnsHistoryMsg, _foreignKeysHistoryMsg, _indicesHistoryMsg);
        final TableInfo _existingHistoryMsg = TableInfo.read(connection, "history_msg");
        if (!_infoHistoryMsg.equals(_existingHistoryMsg)) {
          return new RoomOpenDelegate.ValidationResult(false, "history_msg.\n"
              + " Expected:\n" + _infoHistoryMsg + "\n"
              + " Found:\n" + _existingHistoryMsg);
        }
        // Both tables matched, so the database can be opened.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The two tables whose writes the tracker reports; there are no views or FTS shadow tables to
    // map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_talk", "history_msg");
  }

  @Override
  public void clearAllTables() {
    // false means no foreign keys need to be handled while clearing; both tables are emptied, not
    // dropped.
    super.performClear(false, "recent_talk", "history_msg");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Records, for each DAO, the converter classes it needs; RecentTalkDao_Impl needs none.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecentTalkDao.class, RecentTalkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryMsgDao.class, HistoryMsgDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    // No auto-migration specs exist, so the set is empty.
    final Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<KClass<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> createAutoMigrations(
      @NonNull final Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared; any later schema version would need its own migration.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RecentTalkDao getRecentTalkDao() {
    // Double-checked lazy creation: the lock is taken only the first time, and the DAO is built at
    // most once.
    if (_recentTalkDao != null) {
      return _recentTalkDao;
    } else {
      synchronized(this) {
        if(_recentTalkDao == null) {
          _recentTalkDao = new RecentTalkDao_Impl(this);
        }
        return _recentTalkDao;
      }
    }
  }

  @Override
  public HistoryMsgDao getHistoryMsgDao() {
    // Created lazily in the same way as the recent-talk DAO.
    if (_historyMsgDao != null) {
      return _historyMsgDao;
    } else {
      synchronized(this) {
        if(_historyMsgDao == null) {
          _historyMsgDao = new HistoryMsgDao_Impl(this);
        }
        return _historyMsgDao;
      }
    }
  }
}
