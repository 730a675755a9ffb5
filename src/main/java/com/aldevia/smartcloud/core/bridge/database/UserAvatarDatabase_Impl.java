package com.aldevia.smartcloud.core.bridge.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.aldevia.smartcloud.core.bridge.database.dao.JDUserAvatarDao;
import com.aldevia.smartcloud.core.bridge.database.dao.JDUserAvatarDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class UserAvatarDatabase_Impl extends UserAvatarDatabase {
  /**
   * volatile so the double-checked lazy creation in jdUserAvatarDao publishes a fully built DAO to
   * other threads.
   */
  private volatile JDUserAvatarDao _jDUserAvatarDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The two hash strings must match the entity definition, or Room reports an
    // integrity mismatch when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid is the NOT NULL primary key, which is why the repository callers filter out empty
        // uids before writing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `jd_user_avatar` (`uid` TEXT NOT NULL, `name` TEXT, `avatar_url` TEXT, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc31e1dae6d67e14b929ab350935fd98')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `jd_user_avatar`");
        // After a destructive migration drops the table, registered callbacks are told so they can
        // react.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker is set up before user callbacks
        // run, so queries made inside those callbacks work.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the columns on disk with the expected columns: uid is TEXT NOT NULL and in
      // primary key position 1, while name and avatar_url are nullable. Any difference fails the
      // open with both descriptions in the message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsJdUserAvatar = new HashMap<String, TableInfo.Column>(3);
        _columnsJdUserAvatar.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJdUserAvatar.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsJdUserAvatar.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJdUserAvatar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJdUserAvatar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJdUserAvatar = new TableInfo("jd_user_avatar", _columnsJdUserAvatar, _foreignKeysJdUserAvatar, _indicesJdUserAvatar);
        final TableInfo _existingJdUserAvatar = TableInfo.read(_db, "jd_user_avatar");
        if (! _infoJdUserAvatar.equals(_existingJdUserAvatar)) {
          return new RoomOpenHelper.ValidationResult(false, "jd_user_avatar(com.aldevia.smartcloud.core.bridge.database.entity.JDUserAvatarEntity).\n"
                  + " Expected:\n" + _infoJdUserAvatar + "\n"
                  + " Found:\n" + _existingJdUserAvatar);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cc31e1dae6d67e14b929ab350935fd98", "c193f31345cccd1e67ac3a94a230c780");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only jd_user_avatar is observed for changes, and there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "jd_user_avatar");
  }

  @Override
  public void clearAllTables() {
    // The delete, checkpoint and VACUUM block, so this must not run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `jd_user_avatar`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the deletion reaches the main file.
      // VACUUM only runs outside any enclosing transaction, since SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(JDUserAvatarDao.class, JDUserAvatarDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public JDUserAvatarDao jdUserAvatarDao() {
    if (_jDUserAvatarDao != null) {
      return _jDUserAvatarDao;
    } else {
      // Double-checked locking, so concurrent callers share one DAO instance.
      synchronized(this) {
        if(_jDUserAvatarDao == null) {
          _jDUserAvatarDao = new JDUserAvatarDao_Impl(this);
        }
        return _jDUserAvatarDao;
      }
    }
  }
}
