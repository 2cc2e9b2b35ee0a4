package brinevik.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageBuilder extends GeneratedMessageLite.Builder<MessageOuterClass$Message, MessageBuilder> implements MessageLiteOrBuilder {
    public MessageBuilder() {
        // Starts from the Message default instance, so unset fields keep protobuf defaults.
        super(MessageOuterClass$Message.defaultInstance());
    }
}
