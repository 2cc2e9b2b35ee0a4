/*
 * Describes a reservation held at a relay: its limit, the relay connection and address, the local
 * address and the expiry time.
 */
package net.p2p.core;

import multiformats.Multiaddr;
import connection.ConnectionHandle;

import java.util.Date;
import java.util.Objects;

public final class Reservation {

    public final Limit limit;
    public final ConnectionHandle relayPeer;
    public final Multiaddr relayAddress;

    public final Multiaddr localAddress;
    public final Date expiry;

    public Reservation(Limit limit, ConnectionHandle relayPeer,
                          Multiaddr relayAddress, Multiaddr localAddress,
                          long expiry) {
        this.limit = limit;
        this.relayPeer = relayPeer;
        this.relayAddress = relayAddress;
        this.localAddress = localAddress;
        // Expiry arrives in seconds since the epoch and is scaled by 1000 into Date milliseconds,
        // so 90 becomes 90000 ms.
        this.expiry = new Date(expiry * 1000);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Reservation that = (Reservation) o;
        // Identity is the relay connection plus relay address only; limit, local address and
        // expiry affect neither equals nor hashCode.
        return relayPeer.equals(that.relayPeer) &&
                relayAddress.equals(that.relayAddress);
    }

    @Override
    public int hashCode() {
        return Objects.hash(relayPeer, relayAddress);
    }

    @Override
    public String toString() {
        return "Reservation{" +
                " limit=" + limit +
                ", relayAddress=" + relayAddress +
                ", expire=" + expiry +
                '}';
    }
}
