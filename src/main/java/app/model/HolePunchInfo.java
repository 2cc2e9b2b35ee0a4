package app.model;

import multiformats.Multiaddr;
import host.HostImpl;

/** A hole punch towards one peer: its relayed address (whose peer id is the target) and our node. */
public final class HolePunchInfo {
    public final Multiaddr address;
    public final HostImpl host;

    public HolePunchInfo(Multiaddr address, HostImpl host) {
        this.address = address;
        this.host = host;
    }
}
