package c8;

/** Stands in for the QUIC library fork's send queues, one per encryption level in its order. */
public final class LevelTable {
    public final d5.SendQueue[] entries;

    public LevelTable(d5.SendQueue[] entries) {
        this.entries = entries;
    }
}
