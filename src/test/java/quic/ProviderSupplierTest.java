/*
 * Checks that ProviderSupplier kind 2, given resolver settings built on an IP version reference,
 * returns the default DNS servers for IPv4, the alternate ones for IPv6 and both for IPv4v6,
 * reading the version on each get.
 */
package quic;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import dns.wire.ResolverAddresses;
import multiformats.IpVersion;
import resolver.ResolverSettings;

public class ProviderSupplierTest {
    @Test
    public void picksTheDnsServersOfTheIpVersionInUse() {
        AtomicReference<IpVersion> version = new AtomicReference<>(IpVersion.IPv4);
        ProviderSupplier servers = new ProviderSupplier(2, new ResolverSettings(new ProviderSupplier(3, version)));
        assertEquals(ResolverAddresses.defaultAddresses, servers.get());
        version.set(IpVersion.IPv6);
        assertEquals(ResolverAddresses.alternateAddresses, servers.get());
        version.set(IpVersion.IPv4v6);
        // Order matters for equals: the default servers come first, then the alternates.
        List both = new ArrayList<>(ResolverAddresses.defaultAddresses);
        both.addAll(ResolverAddresses.alternateAddresses);
        assertEquals(both, servers.get());
    }
}
