package connectionid;

/**
 * Stands in for the QUIC library fork's connection id entry (kwik's cid.ConnectionIdInfo); status is
 * its unboxed enum: 2 in use, 3 used.
 */
public final class ConnectionIdInfo {
    public final byte[] connectionId;
    public final byte[] token;
    public int status;

    public ConnectionIdInfo(byte[] connectionId, byte[] token, int status) {
        this.connectionId = connectionId;
        this.token = token;
        this.status = status;
    }
}
