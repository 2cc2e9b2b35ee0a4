package app.session;

/** Stands in for the QUIC library fork's encryption level (kwik's common.EncryptionLevel, same order). */
public enum EncryptionLevel {
    Initial, ZeroRTT, Handshake, App;

    public tech.kwik.core.common.EncryptionLevel toKwik() {
        return tech.kwik.core.common.EncryptionLevel.valueOf(name());
    }
}
