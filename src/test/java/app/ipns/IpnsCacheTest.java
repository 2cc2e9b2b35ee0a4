/*
 * Tests IpnsCache over an in-memory PageDatabase. A record inserted with sequence 1 must resolve
 * to its CID. putValue then swaps in a new CID, and the stored row must show sequence 2 and the
 * given date's milliseconds as eol. putValue for a peer with no row must leave nothing to resolve.
 */
package app.ipns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import java.util.Date;

import multiformats.Cid;
import multiformats.PeerId;

import net.p2p.core.IpnsRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import threads.lite.pagestore.PageDatabase;

@RunWith(RobolectricTestRunner.class)
public class IpnsCacheTest {

    private static final PeerId PEER = PeerId.decode("12D3KooWD3eckifWpRn9wQpMG9R9hX3sD158z7EqHWmweQAJU5SA");

    @Test
    public void recordPutIsReadBackAndASecondPutRaisesTheSequence() {
        PageDatabase db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(),
                PageDatabase.class).allowMainThreadQueries().build();
        IpnsCache cache = new IpnsCache(db);
        Cid first = Cid.parse("bafkreifzjut3te2nhyekklss27nh3k72ysco7y32koao5eei66wof36n5e");
        // A base58 CIDv0, so the two CIDs differ in version as well as in content.
        Cid second = Cid.parse("QmYwAPJzv5CZsnA625s3Xf2nemtYgPpHdWEz79ojWnPbdG");

        // The value is an /ipfs/ path; getCid is expected to return the CID parsed out of it.
        cache.insertRecord(new IpnsRecord(PEER, "/ipfs/" + first, "/ipfs/" + first, 1000L, new byte[]{7}, 1));
        assertEquals(first, cache.getCid(PEER));

        cache.putValue(PEER, second, new Date(5000L));
        assertEquals(second, cache.getCid(PEER));
        // Read straight from the table to check the columns that getCid does not return.
        try (Cursor row = db.query("SELECT sequence, eol FROM IpnsEntity", null)) {
            row.moveToFirst();
            // One putValue raised the sequence from 1 to 2.
            assertEquals(2, row.getLong(0));
            // eol holds Date.getTime() of the date passed, here 5000 ms.
            assertEquals(5000L, row.getLong(1));
        }

        // a peer without a record: the update changes nothing and no CID is found
        PeerId other = new PeerId(new byte[]{0, 1, 9});
        cache.putValue(other, second, new Date());
        assertNull(cache.getCid(other));
        db.close();
    }
}
