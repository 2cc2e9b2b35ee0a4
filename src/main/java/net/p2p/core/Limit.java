package net.p2p.core;

/**
 * A relay's limit on a relayed connection: its duration in
 * seconds and the bytes it may carry, each 0 when the relay sets none.
 */
public final class Limit {
    public final long data;
    public final int duration;

    public Limit(long data, int duration) {
        this.data = data;
        this.duration = duration;
    }

    @Override
    public String toString() {
        return "Limit{duration=" + duration + ", data=" + data + '}';
    }
}
