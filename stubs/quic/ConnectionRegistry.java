package quic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the QUIC library fork's server connection registry (kwik's ServerConnectionRegistryImpl):
 * candidates and connections by the connection id their datagrams carry.
 */
public class ConnectionRegistry {
    public final Map<ConnectionId, Object> connections = new ConcurrentHashMap<>();

    public void removeCandidate(ConnectionCandidate candidate, byte[] connectionId) {
        connections.remove(new ConnectionId(connectionId), candidate);
    }

    public void registerConnection(ServerConnection connection, byte[] connectionId) {
        connections.put(new ConnectionId(connectionId), connection);
    }
}
