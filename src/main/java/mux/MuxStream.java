/*
 * Presents a noise-secured connection as a ProtocolStream. writeAsync encrypts the data with the
 * sending CipherState, frames it with Noise.toFrame and writes it to an underlying stream. Every
 * other method passes straight to that stream. The underlying stream is fetched anew on each call
 * from a NoiseTransport built on the same connection and ciphers.
 */
package mux;

import java.util.concurrent.CompletableFuture;

import app.session.Connection;
import connection.ConnectionHandle;
import net.p2p.core.ProtocolStream;
import noise.protocol.Noise;
import noise.protocol.CipherState;
import transport.NoiseTransport;

/**
 * An mplex stream inside a noise-secured connection: writes go out encrypted with the sending cipher;
 * its attributes and the rest are those of the stream the sealed frames run on.
 */
public class MuxStream implements ProtocolStream {
    public final Connection connection;
    public final CipherState sender;
    public final CipherState receiver;
    /**
     * id and state are set from outside; no method here reads them.
     */
    public StreamId id;
    public StreamState state;

    public MuxStream(Connection connection, CipherState sender, CipherState receiver) {
        this.connection = connection;
        this.sender = sender;
        this.receiver = receiver;
    }

    @Override
    public CompletableFuture writeAsync(byte[] data) {
        try {
            // The 16 extra bytes leave room for the authentication tag the cipher adds;
            // encryptWithAd returns the length it actually wrote, and copyOf trims the array to
            // that length.
            byte[] out = new byte[data.length + 16];
            int length = sender.encryptWithAd(null, data, 0, out, 0, data.length);
            return stream().writeAsync(Noise.toFrame(java.util.Arrays.copyOf(out, length)));
        } catch (Throwable throwable) {
            // A failure in encrypting or in fetching the stream comes back as a failed future, not
            // a thrown exception.
            return CompletableFuture.failedFuture(throwable);
        }
    }

    private ProtocolStream stream() {
        return new NoiseTransport(connection, sender, receiver).getStream();
    }

    @Override
    public int getId() {
        return stream().getId();
    }

    @Override
    public void setAttribute(Object value, String key) {
        stream().setAttribute(value, key);
    }

    @Override
    public boolean isOpen() {
        return stream().isOpen();
    }

    @Override
    public Object getAttribute(String key) {
        return stream().getAttribute(key);
    }

    @Override
    public CompletableFuture getCloseFuture() {
        return stream().getCloseFuture();
    }

    @Override
    public void close() {
        stream().close();
    }

    @Override
    public ConnectionHandle getConnection() {
        return stream().getConnection();
    }
}
