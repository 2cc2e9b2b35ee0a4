package app.mux;

/**
 * Stands in for a lambda of the QUIC library fork's stream (kwik's QuicStreamImpl::sendFrame): the
 * stream whose data is to be sent, handed to the sender.
 */
public class FrameProducer {
    public final Channel channel;
    public final int kind;

    public FrameProducer(Channel channel, int kind) {
        this.channel = channel;
        this.kind = kind;
    }
}
