/*
 * Runs the node's QUIC listener. The constructor binds a UDP socket, puts the host's private key
 * and certificate into an in-memory PKCS12 key store, configures and starts kwik's server
 * connector, and registers itself as the factory for the "libp2p" protocol. Each accepted
 * connection is wrapped, registered with the host so its streams reach the protocol handlers, and
 * given every stream the peer opens. listenAddresses reports where the server can be reached;
 * close stops the connector.
 */
package host;

import java.lang.reflect.Field;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import app.session.QuicConnection;
import app.transport.ConnectionSettings;
import multiformats.Multiaddr;
import tech.kwik.core.QuicStream;
import tech.kwik.core.log.NullLogger;
import tech.kwik.core.server.ApplicationProtocolConnection;
import tech.kwik.core.server.ApplicationProtocolConnectionFactory;
import tech.kwik.core.server.ServerConnection;
import tech.kwik.core.server.ServerConnectionConfig;
import tech.kwik.core.server.ServerConnector;

/**
 * The node's QUIC server: kwik's server connector on a UDP port of this machine, ALPN "libp2p", with
 * the node's certificate. Each connection it accepts joins the host.
 */
public final class Server implements ApplicationProtocolConnectionFactory {
    /**
     * The same password protects the key entry and unlocks it for the connector, so both uses must
     * agree.
     */
    private static final char[] PASSWORD = "node".toCharArray();
    public final HostImpl host;
    public final DatagramSocket socket;
    public final ServerConnector connector;

    public Server(HostImpl host, int port) throws Exception {
        this.host = host;
        // Port 0 lets the system pick a free port; the connector and the listen addresses read the
        // chosen one back from getLocalPort.
        this.socket = new DatagramSocket(port);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // Loading with null initializes an empty key store, which setKeyEntry requires first.
        keyStore.load(null, null);
        keyStore.setKeyEntry("node", host.credentials.privateKey, PASSWORD,
                new Certificate[]{host.credentials.certificate});
        // Idle connections close after HostImpl.TIMEOUT, 30 seconds; each bidirectional stream
        // buffers up to 4194304 bytes (4 MiB), and a connection four times that, 16 MiB.
        connector = ServerConnector.builder()
                .withPort(socket.getLocalPort())
                .withSocket(socket)
                .withKeyStore(keyStore, "node", PASSWORD, "secp256r1")
                .withConfiguration(ServerConnectionConfig.builder()
                        .maxIdleTimeoutInSeconds(HostImpl.TIMEOUT)
                        .maxOpenPeerInitiatedBidirectionalStreams(10000)
                        .maxBidirectionalStreamBufferSize(4194304)
                        .maxConnectionBufferSize(4194304 * 4L)
                        .build())
                .withLogger(new NullLogger())
                .build();
        // Registered before start, so the factory is in place when the connector begins accepting.
        connector.registerApplicationProtocol("libp2p", this);
        connector.start();
    }

    @Override
    public ApplicationProtocolConnection createConnection(String protocol, tech.kwik.core.QuicConnection accepted) {
        QuicConnection connection = new QuicConnection(accepted, clientAddress(accepted),
                new ConnectionSettings(host.scheduler, 2));
        // Registering adds the connection to the host's set and routes its streams by protocol
        // through a StreamRouter.
        host.register(new connection.ConnectionHandle(connection));
        return new ApplicationProtocolConnection() {
            @Override
            public void acceptPeerInitiatedStream(QuicStream stream) {
                connection.acceptStream(stream);
            }
        };
    }

    // kwik's server connection keeps the client's port private; without it the port is 0
    private static InetSocketAddress clientAddress(tech.kwik.core.QuicConnection accepted) {
        try {
            // initialClientAddress is read by name from the concrete class; if it is absent or
            // inaccessible, the reflective exception selects the fallback.
            Field field = accepted.getClass().getDeclaredField("initialClientAddress");
            field.setAccessible(true);
            return (InetSocketAddress) field.get(accepted);
        } catch (ReflectiveOperationException exception) {
            return new InetSocketAddress(((ServerConnection) accepted).getInitialClientAddress(), 0);
        }
    }

    @Override
    public int maxConcurrentPeerInitiatedBidirectionalStreams() {
        // Kept equal to maxOpenPeerInitiatedBidirectionalStreams in the connection configuration.
        return 10000;
    }

    /** Loopback, then this machine's site-local addresses, each with the UDP port and quic-v1. */
    public List<Multiaddr> listenAddresses() {
        List<Multiaddr> addresses = new ArrayList<>();
        addresses.add(Multiaddr.fromInetAddress(host.localPeer, InetAddress.getLoopbackAddress(),
                socket.getLocalPort()));
        try {
            addresses.addAll(Multiaddr.getLocalMultiaddrs(host.localPeer, socket.getLocalPort()));
        } catch (Exception exception) {
            // no interfaces to list: loopback only
        }
        return addresses;
    }

    public void close() {
        connector.close();
    }
}
