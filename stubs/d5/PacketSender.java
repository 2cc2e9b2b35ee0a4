package d5;

import java.time.Clock;
import java.time.Instant;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.function.Consumer;

import app.session.EncryptionLevel;
import app.session.ResultValue;

/**
 * Stands in for the QUIC library fork's sender (kwik's send.SenderImpl), the part the ACK tracker
 * and the server connection's lambdas call: per packet number space the time by which an ACK must go
 * out, and the frames waiting to be sent, each with its level and loss callback.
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

    public final List<Object[]> queued = new ArrayList<>();

    public synchronized void send(frame.QuicFrame frame, EncryptionLevel level, Consumer lossCallback) {
        queued.add(new Object[]{frame, level, lossCallback});
    }

    /** A stream's data waiting to be sent: the producer makes frames of at least minSize bytes. */
    public synchronized void send(app.mux.FrameProducer producer, int minSize, EncryptionLevel level,
                                  app.mux.StreamCallback lossCallback) {
        queued.add(new Object[]{producer, level, lossCallback});
    }
}
