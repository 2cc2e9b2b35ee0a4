/*
 * Implements the node's Room database. The open callback creates two tables, IpnsEntity keyed by
 * peerId and Block keyed by cid, and stamps Room's identity hash. onOpen stores the database and
 * starts the invalidation tracker, which watches both tables. A single IpnsEntityDao is created on
 * first use and shared after that.
 */
package threads.lite.pagestore;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.ipns.IpnsEntityDao;

import java.util.HashMap;
import java.util.Set;

public final class PageDatabase_Impl extends PageDatabase {
  public volatile IpnsEntityDao _ipnsEntityDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // eol and sequence are NOT NULL, while value, path and signature may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `IpnsEntity` (`peerId` BLOB NOT NULL, `value` BLOB, `path` TEXT, `eol` INTEGER NOT NULL, `signature` BLOB, `sequence` INTEGER NOT NULL, PRIMARY KEY(`peerId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Block` (`cid` BLOB NOT NULL, `data` BLOB NOT NULL, PRIMARY KEY(`cid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // When Room opens the file, it compares this identity hash with the one passed to
        // RoomOpenHelper below; the two strings must stay equal.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c1e6d3a4f0b8e2d7a5c1f3e6b9d0a24')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `IpnsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `Block`");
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
        // Validation always passes, so a file whose tables differ from the CREATE statements above
        // is not caught here.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c1e6d3a4f0b8e2d7a5c1f3e6b9d0a24", "");
    final SupportSQLiteOpenHelper.Configuration _config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_config);
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are watched for changes, and there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "IpnsEntity", "Block");
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, because the deletes block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction. endTransaction in the finally block rolls back unless
      // setTransactionSuccessful was reached, so a failure leaves both tables as they were.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `IpnsEntity`");
      _db.execSQL("DELETE FROM `Block`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public final IpnsEntityDao ipnsEntityDao() {
    // Double-checked locking on the volatile field: the fast path skips the lock, and the second
    // check inside it keeps two threads from each creating a DAO.
    if (_ipnsEntityDao != null) {
      return _ipnsEntityDao;
    } else {
      synchronized(this) {
        if(_ipnsEntityDao == null) {
          _ipnsEntityDao = new IpnsEntityDao(this);
        }
        return _ipnsEntityDao;
      }
    }
  }
}
