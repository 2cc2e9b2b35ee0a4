package app.session;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

/**
 * Stands in for the QUIC library fork's client connection (kwik's QuicClientConnectionImpl); here only
 * the client certificate and key its TLS callback hands out.
 */
public class QuicConnection implements Connection {
    public X509Certificate certificate;
    public PrivateKey certificateKey;
}
