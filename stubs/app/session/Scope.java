package app.session;

/**
 * Stands in for the QUIC library fork's encryption level under the name the stream code uses: it is
 * EncryptionLevel, which implements it.
 */
public interface Scope {
    EncryptionLevel App = EncryptionLevel.App;
}
