package c5;

import java.time.Instant;

/** Stands in for the QUIC library fork's record of a sent packet (kwik's recovery.PacketStatus). */
public final class SentPacket {
    public final b5.Packet packet;
    public final Instant sentTime;

    public SentPacket(b5.Packet packet, Instant sentTime) {
        this.packet = packet;
        this.sentTime = sentTime;
    }
}
