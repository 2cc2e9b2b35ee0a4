package app.model;

/** The transport ciphers of a finished Noise handshake: first sends, second receives. */
public final class CipherPair {
    public Object first;
    public Object second;

    public CipherPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
