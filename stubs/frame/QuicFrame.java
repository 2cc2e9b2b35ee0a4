package frame;

/** Stands in for the QUIC library fork's base frame (kwik's frame.QuicFrame). */
public abstract class QuicFrame {
}
