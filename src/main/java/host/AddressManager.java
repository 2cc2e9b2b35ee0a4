package host;

import java.util.concurrent.atomic.AtomicReference;

import multiformats.IpVersion;
import multiformats.Multiaddr;
import multiformats.MultiaddrSet;

/** The IP version the node uses now, and the choice of a peer's address to dial by it. */
public final class AddressManager {
    public final AtomicReference<IpVersion> ipVersion = new AtomicReference<>(IpVersion.IPv4v6);

    /** The first of the addresses usable on the IP version in use, or null. */
    public Multiaddr select(MultiaddrSet addresses) {
        for (Multiaddr address : addresses) {
            if (address.isUsableFor(ipVersion.get())) {
                return address;
            }
        }
        return null;
    }
}
