package resolver;

import java.util.function.Supplier;

/** What the DNS lookups go by: the IP version the node uses now (IPv4, IPv6 or both). */
public final class ResolverSettings {
    public final Supplier ipVersion;

    public ResolverSettings(Supplier ipVersion) {
        this.ipVersion = ipVersion;
    }
}
