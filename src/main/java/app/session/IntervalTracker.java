/*
 * Tracks which received packet numbers of one packet number space still need acknowledging and
 * builds ack frames from them. onPacketReceived adds numbers to the range list and schedules an
 * ack through the sender. generateAck turns the list into a frame, and registerAckSendWithPacket
 * remembers that frame under the number of the packet that carried it. When the peer acknowledges
 * such a packet, removeMatching drops the ranges that frame covered so they are not acknowledged
 * again. Every instance method is synchronized on the tracker, so the list, map and counters
 * change under one lock.
 */
package app.session;

import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

import tech.kwik.core.common.PnSpace;

public class IntervalTracker {
    /**
     * Set by an ack-eliciting packet and cleared once an ack goes out with a packet.
     */
    public boolean ackPending;
    /**
     * Arrival time of the first ack-eliciting packet since the last sent ack; null while none is
     * waiting. generateAck measures the ack delay from it.
     */
    public Instant startTime;
    /**
     * Received ranges not yet confirmed as acknowledged; the merge in removeAcknowledgedRanges
     * assumes both this list and an ack's ranges run from the highest numbers down.
     */
    public final ArrayList intervals;
    /**
     * Maps the number of the packet that carried an ack frame to that frame, until an ack for that
     * packet comes back.
     */
    public final HashMap pendingById;
    /**
     * Ack-eliciting App packets counted since the last immediate or sent ack.
     */
    public int burstCount;
    public final Clock clock;
    public final PnSpace pnSpace;
    public final transport.FrameSender sender;

    public IntervalTracker(PnSpace pnSpace, transport.FrameSender sender) {
        Clock systemUTC = Clock.systemUTC();
        this.burstCount = 0;

        ArrayList<frame.Range> arrList = new ArrayList();
        this.intervals = arrList;
        HashMap<Long, frame.AckFrame> hashMap = new HashMap();
        this.pendingById = hashMap;
        this.clock = systemUTC;
        this.pnSpace = pnSpace;
        this.sender = sender;
    }

    // Removes the ranges acknowledged by the given frame from the tracked ranges.
    public static void removeAcknowledgedRanges(ArrayList ranges, frame.AckFrame ack) {
        // Also keeps next() below from throwing on an empty list.
        if (ranges.isEmpty()) return;
        ListIterator trackedRanges = ranges.listIterator();
        ListIterator ackRanges = ack.ranges.listIterator();
        // Since both lists run downward, one pass suffices: the tracked iterator only moves
        // forward, skipping ranges that lie wholly above the current removal.
        frame.Range tracked = (frame.Range) trackedRanges.next();
        while (ackRanges.hasNext()) {
            frame.Range removal = (frame.Range) ackRanges.next();
            long trackedFrom;
            for (trackedFrom = tracked.from;
                 trackedFrom > removal.to;
                 trackedFrom = tracked.from) {
                // With no tracked ranges left, nothing remains for any lower removal to touch.
                if (!trackedRanges.hasNext()) return;
                tracked = (frame.Range) trackedRanges.next();
            }
            long trackedTo = tracked.to;
            // The tracked range lies wholly below this removal, so it stays and the next, lower
            // removal is tried against it.
            if (trackedTo < removal.from) continue;
            // Example: tracked 5..9 with removal 3..12 is covered, so the range is deleted from
            // the list.
            boolean covered = removal.from <= trackedFrom && trackedTo <= removal.to;
            if (covered) {
                trackedRanges.remove();
                continue;
            }
            if (tracked.contains(removal)) continue;
            if (tracked.equals(removal)) throw new IllegalArgumentException();
            if (tracked.contains(removal)) throw new IllegalArgumentException();
            if (removal.contains(tracked)) throw new IllegalArgumentException();
            if (tracked.from > removal.to || tracked.to < removal.from) trackedRanges.set(tracked);
            else {
                // Partial overlap trims the tracked range in place: tracked 5..9 with removal 3..6
                // keeps 7..9, and with removal 7..12 keeps 5..6.
                long start = tracked.from;
                long removedStart = removal.from;
                long end = tracked.to;
                long removedEnd = removal.to;
                if (start < removedStart && end == removedEnd) {
                    trackedRanges.set(new frame.Range(start, removedStart - 1));
                } else if (start > removedStart && end > removedEnd) {
                    trackedRanges.set(new frame.Range(removedEnd + 1, end));
                } else if (start == removedStart && end > removedEnd) {
                    trackedRanges.set(new frame.Range(removedEnd + 1, end));
                } else {
                    if (start >= removedStart || end >= removedEnd) {
                        throw new IllegalStateException();
                    }
                    trackedRanges.set(new frame.Range(start, removedStart - 1));
                }
            }
        }
    }

