/*
 * Tests MultiaddrStore against an in-memory Room SwarmDatabase, created fresh for each test
 * instance and closed after it. One test saves two addresses, one of them twice, and expects
 * exactly two listed back as an equal set. The other writes rows with raw SQL. A NULL tags column
 * must list as an address with null components, while an undecodable tags blob must make the whole
 * listing throw IllegalStateException.
 */
package app.bitswap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;
import java.util.List;

import multiformats.Multiaddr;
import multiformats.PeerId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import threads.lite.swarmstore.SwarmDatabase;

@RunWith(RobolectricTestRunner.class)
public class MultiaddrStoreTest {

    /**
     * allowMainThreadQueries lets the store run its queries on the test thread without Room
     * refusing them.
     */
    private final SwarmDatabase db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(),
            SwarmDatabase.class).allowMainThreadQueries().build();
    private final MultiaddrStore store = new MultiaddrStore(db);

    @After
    public void close() {
        db.close();
    }

    @Test
    public void addressesSavedAreListedBackEqual() throws Exception {
        Multiaddr relay = Multiaddr.parse("/ip4/127.0.0.1/udp/4001/quic-v1/p2p/12D3KooWD3eckifWpRn9wQpMG9R9hX3sD158z7EqHWmweQAJU5SA");
        Multiaddr other = Multiaddr.parse("/ip6/::1/udp/4002/quic-v1/p2p/QmYwAPJzv5CZsnA625s3Xf2nemtYgPpHdWEz79ojWnPbdG");
        store.saveMultiaddr(relay);
        store.saveMultiaddr(other);
        store.saveMultiaddr(relay); // the same peer again replaces its row

        List<Multiaddr> listed = store.listMultiaddrs();
        assertEquals(2, listed.size());
        // Compared as sets because the order of the listing is not part of what is checked.
        assertEquals(new java.util.HashSet<>(Arrays.asList(relay, other)), new java.util.HashSet<>(listed));
    }

    @Test
    public void nullTagsListAsNoComponentsAndBadTagsFailTheListing() {
        byte[] peer = PeerId.decode("12D3KooWD3eckifWpRn9wQpMG9R9hX3sD158z7EqHWmweQAJU5SA").bytes;
        // Bypasses the store so the row can hold a NULL tags value, which saveMultiaddr would not
        // produce.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO Multiaddr (peerId, tags) VALUES (?, NULL)", new Object[]{peer});
        List<Multiaddr> listed = store.listMultiaddrs();
        assertEquals(new PeerId(peer), listed.get(0).peerId);
        assertNull(listed.get(0).components);

        // A one-byte peer id with tags of the single byte 0xff, which the listing cannot decode.
        db.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO Multiaddr (peerId, tags) VALUES (?, ?)", new Object[]{new byte[]{1}, new byte[]{(byte) 0xff}});
        assertThrows(IllegalStateException.class, store::listMultiaddrs);
    }
}
