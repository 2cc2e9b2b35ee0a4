package quic;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.net.ssl.X509TrustManager;

import app.session.QuicVersion;
import connectionid.ConnectionIdManager;
import packet.InitialPacket;
import tech.kwik.agent15.engine.TlsServerEngineFactory;
import tech.kwik.core.server.impl.ApplicationProtocolRegistry;

/**
 * Stands in for the QUIC library fork's server connection (kwik's server.impl.ServerConnectionImpl),
 * the part its candidate and lambdas reach: its own connection id, the datagrams handed to it in order
 * (with the Initial packet already parsed from the first), its sender and close listener. The node's
 * server itself runs on kwik's server connector.
 */
public class ServerConnection extends app.session.BaseConnection {
    public static int counter;
    public final QuicVersion version;
    public final InetSocketAddress clientAddress;
    public final byte[] originalDestinationConnectionId;
    public final byte[] peerConnectionId;
    public final ConnectionIdManager connectionIdManager;
    public final Consumer closeCallback;
    public final TlsContext tlsContext = new TlsContext();
    public final AtomicReference<String> selectedValue = new AtomicReference<>();
    public final BlockingQueue<ByteBuffer> datagrams = new LinkedBlockingQueue<>();
    public volatile InitialPacket firstPacket;
    private final transport.PacketSender sender = new transport.PacketSender(java.time.Clock.systemUTC());

    public ServerConnection(QuicVersion version, X509TrustManager trustManager, DatagramSocket socket,
                            InetSocketAddress clientAddress, byte[] originalDestinationConnectionId,
                            byte[] peerConnectionId, int connectionIdLength, TlsServerEngineFactory tlsFactory,
                            boolean retryRequired, ApplicationProtocolRegistry protocols, int initialRtt,
                            ConnectionRegistry registry, Consumer closeCallback, Function mapper) {
        this.version = version;
        this.clientAddress = clientAddress;
        this.originalDestinationConnectionId = originalDestinationConnectionId;
        this.peerConnectionId = peerConnectionId;
        this.connectionIdManager = new ConnectionIdManager(connectionIdLength);
        this.closeCallback = closeCallback;
    }

    public void processDatagram(Instant time, ByteBuffer datagram, InitialPacket parsed) {
        if (parsed != null && firstPacket == null) firstPacket = parsed;
        datagrams.add(datagram);
    }

    public transport.PacketSender getSender() {
        return sender;
    }

    public volatile String closeReason;

    /** The close is kept and the close listener hears of it. */
    public void closeWithError(app.session.EncryptionLevel level, Integer code, String reason, boolean silent) {
        closeReason = code + ": " + reason;
        closeCallback.accept(this);
    }
}
