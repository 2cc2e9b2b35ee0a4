package brinevik.pb;

import com.google.protobuf.GeneratedMessageLite;

import messages.BlockPresenceOrBuilder;

public final class BlockPresenceBuilder extends GeneratedMessageLite.Builder<MessageOuterClass$Message.BlockPresence, BlockPresenceBuilder> implements BlockPresenceOrBuilder {
    public BlockPresenceBuilder() {
        // Starts from the BlockPresence default instance, so unset fields keep protobuf defaults.
        super(MessageOuterClass$Message.BlockPresence.defaultInstance());
    }
}
