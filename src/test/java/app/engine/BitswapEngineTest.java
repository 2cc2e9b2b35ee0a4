/*
 * Exercises BitswapEngine end to end. A Room-backed BlockStore holds two of four DAG nodes, and a
 * server host serves bitswap from it. A client host opens a stream to send a want list and also
 * registers its own bitswap handler to collect what the server sends back. The want list is
 * hand-encoded field by field with CodedOutputStream. Three replies are expected: the wanted block
 * as payload, Have for the held block asked by want-have, and DontHave for the missing block whose
 * entry asked for one. The unasked missing block must produce nothing.
 */
package app.engine;

import static host.HostImplTest.host;
import static host.HostImplTest.loopback;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import app.core.merkledag.DagNodeBuilder;

import bitswap.pb.MessageOuterClass;
import bitswap.pb.MessageOuterClass$Message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import connection.ConnectionHandle;
import multiformats.Cid;
import multiformats.CidNode;
import multiformats.Multiaddr;
import host.HostImpl;
import net.p2p.core.BlockStore;
import net.p2p.core.ConnectionOptions;
import net.p2p.core.ProtocolHandler;
import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;
import autonat.ProtocolCallback;
import merkledag.pb.Merkledag$PBNode;
import threads.lite.pagestore.PageDatabase;
import util.ArrayUtils;

// A peer's want list over real QUIC on 127.0.0.1; the replies come back on streams the serving node opens.
@RunWith(RobolectricTestRunner.class)
public class BitswapEngineTest {

    /**
     * Puts the string in the Data field of a dag-pb node and pairs the node with its CID through
     * CidNode.fromNode.
     */
    static CidNode node(String data) throws Exception {
        DagNodeBuilder builder = Merkledag$PBNode.newBuilder();
        builder.setData(ByteString.copyFromUtf8(data));
        return CidNode.fromNode(builder.build());
    }

