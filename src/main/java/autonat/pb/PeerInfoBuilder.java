/*
 * Builds an AutoNAT PeerInfo from its default instance; setId hands the id to PeerInfo.applyId,
 * and addAddrs adds addresses one call at a time.
 */
package autonat.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class PeerInfoBuilder extends GeneratedMessageLite.Builder<Autonat$Message.PeerInfo, PeerInfoBuilder>
        implements MessageLiteOrBuilder {
    public PeerInfoBuilder() {
        super(Autonat$Message.PeerInfo.getDefaultInstance());
    }

    public PeerInfoBuilder setId(ByteString id) {
        copyOnWrite();
        Autonat$Message.PeerInfo.applyId(instance, id);
        return this;
    }

    /**
     * Unlike setId, this may be called once per address; each call passes its bytes to
     * PeerInfo.appendAddr on the builder's own copy.
     */
    public PeerInfoBuilder addAddrs(ByteString addr) {
        copyOnWrite();
        Autonat$Message.PeerInfo.appendAddr(instance, addr);
        return this;
    }
}
