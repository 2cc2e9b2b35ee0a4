/*
 * Builds a bitswap Block protobuf message; each setter calls copyOnWrite before writing the field,
 * so messages already built from this builder keep their values.
 */
package bitswap.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import bitswap.pb.MessageOuterClass.BlockOrBuilder;

public final class BlockBuilder extends GeneratedMessageLite.Builder<MessageOuterClass$Message.Block, BlockBuilder> implements BlockOrBuilder {
    public BlockBuilder() {
        // Starts from the Block default instance, so unset fields keep protobuf defaults.
        super(MessageOuterClass$Message.Block.getDefaultInstance());
    }

    public BlockBuilder setPrefix(ByteString prefix) {
        copyOnWrite();
        MessageOuterClass$Message.Block.assignPrefix(instance, prefix);
        // Returning this lets calls chain, as in new
        // BlockBuilder().setPrefix(p).setData(d).build().
        return this;
    }

    public BlockBuilder setData(ByteString data) {
        copyOnWrite();
        MessageOuterClass$Message.Block.assignData(instance, data);
        return this;
    }
}
