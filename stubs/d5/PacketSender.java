package d5;

import java.time.Clock;
import java.time.Instant;
import java.util.EnumMap;

import app.session.ResultValue;

/**
 * Stands in for the QUIC library fork's sender (kwik's send.SenderImpl), the part the ACK tracker
 * calls: it keeps, per packet number space, the time by which an ACK must go out.
 */
public class PacketSender implements FrameSender {
    public final Clock clock;
    public final EnumMap<ResultValue, Instant> ackDeadlines = new EnumMap<>(ResultValue.class);

    public PacketSender(Clock clock) {
        this.clock = clock;
    }

    /** An earlier deadline already set for the space stays. */
    public synchronized void scheduleAck(ResultValue space, int maxDelayMillis) {
        Instant deadline = clock.instant().plusMillis(maxDelayMillis);
        Instant current = ackDeadlines.get(space);
        if (current == null || deadline.isBefore(current)) {
            ackDeadlines.put(space, deadline);
        }
    }
}
