package quic;

import java.nio.ByteBuffer;
import java.time.Instant;

/** Stands in for the QUIC library fork's server connection proxy (kwik's server.impl.ServerConnectionProxy). */
public interface ConnectionCandidate {
    boolean supportsMigration();

    void receivePacket(Instant time, ByteBuffer datagram);

    void onIdle();
}
