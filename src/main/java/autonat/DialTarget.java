/*
 * Pairs a connection handle with the multiaddress it refers to, both fixed once the object is
 * built.
 */
package autonat;

import multiformats.Multiaddr;

import connection.ConnectionHandle;

public final class DialTarget {
    public final ConnectionHandle connection;
    public final Multiaddr address;

    public DialTarget(ConnectionHandle connection, Multiaddr address) {
        this.connection = connection;
        this.address = address;
    }
}
