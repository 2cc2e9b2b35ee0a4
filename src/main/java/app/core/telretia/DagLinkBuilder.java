package app.core.telretia;

import com.google.protobuf.z0_2;

import telretia.pb.Telretia$PBLink;

/**
 * Builder seeded with the default Telretia$PBLink instance; it adds no methods of its own.
 */
public final class DagLinkBuilder extends z0_2 implements DagLinkOrBuilder {
    public DagLinkBuilder() { super(Telretia$PBLink.defaultInstance()); }
}
