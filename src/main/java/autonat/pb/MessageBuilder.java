/*
 * Builds the top-level AutoNAT message from its default instance; setTypeToDial and setDial each
 * change only the builder's private copy and return the builder for chaining.
 */
package autonat.pb;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MessageBuilder extends GeneratedMessageLite.Builder<Autonat$Message, MessageBuilder>
        implements MessageLiteOrBuilder {
    public MessageBuilder() {
        super(Autonat$Message.getDefaultInstance());
    }

    /** Sets the type to DIAL. */
    public MessageBuilder setTypeToDial() {
        copyOnWrite();
        Autonat$Message.applyDialType(instance);
        return this;
    }

    /**
     * The Dial goes to Autonat$Message.applyDial on the copied instance; calling setTypeToDial as
     * well is a separate step.
     */
    public MessageBuilder setDial(Autonat$Message.Dial dial) {
        copyOnWrite();
        Autonat$Message.applyDial(instance, dial);
        return this;
    }
}
