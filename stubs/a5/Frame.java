package a5;

/** Stands in for the QUIC library fork's frame type under the name a5.Frame (kwik's QuicFrame). */
public interface Frame {
}
