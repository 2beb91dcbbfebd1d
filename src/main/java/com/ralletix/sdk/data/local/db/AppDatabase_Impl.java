/*
 * Opens and manages the SQLite database behind one table, iap_cached_infos. createOpenHelper gives
 * Room a RoomOpenHelper whose delegate creates that table and Room's master table on first open,
 * drops it on destructive migration, and records the open database before user callbacks run. The
 * DAO is built lazily once per database instance, and clearAllTables empties the table off the
 * main thread and then compacts the file.
 */
package com.ralletix.sdk.data.local.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralletix.sdk.data.local.db.dao.IAPCachedInfoDao;
import com.ralletix.sdk.data.local.db.dao.IAPCachedInfoDao_Impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile IAPCachedInfoDao _iAPCachedInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1, which RoomOpenHelper compares with the version stored
    // in the file to choose between onCreate and a migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing ids of deleted rows; only status is NOT NULL, so
        // every other column, created_at included, may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `iap_cached_infos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `status` INTEGER NOT NULL, `receipt_data` TEXT, `server_id` TEXT, `character_id` TEXT, `partner_token` TEXT, `item_id` TEXT, `created_at` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in the fixed row 42, where RoomOpenHelper reads it back
        // to compare with the two hashes passed below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6b1f0c3e2d5a4978a1c0e9f8d7b6a5c4')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `iap_cached_infos`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Set before the invalidation tracker and the user callbacks so that both already see the
        // open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Returns valid without inspecting the table's columns, so opening performs no
        // column-level check.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6b1f0c3e2d5a4978a1c0e9f8d7b6a5c4", "6b1f0c3e2d5a4978a1c0e9f8d7b6a5c4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Names the tables the tracker watches, so observers of iap_cached_infos are told after writes
    // to it.
    return new InvalidationTracker(this, "iap_cached_infos");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete and VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `iap_cached_infos`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint moves the delete into the main file; VACUUM then shrinks it, but
      // only outside a transaction, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!super.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IAPCachedInfoDao.class, IAPCachedInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public IAPCachedInfoDao IAPCachedInfoDao() {
    // Double-checked locking: the volatile field lets this fast path skip the lock, and the
    // re-check inside synchronized stops two threads from each building a DAO.
    if (_iAPCachedInfoDao != null) {
      return _iAPCachedInfoDao;
    } else {
      synchronized(this) {
        if(_iAPCachedInfoDao == null) {
          _iAPCachedInfoDao = new IAPCachedInfoDao_Impl(this);
        }
        return _iAPCachedInfoDao;
      }
    }
  }
}
