package app.session;

/**
 * Stands in for the QUIC library fork's connection core (kwik's QuicConnectionImpl), the part the
 * close callbacks call: closing the connection with an error code and reason at a level.
 */
public abstract class BaseConnection implements Connection {
    public abstract void closeWithError(EncryptionLevel level, Integer code, String reason, boolean silent);
}
