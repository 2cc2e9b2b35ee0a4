package frame;

/** Stands in for the QUIC library fork's STREAM frame (kwik's frame.StreamFrame). */
public final class StreamFrame extends frame.QuicFrame {
    public final int streamId;
    public final long offset;
    public final byte[] data;
    public final boolean end;

    public StreamFrame(int streamId, long offset, byte[] data, boolean end) {
        this.streamId = streamId;
        this.offset = offset;
        this.data = data;
        this.end = end;
    }
}
