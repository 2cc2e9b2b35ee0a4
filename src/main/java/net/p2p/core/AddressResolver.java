/*
 * Turns multiaddresses into concrete ones and picks one to use. resolveFirst passes each input
 * through resolveAddresses, which expands DNS-based addresses through the DnsResolver and
 * DnsSupport. It merges all results into one set and hands it to selectReachable, which probes
 * hosts. The supplier is read only for dnsaddr entries.
 */
package net.p2p.core;

import dns.wire.DnsResolver;
import dns.wire.DnsSupport;
import multiformats.IpVersion;
import multiformats.Multiaddr;
import multiformats.MultiaddrSet;
import multiformats.PeerId;
import quic.ProviderSupplier;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.function.Supplier;

public final class AddressResolver {
    public final DnsResolver dnsResolver;
    /**
     * Raw supplier; its value is cast to IpVersion each time a dnsaddr address is resolved.
     */
    public final Supplier optionsSupplier;

    public AddressResolver(DnsResolver dnsResolver, ProviderSupplier optionsSupplier) {
        this.dnsResolver = dnsResolver;
        this.optionsSupplier = optionsSupplier;
    }


    public Multiaddr resolveFirst(MultiaddrSet addresses) {

        // An empty input gives null without any DNS lookup.
        if (addresses.isEmpty()) {
            return null;
        }

        MultiaddrSet resolved = new MultiaddrSet();
        for (Multiaddr multiaddr : addresses) {  // resolve DNS multi addresses
            Set<Multiaddr> result = resolveAddresses(multiaddr);
            resolved.addAll(result);
        }
        // Null here means nothing resolved or no candidate answered the probe.
        return selectReachable(resolved);
    }

    public static Multiaddr selectReachable(MultiaddrSet addresses) {
        if (addresses.isEmpty()) {
            return null;
        }
        int size = addresses.size();
        Iterator<Multiaddr> iterator = addresses.iterator();
        // A single candidate is returned without being probed.
        if (size == 1) {
            return iterator.next();
        }


        while (iterator.hasNext()) {
            Multiaddr multiaddr = iterator.next();
            boolean isReachable = false;

            try {
                // Candidates are probed in set iteration order with a 150 ms timeout; the first
                // that answers is returned, and a probe that throws counts as unreachable.
                isReachable = multiaddr.toInetAddress().isReachable(150);
            } catch (Throwable throwable) {
                multiaddr.toString();
                throwable.getMessage();
            }
            if (isReachable) {
                return multiaddr;
            }

        }
        return null;
    }

    public Set<Multiaddr> resolveAddresses(Multiaddr multiaddr) {

        IpVersion ipVersion;

        // dns, dns4 and dns6 addresses yield at most one address, the first reachable one
        // DnsSupport finds, or an empty set.
        if (multiaddr.isDns4() || multiaddr.isDns() || multiaddr.isDns6()) {
            Multiaddr first = DnsSupport.firstReachable(dnsResolver, multiaddr);
            if (first != null) {
                return Set.of(first);
            } else {
                return Collections.emptySet();
            }
        }
        if (multiaddr.isDnsAddr()) {
            ipVersion = (IpVersion) optionsSupplier.get();
            Set<Multiaddr> set = new HashSet<>();
            if (multiaddr.isDnsAddr()) {
                // The second component is used as the host name; only resolved addresses whose
                // peer id equals the original's are kept, and two null ids also count as equal.
                String host = multiaddr.components[1].toString();
                Objects.requireNonNull(host);
                try {
                    PeerId thePeerId = multiaddr.peerId;
                    Set<Multiaddr> resolved = DnsSupport.resolveAll(dnsResolver, ipVersion, host, new HashSet<>());

                    for (Multiaddr resolvedMulti : resolved) {
                        if (Objects.equals(resolvedMulti.peerId, thePeerId)) {
                            set.add(resolvedMulti);
                        }
                    }
                } catch (Throwable throwable) {
                    // ignore exceptions
                }
            }

            // A resolution failure is swallowed, so this set can be empty.
            return set;
        }

        // Addresses of any other kind pass through unchanged.
        return Set.of(multiaddr);
    }


}
