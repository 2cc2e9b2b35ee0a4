package host;

import java.util.concurrent.CompletableFuture;

import app.mux.StreamChannel;
import app.session.Connection;
import app.session.QuicConnection;
import connection.ConnectionHandle;
import net.p2p.core.ProtocolStream;

/**
 * A libp2p stream over one QUIC stream (the connection given is that stream). Its attributes are the
 * stream's, where StreamListener.getTransport finds "TRANSPORT"; it stands there as "STREAM".
 */
public final class DialResult implements ProtocolStream {
    public final Connection connection;

    public DialResult(Connection connection) {
        this.connection = connection;
        channel().attributes.put("STREAM", this);
    }

    private StreamChannel channel() {
        return (StreamChannel) connection;
    }

    @Override
    public int getId() {
        return channel().streamId;
    }

    @Override
    public void setAttribute(Object value, String key) {
        if (value == null) {
            channel().attributes.remove(key);
        } else {
            channel().attributes.put(key, value);
        }
    }

    @Override
    public boolean isOpen() {
        return !channel().closeFuture.isDone();
    }

    @Override
    public Object getAttribute(String key) {
        return channel().attributes.get(key);
    }

    /** Completes when the peer's side of the stream has ended. */
    @Override
    public CompletableFuture getCloseFuture() {
        return channel().closeFuture;
    }

    /** Completes with this stream once the bytes are handed to QUIC. */
    @Override
    public CompletableFuture writeAsync(byte[] data) {
        try {
            channel().write(data);
            return CompletableFuture.completedFuture(this);
        } catch (Throwable throwable) {
            return CompletableFuture.failedFuture(throwable);
        }
    }

    /** Ends this side's writing; what the peer still sends is read. */
    @Override
    public void close() {
        channel().closeOutput();
    }

    @Override
    public ConnectionHandle getConnection() {
        return (ConnectionHandle) ((QuicConnection) channel().connection).attributes.get("HANDLE");
    }
}
