package handshake;

import java.util.List;

import tech.kwik.agent15.TlsConstants;

/** Stands in for the TLS library fork's server engine (agent15's TlsServerEngine), its cipher suite lists. */
public class CipherNegotiator {
    public static final List supportedCipherSuites = List.of(TlsConstants.CipherSuite.TLS_AES_128_GCM_SHA256,
            TlsConstants.CipherSuite.TLS_AES_256_GCM_SHA384, TlsConstants.CipherSuite.TLS_CHACHA20_POLY1305_SHA256);
    public final List serverCipherSuites;

    public CipherNegotiator(List serverCipherSuites) {
        this.serverCipherSuites = serverCipherSuites;
    }
}
