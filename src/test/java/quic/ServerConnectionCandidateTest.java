/*
 * Captures a real QUIC Initial datagram from kwik's client once per class. It then feeds that
 * datagram to ServerConnectionCandidate to check that a valid first packet creates a registered
 * ServerConnection and that short or undecryptable ones are dropped. The connection ids are cut
 * out of the captured datagram using the QUIC long-header layout.
 */
package quic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import app.session.QuicVersion;
import tech.kwik.core.QuicClientConnection;

public class ServerConnectionCandidateTest {
    private static byte[] datagram;
    private static byte[] clientDestinationId;
    private static byte[] clientSourceId;

    /** The first datagram of kwik's own QUIC client, caught on a UDP socket of this machine. */
    @BeforeClass
    public static void catchClientInitial() throws Exception {
        // The socket only listens and never answers; the 10-second timeout keeps receive from
        // blocking forever.
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            socket.setSoTimeout(10000);
            // The short connect timeout lets connect fail soon after its Initial goes unanswered,
            // so the join below returns quickly.
            QuicClientConnection client = QuicClientConnection.newBuilder()
                    .host("127.0.0.1").port(socket.getLocalPort()).applicationProtocol("libp2p")
                    .noServerCertificateCheck().connectTimeout(Duration.ofMillis(300)).build();
            Thread connect = new Thread(() -> {
                try {
                    client.connect();
                } catch (Exception ignored) {
                    // no server answers
                }
            });
            connect.start();
            DatagramPacket packet = new DatagramPacket(new byte[1500], 1500);
            socket.receive(packet);
            // The packet buffer holds 1500 bytes; only the received length is kept.
            datagram = Arrays.copyOf(packet.getData(), packet.getLength());
            connect.join();
        }
        // In the long header, byte 0 holds flags, bytes 1 to 4 the version and byte 5 the
        // destination id length, followed by the id, a source id length byte and the source id.
        // With an 8-byte destination id, the id spans bytes 6 to 13, its length byte sits at 14
        // and the source id starts at 15.
        int dcidLength = datagram[5];
        clientDestinationId = Arrays.copyOfRange(datagram, 6, 6 + dcidLength);
        clientSourceId = Arrays.copyOfRange(datagram, 7 + dcidLength, 7 + dcidLength + datagram[6 + dcidLength]);
    }

    /**
     * JUnit builds a new instance per test, so each test starts with an empty registry.
     */
    private final ConnectionRegistry registry = new ConnectionRegistry();

    /**
     * Registers the candidate under the original destination id before any packet is handled; most
     * collaborators are null because only packet handling is exercised.
     */
    private ServerConnectionCandidate candidate(byte[] originalDestinationId) {
        ServerConnectionCandidate candidate = new ServerConnectionCandidate(null, null, null, false, null,
                registry, connection -> { }, null, QuicVersion.QUIC_version_1,
                new InetSocketAddress(InetAddress.getLoopbackAddress(), 4001), originalDestinationId);
        registry.connections.put(new ConnectionId(originalDestinationId), candidate);
        return candidate;
    }

    @Test
    public void acceptsARealClientInitialAndRoutesLaterDatagramsToItsConnection() {
        ServerConnectionCandidate candidate = candidate(clientDestinationId);
        // Decrypting the Initial creates the connection, which is also registered under its own
        // initial connection id.
        candidate.receivePacket(Instant.now(), ByteBuffer.wrap(datagram));

        ServerConnection connection = (ServerConnection) candidate.currentConnection.get();
        assertNotNull(connection);
        assertSame(connection, registry.connections.get(new ConnectionId(connection.connectionIdManager.initialConnectionId)));
        assertArrayEquals(clientDestinationId, connection.originalDestinationConnectionId);
        assertArrayEquals(clientSourceId, connection.peerConnectionId);
        assertArrayEquals(clientSourceId, connection.firstPacket.sourceConnectionId);
        // the connection reads the datagram again from its first byte
        assertEquals(0, connection.datagrams.peek().position());

        // Later datagrams are passed to the connection's queue without being decrypted, so even 40
        // zero bytes are queued.
        candidate.receivePacket(Instant.now(), ByteBuffer.wrap(new byte[40]));
        assertEquals(2, connection.datagrams.size());
    }

    @Test
    public void dropsShortOrUndecryptableFirstDatagrams() {
        ServerConnectionCandidate shortOne = candidate(clientDestinationId);
        // A client Initial datagram must be at least 1200 bytes, so one of 1199 is dropped, and
        // the candidate removes its own registry entry.
        shortOne.receivePacket(Instant.now(), ByteBuffer.wrap(Arrays.copyOf(datagram, 1199)));
        assertFalse(registry.connections.containsValue(shortOne));
        assertEquals(null, shortOne.currentConnection.get());

        // keys derived from another original id do not open the packet
        byte[] otherId = clientDestinationId.clone();
        // The QUIC standard derives the Initial secret from the client's original destination id,
        // so changing one bit of the id changes every key.
        otherId[0] ^= 1;
        ServerConnectionCandidate wrongKeys = candidate(otherId);
        wrongKeys.receivePacket(Instant.now(), ByteBuffer.wrap(datagram));
        // Both candidates of this test have left the registry.
        assertTrue(registry.connections.isEmpty());
    }
}
