/*
 * Provides Room's reusable prepared statement for one of three writes chosen by kind. Kind 0
 * deletes a work spec's tags and kind 1 deletes a Block by cid. Any other kind updates an
 * IpnsEntity's value and eol by peerId while incrementing its sequence.
 */
package app.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SqlStatementAdapter extends SharedSQLiteStatement {
    public final int kind;
    public final Object source;

    public SqlStatementAdapter(Object source, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 1:
                return "DELETE FROM Block WHERE cid = ?";
            default:
                return "UPDATE IpnsEntity SET value =?, sequence = sequence + 1, eol=?   WHERE peerId = ?";
        }
    }
}
