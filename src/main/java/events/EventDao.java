package events;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.DatabaseHelper;

/**
 * The Event DAO of EventsDatabase: the DAO role of BrinevikHandler, which cannot compile before
 * its stream listener role can. The delete statement is app/model/EntityWriteAdapter kind 3,
 * written here until that class compiles.
 */
public final class EventDao {
    public final RoomDatabase database;
    public final DatabaseHelper insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<EventRecord> deletionAdapter;

    public EventDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DatabaseHelper(this, database, 11);
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<EventRecord>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `Event` WHERE `identifier` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, EventRecord event) {
                if (event.identifier == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, event.identifier);
                }
            }
        };
    }

    // Live data of the Event with this identifier, or null while none is stored.
    public LiveData<EventRecord> findByIdentifier(String identifier) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Event WHERE  identifier  =?", 1);
        query.bindString(1, identifier);
        return database.getInvalidationTracker().createLiveData(new String[]{"Event"},
                new EventQueryTask(this, query, 0));
    }
}
