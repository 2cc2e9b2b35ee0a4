package app.mux;

/**
 * Stands in for a lambda of the QUIC library fork's stream (kwik's QuicStreamImpl::retransmitStreamFrame):
 * the stream whose lost data the sender hands back.
 */
public class StreamCallback {
    public final Channel channel;
    public final int kind;

    public StreamCallback(Channel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }
}
