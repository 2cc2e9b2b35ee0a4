package multiformats;

/**
 * A row of the Peer table, by its key: what EntityWriteAdapter kind 1 deletes.
 */
public final class PeerRecord {
    public final long key;

    public PeerRecord(long key) {
        this.key = key;
    }
}
