/*
 * Builds a circuit relay v2 HopMessage through chained setters for its type and peer. Each setter
 * runs copyOnWrite before changing the message, so messages built earlier stay as they were.
 */
package relay;

import com.google.protobuf.LiteMessageBuilder;
import com.google.protobuf.MessageLiteOrBuilder;

import circuit.pb.Circuit$HopMessage;
import circuit.pb.Circuit$Peer;

public final class HopMessageBuilder extends LiteMessageBuilder implements MessageLiteOrBuilder {
    public HopMessageBuilder() {
        super(Circuit$HopMessage.getDefaultInstance());
    }

    public HopMessageBuilder setType(HopMessageType type) {
        copyOnWrite();
        Circuit$HopMessage.assignType((Circuit$HopMessage) instance, type);
        return this;
    }

    public HopMessageBuilder setPeer(Circuit$Peer peer) {
        copyOnWrite();
        Circuit$HopMessage.assignPeer((Circuit$HopMessage) instance, peer);
        return this;
    }
}
