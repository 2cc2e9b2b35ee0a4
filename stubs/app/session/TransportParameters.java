package app.session;

/**
 * Stands in for the QUIC library fork's transport parameters (kwik's impl.TransportParameters): idle
 * timeout in seconds, the initial receive credit of a stream, and how many bidirectional and
 * unidirectional streams the peer may open.
 */
public class TransportParameters {
    public final int maxIdleTimeoutInSeconds;
    public final int initialMaxStreamData;
    public final int initialMaxStreamsBidi;
    public final int initialMaxStreamsUni;

    public TransportParameters(int maxIdleTimeoutInSeconds, int initialMaxStreamData,
                               int initialMaxStreamsBidi, int initialMaxStreamsUni) {
        this.maxIdleTimeoutInSeconds = maxIdleTimeoutInSeconds;
        this.initialMaxStreamData = initialMaxStreamData;
        this.initialMaxStreamsBidi = initialMaxStreamsBidi;
        this.initialMaxStreamsUni = initialMaxStreamsUni;
    }
}
