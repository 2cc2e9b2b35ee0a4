package events;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.model.DatabaseHelper;
import app.model.EntityWriteAdapter;

/**
 * The Event DAO of EventsDatabase, the one its callers use (BitswapHandler carries the same role,
 * unused). The delete statement is app/model/EntityWriteAdapter kind 3.
 */
public final class EventDao {
    public final RoomDatabase database;
    public final DatabaseHelper insertionAdapter;
    public final EntityWriteAdapter deletionAdapter;

    public EventDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DatabaseHelper(this, database, 11);
        this.deletionAdapter = new EntityWriteAdapter(this, database, 3);
    }

    // Live data of the Event with this identifier, or null while none is stored.
    public LiveData<EventRecord> findByIdentifier(String identifier) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Event WHERE  identifier  =?", 1);
        query.bindString(1, identifier);
        return database.getInvalidationTracker().createLiveData(new String[]{"Event"},
                new EventQueryTask(this, query, 0));
    }
}
