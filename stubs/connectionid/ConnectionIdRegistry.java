package connectionid;

import java.util.concurrent.atomic.AtomicReference;

/** Stands in for the QUIC library fork's connection id registry, the id now in use. */
public final class ConnectionIdRegistry {
    public final AtomicReference<byte[]> current = new AtomicReference<>();
}
