package app.session;

/** Stands in for the QUIC library fork's encryption level under the name the stream code uses. */
public enum Scope {
    Initial, Handshake, App
}
