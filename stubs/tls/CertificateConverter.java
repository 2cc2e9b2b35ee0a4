package tls;

/** Stands in for the TLS library fork's class whose lambda encodes certificates (ResultMapper kind 5). */
public final class CertificateConverter {
}
