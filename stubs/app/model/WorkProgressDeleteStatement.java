package app.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** Stands in for work's WorkProgressDao_Impl delete statements: kind 0 deletes one work's progress, 1 all. */
public final class WorkProgressDeleteStatement extends SharedSQLiteStatement {
    public final int kind;

    public WorkProgressDeleteStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0 ? "DELETE from WorkProgress where work_spec_id=?" : "DELETE FROM WorkProgress";
    }
}
