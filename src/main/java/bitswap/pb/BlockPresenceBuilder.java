/*
 * Builds a bitswap BlockPresence protobuf message holding a presence type and a CID as bytes; each
 * setter calls copyOnWrite before writing, so messages already built from this builder keep their
 * values.
 */
package bitswap.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import bitswap.pb.MessageOuterClass.BlockPresenceOrBuilder;

public final class BlockPresenceBuilder extends GeneratedMessageLite.Builder<MessageOuterClass$Message.BlockPresence, BlockPresenceBuilder> implements BlockPresenceOrBuilder {
    public BlockPresenceBuilder() {
        // Starts from the BlockPresence default instance, so unset fields keep protobuf defaults.
        super(MessageOuterClass$Message.BlockPresence.getDefaultInstance());
    }

    public BlockPresenceBuilder setType(MessageOuterClass.BlockPresenceType type) {
        copyOnWrite();
        MessageOuterClass$Message.BlockPresence.assignType(instance, type);
        // Returning this lets calls chain, as in setType(t).setCid(c).build().
        return this;
    }

    public BlockPresenceBuilder setCid(ByteString cid) {
        copyOnWrite();
        MessageOuterClass$Message.BlockPresence.assignCid(instance, cid);
        return this;
    }
}
