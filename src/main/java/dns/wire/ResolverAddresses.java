package dns.wire;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The DNS servers asked, IPv4 ones (default) and IPv6 ones (alternate). They come from the system
 * properties dns.servers.ipv4 and dns.servers.ipv6 (host:port, comma separated), and are the DNS
 * server of this machine unless a setting names others.
 */
public final class ResolverAddresses {
    public static final List<InetSocketAddress> defaultAddresses =
            new CopyOnWriteArrayList<>(parse(System.getProperty("dns.servers.ipv4", "127.0.0.1:53")));
    public static final List<InetSocketAddress> alternateAddresses =
            new CopyOnWriteArrayList<>(parse(System.getProperty("dns.servers.ipv6", "[::1]:53")));

    private ResolverAddresses() {
    }

    static List<InetSocketAddress> parse(String servers) {
        List<InetSocketAddress> list = new ArrayList<>();
        for (String server : servers.split(",")) {
            server = server.trim();
            if (server.isEmpty()) continue;
            int colon = server.lastIndexOf(':');
            String host = server.substring(0, colon).replace("[", "").replace("]", "");
            list.add(new InetSocketAddress(host, Integer.parseInt(server.substring(colon + 1))));
        }
        return list;
    }
}
