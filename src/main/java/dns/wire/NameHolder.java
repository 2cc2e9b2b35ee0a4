/*
 * Wraps a single DnsName in a final field, and toString delegates to that name.
 */
package dns.wire;

import org.minidns.dnsname.DnsName;

public final class NameHolder {

    public final DnsName name;

    public NameHolder(DnsName protocol) {
        this.name = protocol;
    }

    @Override
    public final String toString() {
        return this.name.toString();
    }
}
