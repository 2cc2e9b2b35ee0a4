/*
 * Caches IPNS name-to-content mappings in a Room page database behind one lazily built,
 * process-wide instance. Each call fetches an IpnsEntityDao from that database. insertRecord and
 * putValue run one statement inside a transaction on the dao's RoomDatabase. getCid reads back a
 * peer's stored path bytes and turns them into a Cid.
 */
package app.ipns;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;

import multiformats.Cid;
import multiformats.PeerId;

import net.p2p.core.IpnsRecord;
import p2p.IpnsStore;

import threads.lite.pagestore.PageDatabase;

import androidx.room.Room;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase.Builder;

public final class IpnsCache implements IpnsStore {
    public final PageDatabase database;
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built cache.
     */
    public static volatile IpnsCache INSTANCE = null;


    public IpnsCache(PageDatabase database) {
        this.database = database;
    }


    /**
     * Double-checked locking: the outer test skips the lock once the cache exists, and the inner
     * test stops two racing threads from each building a database. The context is used only by the
     * first successful call.
     */
    public static IpnsCache getInstance(Context context) {

        if (INSTANCE == null) {
            synchronized (IpnsCache.class) {
                if (INSTANCE == null) {

                    Builder builder = Room.databaseBuilder(context,
                            PageDatabase.class, "PageDatabase");

                    // On a schema version change with no migration, Room drops and recreates the
                    // tables, so cached entries are lost rather than the open failing.
                    builder.fallbackToDestructiveMigration();
                    PageDatabase database = (PageDatabase) builder.build();

                    INSTANCE = new IpnsCache(database);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The whole record is written through the dao's insertion adapter inside a transaction.
     */
    public final void insertRecord(IpnsRecord ipnsRecord) {
        IpnsEntityDao dao = database.ipnsEntityDao();
        ((RoomDatabase) dao.current).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.current).beginTransaction();
        // setTransactionSuccessful() is reached only if insert succeeds, while endTransaction() runs on every path.
        try {
            ((androidx.room.EntityInsertionAdapter) dao.second).insert(ipnsRecord);
            ((RoomDatabase) dao.current).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.current).endTransaction();
        }
    }

    /**
     * Binds the path at 1, the expiry millis at 2 and the peer-id bytes at 3 on the dao's shared
     * statement, then runs it in a transaction.
     */
    public final void putValue(PeerId peerId, Cid value, Date eol) {
        IpnsEntityDao dao = database.ipnsEntityDao();
        byte[] path = IpnsRecord.toPath(value);
        // A null eol throws here, before any statement is acquired.
        long time = eol.getTime();
        ((RoomDatabase) dao.current).assertNotSuspendingTransaction();
        // The statement is borrowed from a shared holder and handed back in the finally block,
        // even when executeUpdateDelete() throws. Every parameter is rebound each time.
        androidx.room.SharedSQLiteStatement sharedStatement = (androidx.room.SharedSQLiteStatement) dao.first;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        if (path == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, path);
        }
        statement.bindLong(2, time);
        byte[] peerBytes = peerId.bytes;
        if (peerBytes == null) {
            statement.bindNull(3);
        } else {
            statement.bindBlob(3, peerBytes);
        }
        ((RoomDatabase) dao.current).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) dao.current).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.current).endTransaction();
            sharedStatement.release(statement);
        }
    }

    /**
     * Decodes the stored bytes with the platform charset and strips the first "/ipfs/", so
     * "/ipfs/Qm1" parses as "Qm1". Returns null when nothing is stored. Any failure, parse errors
     * included, is rethrown wrapped in IllegalStateException.
     */
    public final Cid getCid(PeerId peerId) {
        try {
            byte[] val = database.ipnsEntityDao().findValue(peerId);
            if (val != null) {
                String result = new String(val);
                return Cid.parse(result.replaceFirst("/ipfs/", ""));
            }
            return null;
        } catch (Throwable throwable) {
            throw new IllegalStateException(throwable);
        }
    }

}
