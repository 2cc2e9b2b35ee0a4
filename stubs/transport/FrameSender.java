package transport;

/** Stands in for the QUIC library fork's sender as the ACK tracker holds it (kwik's send.Sender). */
public interface FrameSender {
}
