/*
 * Serves as Room's open-helper delegate for two databases, with kind choosing the schema: 5
 * selects Event, and any other value falls to the FileInfo branch. Room calls createAllTables for
 * a new file and dropAllTables when it rebuilds one. It calls onOpen after each open, and onOpen
 * hands the database to the matching _Impl class. Schema validation always passes.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import threads.server.core.events.EventsDatabase_Impl;
import threads.server.core.files.FileInfoDatabase_Impl;

/**
 * The open-helper delegate of the app's Room databases; kind selects the schema: 5 is the Event
 * table of EventsDatabase, 6 the FileInfo table of FileInfoDatabase.
 */
public final class OpenCallback extends RoomOpenHelper.Delegate {
    public final RoomDatabase database;
    public final int kind;

    /**
     * version goes to Room's Delegate, which compares it with the stored version of the file.
     */
    public OpenCallback(RoomDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Room reads the identity hash back from row 42 of room_master_table, so each branch below
        // writes that row for its own schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        if (kind == 5) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`identifier` TEXT NOT NULL, `content` TEXT, PRIMARY KEY(`identifier`))");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0842703f37272d3e2fc3853ebb603881')");
        } else {
            // idx is the AUTOINCREMENT key; parent, lastModified, size and deleting are NOT NULL,
            // so each insert must give them values.
            db.execSQL("CREATE TABLE IF NOT EXISTS `FileInfo` (`parent` INTEGER NOT NULL, `name` TEXT, `idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastModified` INTEGER NOT NULL, `cid` BLOB, `size` INTEGER NOT NULL, `mimeType` TEXT, `uri` TEXT, `work` TEXT, `deleting` INTEGER NOT NULL)");
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de1fb457cc4c78647f15e6e33ad47b54')");
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the kind's own table is dropped; room_master_table is kept.
        db.execSQL(kind == 5 ? "DROP TABLE IF EXISTS `Event`" : "DROP TABLE IF EXISTS `FileInfo`");
    }

    /**
     * There is nothing to seed after the tables are created.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // RoomDatabase keeps the open database and starts its invalidation tracker through
        // protected members, which only the database classes themselves reach.
        if (kind == 5) {
            ((EventsDatabase_Impl) database).onOpened(db);
        } else {
            ((FileInfoDatabase_Impl) database).onOpened(db);
        }
    }

    /**
     * Accepts the schema without reading db, so Room goes on with whatever tables the file holds.
     */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
