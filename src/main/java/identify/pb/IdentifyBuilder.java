/*
 * Builds an Identify message with protobuf lite. Each setter first calls copyOnWrite, so the
 * builder works on its own copy rather than on a message already built or on the default instance.
 * It then hands the change to a static mutator of IdentifyOuterClass$Identify and returns the
 * builder for chaining. The agent and protocol versions take no argument because the message class
 * supplies their fixed values.
 */
package identify.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class IdentifyBuilder extends GeneratedMessageLite.Builder<IdentifyOuterClass$Identify, IdentifyBuilder>
        implements MessageLiteOrBuilder {
    public IdentifyBuilder() {
        super(IdentifyOuterClass$Identify.getDefaultInstance());
    }

    /** Sets this node's fixed agent version. */
    public IdentifyBuilder setAgentVersion() {
        copyOnWrite();
        IdentifyOuterClass$Identify.setDefaultAgentVersion(instance);
        return this;
    }

    /** Sets this node's fixed protocol version. */
    public IdentifyBuilder setProtocolVersion() {
        copyOnWrite();
        IdentifyOuterClass$Identify.setDefaultProtocolVersion(instance);
        return this;
    }

    public IdentifyBuilder setPublicKey(ByteString key) {
        copyOnWrite();
        IdentifyOuterClass$Identify.setPublicKeyOf(instance, key);
        return this;
    }

    public IdentifyBuilder addListenAddrs(ByteString addr) {
        // Repeated field: each call appends one more address.
        copyOnWrite();
        IdentifyOuterClass$Identify.addListenAddrTo(instance, addr);
        return this;
    }

    public IdentifyBuilder addProtocols(String protocol) {
        copyOnWrite();
        IdentifyOuterClass$Identify.addProtocolTo(instance, protocol);
        return this;
    }

    public IdentifyBuilder setObservedAddr(ByteString addr) {
        copyOnWrite();
        IdentifyOuterClass$Identify.setObservedAddrOf(instance, addr);
        return this;
    }
}
