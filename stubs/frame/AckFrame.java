package frame;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the QUIC library fork's ACK frame (kwik's frame.AckFrame): the acknowledged ranges,
 * highest first, copied when made, and the ack delay in milliseconds.
 */
public final class AckFrame extends frame.QuicFrame {
    public final List ranges;
    public final long largest;
    public final int delay;

    public AckFrame(int delay, List ranges) {
        this.delay = delay;
        this.ranges = new ArrayList<>(ranges);
        this.largest = ((Range) ranges.get(0)).to;
    }

    @Override
    public String toString() {
        return "AckFrame" + ranges + " delay " + delay;
    }
}
