package mux;

import java.util.concurrent.CompletableFuture;

import app.session.Connection;
import net.p2p.core.ProtocolStream;
import noise.protocol.Noise;
import noise.protocol.CipherState;
import transport.NoiseTransport;

/** An mplex stream inside a noise-secured connection: writes go out encrypted with the sending cipher. */
public class MuxStream {
    public final Connection connection;
    public final CipherState sender;
    public final CipherState receiver;
    public StreamId id;
    public StreamState state;

    public MuxStream(Connection connection, CipherState sender, CipherState receiver) {
        this.connection = connection;
        this.sender = sender;
        this.receiver = receiver;
    }

    public CompletableFuture writeAsync(byte[] data) {
        try {
            byte[] out = new byte[data.length + 16];
            int length = sender.encryptWithAd(null, data, 0, out, 0, data.length);
            ProtocolStream stream = new NoiseTransport(connection, sender, receiver).getStream();
            return stream.writeAsync(Noise.toFrame(java.util.Arrays.copyOf(out, length)));
        } catch (Throwable throwable) {
            return CompletableFuture.failedFuture(throwable);
        }
    }
}
