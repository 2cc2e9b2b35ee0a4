/*
 * Builds a lite protobuf link message, starting from its default instance and writing the hash
 * into the builder's own working instance.
 */
package app.core.merkledag;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import merkledag.pb.Merkledag$PBLink;

/**
 * Builder seeded with the default Merkledag$PBLink instance.
 */
public final class DagLinkBuilder extends GeneratedMessageLite.Builder<Merkledag$PBLink, DagLinkBuilder> implements DagLinkOrBuilder {
    public DagLinkBuilder() { super(Merkledag$PBLink.defaultInstance()); }

    public DagLinkBuilder setHash(ByteString hash) {
        // Called before each write so the shared default instance is not modified.
        copyOnWrite();
        Merkledag$PBLink.setHashOf(instance, hash);
        return this;
    }
}
