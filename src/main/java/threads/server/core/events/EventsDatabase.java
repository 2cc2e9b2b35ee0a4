package threads.server.core.events;

import events.EventDao;

import y0.z_2;

public abstract class EventsDatabase extends z_2 {

    /**
     * Implemented by EventsDatabase_Impl, which gives each database one EventDao created on first
     * use.
     */
    public abstract EventDao eventDao();
}
