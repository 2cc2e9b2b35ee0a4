package app.model;

import androidx.room.RoomDatabase;

/** Stands in for work's WorkProgress insert adapter; the app never runs it. */
public final class EntityDeletionAdapter {
    public EntityDeletionAdapter(Object owner, RoomDatabase database, int kind) {
    }
}
