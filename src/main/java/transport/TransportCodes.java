package transport;

/**
 * The framing of a stream's transport, as StreamProvider.type() gives it: 0 varint length prefix
 * (plain libp2p streams), 1 to 3 two-byte big-endian length prefix (noise).
 */
public final class TransportCodes {
    private TransportCodes() {
    }

    public static int code(int type) {
        return type;
    }
}
