/*
 * Opens the SQLite file at schema version 1 with one Multiaddr table keyed by peerId, plus the
 * master table that holds the identity hash. On first open createAllTables builds both tables;
 * onOpen keeps the handle and starts invalidation tracking, which watches Multiaddr alone.
 * clearAllTables empties that table inside a transaction, and swarmDao hands out a single handler
 * instance per database, created on the first call.
 */
package threads.lite.swarmstore;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.bitswap.BitswapHandler;

import java.util.HashMap;
import java.util.Set;

public final class SwarmDatabase_Impl extends SwarmDatabase {
  public volatile BitswapHandler _swarmDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The primary key on peerId allows at most one row per peer id, while tags may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Multiaddr` (`peerId` BLOB NOT NULL, `tags` BLOB, PRIMARY KEY(`peerId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // On each open Room compares this stored hash with the one passed to RoomOpenHelper below,
        // so the two strings must stay identical.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e0f2b7c9a1d4e6f8b3c0a2d5e7f9b14')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Multiaddr`");
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e0f2b7c9a1d4e6f8b3c0a2d5e7f9b14", "");
    final SupportSQLiteOpenHelper.Configuration _config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_config);
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Multiaddr");
  }

  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If setTransactionSuccessful is never reached, endTransaction in the finally block rolls
      // the DELETE back, so a failure leaves the table unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Multiaddr`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public final BitswapHandler swarmDao() {
    // Double-checked locking: the volatile read skips the lock once the handler exists, and the
    // second check inside the lock stops two racing callers from each creating one.
    if (_swarmDao != null) {
      return _swarmDao;
    } else {
      synchronized(this) {
        if(_swarmDao == null) {
          _swarmDao = new BitswapHandler(this);
        }
        return _swarmDao;
      }
    }
  }
}
