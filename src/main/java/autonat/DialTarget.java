package autonat;

import multiformats.Multiaddr;

import connection.ConnectionHandle;

public final class DialTarget {
    public final ConnectionHandle connection;
    public final Multiaddr peer;

    public DialTarget(ConnectionHandle connection, Multiaddr peer) {
        this.connection = connection;
        this.peer = peer;
    }
}
