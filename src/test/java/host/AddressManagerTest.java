/*
 * Checks that AddressManager.select returns the public address whose IP version matches its
 * ipVersion setting, and null once only a private address of that version is left.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import multiformats.IpVersion;
import multiformats.Multiaddr;
import multiformats.MultiaddrSet;

public class AddressManagerTest {
    /**
     * The peer suffix is appended to every address so each parses as a full QUIC address with a
     * peer id.
     */
    static final String PEER = "/p2p/12D3KooWD3eckifWpRn9wQpMG9R9hX3sD158z7EqHWmweQAJU5SA";

    @Test
    public void picksAnAddressOfTheIpVersionInUse() throws Exception {
        MultiaddrSet addresses = new MultiaddrSet();
        Multiaddr v4 = Multiaddr.parse("/ip4/8.8.4.4/udp/4001/quic-v1" + PEER);
        Multiaddr v6 = Multiaddr.parse("/ip6/2001:4860:4860::8844/udp/4001/quic-v1" + PEER);
        addresses.add(v4);
        addresses.add(v6);
        // This is a private LAN address; after v4 is removed it is the only IPv4 entry, and select
        // still returns null for it.
        addresses.add(Multiaddr.parse("/ip4/192.168.1.2/udp/4001/quic-v1" + PEER));
        AddressManager manager = new AddressManager();
        manager.ipVersion.set(IpVersion.IPv6);
        assertEquals(v6, manager.select(addresses));
        manager.ipVersion.set(IpVersion.IPv4);
        assertEquals(v4, manager.select(addresses));
        addresses.remove(v4);
        assertNull(manager.select(addresses));
    }
}
