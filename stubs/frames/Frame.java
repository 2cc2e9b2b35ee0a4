package frames;

/** Stands in for the QUIC library fork's frame type under the name frames.Frame (kwik's QuicFrame). */
public interface Frame {
}
