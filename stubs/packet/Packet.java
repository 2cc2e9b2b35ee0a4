package packet;

import tech.kwik.core.packet.QuicPacket;

/** Stands in for the QUIC library fork's packet (kwik's packet.QuicPacket), handing on to kwik's. */
public class Packet {
    public final QuicPacket packet;

    public Packet(QuicPacket packet) {
        this.packet = packet;
    }

    public boolean isAckable() {
        return packet.canBeAcked();
    }

    public Long packetNumber() {
        return packet.getPacketNumber();
    }

    public boolean isAckEliciting() {
        return packet.isAckEliciting();
    }
}
