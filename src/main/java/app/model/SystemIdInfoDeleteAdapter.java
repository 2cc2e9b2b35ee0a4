/*
 * Supplies the SQL for a reusable Room delete statement on SystemIdInfo: queryType 0 removes one
 * work spec's rows of a single generation, and any other value removes all of its rows.
 */
package app.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SystemIdInfoDeleteAdapter extends SharedSQLiteStatement {
    public final int queryType;

    public SystemIdInfoDeleteAdapter(RoomDatabase database, int queryType) {
        super(database);
        this.queryType = queryType;
    }

    @Override
    public final String createQuery() {
        if (this.queryType != 0) {
            return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }

        return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
    }
}
