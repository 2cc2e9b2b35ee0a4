package brinevik.pb;

import com.google.protobuf.GeneratedMessageLite;

import brinevik.pb.MessageOuterClass.BlockOrBuilder;

public final class BlockBuilder extends GeneratedMessageLite.Builder<MessageOuterClass$Message.Block, BlockBuilder> implements BlockOrBuilder {
    public BlockBuilder() {
        // Starts from the Block default instance, so unset fields keep protobuf defaults.
        super(MessageOuterClass$Message.Block.getDefaultInstance());
    }
}
