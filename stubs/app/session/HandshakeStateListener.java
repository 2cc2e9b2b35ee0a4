package app.session;

/** Stands in for the QUIC library fork's handshake state listener (kwik's impl.HandshakeStateListener). */
public interface HandshakeStateListener {
    void onStateChange(HandshakeState state);
}
