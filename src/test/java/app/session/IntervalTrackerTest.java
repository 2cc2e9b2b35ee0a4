/*
 * Feeds received packet numbers into IntervalTracker and checks the ACK ranges it builds. It also
 * checks how those ranges shrink once the packet that carried them is acknowledged, and when the
 * tracker asks the shared PacketSender for an ACK. The sender runs on a fixed clock, so every
 * deadline is an exact offset from now.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.time.Clock;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import tech.kwik.core.frame.Padding;
import tech.kwik.core.frame.PingFrame;
import tech.kwik.core.frame.QuicFrame;
import tech.kwik.core.common.PnSpace;
import tech.kwik.core.packet.ShortHeaderPacket;

import frame.AckFrame;
import frame.Range;
import packet.Packet;
import transport.PacketSender;

public class IntervalTrackerTest {
    private final Instant now = Instant.parse("2026-01-01T00:00:00Z");
    private final PacketSender sender = new PacketSender(Clock.fixed(now, ZoneOffset.UTC));

    private static Packet packet(long pn, QuicFrame frame) {
        // Only the packet number and the frame matter to the tracker here.
        ShortHeaderPacket packet = new ShortHeaderPacket(QuicVersion.QUIC_version_1, new byte[8], frame);
        packet.setPacketNumber(pn);
        return new Packet(packet);
    }

    private static List<Range> ranges(long... bounds) {
        List<Range> list = new ArrayList<>();
        // Each pair becomes one Range with the low bound first, and lists are written highest
        // range first, the order the tracker keeps.
        for (int i = 0; i < bounds.length; i += 2) list.add(new Range(bounds[i], bounds[i + 1]));
        return list;
    }

    @Test
    public void buildsAckRangesAndPrunesThemOnceAcknowledged() {
        IntervalTracker tracker = new IntervalTracker(PnSpace.App, sender);
        assertNull(tracker.generateAck());
        // Out-of-order arrival merges into 0 to 2, 5 to 6, and 9 alone.
        for (long pn : new long[]{0, 2, 1, 6, 5, 9}) tracker.onPacketReceived(packet(pn, new PingFrame()));
        AckFrame ack = tracker.generateAck();
        assertEquals(ranges(9, 9, 5, 6, 0, 2), ack.ranges);
        assertEquals(9, ack.largest);

        // The ack goes out in packet 40, and the tracker remembers the ranges that packet carried.
        tracker.registerAckSendWithPacket(ack, 40);
        tracker.onPacketReceived(packet(10, new PingFrame()));
        tracker.onPacketReceived(packet(12, new PingFrame()));
        // the peer acknowledges packets 38 to 41, among them the one that carried our ack
        tracker.removeMatching(new AckFrame(0, ranges(38, 41)));
        // Ranges up to 9 were reported in packet 40 and are dropped; 10 and 12 arrived later and
        // stay.
        assertEquals(ranges(12, 12, 10, 10), tracker.intervals);
        // The record for packet 40 is removed as well.
        assertEquals(0, tracker.pendingById.size());
    }

    @Test
    public void schedulesAppAcksEverySecondPacketAndOthersAtOnce() {
        IntervalTracker app = new IntervalTracker(PnSpace.App, sender);
        // A padding-only packet does not elicit an ack: it is recorded but sets no deadline.
        app.onPacketReceived(packet(0, new Padding(10)));
        assertNull(sender.ackDeadlines.get(PnSpace.App));
        assertEquals(ranges(0, 0), app.intervals);
        app.onPacketReceived(packet(1, new PingFrame()));
        // The first ack-eliciting packet in App space allows a 20 ms delay.
        assertEquals(now.plusMillis(20), sender.ackDeadlines.get(PnSpace.App));
        app.onPacketReceived(packet(2, new PingFrame()));
        // The second one moves the deadline to now.
        assertEquals(now, sender.ackDeadlines.get(PnSpace.App));

        // Outside App space an ack is due at once, even for the first packet.
        new IntervalTracker(PnSpace.Initial, sender).onPacketReceived(packet(0, new PingFrame()));
        assertEquals(now, sender.ackDeadlines.get(PnSpace.Initial));
    }

    @Test
    public void trimsPartlyAcknowledgedRanges() {
        ArrayList<Range> tracked = new ArrayList<>(ranges(30, 40, 10, 20, 1, 3));
        // Each range loses the end that is acknowledged: 30 to 40 minus 35 to 40 leaves 30 to 34,
        // and 10 to 20 minus 15 to 20 leaves 10 to 14, while 1 to 3 is untouched.
        IntervalTracker.removeAcknowledgedRanges(tracked, new AckFrame(0, ranges(35, 40, 15, 20)));
        assertEquals(ranges(30, 34, 10, 14, 1, 3), tracked);

        tracked = new ArrayList<>(ranges(10, 20));
        IntervalTracker.removeAcknowledgedRanges(tracked, new AckFrame(0, ranges(5, 12)));
        // An ack over the low end moves the low bound past it: 5 to 12 acknowledged on 10 to 20
        // leaves 13 to 20.
        assertEquals(ranges(13, 20), tracked);

        // a range is not split: an ack inside it leaves it whole
        tracked = new ArrayList<>(ranges(10, 20));
        IntervalTracker.removeAcknowledgedRanges(tracked, new AckFrame(0, ranges(12, 15)));
        assertEquals(ranges(10, 20), tracked);
    }
}
