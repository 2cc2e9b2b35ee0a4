/*
 * Builds a kwik client connection from the stored address, version, transport parameters and
 * cipher suites and connects it, or wraps a connection that kwik's server accepted. The Check
 * trust manager records a refused chain, so connect reports that refusal as the failure reason.
 * Streams the peer opens wait in a list under its lock until setStreamHandler takes them. Later
 * streams go straight to that handler.
 */
package app.session;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import javax.net.ssl.X509TrustManager;

import app.crypto.TlsCipherSuite;
import app.tls.TlsConfig;
import app.transport.ConnectionSettings;
import tech.kwik.core.QuicClientConnection;
import tech.kwik.core.QuicStream;
import tech.kwik.core.impl.QuicClientConnectionImpl;
import tech.kwik.agent15.engine.TlsClientEngine;

/**
 * Stands in for the QUIC library fork's client connection (kwik's QuicClientConnectionImpl): the
 * connection itself is kwik's, a client one built and connected here, or one kwik's server accepted.
 * Streams the peer opens wait until a handler takes them.
 */
public class QuicConnection extends BaseConnection {
    public X509Certificate certificate;
    public PrivateKey certificateKey;
    public final Map<String, Object> attributes = new ConcurrentHashMap<>();
    public final TlsConfig tlsConfig = new TlsConfig();
    public String applicationProtocol;
    public InetSocketAddress address;
    public QuicVersion version;
    public Integer initialRtt;
    public List<TlsCipherSuite> cipherSuites;
    public TransportParameters parameters;
    public ConnectionSettings settings;
    public volatile tech.kwik.core.QuicConnection connection;
    private final List<QuicStream> waiting = new ArrayList<>();
    private Consumer<QuicStream> streamHandler;
    private volatile CertificateException refusal;

    public QuicConnection() {
    }

    public QuicConnection(String applicationProtocol, InetSocketAddress address, QuicVersion version,
                          Integer initialRtt, List<TlsCipherSuite> cipherSuites, X509Certificate certificate,
                          PrivateKey certificateKey, TransportParameters parameters,
                          DatagramSocket datagramSocket, ConnectionSettings settings) {
        this.applicationProtocol = applicationProtocol;
        this.address = address;
        this.version = version;
        this.initialRtt = initialRtt;
        this.cipherSuites = cipherSuites;
        this.certificate = certificate;
        this.certificateKey = certificateKey;
        this.parameters = parameters;
        this.settings = settings;
    }

    /** A connection kwik's server accepted from the given address. */
    public QuicConnection(tech.kwik.core.QuicConnection accepted, InetSocketAddress address,
                          ConnectionSettings settings) {
        this.connection = accepted;
        this.address = address;
        this.settings = settings;
    }

    /** The TLS handshake asks tlsConfig's trust manager about the server's chain, then its certificate checker. */
    public void connect() throws ConnectException {
        QuicClientConnection.Builder builder = QuicClientConnection.newBuilder()
                .host(address.getHostString())
                .port(address.getPort())
                .applicationProtocol(applicationProtocol)
                .version(version.toQuicVersion())
                .connectTimeout(Duration.ofSeconds(parameters.maxIdleTimeoutInSeconds))
                .maxIdleTimeout(Duration.ofSeconds(parameters.maxIdleTimeoutInSeconds))
                .defaultStreamReceiveBufferSize((long) parameters.initialMaxStreamData)
                .maxOpenPeerInitiatedBidirectionalStreams(parameters.initialMaxStreamsBidi)
                .maxOpenPeerInitiatedUnidirectionalStreams(parameters.initialMaxStreamsUni)
                .customTrustManager(new Check());
        if (certificate != null) {
            builder.clientCertificate(certificate).clientCertificateKey(certificateKey);
        }
        if (initialRtt != null) {
            builder.initialRtt(initialRtt);
        }
        for (TlsCipherSuite suite : cipherSuites) {
            builder.cipherSuite(suite.suite);
        }
        try {
            QuicClientConnection client = builder.build();
            client.setPeerInitiatedStreamCallback(this::acceptStream);
            if (tlsConfig.certificateChecker != null) {
                // the fork's certificate checker takes the place of agent15's host name check
                Method engine = QuicClientConnectionImpl.class.getDeclaredMethod("getTlsEngine");
                engine.setAccessible(true);
                ((TlsClientEngine) engine.invoke(client)).setHostnameVerifier(tlsConfig.certificateChecker::checkTrusted);
            }
            client.connect();
            connection = client;
        } catch (IOException | ReflectiveOperationException exception) {
            // kwik reports a refused certificate as a timeout: the refusal is the reason
            throw new ConnectException(refusal != null ? refusal.getMessage() : exception.getMessage());
        }
    }

    /** A relay connection is kept open for the hour a relay reservation lasts: kwik pings while it is idle. */
    public void useCircuitRelay() {
        ((QuicClientConnection) connection).keepAlive(3600);
    }

    /**
     * The level and silent arguments are ignored here; only the code and reason reach kwik's
     * close.
     */
    public void closeWithError(EncryptionLevel level, Integer code, String reason, boolean silent) {
        connection.close(code, reason);
    }

    public QuicStream createStream() throws IOException {
        return connection.createStream(true);
    }

    /** Hands the streams the peer opened, those waiting and later ones, to the handler. */
    public void setStreamHandler(Consumer<QuicStream> handler) {
        List<QuicStream> taken;
        synchronized (waiting) {
            streamHandler = handler;
            taken = new ArrayList<>(waiting);
            waiting.clear();
        }
        taken.forEach(handler);
    }

    public void acceptStream(QuicStream stream) {
        Consumer<QuicStream> handler;
        synchronized (waiting) {
            handler = streamHandler;
            if (handler == null) {
                waiting.add(stream);
                return;
            }
        }
        handler.accept(stream);
    }

    private final class Check implements X509TrustManager {
        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                tlsConfig.trustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException exception) {
                refusal = exception;
                throw exception;
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            tlsConfig.trustManager.checkClientTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
