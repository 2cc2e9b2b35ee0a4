package app.mux;

import java.util.function.Function;

/** Stands in for a lambda of the QUIC library fork's stream manager: builds the MAX_STREAMS frame to send. */
public final class MaxStreamsProducer implements Function {
    public final StreamMultiplexer multiplexer;
    public final int kind;

    public MaxStreamsProducer(StreamMultiplexer multiplexer, int kind) {
        this.multiplexer = multiplexer;
        this.kind = kind;
    }

    @Override
    public Object apply(Object maxSize) {
        return kind == 0 ? multiplexer.createMaxStreamsUni((Integer) maxSize)
                : multiplexer.createMaxStreamsBidi((Integer) maxSize);
    }
}
