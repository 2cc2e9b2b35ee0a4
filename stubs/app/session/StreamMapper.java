package app.session;

import java.util.function.Function;
import java.util.stream.LongStream;

/**
 * Stands in for a lambda holder of the QUIC library fork; kind 11 turns a range into its packet
 * numbers, highest first.
 */
public final class StreamMapper implements Function {
    public final int kind;

    public StreamMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object input) {
        frame.Range range = (frame.Range) input;
        return LongStream.rangeClosed(range.from, range.to).map(n -> range.to + range.from - n).boxed();
    }
}
