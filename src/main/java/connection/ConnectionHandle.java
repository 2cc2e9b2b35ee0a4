package connection;

import java.net.InetSocketAddress;
import java.util.concurrent.CompletableFuture;

import app.mux.StreamChannel;
import app.session.QuicConnection;
import multiformats.Multiaddr;
import multiformats.PeerId;
import framing.FrameReader;
import host.DialResult;
import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamListener;
import tech.kwik.core.QuicStream;

/**
 * A QUIC connection to a peer: opens streams whose incoming frames go through a FrameReader to the
 * stream's listener. The peer id is the one the certificate was checked against (REMOTE_PEER); an
 * inbound connection has none, kwik's server does not ask the client for a certificate.
 */
public final class ConnectionHandle {
    public final QuicConnection connection;

    public ConnectionHandle(QuicConnection connection) {
        this.connection = connection;
        connection.attributes.put("HANDLE", this);
    }

    public CompletableFuture<ProtocolStream> openStream(StreamListener listener) {
        try {
            return CompletableFuture.completedFuture(stream(connection.createStream(), listener));
        } catch (Throwable throwable) {
            return CompletableFuture.failedFuture(throwable);
        }
    }

    public CompletableFuture<ProtocolStream> createStream(StreamListener listener) {
        return openStream(listener);
    }

    /** Wraps a kwik stream, this side's or the peer's, and starts reading it. */
    public DialResult stream(QuicStream stream, StreamListener listener) {
        FrameReader reader = new FrameReader(listener);
        StreamChannel channel = new StreamChannel(connection, stream, ignored -> reader);
        DialResult result = new DialResult(channel);
        channel.start(connection.settings.scheduler);
        return result;
    }

    public PeerId getPeerId() {
        return (PeerId) connection.attributes.get("REMOTE_PEER");
    }

    public Multiaddr getRemoteAddress() {
        InetSocketAddress address = connection.address;
        return Multiaddr.fromInetAddress(getPeerId(), address.getAddress(), address.getPort());
    }

    public void close() {
        connection.connection.close();
    }
}
