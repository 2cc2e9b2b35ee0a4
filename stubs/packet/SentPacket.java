package packet;

import java.time.Instant;

/** Stands in for the QUIC library fork's record of a sent packet (kwik's recovery.PacketStatus). */
public final class SentPacket {
    public final Packet packet;
    public final Instant sentTime;

    public SentPacket(Packet packet, Instant sentTime) {
        this.packet = packet;
        this.sentTime = sentTime;
    }
}
