package app.session;

/** Stands in for the QUIC library fork's handshake state (kwik's impl.HandshakeState), in order. */
public enum HandshakeState {
    Initial, HasHandshakeKeys, HasAppKeys, Confirmed;

    public boolean isBefore(HandshakeState other) {
        return ordinal() < other.ordinal();
    }
}
