/*
 * Inserts or replaces a WorkProgress row; the owner and kind arguments are ignored here.
 */
package app.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;

/** Stands in for work's WorkProgressDao_Impl insert adapter (kind 4): a work's progress, replacing the old one. */
public final class WorkProgressInsertAdapter extends EntityInsertionAdapter<WorkProgress> {
    public WorkProgressInsertAdapter(Object owner, RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, WorkProgress value) {
        statement.bindString(1, value.getWorkSpecId());
        statement.bindBlob(2, Data.toByteArrayInternal(value.getProgress()));
    }
}
