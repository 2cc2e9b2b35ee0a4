/*
 * Contract for a peer-to-peer host: it reports its peer id, public key, addresses, streams and
 * active connections, opens and closes connections by multiaddress, and exposes the
 * AddressResolver used to expand addresses.
 */
package net.p2p.core;

import crypto.pb.Crypto$PublicKey;

import java.net.ConnectException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeoutException;

import multiformats.Multiaddr;
import multiformats.MultiaddrSet;
import multiformats.PeerId;
import connection.ConnectionHandle;

public interface Host {

    MultiaddrSet getAddresses();

    /**
     * May block, and fails by interruption, refused connection or timeout.
     */
    ConnectionHandle connect(
            Multiaddr multiaddr, ConnectionOptions connectionOptions)
            throws InterruptedException, ConnectException, TimeoutException;

    void closeConnection(ConnectionHandle handle);

    Set<String> getStreams();

    PeerId getPeerId();

    MultiaddrSet getListenAddresses();

    HashSet getActiveConnections();

    AddressResolver getResolver();

    Crypto$PublicKey getPublicKey();

}
