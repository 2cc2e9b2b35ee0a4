/*
 * Builds a bitswap Message: block presences and payload blocks are added, pending bytes cleared,
 * each change on a private copy made by copyOnWrite.
 */
package bitswap.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageBuilder extends GeneratedMessageLite.Builder<MessageOuterClass$Message, MessageBuilder> implements MessageLiteOrBuilder {
    public MessageBuilder() {
        // Starts from the Message default instance, so unset fields keep protobuf defaults.
        super(MessageOuterClass$Message.getDefaultInstance());
    }

    /**
     * Takes the presence as a builder, not a built BlockPresence, and passes it to
     * Message.addBlockPresencesFromBuilder.
     */
    public MessageBuilder addBlockPresences(BlockPresenceBuilder presence) {
        copyOnWrite();
        MessageOuterClass$Message.addBlockPresencesFromBuilder(instance, presence);
        return this;
    }

    /**
     * Goes through copyOnWrite like the adders, so clearing never alters a message already built
     * from this builder.
     */
    public MessageBuilder clearPendingBytes() {
        copyOnWrite();
        MessageOuterClass$Message.resetPendingBytes(instance);
        return this;
    }

    /**
     * Each call hands one Block to Message.appendPayload on the builder's copy.
     */
    public MessageBuilder addPayload(MessageOuterClass$Message.Block block) {
        copyOnWrite();
        MessageOuterClass$Message.appendPayload(instance, block);
        return this;
    }
}
