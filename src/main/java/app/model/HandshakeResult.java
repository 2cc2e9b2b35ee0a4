package app.model;

/**
 * One step of a Noise handshake: the transport ciphers once it has split (a CipherPair), else
 * null, and the message to send, or null.
 */
public final class HandshakeResult {
    public final Object keys;
    public final Object message;

    public HandshakeResult(Object keys, Object message) {
        this.keys = keys;
        this.message = message;
    }
}
