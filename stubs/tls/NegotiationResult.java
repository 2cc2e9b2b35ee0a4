package tls;

import java.util.List;

/**
 * Stands in for the TLS library fork's outcome of the server's cipher choice (agent15's
 * TlsServerEngine): the suites both sides support, or an alert (4: handshake failure) with its text.
 */
public final class NegotiationResult {
    public final List cipherSuites;
    public final int alert;
    public final String message;

    public NegotiationResult(List cipherSuites) {
        this.cipherSuites = cipherSuites;
        this.alert = 0;
        this.message = null;
    }

    public NegotiationResult(int alert, String message) {
        this.cipherSuites = null;
        this.alert = alert;
        this.message = message;
    }
}
