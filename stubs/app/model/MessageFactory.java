package app.model;

import androidx.room.RoomDatabase;
import db.SharedStatement;

/** Stands in for work's WorkProgressDao_Impl delete statements (kind 0 by id, 1 all); the app never runs them. */
public final class MessageFactory extends SharedStatement {
    public MessageFactory(RoomDatabase database, int kind) {
    }

    @Override
    public sqlite.SqlStatement acquire() {
        throw new UnsupportedOperationException("WorkProgress table");
    }

    @Override
    public void release(sqlite.SqlStatement statement) {
    }
}
