package app.session;

/** Stands in for the QUIC library fork's packet decryption failure (kwik's impl.DecryptionException). */
public class DecryptionException extends Exception {
    public DecryptionException(String message) {
        super(message);
    }
}
