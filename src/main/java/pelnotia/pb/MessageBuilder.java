package pelnotia.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageBuilder extends GeneratedMessageLite.Builder<Pelnotia$Message, MessageBuilder>
        implements MessageLiteOrBuilder {
    public MessageBuilder() {
        super(Pelnotia$Message.getDefaultInstance());
    }

    /** Sets the type to DIAL. */
    public MessageBuilder setTypeToDial() {
        copyOnWrite();
        Pelnotia$Message.applyDialType(instance);
        return this;
    }

    public MessageBuilder setDial(Pelnotia$Message.Dial dial) {
        copyOnWrite();
        Pelnotia$Message.applyDial(instance, dial);
        return this;
    }
}
