package net.p2p.core;

import java.util.List;

import multiformats.Multiaddr;

/**
 * Where a node keeps the swarm addresses it wants to reach again (relay addresses among them).
 */
public interface AddressStore {

    List<Multiaddr> listMultiaddrs();

    void saveMultiaddr(Multiaddr multiaddr);
}
