package transport;

import java.time.Clock;
import java.time.Instant;
import java.util.EnumMap;
import java.util.function.Consumer;

import app.session.EncryptionLevel;
import tech.kwik.core.common.PnSpace;

/**
 * Stands in for the QUIC library fork's sender (kwik's send.SenderImpl), the part the ACK tracker
 * and the server connection's lambdas call: per packet number space the time by which an ACK must go
 * out. The fork's frame sends reach nothing here: the node's QUIC traffic is kwik's own, and no running
 * path hands frames to this sender.
 */
public class PacketSender implements FrameSender {
    public final Clock clock;
    public final EnumMap<PnSpace, Instant> ackDeadlines = new EnumMap<>(PnSpace.class);

    public PacketSender(Clock clock) {
        this.clock = clock;
    }

    /** An earlier deadline already set for the space stays. */
    public synchronized void scheduleAck(PnSpace space, int maxDelayMillis) {
        Instant deadline = clock.instant().plusMillis(maxDelayMillis);
        Instant current = ackDeadlines.get(space);
        if (current == null || deadline.isBefore(current)) {
            ackDeadlines.put(space, deadline);
        }
    }

    public synchronized void send(frame.QuicFrame frame, EncryptionLevel level, Consumer lossCallback) {
    }

    public synchronized void send(app.mux.FrameProducer producer, int minSize, EncryptionLevel level,
                                  app.mux.StreamCallback lossCallback) {
    }
}
