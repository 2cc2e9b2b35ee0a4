package app.tls;

import javax.net.ssl.X509TrustManager;

import tls.CertificateChecker;

/**
 * Stands in for the TLS library fork's client settings: the trust manager that judges the server's
 * certificate chain and the checker asked about its leaf.
 */
public final class TlsConfig {
    public X509TrustManager trustManager;
    public CertificateChecker certificateChecker;
}
