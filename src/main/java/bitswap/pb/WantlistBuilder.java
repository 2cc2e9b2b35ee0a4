/*
 * Protobuf-lite builder for the bitswap Wantlist message, starting from its default instance, with
 * mutators inherited from GeneratedMessageLite.Builder.
 */
package bitswap.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class WantlistBuilder extends GeneratedMessageLite.Builder<MessageOuterClass$Message.Wantlist, WantlistBuilder> implements MessageLiteOrBuilder {
    public WantlistBuilder() {
        super(MessageOuterClass$Message.Wantlist.getDefaultInstance());
    }
}
