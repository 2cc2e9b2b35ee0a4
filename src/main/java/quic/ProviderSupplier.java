/*
 * Supplier whose kind decides what to build and how its stored value is cast. Kind 0 wraps a list
 * of cipher suites in a NegotiationResult. Kind 1 builds a failure NegotiationResult whose message
 * lists the negotiator's server cipher suites, joined with commas. Kind 2 builds a list of
 * resolver addresses for the selected IP version. Any other kind reads an IpVersion from an
 * AtomicReference. A value of the wrong type for its kind fails with ClassCastException.
 */
package quic;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import handshake.CipherNegotiator;
import mapping.MapperFunction;
import resolver.ResolverSettings;
import tls.NegotiationResult;

import dns.wire.ResolverAddresses;

import multiformats.IpVersion;

public final class ProviderSupplier implements Supplier {
    public final int kind;
    public final Object value;

    public ProviderSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object get() {
        List cipherSuites;
        switch (this.kind) {
            case 0:
                cipherSuites = (List) this.value;
                return new NegotiationResult(cipherSuites);
            case 1:
                CipherNegotiator negotiator = (CipherNegotiator) this.value;
                return new NegotiationResult(4, "Failed to negotiate a cipher (server only supports "
                        + (String) negotiator.serverCipherSuites.stream().map(new MapperFunction(12)).collect(Collectors.joining(", ")) + ")");
            case 2:
                ResolverSettings resolver = (ResolverSettings) this.value;
                ArrayList queries = new ArrayList();
                // Ordinal 0 uses only the default addresses and ordinal 1 only the alternate ones.
                // Any other ordinal uses both lists, default first.
                switch (((IpVersion) resolver.ipVersion.get()).ordinal()) {
                    case 0:
                        queries.addAll(ResolverAddresses.defaultAddresses);
                        break;
                    case 1:
                        queries.addAll(ResolverAddresses.alternateAddresses);
                        break;
                    default:
                        queries.addAll(ResolverAddresses.defaultAddresses);
                        queries.addAll(ResolverAddresses.alternateAddresses);
                }
                return queries;
            default:
                AtomicReference reference = (AtomicReference) this.value;
                IpVersion version = (IpVersion) reference.get();
                return version;
        }
    }
}
