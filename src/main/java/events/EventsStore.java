package events;

import android.content.Context;

import threads.server.core.events.EventsDatabase;

import y0.d_2;
import y0.w_2;
import y0.z_2;

public final class EventsStore {
    public static volatile EventsStore INSTANCE = null;
    public final EventsDatabase database;

    public EventsStore(EventsDatabase database) {
        this.database = database;
    }

    /**
     * Double-checked locking. INSTANCE is volatile, so a thread that sees it non-null also sees
     * the finished store. Only the first context given is ever used.
     */
    public static EventsStore getInstance(Context context) {

        if (INSTANCE == null) {
            synchronized (EventsStore.class) {
                if (INSTANCE == null) {
                    // database builder without a database name
                    w_2 builder = new w_2(context, EventsDatabase.class, null);
                    builder.j = true;
                    EventsDatabase database = (EventsDatabase) builder.b();
                    INSTANCE = new EventsStore(database);
                }
            }
        }
        return INSTANCE;
    }

    public void addFailure(String content) {
        insert(new EventRecord("FAILURE", content));
    }

    public void insert(EventRecord event) {
        BrinevikHandler dao = database.eventDao();
        z_2 roomDatabase = (z_2) dao.future;
        // g() sits in finally, so it runs whether the insert succeeds or throws. r() runs only
        // after B returns normally.
        roomDatabase.b();
        roomDatabase.c();
        try {
            ((d_2) dao.message).B(event);
            roomDatabase.r();
        } finally {
            roomDatabase.g();
        }
    }
}
