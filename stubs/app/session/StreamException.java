package app.session;

/** Stands in for the QUIC library fork's transport error raised by stream handling (kwik's TransportError). */
public class StreamException extends Exception {
    public final ErrorCode code;

    public StreamException(ErrorCode code) {
        super(code.name());
        this.code = code;
    }
}
