/*
 * Starts two HostImpl nodes with random keys in one JVM, the listener on an OS-chosen UDP port.
 * Both register a handler that confirms /ipfs/id/1.0.0 and answers each message with its bytes
 * reversed. The tests dial the listener's loopback address and negotiate streams in both
 * directions over one connection. They also check that an unsupported protocol gets "na" and that
 * dialing with a mismatched peer id fails. The hosts are static, created once before the class and
 * closed after it.
 */
package host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.ConnectException;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import connection.ConnectionHandle;
import multiformats.Multiaddr;
import multiformats.PeerId;
import net.p2p.core.ConnectionOptions;
import net.p2p.core.ProtocolHandler;
import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;
import handlers.ResponseMapper;
import autonat.ProtocolCallback;
import tech.kwik.core.QuicClientConnection;
import util.ArrayUtils;

// Two nodes in this JVM over real QUIC on 127.0.0.1.
public class HostImplTest {
    static HostImpl listener;
    static HostImpl dialer;
    static Multiaddr address;

    public static HostImpl host() throws Exception {
        // A fresh random 32-byte key gives each host its own peer id; refusesAPeerWithAnotherId
        // relies on this to get an id that differs from the listener's.
        byte[] key = new byte[32];
        new SecureRandom().nextBytes(key);
        return new HostImpl(key);
    }

    public static Multiaddr loopback(HostImpl host) {
        return host.getListenAddresses().stream()
                .filter(a -> a.toString().startsWith("/ip4/127.0.0.1/")).findFirst().get();
    }

    @BeforeClass
    public static void start() throws Exception {
        listener = host();
        dialer = host();
        // both answer "/ipfs/id/1.0.0": the echo, then the frame back reversed, and end the stream
        ProtocolHandler reverser = new ProtocolHandler() {
            public String getProtocolId() {
                return "/ipfs/id/1.0.0";
            }

            public void handshake(ProtocolStream stream) {
                // Writing the protocol id back is the multistream confirmation the dialer waits
                // for.
                stream.writeAsync(ArrayUtils.encodeProtocol(getProtocolId()));
            }

            // The reply holds the length byte followed by the data reversed. For example, {1, 2,
            // 3} gives reply[3]=1, reply[2]=2 and reply[1]=3, so the reply is {3, 3, 2, 1}.
            public void handleData(ProtocolStream stream, ByteBuffer data) {
                byte[] bytes = data.array();
                byte[] reply = new byte[bytes.length + 1];
                reply[0] = (byte) bytes.length;
                for (int i = 0; i < bytes.length; i++) reply[bytes.length - i] = bytes[i];
                stream.writeAsync(reply).thenApply(new ResponseMapper(22));
            }
        };
        listener.addProtocolHandler(reverser);
        dialer.addProtocolHandler(reverser);
        // Port 0 lets the OS pick a free UDP port; the real port is read back from the socket in
        // the first test.
        listener.listen(0);
        address = listener.getListenAddresses().stream()
                .filter(a -> a.toString().startsWith("/ip4/127.0.0.1/udp/")).findFirst().get();
    }

    @AfterClass
    public static void stop() {
        dialer.close();
        listener.close();
    }

    /**
     * Queues every callback in arrival order. next waits at most 10 seconds and returns null on
     * timeout, so a missing event fails the following assert instead of hanging the test.
     */
    static class Recorder implements StreamListener {
        final BlockingQueue<Object> received = new LinkedBlockingQueue<>();

        public void onRequest(ProtocolStream stream, String protocol) {
            received.add(protocol);
        }

        public void onData(ProtocolStream stream, ByteBuffer data) {
            received.add(data.array());
        }

        public void onError(ProtocolStream stream, Throwable throwable) {
            received.add(throwable);
        }

        public void onClose() {
            received.add("closed");
        }

        Object next() throws InterruptedException {
            return received.poll(10, TimeUnit.SECONDS);
        }
    }

    /**
     * Opens a stream and runs ProtocolCallback with the given kind. With 9 the peer accepts
     * /ipfs/id/1.0.0; with 4 it answers "na".
     */
    static ProtocolStream open(ConnectionHandle handle, StreamListener recorder, int kind) throws Exception {
        CompletableFuture<Object> failure = new CompletableFuture<>();
        ProtocolStream stream = handle.openStream(recorder).get(10, TimeUnit.SECONDS);
        new ProtocolCallback(failure, kind).accept(stream, null);
        return stream;
    }

    @Test
    public void dialsByListenAddressAndSelectsProtocols() throws Exception {
        assertEquals("/ip4/127.0.0.1/udp/" + listener.server.socket.getLocalPort() + "/quic-v1/p2p/"
                + listener.getPeerId(), address.toString());
        ConnectionHandle handle = dialer.connect(address, new ConnectionOptions(5, false));
        assertEquals(listener.getPeerId(), handle.getPeerId());
        assertTrue(dialer.getActiveConnections().contains(handle));

        Recorder known = new Recorder();
        ProtocolStream stream = open(handle, known, 9);
        assertEquals("/multistream/1.0.0", known.next());
        assertEquals("/ipfs/id/1.0.0", known.next());
        // The leading 3 is the length of payload 1, 2, 3; the handler's reply {3, 3, 2, 1} arrives
        // as {3, 2, 1} once its length byte is read.
        stream.writeAsync(new byte[]{3, 1, 2, 3});
        assertArrayEquals(new byte[]{3, 2, 1}, (byte[]) known.next());
        assertEquals("closed", known.next());
        // the listener sees the dialer at the address its packets come from
        ConnectionHandle inbound = (ConnectionHandle) listener.getActiveConnections().iterator().next();
        // The listener's view of the remote port must equal the dialer's local UDP port, which
        // shows both sides share one QUIC connection.
        assertEquals(((QuicClientConnection) handle.connection.connection).getLocalAddress().getPort(),
                inbound.getRemoteAddress().getPort());
        // and opens streams to it on the same connection
        Recorder back = new Recorder();
        ProtocolStream reverse = open(inbound, back, 9);
        assertEquals("/multistream/1.0.0", back.next());
        assertEquals("/ipfs/id/1.0.0", back.next());
        // Payload 7, 8 is reversed by the dialer's handler, this time over a stream the listener
        // opened.
        reverse.writeAsync(new byte[]{2, 7, 8});
        assertArrayEquals(new byte[]{8, 7}, (byte[]) back.next());

        Recorder unknown = new Recorder();
        open(handle, unknown, 4);
        assertEquals("/multistream/1.0.0", unknown.next());
        assertEquals("na", unknown.next());
    }

    @Test
    public void refusesAPeerWithAnotherId() throws Exception {
        PeerId other = host().getPeerId();
        // The network components are the same, but the expected peer id is changed, so the
        // handshake identity cannot match.
        Multiaddr wrong = new Multiaddr(other, address.components);
        ConnectException e = assertThrows(ConnectException.class, () -> dialer.connect(wrong, new ConnectionOptions(5, false)));
        // The actual message is passed as the assertion text so a mismatch shows what was thrown.
        assertTrue(e.getMessage(), e.getMessage().contains("is not the expected " + other));
    }
}
