/*
 * Writes rows of the FileInfo table through statements compiled on the Room database, each inside
 * its own transaction: insert adds a row and returns the row id the database assigns, finish
 * records a completed import, and delete removes a row by idx. Each statement is closed by
 * try-with-resources once executed, and nullable text columns go through bindString.
 */
package files;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import multiformats.Cid;

/**
 * The FileInfo DAO of FileInfoDatabase; FileListObserver builds its list query on database.
 */
public final class FileInfoDao {
    public final RoomDatabase database;

    public FileInfoDao(RoomDatabase database) {
        this.database = database;
    }

    /** Adds the row and returns its idx. */
    public long insert(FileInfo info) {
        return database.runInTransaction(() -> {
            try (SupportSQLiteStatement statement = database.compileStatement("INSERT INTO FileInfo "
                    + "(parent, name, lastModified, cid, size, mimeType, uri, work, deleting) VALUES (?,?,?,?,?,?,?,?,0)")) {
                statement.bindLong(1, info.parent);
                bindString(statement, 2, info.name);
                statement.bindLong(3, info.lastModified);
                // A null cid is stored as SQL NULL; the deleting column is always written as 0 by
                // the statement itself.
                byte[] cid = Cid.toBytesOrNull(info.cid);
                if (cid == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindBlob(4, cid);
                }
                statement.bindLong(5, info.size);
                bindString(statement, 6, info.mimeType);
                bindString(statement, 7, info.uri);
                bindString(statement, 8, info.work);
                return statement.executeInsert();
            }
        });
    }

    /** The import of row idx is done: its cid and size, and no work runs on it any more. */
    public void finish(long idx, Cid cid, long size) {
        database.runInTransaction(() -> {
            try (SupportSQLiteStatement statement = database.compileStatement(
                    "UPDATE FileInfo SET cid = ?, size = ?, work = NULL WHERE idx = ?")) {
                // Unlike insert, cid must be non-null here because toBytes is called on it
                // directly; size replaces the stored value and work is cleared.
                statement.bindBlob(1, cid.toBytes());
                statement.bindLong(2, size);
                statement.bindLong(3, idx);
                return statement.executeUpdateDelete();
            }
        });
    }

    public void delete(long idx) {
        database.runInTransaction(() -> {
            // An idx with no row deletes nothing; the returned count is ignored.
            try (SupportSQLiteStatement statement = database.compileStatement("DELETE FROM FileInfo WHERE idx = ?")) {
                statement.bindLong(1, idx);
                return statement.executeUpdateDelete();
            }
        });
    }

    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        // Lets name, mimeType, uri and work be null: a null is bound as SQL NULL instead of going
        // to bindString.
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
