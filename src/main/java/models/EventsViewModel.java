/*
 * Gives Android UI components the events database from the shared store and writes single event
 * records into it. The constructor binds the database once, and insertEvent reaches the DAO's Room
 * database and insertion adapter to store one record in one transaction.
 */
package models;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.room.RoomDatabase;

import events.EventDao;
import events.EventRecord;
import events.EventsStore;

import threads.server.core.events.EventsDatabase;

public final class EventsViewModel extends AndroidViewModel {
    public final EventsDatabase database;

    public EventsViewModel(@NonNull Application application) {
        super(application);

        EventsStore eventsStore = EventsStore.getInstance(
                application.getApplicationContext());
        database = eventsStore.database;
    }

    // Inserts the event inside a Room transaction.
    public void insertEvent(EventRecord eventRecord) {
        EventsDatabase database = this.database;
        EventDao eventDao = database.eventDao();
        RoomDatabase roomDatabase = eventDao.database;
        roomDatabase.assertNotSuspendingTransaction();
        // The success mark must be set before endTransaction; if insert throws, the mark is
        // skipped and endTransaction in the finally block rolls the insert back.
        roomDatabase.beginTransaction();
        try {
            eventDao.insertionAdapter.insert(eventRecord);
            roomDatabase.setTransactionSuccessful();
        } finally {
            roomDatabase.endTransaction();
        }
    }

}
