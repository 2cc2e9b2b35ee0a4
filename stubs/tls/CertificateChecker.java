package tls;

import java.security.cert.X509Certificate;

/** Stands in for the TLS library fork's extra check of the server's leaf certificate, by host name. */
public interface CertificateChecker {
    boolean checkTrusted(String host, X509Certificate leaf);
}
