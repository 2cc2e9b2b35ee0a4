/*
 * Provides one lazily created EventsStore per process over a Room EventsDatabase and writes event
 * records into it. The database is built on the first getInstance call, and insert and addFailure
 * then go through its EventDao, each in its own transaction.
 */
package events;

import android.content.Context;

import threads.server.core.events.EventsDatabase;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase.Builder;

public final class EventsStore {
    /**
     * volatile makes the fully built store visible to other threads once it is assigned, which the
     * double-checked lock in getInstance relies on.
     */
    public static volatile EventsStore INSTANCE = null;
    public final EventsDatabase database;

    public EventsStore(EventsDatabase database) {
        this.database = database;
    }

    /**
     * context is used only by the call that creates the store; later calls ignore it.
     */
    public static EventsStore getInstance(Context context) {

        if (INSTANCE == null) {
            synchronized (EventsStore.class) {
                if (INSTANCE == null) {
                    // database builder without a database name
                    Builder builder = new Builder(context, EventsDatabase.class, null);
                    // Lets insert run on the main thread without Room throwing
                    // IllegalStateException.
                    builder.allowMainThreadQueries();
                    EventsDatabase database = (EventsDatabase) builder.build();
                    INSTANCE = new EventsStore(database);
                }
            }
        }
        return INSTANCE;
    }

    public void addFailure(String content) {
        // Failures are stored under the fixed identifier FAILURE, with the given text as content.
        insert(new EventRecord("FAILURE", content));
    }

    public void insert(EventRecord event) {
        EventDao dao = database.eventDao();
        RoomDatabase roomDatabase = dao.database;
        // endTransaction() sits in finally, so it runs whether the insert succeeds or throws. setTransactionSuccessful() runs only
        // after insert returns normally.
        roomDatabase.assertNotSuspendingTransaction();
        roomDatabase.beginTransaction();
        try {
            dao.insertionAdapter.insert(event);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
