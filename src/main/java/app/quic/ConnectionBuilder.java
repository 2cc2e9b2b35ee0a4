/*
 * Turns a Multiaddr and local credentials into a QUIC client connection that speaks the libp2p
 * application protocol. connect is the entry point: it calls createConnection, tags the result
 * with the remote peer id, starts it, optionally switches it to circuit relay and wraps it in a
 * ConnectionHandle. createConnection fills a new ConnectionBuilder as a scratch holder, checks its
 * fields, builds the QuicConnection and installs a peer-based trust manager in its TLS config.
 * Each call makes its own builder, so no builder state is shared between calls.
 */
package app.quic;

import java.net.ConnectException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.X509TrustManager;

import app.tls.TlsConfig;

import app.crypto.TlsCipherSuite;

import multiformats.Multiaddr;
import multiformats.PeerId;

import net.p2p.core.ConnectionOptions;

import app.transport.Credentials;
import connection.ConnectionHandle;
import app.transport.Scheduler;
import app.transport.ConnectionSettings;
import app.transport.PeerTrustManager;

import app.model.CertTrustChecker;

import app.session.QuicConnection;
import app.session.TransportParameters;
import app.session.QuicVersion;

@SuppressWarnings("CheckReturnValue")
public final class ConnectionBuilder {

    public static final int NONE = 0;

    static {
        new AtomicInteger(0);
        new AtomicInteger(0);
    }

    /**
     * Each instance field is filled only by createConnection on its own builder, then read back
     * when the QuicConnection is built.
     */
    public InetSocketAddress address;

    public QuicVersion version;

    /**
     * A null value means no initial RTT is set. createConnection sets it only for non-public
     * addresses.
     */
    public Integer initialRtt;

    public X509TrustManager trustManager;

    public X509Certificate certificate;

    public PrivateKey privateKey;

    public TransportParameters transportParameters;

    public String applicationProtocol;

    public static ConnectionHandle connect(Scheduler scheduler,
                                           Multiaddr multiaddr,
                                           ConnectionOptions options,
                                           Credentials credentials)
            throws InterruptedException, ConnectException, TimeoutException {


        System.currentTimeMillis();
        PeerId remotePeerId = multiaddr.peerId;

        QuicConnection quicConnection = ConnectionBuilder.createConnection(
                scheduler, multiaddr, options, credentials, null);
        // The peer id is stored under "REMOTE_PEER" before connect() runs, so the attribute is
        // already present while the connection is being established.
        quicConnection.attributes.put("REMOTE_PEER", remotePeerId);
        quicConnection.connect();

        // Circuit relay is switched on only after connect() has returned without throwing.
        if (options.useRelay) {
            quicConnection.useCircuitRelay();
        }


        return new ConnectionHandle(quicConnection);
    }


    public static QuicConnection createConnection(Scheduler scheduler,
                                                  Multiaddr multiaddr,
                                                  ConnectionOptions parameters,
                                                  Credentials credentials,
                                                  DatagramSocket datagramSocket)
            throws ConnectException {
        ConnectionBuilder builder = new ConnectionBuilder();
        builder.certificate = credentials.certificate;
        builder.privateKey = credentials.privateKey;
        // the second component of the address holds the host
        String remoteHost = multiaddr.components[1].toString();
        int port = multiaddr.getPort();
        builder.address = new InetSocketAddress(remoteHost, port);
        builder.applicationProtocol = "libp2p";
        // The caller's connection options are used directly as the transport parameters that the
        // connection is built with.
        builder.transportParameters = parameters;
        PeerId remotePeerId = multiaddr.peerId;
        builder.trustManager = new PeerTrustManager(remotePeerId);
        builder.version = QuicVersion.QUIC_version_1;
        boolean isPrivate = false;
        try {
            // If the address cannot be turned into an InetAddress, or the check throws, isPrivate
            // stays false and initialRtt stays null.
            isPrivate = Multiaddr.isNonPublic(multiaddr.toInetAddress());
        } catch (Throwable throwable) {
            multiaddr.toString();
        }

        // non-public addresses are assumed to be close, so start with a short RTT
        if (isPrivate) {
            // For example, a non-public address gives an initial RTT of 100. A public address
            // leaves it null.
            builder.initialRtt = 100;
        }
        ConnectionSettings settings = new ConnectionSettings(scheduler, 1);
        if (builder.address == null) {
            throw new IllegalStateException("Cannot create connection when address is not set");
        }
        // Null passes this check. On this path the value is only ever null or 100, so the check
        // cannot fail here.
        if (builder.initialRtt != null && builder.initialRtt < 1) {
            throw new IllegalArgumentException("Initial RTT must be larger than 0.");
        }
        if (builder.transportParameters == null) {
            throw new IllegalStateException("Connection requires transport parameters");
        }
        if (builder.applicationProtocol == null) {
            throw new IllegalStateException("Connection requires application protocol");
        }
        if (builder.version == null) {
            throw new IllegalStateException("Connection requires quic version");
        }

        // Only AES-128-GCM with SHA-256 is offered in the TLS handshake.
        List<TlsCipherSuite> cipherSuites = List.of(TlsCipherSuite.TLS_AES_128_GCM_SHA256);
        try {
            QuicConnection quicConnection =
                    new QuicConnection(builder.applicationProtocol, builder.address,
                            builder.version, builder.initialRtt,
                            cipherSuites, builder.certificate, builder.privateKey,
                            builder.transportParameters, datagramSocket, settings);

            if (builder.trustManager != null) {
                TlsConfig tlsConfig = quicConnection.tlsConfig;
                tlsConfig.trustManager = builder.trustManager;
                // The trust manager and checker are set after construction by changing the
                // connection's own TlsConfig object in place.
                tlsConfig.certificateChecker = new CertTrustChecker();
            }

            return quicConnection;
        } catch (Throwable throwable) {
            // Any failure while building the connection or setting up TLS becomes a
            // ConnectException. Only the caught exception's message is kept, not its cause.
            throw new ConnectException(throwable.getMessage());
        }
    }


}
