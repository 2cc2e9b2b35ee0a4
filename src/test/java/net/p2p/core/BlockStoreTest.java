/*
 * Checks that BlockStore, backed by an in-memory Room PageDatabase, returns a stored DAG node's
 * bytes by its cid and reports a block it never stored as absent.
 */
package net.p2p.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.core.merkledag.DagNodeBuilder;

import com.google.protobuf.ByteString;

import multiformats.CidNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import merkledag.pb.Merkledag$PBNode;

import threads.lite.pagestore.PageDatabase;

@RunWith(RobolectricTestRunner.class)
public class BlockStoreTest {

    /**
     * Wraps a DAG node holding the string as data into a CidNode; different strings give different
     * nodes, and so different cids.
     */
    private static CidNode node(String data) throws Exception {
        DagNodeBuilder builder = Merkledag$PBNode.newBuilder();
        builder.setData(ByteString.copyFromUtf8(data));
        return CidNode.fromNode(builder.build());
    }

    @Test
    public void blockPutIsFoundByCidAndAMissingOneIsNot() throws Exception {
        // The in-memory database lives until it is closed; main-thread queries are allowed because
        // the test calls the store directly.
        PageDatabase db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(),
                PageDatabase.class).allowMainThreadQueries().build();
        BlockStore store = new BlockStore(db);
        CidNode stored = node("hello");
        CidNode missing = node("world");

        store.put(stored);
        assertTrue(store.hasBlock(stored.cid));
        // The stored block is the serialized protobuf node.
        assertArrayEquals(stored.node.toByteArray(), store.getBlock(stored.cid));
        assertFalse(store.hasBlock(missing.cid));
        // A missing block comes back as null rather than as an exception.
        assertNull(store.getBlock(missing.cid));
        db.close();
    }
}
