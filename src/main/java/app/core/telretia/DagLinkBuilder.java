package app.core.telretia;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import telretia.pb.Telretia$PBLink;

/**
 * Builder seeded with the default Telretia$PBLink instance; it adds no methods of its own.
 */
public final class DagLinkBuilder extends GeneratedMessageLite.Builder<Telretia$PBLink, DagLinkBuilder> implements DagLinkOrBuilder {
    public DagLinkBuilder() { super(Telretia$PBLink.defaultInstance()); }

    public DagLinkBuilder setHash(ByteString hash) {
        copyOnWrite();
        Telretia$PBLink.setHashOf(instance, hash);
        return this;
    }
}
