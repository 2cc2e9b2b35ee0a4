package transport;

import app.mux.Channel;
import app.session.Connection;

import net.p2p.core.ProtocolStream;
import net.p2p.core.StreamProvider;

import noise.protocol.CipherState;

/**
 * The transport of a stream that runs Noise: frames with a 2-byte length prefix, plain while the
 * handshake runs (type 1), encrypted with the split ciphers after it (type 2).
 */
public final class NoiseTransport implements StreamProvider {
    public final Connection connection;
    public final int type;
    public final CipherState sender;
    public final CipherState receiver;

    public NoiseTransport(Connection connection, int type) {
        this.connection = connection;
        this.type = type;
        this.sender = null;
        this.receiver = null;
    }

    public NoiseTransport(Connection connection, CipherState sender, CipherState receiver) {
        this.connection = connection;
        this.type = 2;
        this.sender = sender;
        this.receiver = receiver;
    }

    @Override
    public ProtocolStream getStream() {
        return (ProtocolStream) ((Channel) connection).attributes.get("STREAM");
    }

    @Override
    public int getStreamCount() {
        return 1;
    }

    @Override
    public int type() {
        return type;
    }
}
