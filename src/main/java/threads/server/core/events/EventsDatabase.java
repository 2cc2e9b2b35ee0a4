/*
 * Declares an abstract Room database whose EventDao accessor is its one abstract method.
 */
package threads.server.core.events;

import events.EventDao;

import androidx.room.RoomDatabase;

public abstract class EventsDatabase extends RoomDatabase {

    public abstract EventDao eventDao();
}
