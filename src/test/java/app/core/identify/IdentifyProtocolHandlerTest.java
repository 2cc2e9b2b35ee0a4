/*
 * Runs the identify exchange between two real hosts in both directions. host() builds a listening
 * node with identify handlers. identify() opens a stream, drives protocol selection and parses the
 * first data chunk as the peer's Identify message. assertIdentifies checks that message against
 * the host that sent it. For the reverse direction, the test takes the listener's inbound handle
 * from getActiveConnections after the dial has completed.
 */
package app.core.identify;

import static host.HostImplTest.loopback;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import connection.ConnectionHandle;
import crypto.keys.KeyEncoding;
import multiformats.Multiaddr;
import host.HostImpl;
import host.HostImplTest;
import identify.pb.IdentifyOuterClass$Identify;
import net.p2p.core.ConnectionOptions;
import net.p2p.core.PeerInfo;
import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;
import autonat.ProtocolCallback;
import util.ArrayUtils;

// Two nodes over QUIC on 127.0.0.1, each serving identify; each asks the other on the one connection.
public class IdentifyProtocolHandlerTest {

    static HostImpl host() throws Exception {
        HostImpl host = HostImplTest.host();
        // Two handlers, built with 0 and 1; the test later expects both /ipfs/id/1.0.0 and
        // /ipfs/id/push/1.0.0 among the advertised protocols.
        host.addProtocolHandler(new IdentifyProtocolHandler(host, 0));
        host.addProtocolHandler(new IdentifyProtocolHandler(host, 1));
        // Port 0 lets the system pick a free port; loopback(listener) later gives the address to
        // dial.
        host.listen(0);
        return host;
    }

    // the identify client's part: select the protocol (ProtocolCallback kind 9), read the message
    static IdentifyOuterClass$Identify identify(ConnectionHandle handle) throws Exception {
        BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        ProtocolStream stream = handle.openStream(new StreamListener() {
            public void onRequest(ProtocolStream s, String protocol) {
            }

            public void onData(ProtocolStream s, ByteBuffer data) {
                // Queues the buffer's whole backing array, which is parsed as one message, so the
                // reply must arrive as a single buffer whose array holds only it.
                received.add(data.array());
            }

            public void onError(ProtocolStream s, Throwable throwable) {
                // An error lands in the same queue, so the byte[] cast below fails instead of the
                // test waiting for data that never comes.
                received.add(throwable);
            }

            public void onClose() {
            }
        }).get(10, TimeUnit.SECONDS);
        // The future handed to ProtocolCallback is not observed; the reply is awaited only through
        // the queue.
        new ProtocolCallback(new CompletableFuture<>(), 9).accept(stream, null);
        // poll gives up after ten seconds, so a silent peer fails the test rather than blocking
        // it.
        return IdentifyOuterClass$Identify.parseFrom((byte[]) received.poll(10, TimeUnit.SECONDS));
    }

    static void assertIdentifies(HostImpl expected, IdentifyOuterClass$Identify identify, int observedPort)
            throws Exception {
        // The public key sent must yield the sender's own peer id, which ties the message to that
        // host.
        assertEquals(expected.getPeerId(), KeyEncoding.peerIdFor(KeyEncoding.parsePublicKey(identify.getPublicKey().toByteArray())));
        PeerInfo info = ArrayUtils.applyIdentify(expected.getPeerId(), identify);
        assertEquals("lite/0.9.0/", info.agentName);
        assertEquals("ipfs/0.1.0", info.protocolVersion);
        assertEquals(expected.getListenAddresses(), info.addresses);
        assertTrue(info.protocols.containsAll(java.util.List.of("/ipfs/id/1.0.0", "/ipfs/id/push/1.0.0")));
        // observedAddress is where the sender saw the receiving side from, so its port is checked
        // against the other end of the connection.
        assertEquals(observedPort, info.observedAddress.getPort());
    }

    @Test
    public void eachNodeLearnsTheOthersAgentKeyAddressesAndProtocols() throws Exception {
        HostImpl listener = host();
        HostImpl dialer = host();
        try {
            Multiaddr address = loopback(listener);
            ConnectionHandle outbound = dialer.connect(address, new ConnectionOptions(5, false));
            IdentifyOuterClass$Identify fromListener = identify(outbound);
            // A fresh listener has only the connection just dialed, so the first element is the
            // inbound handle.
            ConnectionHandle inbound = (ConnectionHandle) listener.getActiveConnections().iterator().next();
            // The listener's message must name the dialer's port as seen on the inbound
            // connection. The dialer's message, on the next line, must name the port that was
            // dialed.
            assertIdentifies(listener, fromListener, inbound.getRemoteAddress().getPort());
            assertIdentifies(dialer, identify(inbound), address.getPort());
        } finally {
            // Closed in finally so both hosts release their sockets even when an assertion fails.
            dialer.close();
            listener.close();
        }
    }
}
