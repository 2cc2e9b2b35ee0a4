/*
 * Implements EventsDatabase over a single `Event` table. createOpenHelper builds the SQLite open
 * helper from the given configuration. It keeps the configuration's name and helper factory and
 * attaches an OpenCallback bound to this instance. The invalidation tracker from
 * createInvalidationTracker watches that one table. clearAllTables empties the table and then
 * compacts the file, and eventDao lazily creates one EventDao that every caller shares. No type
 * converters, auto-migration specs or auto-migrations are declared.
 */
package threads.server.core.events;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import database.OpenCallback;

import events.EventDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;

import androidx.room.migration.Migration;

public final class EventsDatabase_Impl extends EventsDatabase {
  /**
   * Written only under the lock in eventDao. It is volatile so the unlocked first read there sees
   * a fully built DAO published by another thread.
   */
  public volatile EventDao _eventDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Wraps the OpenCallback for this database, together with two fixed hash strings, in a
    // RoomOpenHelper, which is then set as the helper's callback.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenCallback(this, 250, 5),
        "0842703f37272d3e2fc3853ebb603881", "f17686ea36b383e8a8ace4ed33cbcec8");
    final SupportSQLiteOpenHelper.Configuration.Builder _builder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _builder.name(configuration.name);
    _builder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _config = _builder.build();
    // The configuration's own factory builds the helper, so the concrete SQLite implementation is
    // decided by whoever built the configuration.
    final SupportSQLiteOpenHelper _openHelper = configuration.sqliteOpenHelperFactory.create(_config);
    return _openHelper;
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `Event` is tracked, and there are no shadow tables or views, so invalidation observers
    // hear about changes to that table and nothing else.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Event");
  }

  @Override
  public final void clearAllTables() {
    // Rejects calls from the main thread, because the delete, checkpoint and VACUUM below all
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Event`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it also happens after a failed delete. A FULL checkpoint copies the
      // WAL contents into the main file, and the cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // A caller's outer transaction may still be open at this point, and in that case VACUUM is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Called by the open callback: keeps the opened database and starts the invalidation tracker.
  public final void onOpened(final SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // EventDao requires no type converters, so it maps to an empty list.
    _typeConvertersMap.put(EventDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final EventDao eventDao() {
    // This is double-checked locking. The unlocked check returns the cached DAO without
    // synchronizing. The second check under the lock stops two racing threads from each creating
    // their own DAO.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao(this);
        }
        return _eventDao;
      }
    }
  }
}
