/*
 * Fills one Room insert per entity: createQuery gives the SQL for kind, and bind sets its
 * placeholders, numbered from 1 in column order. Both switch on the same kind, fixed at
 * construction, so an unknown kind fails with IllegalStateException at either step. Nullable
 * fields bind SQL NULL rather than being skipped, which keeps the placeholder count fixed for each
 * statement.
 */
package app.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

import java.nio.charset.StandardCharsets;

import multiformats.Multiaddr;
import events.EventRecord;
import net.p2p.core.IpnsRecord;

/**
 * Room insert adapter; kind selects the table. 1 inserts WorkManager's Preference row, 2 an
 * IpnsEntity row from an IpnsRecord, 10 a Multiaddr row, 11 an Event row; each replaces the row that
 * holds the same key.
 */
public final class DatabaseHelper extends EntityInsertionAdapter<Object> {
    public final int kind;
    public final Object owner;

    /**
     * The database goes to Room's adapter, which prepares the statement from createQuery and calls
     * bind for each entity inserted.
     */
    public DatabaseHelper(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        switch (kind) {
            case 1:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `IpnsEntity` (`peerId`,`value`,`path`,`eol`,`signature`,`sequence`) VALUES (?,?,?,?,?,?)";
            case 10:
                return "INSERT OR REPLACE INTO `Multiaddr` (`peerId`,`tags`) VALUES (?,?)";
            case 11:
                return "INSERT OR REPLACE INTO `Event` (`identifier`,`content`) VALUES (?,?)";
            default:
                throw new IllegalStateException("no insert statement for kind " + kind);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 1: {
                Preference preference = (Preference) entity;
                statement.bindString(1, preference.getKey());
                // The value is a boxed Long here; unboxing null would throw, so column 2 gets NULL
                // instead.
                if (preference.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, preference.getValue());
                }
                return;
            }
            case 2: {
                IpnsRecord record = (IpnsRecord) entity;
                statement.bindBlob(1, record.peerId.bytes);
                if (record.value == null) {
                    statement.bindNull(2);
                } else {
                    // The value string is stored as its UTF-8 bytes in a blob, so "/ipfs/x"
                    // becomes 7 bytes.
                    statement.bindBlob(2, record.value.getBytes(StandardCharsets.UTF_8));
                }
                if (record.path == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, record.path);
                }
                // eol and sequence are primitives and are bound as they are, with no null case.
                statement.bindLong(4, record.eol);
                if (record.signature == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, record.signature);
                }
                statement.bindLong(6, record.sequence);
                return;
            }
            case 10: {
                Multiaddr multiaddr = (Multiaddr) entity;
                statement.bindBlob(1, multiaddr.peerId.bytes);
                // The tags column holds the address's own byte encoding from getBytes, beside the
                // peer id bytes.
                statement.bindBlob(2, multiaddr.getBytes());
                return;
            }
            case 11: {
                EventRecord event = (EventRecord) entity;
                // Both Event columns may be null, and each binds NULL on its own.
                if (event.identifier == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, event.identifier);
                }
                if (event.content == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, event.content);
                }
                return;
            }
            default:
                throw new IllegalStateException("no insert statement for kind " + kind);
        }
    }
}
