/*
 * Gathers several one-argument functions into one Function class, chosen by kind and applied
 * against the stored source. Among them: pairing the connection's certificate with its key for a
 * TLS client certificate request, looking up a sent packet by number, picking a send queue by
 * encryption level, encoding a certificate to bytes, and cutting a dotted prefix off a name.
 */
package app.session;

import java.security.Principal;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import tech.kwik.agent15.engine.CertificateWithPrivateKey;

public final class ResultMapper implements Function {
    public final int kind;
    public final Object source;

    public ResultMapper(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object incoming) {
        int mode = this.kind;
        Object base = this.source;

        switch (mode) {
            case 0: {
                QuicConnection connection = (QuicConnection) base;
                List<Principal> issuers = (List<Principal>) incoming;

                X509Certificate cert = connection.certificate;
                if (!issuers.contains(cert.getIssuerX500Principal())) {
                    issuers.toString();
                }

                // Pairs the connection's certificate with its private key for the TLS engine.
                return new CertificateWithPrivateKey(cert, connection.certificateKey);
            }
            case 1: {
                Consumer listener = (Consumer) base;
                Connection connection = (Connection) incoming;

                return listener;
            }
            case 2: {
                Map<Long, packet.SentPacket> map = (Map<Long, packet.SentPacket>) base;
                Long key = (Long) incoming;

                // Gives null when no packet is stored under that number.
                return map.get(key);
            }
            case 3: {
                transport.SendQueues table = (transport.SendQueues) base;
                EncryptionLevel level = (EncryptionLevel) incoming;
                // Queues are indexed by the level's ordinal, so the array needs one slot per
                // EncryptionLevel constant in declaration order.
                int index = level.ordinal();

                return table.queues[index];
            }
            case 4: {
                frame.QuicFrame frame = (frame.QuicFrame) base;
                Integer id = (Integer) incoming;

                return frame;
            }
            case 5: {
                tls.CertificateConverter converter = (tls.CertificateConverter) base;
                X509Certificate cert = (X509Certificate) incoming;

                converter.getClass();
                try {
                    // getEncoded gives the DER form; its checked exception is rethrown unchecked
                    // because Function.apply cannot declare it.
                    return cert.getEncoded();
                } catch (CertificateEncodingException wrapped) {
                    throw new RuntimeException(wrapped);
                }
            }
            default:
                String prefix = (String) base;
                String target = (String) incoming;

                // Cuts the input at the index just after the source's last dot: source "a.b.C"
                // gives index 4, so input "a.b.Cls" yields "Cls". With no dot, the index is 0 and
                // the whole input returns; an input shorter than the index throws.
                return target.substring(prefix.lastIndexOf(".") + 1);
        }
    }
}
