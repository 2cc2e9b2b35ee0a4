package app.crypto;

import tech.kwik.agent15.TlsConstants;

/** Stands in for the TLS library fork's cipher suites; each is agent15's suite of the same name. */
public enum TlsCipherSuite {
    TLS_AES_128_GCM_SHA256(TlsConstants.CipherSuite.TLS_AES_128_GCM_SHA256),
    TLS_AES_256_GCM_SHA384(TlsConstants.CipherSuite.TLS_AES_256_GCM_SHA384),
    TLS_CHACHA20_POLY1305_SHA256(TlsConstants.CipherSuite.TLS_CHACHA20_POLY1305_SHA256);

    public final TlsConstants.CipherSuite suite;

    TlsCipherSuite(TlsConstants.CipherSuite suite) {
        this.suite = suite;
    }
}
