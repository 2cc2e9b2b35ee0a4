package app.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import events.EventRecord;

/**
 * Room insert adapter; kind selects the table. 11 inserts an Event row, replacing the row that
 * holds the same identifier.
 */
public final class DatabaseHelper extends EntityInsertionAdapter<Object> {
    public final int kind;
    public final Object owner;

    public DatabaseHelper(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 11:
                return "INSERT OR REPLACE INTO `Event` (`identifier`,`content`) VALUES (?,?)";
            default:
                throw new IllegalStateException("no insert statement for kind " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 11: {
                EventRecord event = (EventRecord) entity;
                if (event.identifier == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, event.identifier);
                }
                if (event.content == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, event.content);
                }
                return;
            }
            default:
                throw new IllegalStateException("no insert statement for kind " + kind);
        }
    }
}
