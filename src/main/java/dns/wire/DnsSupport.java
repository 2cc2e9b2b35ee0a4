package dns.wire;

import org.minidns.record.A;
import org.minidns.record.AAAA;
import org.minidns.record.Data;
import org.minidns.record.Record.TYPE;
import org.minidns.record.TXT;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import multiformats.IpVersion;
import multiformats.Multiaddr;
import multiformats.MultiaddrSet;
import net.p2p.core.AddressResolver;

/** The lookups behind /dns, /dns4, /dns6 (A and AAAA records) and /dnsaddr (TXT "dnsaddr=" records). */
public final class DnsSupport {
    private DnsSupport() {
    }

    /**
     * The address with its host name replaced by one it resolves to: A records for dns4, AAAA for
     * dns6, both for dns. Several answers are probed as AddressResolver.selectReachable does; null
     * when nothing resolves.
     */
    public static Multiaddr firstReachable(DnsResolver resolver, Multiaddr multiaddr) {
        String host = multiaddr.components[1].toString();
        List<InetAddress> addresses = new ArrayList<>();
        try {
            if (!multiaddr.isDns6()) {
                for (Data data : resolver.lookup(host, TYPE.A)) addresses.add(((A) data).getInetAddress());
            }
            if (!multiaddr.isDns4()) {
                for (Data data : resolver.lookup(host, TYPE.AAAA)) addresses.add(((AAAA) data).getInetAddress());
            }
        } catch (IOException e) {
            return null;
        }
        MultiaddrSet resolved = new MultiaddrSet();
        for (InetAddress address : addresses) {
            Multiaddr copy = new Multiaddr(multiaddr.peerId, multiaddr.components.clone());
            Multiaddr.setAddress(copy, address);
            resolved.add(copy);
        }
        return AddressResolver.selectReachable(resolved);
    }

    /**
     * The addresses named by the TXT records of _dnsaddr.host that are usable with the IP version;
     * nested /dnsaddr entries are followed, each host once (visited holds the hosts seen).
     * Entries that do not parse are skipped.
     */
    public static Set<Multiaddr> resolveAll(DnsResolver resolver, IpVersion ipVersion, String host,
                                            Set<String> visited) throws IOException {
        Set<Multiaddr> result = new HashSet<>();
        if (!visited.add(host)) return result;
        for (Data data : resolver.lookup("_dnsaddr." + host, TYPE.TXT)) {
            String text = ((TXT) data).getText();
            if (!text.startsWith("dnsaddr=")) continue;
            Multiaddr multiaddr;
            try {
                multiaddr = Multiaddr.parse(text.substring("dnsaddr=".length()));
            } catch (Exception e) {
                continue;
            }
            if (multiaddr.isDnsAddr()) {
                result.addAll(resolveAll(resolver, ipVersion, multiaddr.components[1].toString(), visited));
            } else if (multiaddr.isUsableFor(ipVersion)) {
                result.add(multiaddr);
            }
        }
        return result;
    }
}