    // Entry{block = 1, wantType = 4 (Block 0, Have 1), sendDontHave = 5}
    static byte[] entry(Cid cid, int wantType, boolean sendDontHave) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeBytes(1, ByteString.copyFrom(cid.toBytes()));
        out.writeInt32(4, wantType);
        // writeBool and writeInt32 always emit tag and value, so a false flag or want type 0 is
        // sent explicitly rather than left out.
        out.writeBool(5, sendDontHave);
        // CodedOutputStream buffers internally; the ByteArrayOutputStream stays empty until flush.
        out.flush();
        return bytes.toByteArray();
    }

    // Message{wantlist = 1 {entries = 1}}
    static MessageOuterClass$Message wantlist(byte[]... entries) throws Exception {
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(list);
        for (byte[] entry : entries) {
            // Each entry becomes one length-delimited field 1 of the inner wantlist message.
            out.writeByteArray(1, entry);
        }
        out.flush();
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        out = CodedOutputStream.newInstance(message);
        // The encoded wantlist is nested as field 1 of Message and then parsed into the generated
        // type, so ArrayUtils.encode can length-prefix it.
        out.writeByteArray(1, list.toByteArray());
        out.flush();
        return MessageOuterClass$Message.parseFrom(message.toByteArray());
    }

    @Test
    public void wantListGetsTheBlockHaveAndDontHaveFromTheStore() throws Exception {
        PageDatabase db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(),
                PageDatabase.class).allowMainThreadQueries().build();
        BlockStore store = new BlockStore(db);
        CidNode wanted = node("wanted");
        CidNode had = node("had");
        CidNode missing = node("missing");
        CidNode unasked = node("unasked");
        // Only wanted and had are stored; missing and unasked exist only to give CIDs the store
        // lacks.
        store.put(wanted);
        store.put(had);

        HostImpl server = host();
        server.addProtocolHandler(new BitswapProtocolHandler(new BitswapEngine(store)));
        server.listen(0);
        HostImpl client = host();
        BlockingQueue<MessageOuterClass$Message> replies = new LinkedBlockingQueue<>();
        // Registered so that inbound reply streams have a handler; each data buffer is parsed
        // whole as one Message and queued.
        client.addProtocolHandler(new ProtocolHandler() {
            public String getProtocolId() {
                return "/ipfs/bitswap/1.2.0";
            }

            public void handshake(ProtocolStream stream) {
                // Sends the protocol id as a multistream-select line: uvarint of length plus one,
                // the id, then a newline.
                stream.writeAsync(ArrayUtils.encodeProtocol(getProtocolId()));
            }

            public void handleData(ProtocolStream stream, ByteBuffer data) throws Exception {
                replies.add(MessageOuterClass$Message.parseFrom(data.array()));
            }
        });
        try {
            Multiaddr address = loopback(server);
            ConnectionHandle handle = client.connect(address, new ConnectionOptions(5, false));
            CompletableFuture<Object> selected = new CompletableFuture<>();
            ProtocolStream stream = handle.openStream(new StreamListener() {
                public void onRequest(ProtocolStream s, String protocol) {
                    // selected completes only when the server answers with the bitswap id, so the
                    // want list is never written before negotiation finishes.
                    if (protocol.equals("/ipfs/bitswap/1.2.0")) selected.complete(protocol);
                }

                public void onData(ProtocolStream s, ByteBuffer data) {
                }

                public void onError(ProtocolStream s, Throwable throwable) {
                    selected.completeExceptionally(throwable);
                }

                public void onClose() {
                }
            }).get(10, TimeUnit.SECONDS);
            // Starts the client side of protocol selection on this stream with kind 1; its own
            // future is unused, and completion is seen through onRequest.
            new ProtocolCallback(new CompletableFuture<>(), 1).accept(stream, null);
            selected.get(10, TimeUnit.SECONDS);
            // Entries: wanted as want-block asking for DONT_HAVE, had as want-have, missing as
            // want-block asking for DONT_HAVE, and unasked as want-block without it.
            stream.writeAsync(ArrayUtils.encode(wantlist(entry(wanted.cid, 0, true), entry(had.cid, 1, false),
                    entry(missing.cid, 0, true), entry(unasked.cid, 0, false))));

            Map<String, MessageOuterClass.BlockPresenceType> presences = new HashMap<>();
            MessageOuterClass$Message.Block block = null;
            // Three messages are read, and presences and the payload are merged across them, so
            // the test does not depend on which message carries which answer.
            for (int i = 0; i < 3; i++) {
                MessageOuterClass$Message reply = replies.poll(10, TimeUnit.SECONDS);
                assertNotNull(reply);
                for (MessageOuterClass$Message.BlockPresence presence : reply.getBlockPresencesList()) {
                    // Keyed by CID string so the map can be looked up with the CIDs the test
                    // built.
                    presences.put(Cid.fromBytes(presence.getCid().toByteArray()).toString(), presence.getType());
                }
                if (!reply.getPayloadList().isEmpty()) {
                    block = reply.getPayloadList().get(0);
                }
            }
            assertNotNull(block);
            assertArrayEquals(wanted.node.toByteArray(), block.getData().toByteArray());
            byte[] cid = wanted.cid.toBytes();
            // The prefix must be the CID bytes without the trailing 32-byte digest, so a 36-byte
            // CID gives a 4-byte prefix.
            assertArrayEquals(Arrays.copyOf(cid, cid.length - 32), block.getPrefix().toByteArray());
            assertEquals(MessageOuterClass.BlockPresenceType.Have, presences.get(had.cid.toString()));
            assertEquals(MessageOuterClass.BlockPresenceType.DontHave, presences.get(missing.cid.toString()));
            // a missing block that was not asked DONT_HAVE for gets no reply
            assertEquals(2, presences.size());
            // Any fourth message within one second, such as a reply about the unasked block, fails
            // the test here.
            assertNull(replies.poll(1, TimeUnit.SECONDS));
        } finally {
            client.close();
            server.close();
            // The database is closed last, after both hosts have stopped using the store.
            db.close();
        }
    }
}
