/*
 * Concrete Room database behind HomeDB. On first open it creates the HomeModel table and Room's
 * master table, and it drops the table when Room asks. It registers HomeModel for invalidation
 * tracking and hands out one HomeDao_Impl per database. Schema validation always reports success,
 * so an existing table is accepted as it is.
 */
package com.fenrevia.tarumah.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Written in the form Room generates, since no annotation processor runs (HomeDao_Impl is kept as
 * source). Room.databaseBuilder loads this class by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeDB_Impl extends HomeDB {
  // volatile so that the unlocked fast path in homeDao() sees an instance fully built by another
  // thread.
  private volatile HomeDao _homeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 must match @Database(version = 1) on HomeDB. The two strings after the
    // delegate are the identity hash and the legacy hash, which RoomOpenHelper checks against
    // room_master_table when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns are the ones HomeDao_Impl binds and reads.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `church` REAL, `love` REAL, `pilgrim` REAL, `needy` REAL, `retirement` REAL, `leftover` REAL, `gross` REAL, `date_stamp` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must repeat the identity hash passed to RoomOpenHelper below. Otherwise a later open of
        // the same file fails Room's identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e5b1f0d6a2c44f0c9a3b7d81c6e2f4a9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `HomeModel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Hands the open database to RoomDatabase and starts the invalidation tracker. The tracker
        // is what makes getAllHistory's LiveData run again after writes.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e5b1f0d6a2c44f0c9a3b7d81c6e2f4a9", "a41c2e6f0b9d47e38c5f1a7d2b6e9c03");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only HomeModel is watched. Every table that a LiveData query reads must be named here, or
    // that query never refreshes.
    return new InvalidationTracker(this, "HomeModel");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread. The delete runs inside Room's transaction so it commits as one
    // step.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HomeModel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint runs. VACUUM follows only when no outer
      // transaction is still open, since SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public HomeDao homeDao() {
    // Double-checked locking: the first check avoids the lock once the DAO exists, and the second
    // keeps two threads from both building one.
    if (_homeDao != null) {
      return _homeDao;
    }
    synchronized (this) {
      if (_homeDao == null) {
        _homeDao = new HomeDao_Impl(this);
      }
      return _homeDao;
    }
  }
}
