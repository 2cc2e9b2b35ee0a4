package connectionid;

import java.security.SecureRandom;

/** Stands in for the QUIC library fork's connection id manager (kwik's cid.ConnectionIdManager): the id this side picked first. */
public final class ConnectionIdManager {
    public final byte[] initialConnectionId;

    public ConnectionIdManager(int length) {
        initialConnectionId = new byte[length];
        new SecureRandom().nextBytes(initialConnectionId);
    }
}
