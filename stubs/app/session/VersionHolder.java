package app.session;

/** Stands in for the QUIC library fork's version holder; it is kwik's impl.VersionHolder. */
public class VersionHolder extends tech.kwik.core.impl.VersionHolder {
    public VersionHolder(QuicVersion version) {
        super(version);
    }
}
