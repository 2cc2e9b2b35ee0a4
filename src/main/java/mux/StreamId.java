package mux;

/** An mplex stream id and whether this side opened the stream. */
public final class StreamId {
    public final int id;
    public final boolean initiator;

    public StreamId(int id, boolean initiator) {
        this.id = id;
        this.initiator = initiator;
    }
}
