package c5;

/** Stands in for the QUIC library fork's handshake state listener as its lambdas call it. */
public interface StateChangeHandler extends app.session.HandshakeStateListener {
}
