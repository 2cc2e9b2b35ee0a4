package frame;

/**
 * Stands in for the QUIC library fork's base frame (kwik's frame.QuicFrame); the fork's other names
 * for it, a5.Frame and frames.Frame, are its interfaces.
 */
public abstract class QuicFrame implements a5.Frame, frames.Frame {
}
