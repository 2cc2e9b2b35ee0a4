package host;

import java.net.ConnectException;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeoutException;

import com.google.crypto.tink.subtle.Ed25519Sign;

import app.quic.ConnectionBuilder;
import app.transport.Credentials;
import app.transport.Scheduler;
import connection.ConnectionHandle;
import crypto.dh.KeyMaterial;
import crypto.keys.KeyEncoding;
import crypto.pb.Crypto$PublicKey;
import dns.wire.DnsResolver;
import multiformats.Multiaddr;
import multiformats.MultiaddrSet;
import multiformats.PeerId;
import identity.IdentityKeys;
import net.p2p.core.AddressResolver;
import net.p2p.core.ClosableHost;
import net.p2p.core.ConnectionOptions;
import net.p2p.core.ExtendedHost;
import net.p2p.core.ProtocolHandler;
import publickeys.Ed25519Key;
import quic.ProviderSupplier;
import resolver.ResolverSettings;

/**
 * The node's host: the
 * Ed25519 identity and its peer id, the noise static key, the TLS credentials, the protocol handlers by id, the open
 * connections, the QUIC server, the IP version in use and the address resolver that goes by it.
 */
public final class HostImpl implements ExtendedHost, ClosableHost {
    public static final int TIMEOUT = 30;
    public final byte[] privateKey;
    public final IdentityKeys keys;
    public final Crypto$PublicKey publicKey;
    public final PeerId localPeer;
    public final Credentials credentials;
    public final Scheduler scheduler = new Scheduler();
    public final AddressManager addressManager = new AddressManager();
    public final AddressResolver resolver = new AddressResolver(new DnsResolver(new ProviderSupplier(2,
            new ResolverSettings(new ProviderSupplier(3, addressManager.ipVersion))), 5000),
            new ProviderSupplier(3, addressManager.ipVersion));
    public final Map<String, ProtocolHandler> protocols = new ConcurrentHashMap<>();
    public final Set<ConnectionHandle> connections = ConcurrentHashMap.newKeySet();
    public Server server;
    /** Where the relay addresses of this host's reservations are kept; the node gives its own. */
    public app.bitswap.MultiaddrStore store;

    /** privateKey: the Ed25519 identity key, 32 bytes; the noise static key is made for this run. */
    public HostImpl(byte[] privateKey) throws GeneralSecurityException {
        this.privateKey = privateKey;
        byte[] key = Ed25519Sign.KeyPair.newKeyPairFromSeed(privateKey).getPublicKey();
        this.keys = new IdentityKeys(key, privateKey, KeyMaterial.generate());
        this.publicKey = KeyEncoding.ed25519PublicKey(key);
        this.localPeer = KeyEncoding.peerIdFor(new Ed25519Key(key));
        this.credentials = Credentials.create(privateKey, publicKey.toByteArray());
    }

    public void addProtocolHandler(ProtocolHandler handler) {
        protocols.put(handler.getProtocolId(), handler);
    }

    /** Starts the QUIC server on the UDP port (0: any free one). */
    public Server listen(int port) throws Exception {
        server = new Server(this, port);
        return server;
    }

    /** A connection joins the host: the streams its peer opens are routed by protocol. */
    public ConnectionHandle register(ConnectionHandle handle) {
        connections.add(handle);
        handle.connection.setStreamHandler(stream -> handle.stream(stream, new StreamRouter(this)));
        handle.connection.connection.setConnectionListener(event -> connections.remove(handle));
        return handle;
    }

    @Override
    public MultiaddrSet getAddresses() {
        return getListenAddresses();
    }

    @Override
    public ConnectionHandle connect(Multiaddr multiaddr, ConnectionOptions connectionOptions)
            throws InterruptedException, ConnectException, TimeoutException {
        return register(ConnectionBuilder.connect(scheduler, multiaddr, connectionOptions, credentials));
    }

    @Override
    public void closeConnection(ConnectionHandle handle) {
        connections.remove(handle);
        handle.close();
    }

    @Override
    public Set<String> getStreams() {
        return protocols.keySet();
    }

    @Override
    public PeerId getPeerId() {
        return localPeer;
    }

    @Override
    public MultiaddrSet getListenAddresses() {
        MultiaddrSet addresses = new MultiaddrSet();
        if (server != null) {
            addresses.addAll(server.listenAddresses());
        }
        return addresses;
    }

    @Override
    public HashSet getActiveConnections() {
        return new HashSet<>(connections);
    }

    @Override
    public AddressResolver getResolver() {
        return resolver;
    }

    @Override
    public Crypto$PublicKey getPublicKey() {
        return publicKey;
    }

    @Override
    public void close() {
        for (ConnectionHandle handle : connections) {
            closeConnection(handle);
        }
        if (server != null) {
            server.close();
        }
    }
}
