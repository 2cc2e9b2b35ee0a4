/*
 * Starts two hosts, a peer listening on a free port and a node that dials it over loopback, and
 * checks one FIND_NODE round trip from end to end. The peer's handler for /ipfs/kad/1.0.0 parses
 * each buffer it receives as a Dht$Message and passes it to the test through the request future.
 * It then answers with a FIND_NODE message that names itself and its own address as the single
 * closer peer. The node opens a stream with a WorkSpecProvider that holds its request and a reply
 * future, then runs a ProtocolCallback on that stream and reads the parsed answer from the same
 * future. Both hosts are closed in finally, even when an assertion fails.
 */
package app.model;

import static host.HostImplTest.host;
import static host.HostImplTest.loopback;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import connection.ConnectionHandle;
import dht.pb.Dht$Message;
import dhttypes.MessageType;
import multiformats.Multiaddr;
import host.HostImpl;
import net.p2p.core.ConnectionOptions;
import net.p2p.core.ProtocolHandler;
import net.p2p.core.ProtocolStream;
import autonat.ProtocolCallback;
import util.ArrayUtils;

// A Kademlia request through the request listener (WorkSpecProvider kind 10) to a test peer over
// QUIC on 127.0.0.1, and its reply back parsed.
public class KadRequestTest {

    // Message{type = 1, key = 2, closerPeers = 8 {id = 1, addrs = 2}}
    static Dht$Message message(byte[] key, byte[] closerPeer, byte[] closerAddr) throws Exception {
        // Builds the wire bytes by hand from protobuf field numbers and then parses them, so the
        // result is whatever the generated parser makes of exactly these fields.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeEnum(1, MessageType.FIND_NODE.getNumber());
        out.writeByteArray(2, key);
        // With a null closerPeer no field 8 is written, which is how the request with no closer
        // peers is built; closerAddr is read only when closerPeer is non-null.
        if (closerPeer != null) {
            // The nested peer is encoded into its own buffer first because a length-delimited
            // field needs its complete bytes; writeByteArray(8, ...) then writes the length and
            // the bytes, which on the wire is the same as an embedded message.
            ByteArrayOutputStream peer = new ByteArrayOutputStream();
            CodedOutputStream peerOut = CodedOutputStream.newInstance(peer);
            peerOut.writeByteArray(1, closerPeer);
            peerOut.writeByteArray(2, closerAddr);
            // CodedOutputStream buffers internally, so without flush toByteArray would miss bytes.
            peerOut.flush();
            out.writeByteArray(8, peer.toByteArray());
        }
        out.flush();
        return Dht$Message.parseFrom(bytes.toByteArray());
    }

    @Test
    public void findNodeReachesThePeerAndItsReplyComesBackParsed() throws Exception {
        HostImpl peer = host();
        HostImpl node = host();
        CompletableFuture<Dht$Message> request = new CompletableFuture<>();
        peer.listen(0);
        Multiaddr address = loopback(peer);
        peer.addProtocolHandler(new ProtocolHandler() {
            public String getProtocolId() {
                return "/ipfs/kad/1.0.0";
            }

            public void handshake(ProtocolStream stream) {
                stream.writeAsync(ArrayUtils.encodeProtocol(getProtocolId()));
            }

            public void handleData(ProtocolStream stream, ByteBuffer data) throws Exception {
                // data.array() takes the whole backing array, so each buffer must hold exactly one
                // message that starts at offset zero.
                Dht$Message asked = Dht$Message.parseFrom(data.array());
                // Records what the peer actually received, so the key the node sent can be checked
                // later.
                request.complete(asked);
                // The reply echoes the key that was asked and gives the peer's own id and address,
                // which are what the final assertions compare.
                stream.writeAsync(ArrayUtils.encode(message(asked.getKey().toByteArray(),
                        peer.getPeerId().bytes, address.getBytes())));
            }
        });
        try {
            ConnectionHandle handle = node.connect(address, new ConnectionOptions(5, false));
            byte[] key = node.getPeerId().bytes;
            CompletableFuture<Object> reply = new CompletableFuture<>();
            // openStream returns a future of the stream; the 10-second bound turns a failed
            // negotiation into a TimeoutException instead of a hang.
            ProtocolStream stream = handle.openStream(new WorkSpecProvider(reply, 10, message(key, null, null)))
                    .get(10, TimeUnit.SECONDS);
            // The callback is called directly with a null error, as whenComplete would call it on
            // success.
            new ProtocolCallback(reply, 4).accept(stream, null);

            // reply is typed Object, so this cast fails with ClassCastException if the callback
            // completes it with anything other than a parsed message.
            Dht$Message answer = (Dht$Message) reply.get(10, TimeUnit.SECONDS);
            // The peer's handler completes request before it writes the reply, so once the answer
            // has arrived a short wait is enough.
            Dht$Message asked = request.get(1, TimeUnit.SECONDS);
            assertEquals(MessageType.FIND_NODE, asked.getType());
            assertArrayEquals(key, asked.getKey().toByteArray());
            assertEquals(MessageType.FIND_NODE, answer.getType());
            // ByteString equality compares content, so copying the raw id bytes lets them be
            // compared with the protobuf field.
            assertEquals(ByteString.copyFrom(peer.getPeerId().bytes), answer.getCloserPeersList().get(0).getId());
            assertEquals(ByteString.copyFrom(address.getBytes()), answer.getCloserPeersList().get(0).getAddrsList().get(0));
        } finally {
            node.close();
            peer.close();
        }
    }
}