    /**
     * Returns null when nothing has been received to acknowledge; otherwise the frame carries the
     * current ranges and an ack delay in milliseconds.
     */
    public final synchronized frame.AckFrame generateAck() {
        frame.AckFrame snapshot;
        Instant start = this.startTime;
        int delay = 0;
        if(start != null) {
            PnSpace space = this.pnSpace;
            PnSpace app = PnSpace.App;
            if(space == app) {
                Instant now = this.clock.instant();
                Duration elapsed = Duration.between(start, now);
                // Delay is measured only in the App space; elsewhere, or with no ack-eliciting
                // packet waiting, it stays 0. Example: startTime 15 ms ago gives 15.
                delay = (int)elapsed.toMillis();
            }
        }

        // A clock set backwards makes the duration negative, which is clamped to zero.
        if(delay < 0) {
            delay = 0;
        }

        if(!this.intervals.isEmpty()) {
            snapshot = new frame.AckFrame(delay, this.intervals);
        } else {
            snapshot = null;
        }

        return snapshot;
    }

    public synchronized boolean hasIntervals() {
        return !this.intervals.isEmpty();
    }

    public synchronized boolean isAckPending() {
        return this.ackPending;
    }

    /**
     * Only ackable packets are recorded. Only ack-eliciting ones set ackPending and schedule an
     * ack.
     */
    public synchronized void onPacketReceived(packet.Packet packet) {
        int step = 1;
        if(packet.isAckable()) {
            frame.Range.add(this.intervals, packet.packetNumber());
            if(packet.isAckEliciting()) {
                this.ackPending = true;

                if(this.startTime == null) {
                    // Only the first ack-eliciting packet of a round sets the start, so the
                    // reported delay counts from the oldest one waiting.
                    this.startTime = this.clock.instant();
                }

                PnSpace space = this.pnSpace;
                // Outside the App space every ack-eliciting packet asks for an ack with delay 0.
                if(space != PnSpace.App) {
                    ((transport.PacketSender) this.sender).scheduleAck(space, 0);
                } else {
                    // app packets are acknowledged at once every second time, otherwise delayed
                    int count = this.burstCount + step;
                    this.burstCount = count;

                    // Example: the first App packet makes the count 1 and schedules with 20; the
                    // second makes it 2, schedules with 0 and resets the count.
                    if(count >= 2) {
                        ((transport.PacketSender) this.sender).scheduleAck(space, 0);
                        this.burstCount = 0;
                        return;
                    }

                    ((transport.PacketSender) this.sender).scheduleAck(space, 20);
                }
            }
        }
    }

    /**
     * The sender calls this when the frame from generateAck went out in the given packet: the
     * frame waits there until the peer acknowledges that packet, and a new round of ack
     * scheduling begins.
     */
    public synchronized void registerAckSendWithPacket(frame.AckFrame ack, long packetNumber) {
        // A packet number used twice replaces the earlier frame in the map.
        this.pendingById.put(packetNumber, ack);
        // Clearing these fields means the next ack-eliciting packet sets a fresh start time and
        // counts its burst from zero.
        this.ackPending = false;
        this.startTime = null;
        this.burstCount = 0;
    }

    /**
     * Flattens the ack's ranges through StreamMapper and takes the first value that is a key in
     * pendingById. That frame's ranges are removed from intervals, then every pending entry with a
     * number at or below the match is dropped, not only the match. Example: pending keys 3, 7 and
     * 9 with match 7 leave only 9. With no match nothing changes.
     */
    public synchronized void removeMatching(frame.AckFrame ack) {
        Function mapper = new StreamMapper(11);

        Stream packetNumbers = ack.ranges.stream().flatMap(mapper);
        EntryFilter pendingFilter = new EntryFilter(0, this);

        Optional match = packetNumbers.filter(pendingFilter).findFirst();
        if(match.isPresent()) {
            frame.AckFrame pending = (frame.AckFrame) this.pendingById.get(match.get());
            IntervalTracker.removeAcknowledgedRanges(this.intervals, pending);
            this.pendingById.keySet().removeIf(new EntryFilter(1, match));
        }
    }
}
