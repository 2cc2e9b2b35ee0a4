/*
 * Stores multiaddresses in the swarm database's Multiaddr table through Room. listMultiaddrs reads
 * every row back into Multiaddr objects, and saveMultiaddr inserts one inside a transaction. Both
 * fetch the DAO from bootstrapDataBase on each call, treating its result field as the RoomDatabase
 * and its queue field as the insertion adapter.
 */
package app.bitswap;

import android.database.Cursor;

import java.util.ArrayList;

import multiformats.Component;
import multiformats.Multiaddr;
import multiformats.PeerId;

import net.p2p.core.AddressStore;

import threads.lite.swarmstore.SwarmDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class MultiaddrStore implements AddressStore {

    public volatile static MultiaddrStore INSTANCE;

    public final SwarmDatabase bootstrapDataBase;

    public MultiaddrStore(SwarmDatabase bootstrapDataBase) {
        this.bootstrapDataBase = bootstrapDataBase;
    }

    public final ArrayList listMultiaddrs() {
        BitswapHandler dao = bootstrapDataBase.swarmDao();
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Multiaddr", 0);
        ((RoomDatabase) dao.result).assertNotSuspendingTransaction();
        // The finally block below closes the cursor and returns the query to Room's pool even when
        // a column lookup throws, for example when the table has no tags or peerId column.
        Cursor cursor = DBUtil.query((RoomDatabase) dao.result, query, false, null);
        ArrayList list;
        try {
            int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int peerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "peerId");
            // The list is sized from the row count; an empty table yields an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                boolean tagsNull = cursor.isNull(tagsIndex);
                byte[] peerIdBytes = null;
                Component[] components = tagsNull ? null : Multiaddr.parseComponents(cursor.getBlob(tagsIndex));
                if (!cursor.isNull(peerIdIndex)) {
                    peerIdBytes = cursor.getBlob(peerIdIndex);
                }
                // A null peerId column still builds a PeerId, from null bytes, just as a null tags
                // column leaves components null rather than parsing it.
                PeerId peerId = new PeerId(peerIdBytes);
                list.add(new Multiaddr(peerId, components));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    public final void saveMultiaddr(Multiaddr multiaddr) {
        BitswapHandler dao = bootstrapDataBase.swarmDao();
        ((RoomDatabase) dao.result).assertNotSuspendingTransaction();
        ((RoomDatabase) dao.result).beginTransaction();
        // endTransaction in the finally block rolls the insert back unless
        // setTransactionSuccessful was reached, so a failing insert writes nothing.
        try {
            ((EntityInsertionAdapter) dao.queue).insert(multiaddr);
            ((RoomDatabase) dao.result).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) dao.result).endTransaction();
        }
    }
}
