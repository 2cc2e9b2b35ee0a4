package app.session;

/** Stands in for the QUIC library fork's transport error codes (RFC 9000 section 20.1), those the files use. */
public enum ErrorCode {
    STREAM_LIMIT_ERROR(0x04);

    public final int value;

    ErrorCode(int value) {
        this.value = value;
    }
}
