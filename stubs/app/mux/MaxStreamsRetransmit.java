package app.mux;

import java.util.function.Consumer;

/** Stands in for a lambda of the QUIC library fork's stream manager: a lost MAX_STREAMS frame is sent again. */
public final class MaxStreamsRetransmit implements Consumer {
    public final StreamMultiplexer multiplexer;
    public final int kind;

    public MaxStreamsRetransmit(StreamMultiplexer multiplexer, int kind) {
        this.multiplexer = multiplexer;
        this.kind = kind;
    }

    @Override
    public void accept(Object lostFrame) {
        multiplexer.retransmitMaxStreams((frame.QuicFrame) lostFrame);
    }
}
