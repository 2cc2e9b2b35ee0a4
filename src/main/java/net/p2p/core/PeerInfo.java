/*
 * Immutable snapshot of what is known about a remote peer: its id, agent name, protocol version,
 * addresses, supported protocols and an observed address.
 */
package net.p2p.core;

import multiformats.Multiaddr;
import multiformats.MultiaddrSet;
import multiformats.PeerId;

import java.util.List;

public final class PeerInfo {
    public final PeerId peerId;
    public final String protocolVersion;
    public final String agentName;
    public final MultiaddrSet addresses;
    public final List protocols;
    public final Multiaddr observedAddress;

    /**
     * The constructor takes agentName before protocolVersion, the reverse of the field order, so
     * positional callers must pass them in this order or the two strings get swapped.
     */
    public PeerInfo(PeerId peerId, String agentName, String protocolVersion,
                    MultiaddrSet addresses, List protocols,
                    Multiaddr observedAddress) {
        this.agentName = agentName;
        this.protocolVersion = protocolVersion;
        this.addresses = addresses;
        this.protocols = protocols;
        this.peerId = peerId;
        this.observedAddress = observedAddress;
    }


    @Override
    public String toString() {
        return "PeerInfo{" +
                " peerId='" + peerId + '\'' +
                ", agent='" + agentName + '\'' +
                ", version='" + protocolVersion + '\'' +
                ", addresses=" + addresses +
                ", protocols=" + protocols +
                ", observed=" + observedAddress +
                '}';
    }
}
