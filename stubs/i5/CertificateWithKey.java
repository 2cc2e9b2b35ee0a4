package i5;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/** Stands in for the TLS library fork's certificate with key; it is agent15's CertificateWithPrivateKey. */
public class CertificateWithKey extends tech.kwik.agent15.engine.CertificateWithPrivateKey {
    public CertificateWithKey(X509Certificate certificate, PrivateKey key) {
        super(certificate, key);
    }
}
