package app.session;

/** Stands in for the QUIC library fork's packet number space (kwik's common.PnSpace). */
public enum ResultValue {
    Initial, Handshake, App
}
