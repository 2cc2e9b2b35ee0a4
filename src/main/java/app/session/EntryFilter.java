/*
 * Bundles several predicates into one Predicate class, chosen by kind and using the stored operand
 * as the value to compare against. They test whether a packet number still has an ack frame
 * waiting in an IntervalTracker, whether a number is at or below a found one, whether a sent
 * packet is newer than an instant, whether connection id bytes or tokens match, and whether a sent
 * packet is the largest one an ack names; the default compares strings.
 */
package app.session;

import java.time.Instant;
import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

public final class EntryFilter implements Predicate {
    public final int kind;
    public final Object operand;

    public EntryFilter(int kind, Object operand) {
        this.kind = kind;
        this.operand = operand;
    }

    @Override
    public final boolean test(Object item) {
        int condition = this.kind;
        Object compareTo = this.operand;
        switch (condition) {
            case 0:
                Long key = (Long) item;
                return ((IntervalTracker) compareTo).pendingById.containsKey(key);
            case 1: {
                Optional<Long> expected = (Optional<Long>) compareTo;
                Long incoming = (Long) item;

                // Used by IntervalTracker.removeMatching: with a match of 7, keys 3 and 7 pass and
                // 9 fails. get throws if the Optional is empty.
                return incoming.longValue() <= expected.get().longValue();
            }
            case 2:
                Instant threshold = (Instant) compareTo;
                packet.SentPacket sent = (packet.SentPacket) item;

                return sent.sentTime.isAfter(threshold);
            case 3: {
                connectionid.ConnectionIdRegistry registry = (connectionid.ConnectionIdRegistry) compareTo;
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) item;

                registry.getClass();
                connectionid.ConnectionIdInfo value = (connectionid.ConnectionIdInfo) entry.getValue();
                Object actual = ((AtomicReference) registry.current).get();

                // Compares byte contents, not references: the entry matches when its id equals the
                // array the registry currently holds.
                return Arrays.equals(value.connectionId, (byte[]) actual);
            }
            case 4:
                return Arrays.equals(((connectionid.ConnectionIdInfo) item).token, (byte[]) compareTo);
            case 5: {
                frame.AckFrame expected = (frame.AckFrame) compareTo;
                packet.SentPacket candidate = (packet.SentPacket) item;

                return candidate.packet.packetNumber().longValue() == expected.largest;
            }
            default:
                String expected = (String) compareTo;
                String current = (String) item;

                // A null item throws NullPointerException; a null operand just gives false.
                return current.equals(expected);
        }
    }
}
