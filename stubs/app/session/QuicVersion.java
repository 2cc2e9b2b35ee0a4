package app.session;

import tech.kwik.core.impl.Version;

/** Stands in for the QUIC library fork's version; it is kwik's impl.Version. */
public class QuicVersion extends Version {
    public static final QuicVersion IETF_draft_29 = new QuicVersion(0xff00001d);
    public static final QuicVersion QUIC_version_1 = new QuicVersion(0x00000001);
    public static final QuicVersion QUIC_version_2 = new QuicVersion(0x6b3343cf);

    public QuicVersion(int id) {
        super(id);
    }

    public static QuicVersion of(Version version) {
        return version instanceof QuicVersion ? (QuicVersion) version : new QuicVersion(version.getId());
    }
}
