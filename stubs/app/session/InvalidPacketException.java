package app.session;

/** Stands in for the QUIC library fork's invalid packet error (kwik's impl.InvalidPacketException). */
public class InvalidPacketException extends Exception {
    public InvalidPacketException() {
    }

    public InvalidPacketException(String message) {
        super(message);
    }
}
