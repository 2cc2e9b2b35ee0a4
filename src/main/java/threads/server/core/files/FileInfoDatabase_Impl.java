/*
 * Implements FileInfoDatabase over the single `FileInfo` table. createOpenHelper builds the SQLite
 * helper from the configuration's name and factory, with an OpenCallback tied to this instance as
 * its open callback. onOpened then keeps the opened database and starts the tracker from
 * createInvalidationTracker, which watches only `FileInfo`. clearAllTables deletes every row,
 * forces a WAL checkpoint and compacts the file. fileInfoDao hands out one lazily built
 * FileInfoDao. Type converters, auto-migration specs and auto-migrations are all empty.
 */
package threads.server.core.files;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;

import database.OpenCallback;

import files.FileInfoDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;

import androidx.room.migration.Migration;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileInfoDatabase_Impl extends FileInfoDatabase {
  // Assigned only inside the synchronized block of fileInfoDao. The volatile keyword lets the
  // lock-free first check there see a completely constructed DAO.
  public volatile FileInfoDao _fileInfoDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The RoomOpenHelper wraps an OpenCallback holding this database and two fixed hash strings.
    // It then serves as the callback of the helper configuration built below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenCallback(this, 2, 6),
        "de1fb457cc4c78647f15e6e33ad47b54", "4eb5187c832472acfcf706307ed4d4ab");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _config = _builder.build();
    // The helper comes from the configuration's sqliteOpenHelperFactory, so this class does not
    // choose the SQLite implementation.
    final SupportSQLiteOpenHelper _openHelper = configuration.sqliteOpenHelperFactory.create(_config);
    return _openHelper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker covers `FileInfo` alone, with no shadow tables or views, so observers are told
    // only about that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FileInfo");
  }

  @Override
  public final void clearAllTables() {
    // Rejects calls made on the main thread, because deleting, checkpointing and vacuuming all
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting inside a transaction means a failure skips setTransactionSuccessful, and
      // endTransaction then rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FileInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Executed in finally, so it runs even if the delete failed. The FULL checkpoint moves the
      // WAL contents into the database file. The cursor is closed immediately because the query is
      // run only for its effect.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. Here it runs only when _db.inTransaction() is false.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FileInfoDao needs no type converters, so its entry is an empty list.
    _typeConvertersMap.put(FileInfoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined, and the spec map passed in is not read.
    return Arrays.asList(new Migration[0]);
  }

  // Called by the open callback: keeps the opened database and starts the invalidation tracker.
  public final void onOpened(final SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public final FileInfoDao fileInfoDao() {
    // Uses double-checked locking. A non-null DAO is returned without taking the lock. The
    // re-check under the lock keeps two threads that both saw null from creating two DAOs.
    if (_fileInfoDao != null) {
      return _fileInfoDao;
    } else {
      synchronized(this) {
        if(_fileInfoDao == null) {
          _fileInfoDao = new FileInfoDao(this);
        }
        return _fileInfoDao;
      }
    }
  }
}
