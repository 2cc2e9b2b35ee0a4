package frame;

/** Stands in for the QUIC library fork's MAX_STREAMS frame (kwik's frame.MaxStreamsFrame). */
public final class MaxStreamsFrame extends frame.QuicFrame {
    public final long maxStreams;
    public final boolean bidirectional;

    public MaxStreamsFrame(int maxStreams, boolean bidirectional) {
        this.maxStreams = maxStreams;
        this.bidirectional = bidirectional;
    }

    @Override
    public String toString() {
        return "MaxStreams[" + (bidirectional ? "bidi " : "uni ") + maxStreams + "]";
    }
}
